/*
 * Hosts a FriendListFragment that lists either the fans or the followed users of one user, and
 * titles the screen to match. newIntent packs the user id and FriendType into the extras.
 * initPreData reads them back and falls back to the current user's id when the id is empty;
 * initView then picks the title and adds the fragment. Only the current user's own followed list
 * gets a search icon and its click action, and the activity has no presenter of its own.
 */
package com.fenlera.xiaolai.ui.circle.friend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.mvp.newMvpPart.BasePresenter3;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.UINavUtils;

public class FriendListActivity extends BaseStateActivity {

    private static final String EXTRA_USER_ID = "userId";//用户id
    private static final String EXTRA_FRIEND_TYPE = "EXTRA_FRIEND_TYPE";

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    private String mUserId;
    private FriendType mFriendType;

    public static Intent newIntent(String userId, FriendType friendType) {
        Intent intent = new Intent();
        // Builds an explicit intent from the application package name and this class name, so
        // callers need no Context.
        intent.setClassName(MyApplication.getPackageNameStatic(), FriendListActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USER_ID, userId);
        bundle.putSerializable(EXTRA_FRIEND_TYPE, friendType);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onRightContainerClick(View v) {
        super.onRightContainerClick(v);
        // This is the same condition under which initView adds the search image, so the right
        // container reacts only while that icon is meant to be there.
        if (UserInfoManager.getInstance().isMe(mUserId) && mFriendType == FriendType.ATTENTION) {
            UINavUtils.gotoMineSearchActivity(this);
        }
    }

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        mUserId = getIntent().getStringExtra(EXTRA_USER_ID);
        mFriendType = (FriendType) getIntent().getSerializableExtra(EXTRA_FRIEND_TYPE);
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = UserInfoManager.getInstance().getUserId();
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initView() {
        if (UserInfoManager.getInstance().isMe(mUserId)) {
            // On the user's own list, any type other than FANS, including null, gets the
            // followed-users title and the search icon.
            if (mFriendType == FriendType.FANS) {
                setTitle(R.string.title_my_fans);
            } else {
                setTitle(R.string.mine_attention);
                setRightImage(R.mipmap.btn_icon_search);
            }
        }else{
            if(mFriendType == FriendType.FANS){
                setTitle(R.string.fans);
            }else{
                setTitle(R.string.follow);
            }
        }
        // commitAllowingStateLoss lets the transaction run even after state has been saved, but
        // then the addition is not recorded in that saved state.
        getSupportFragmentManager().beginTransaction().add(mFlContainer.getId(), FriendListFragment.newInstance(mUserId, mFriendType)).commitAllowingStateLoss();
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    public BasePresenter3 createPresenter() {
        return null;
    }

    //用户的好友类型（关注，粉丝）
    public enum FriendType {
        FANS,//粉丝
        ATTENTION//关注
    }
}
