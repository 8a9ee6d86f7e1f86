/*
 * Shows three privacy choices: who may comment, who may send private messages, and whether the
 * follow list is public. Each row opens an editor screen. The three int fields hold the current
 * codes, and PrivacySettingUtils turns each code into display text. On create, the default codes
 * are shown first, then the presenter's fetch replaces them with server values through
 * showPrivacySettingData. A pick made in an editor comes back through onActivityResult, which
 * stores the code and redraws all three rows.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.PrivacySettingBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.PrivacySettingUtils;
import com.fenlera.xiaolai.util.UINavUtils;

public class PrivacySettingActivity extends MVPBaseActivity<PrivacySettingContract.View,PrivacySettingPresenter>
implements PrivacySettingContract.View{

    /**
     * Request codes that let onActivityResult tell which row's editor returned.
     */
    public static final int REQUEST_COMMENT=1;
    public static final int REQUEST_SEND=2;
    public static final int REQUEST_WHETHER=3;

    @BindView(R.id.tv_comment_set)
    TextView tvCommentSet;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_send_set)
    TextView tvSendSet;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.tv_whether_set)
    TextView tvWhetherSet;
    @BindView(R.id.ll_whether)
    LinearLayout llWhether;

    /**
     * The default code 1 is what the rows show until the server data arrives.
     */
    private int whoComment=1;  //评论
    private int whoSend=1;   //发送私信

    private int isOpenAttention=1;  //是否公开关注列表
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.privacy_settings);
        // initView runs before the fetch, so the rows show the default codes while the request is
        // in flight.
        initView();
        mPresenter.fetchPrivacySetting();
    }

    @Override
    public PrivacySettingPresenter createPresenter() {
        return new PrivacySettingPresenter();
    }

    private void initView(){
        updatePrivacyViews();
    }

    /**
    * 更新隐私设置界面
    */
    private void updatePrivacyViews(){

        tvCommentSet.setText(PrivacySettingUtils.setComment(whoComment));
        tvSendSet.setText(PrivacySettingUtils.setSend(whoSend));
        tvWhetherSet.setText(PrivacySettingUtils.setAttention(isOpenAttention));

    }

    @Override
    @OnClick({R.id.ll_comment,R.id.ll_send,R.id.ll_whether})
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.ll_comment:
               // Each row passes its own second argument (2, 3 and 0), the row's current code, and
               // the request code that onActivityResult matches.
               UINavUtils.gotoWhetherPublicActivity(this,2, whoComment,REQUEST_COMMENT);
               break;
           case R.id.ll_send:
               UINavUtils.gotoWhetherPublicActivity(this,3,whoSend,REQUEST_SEND);
               break;
           case R.id.ll_whether:
               UINavUtils.gotoWhetherPublicActivity(this,0,isOpenAttention,REQUEST_WHETHER);
               break;
           default:
               super.onClick(v);
       }
    }

    @Override
    public void showPrivacySettingData(PrivacySettingBean bean) {
        tvCommentSet.setText(PrivacySettingUtils.setComment(bean.getWhoComment()));
        tvSendSet.setText(PrivacySettingUtils.setSend(bean.getWhoSend()));
        tvWhetherSet.setText(PrivacySettingUtils.setAttention(bean.getIsOpenAttention()));

        // The fields are updated as well, so a later click opens the editor with the server value
        // rather than the default.
        whoComment=bean.getWhoComment();
        whoSend=bean.getWhoSend();
        isOpenAttention=bean.getIsOpenAttention();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_COMMENT:
                if (resultCode == RESULT_OK) {
                      // A missing "RESULT" extra yields 0; a result other than RESULT_OK leaves
                      // the field unchanged, though the rows are still redrawn below.
                      whoComment=data.getIntExtra("RESULT",0);
                }
                break;
            case REQUEST_SEND:
                if (resultCode ==RESULT_OK) {
                    whoSend=data.getIntExtra("RESULT",0);
                }
                break;
            case REQUEST_WHETHER:
                if(resultCode ==RESULT_OK) {
                    isOpenAttention=data.getIntExtra("RESULT",0);
                }
                break;
                default:
                    break;
        }

        //Notify UI
        updatePrivacyViews();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pricacy_setting;
    }
}
