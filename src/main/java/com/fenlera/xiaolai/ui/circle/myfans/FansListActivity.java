/*
 * Hosts one user's fan list in a single container. The user id comes from the launching intent, or
 * from saved state after recreation. A missing id or the signed-in user's own id both resolve to
 * the signed-in user, and that case also picks the "my fans" title. The chosen id is saved again
 * in onSaveInstanceState and passed to a FansListFragment.
 */
package com.fenlera.xiaolai.ui.circle.myfans;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.mvp.EmptyContract;
import com.fenlera.xiaolai.mvp.EmptyPresenter;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;

/**
 * 粉丝列表页
 */

public class FansListActivity extends MVPBaseActivity<EmptyContract.View, EmptyPresenter>
        implements EmptyContract.View {

    public static final String EXTRA_USER_ID = "userId";

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    private String mUserId;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            mUserId = getIntent().getStringExtra(EXTRA_USER_ID);
        } else {
            mUserId = savedInstanceState.getString(EXTRA_USER_ID);
        }
        // An empty or null extra falls back to the signed-in user, so later equality checks
        // compare two real ids.
        if (TextUtils.isEmpty(mUserId) || mUserId.equals(UserInfoManager.getInstance().getUserId())) {
            mUserId = UserInfoManager.getInstance().getUserId();
        }

        initViews();

    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_USER_ID, mUserId);
    }

    private void initViews() {
        if (UserInfoManager.getInstance().getUserId().equals(mUserId)) {
            setTitle(R.string.title_my_fans);
        } else {
            setTitle(R.string.fans);
        }

        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only while the container is empty. The activity passes -1 as the message type.
        if (getSupportFragmentManager().findFragmentById(mFlContainer.getId()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(mFlContainer.getId(), FansListFragment.newInstance(mUserId, -1)).commitAllowingStateLoss();
        }
    }
}
