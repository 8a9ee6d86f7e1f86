/*
 * Shows three privacy choices, who may comment, who may send messages and whether attention is
 * public, as text built by PrivacySettingUtils from integer codes. Each value starts at 1 and is
 * shown at once, then replaced when the presenter delivers the stored settings through
 * showPrivacySettingData. Tapping a row opens the shared choice screen with a type code and the
 * current value. The chosen code returns under one of three request codes, and the labels are
 * redrawn.
 */
package com.fenlera.xiaolai.ui.personalcenter;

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

public class PrivacySettingActivity extends MVPBaseActivity<PrivacySettingContract.View, PrivacySettingPresenter> implements PrivacySettingContract.View {


    /**
     * These request codes tell onActivityResult which of the three values a result belongs to.
     */
    public static final int REQUEST_COMMENT = 1;
    public static final int REQUEST_SEND = 2;
    public static final int REQUEST_WHETHER = 3;

    @BindView(R.id.tv_comment_set)
    TextView tvCommentSet;
    @BindView(R.id.tv_send_set)
    TextView tvSendSet;
    @BindView(R.id.tv_whether_set)
    TextView tvWhetherSet;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.ll_whether)
    LinearLayout llWhether;
    /**
     * Codes shown until the fetch returns, and passed to the choice screen as the current value.
     */
    private int whoComment = 1;
    private int whoSend = 1;
    private int isOpenAttention = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.privacy_settings);
        initView();
        // Runs after initView, so the defaults are on screen while the stored settings load.
        mPresenter.fetchPrivacySetting();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pricacy_setting;
    }

    @Override
    public PrivacySettingPresenter createPresenter() {
        return new PrivacySettingPresenter();
    }

    //初始化
    private void initView() {
        updatePrivacyViews();
    }

    /**
     * 设置隐私设置页面上view的状态
     */
    private void updatePrivacyViews() {
        tvCommentSet.setText(PrivacySettingUtils.setComment(whoComment));
        tvSendSet.setText(PrivacySettingUtils.setSend(whoSend));
        tvWhetherSet.setText(PrivacySettingUtils.setAttention(isOpenAttention));

    }

    @Override
    @OnClick({R.id.ll_comment, R.id.ll_send, R.id.ll_whether})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                //谁可以评论
                UINavUtils.gotoWhetherPublicActivity(this, 2, whoComment,REQUEST_COMMENT);
                break;
            case R.id.ll_send:
                //谁可以发消息
                UINavUtils.gotoWhetherPublicActivity(this, 3, whoSend,REQUEST_SEND);
                break;
            case R.id.ll_whether:
                //是否公开关注
                UINavUtils.gotoWhetherPublicActivity(this, 0, isOpenAttention,REQUEST_WHETHER);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void showPrivacySettingData(PrivacySettingBean privacySettingBean) {
        tvCommentSet.setText(PrivacySettingUtils.setComment(privacySettingBean.getWhoComment()));
        tvSendSet.setText(PrivacySettingUtils.setSend(privacySettingBean.getWhoSend()));
        tvWhetherSet.setText(PrivacySettingUtils.setAttention(privacySettingBean.getIsOpenAttention()));
        // Stored so that the next tap on a row opens the choice screen at the loaded value.
        whoComment = privacySettingBean.getWhoComment();
        whoSend = privacySettingBean.getWhoSend();
        isOpenAttention = privacySettingBean.getIsOpenAttention();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_COMMENT://谁可以评论
                if (resultCode == RESULT_OK) {
                    // A missing RESULT extra reads as 0.
                    whoComment = data.getIntExtra("RESULT", 0);
                }
                break;
            case REQUEST_SEND://谁可以发消息
                if (resultCode == RESULT_OK) {
                    whoSend = data.getIntExtra("RESULT", 0);
                }
                break;
            case REQUEST_WHETHER://是否公开关注
                if (resultCode == RESULT_OK) {
                    isOpenAttention = data.getIntExtra("RESULT", 0);
                }
                break;
        }
        // Runs for every request code and result, so a cancelled edit just redraws the current
        // values.
        updatePrivacyViews();
    }

}
