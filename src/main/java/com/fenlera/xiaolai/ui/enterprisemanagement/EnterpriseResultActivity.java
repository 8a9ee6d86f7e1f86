/*
 * Shows the pending-review result after an application and lets the user cancel it. resultId and
 * isCreateJoin come from the intent. With resultId 1, initView sets the waiting icon and text,
 * labels btnReturn as cancel and btnCheck as return. Confirming the cancel dialog calls the
 * presenter's fetchCancelApply, whose success calls showCancelApplySuccess to open
 * CancelApplyActivity. Both fields are also saved and restored through
 * EnterpriseResultActivityAutoSaveState.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.CustomDialog;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

public class EnterpriseResultActivity extends MVPBaseActivity<EnterpriseResultContract.View,EnterpriseResultPresenter> implements EnterpriseResultContract.View {
    /**
     * When this switch is false, onCreate skips restoring the saved fields.
     */
    private static boolean __prototype_z_enable_save_state = true;
    @BindView(R.id.iv_display)
    ImageView ivDisplay;
    @BindView(R.id.tv_display)
    TextView tvDisplay;
    @BindView(R.id.btn_return)
    Button btnReturn;
    @BindView(R.id.btn_check)
    Button btnCheck;
    //结果1代表已提交申请等待审核
    @AutoRestore
    int resultId = -1;
    //取消申请后传给取消结果界面
    @AutoRestore
    int isCreateJoin = -1;
    @Override
    public EnterpriseResultPresenter createPresenter() {
        return new EnterpriseResultPresenter();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restoring runs only when the activity is re-created with saved state and the switch is
        // on.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            EnterpriseResultActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        setStatusBarStype();
        // Each extra is -1 when absent. Then the layout keeps its own icon, text and labels, and
        // both buttons do nothing, because every branch below checks for result 1.
        resultId = getIntent().getIntExtra("RESULTID",-1);
        isCreateJoin = getIntent().getIntExtra("ISCREATEJOIN",-1);
        setLeftTitleImage(0);
        initView();
    }

    private void initView() {
        if (resultId == 1){
            ivDisplay.setBackgroundResource(R.mipmap.display_wait);
            tvDisplay.setText("已提交申请请耐心等待审核 ！" );
            btnReturn.setText("取消申请");
            btnCheck.setText("返回");
        }
    }

    @Override
    @OnClick({R.id.btn_return, R.id.btn_check})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_check:
                // With result 1, btnCheck is labelled return: it goes to MainActivity with NAV_ME
                // and closes this screen.
                if (resultId == 1){
                    UINavUtils.navToMainActivity(this, MainActivity.NAV_ME);
                    finish();
                }
                break;
            case R.id.btn_return:
                if (resultId == 1) {
                    // The callback receives the tapped button's text. Only the text 确认 starts the
                    // network cancel, and any other text does nothing here.
                    CustomDialog customDialog = new CustomDialog(getContext(), "确认取消申请？", (bottomDialog, content) -> {
                                if (content.equals("确认")){
                                    mPresenter.fetchCancelApply();
                                }
                            }
                            , R.style.MyDialog);
                    // Touching outside dismisses the dialog without sending the cancel request.
                    customDialog.setCanceledOnTouchOutside(true);
                    customDialog.show();
                }
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onBackPressed() {
        UINavUtils.navToMainActivity(this, MainActivity.NAV_ME);
        finish();
        super.onBackPressed();
    }

    @Override
    public void showCancelApplySuccess() {
        // Passes result 1 and the isCreateJoin read from the intent, so the next screen's re-apply
        // button chooses between create and search. finish then drops this screen.
        UINavUtils.gotoCancelApplyActivity(this,1,isCreateJoin);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_enterprise_result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves resultId and isCreateJoin before the base class saves its own state.
        EnterpriseResultActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
