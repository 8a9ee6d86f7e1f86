/*
 * Shows the outcome named by an integer result code (1 to 5, listed on the field below) and sends
 * the user on from there. onCreate reads the result code and the create/join flag from the intent,
 * or from saved state when the activity is re-created. initView then sets the icon, text and
 * buttons, and onClick branches on the same two fields. The presenter adds no logic.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.content.Intent;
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
import com.fenlera.xiaolai.ui.company.CompanyManagerActivity;
import com.fenlera.xiaolai.ui.company.SearchCompanyActivity;
import com.fenlera.xiaolai.util.UINavUtils;

public class CancelApplyActivity extends MVPBaseActivity<CancelApplyContract.View,CancelApplyPresenter> implements CancelApplyContract.View{
    @BindView(R.id.iv_display)
    ImageView ivDisplay;
    @BindView(R.id.tv_display)
    TextView tvDisplay;
    @BindView(R.id.btn_return)
    Button btnReturn;
    @BindView(R.id.btn_check)
    Button btnCheck;
    /**
     * This extra view is shown only for result 1. It is hidden together with btnReturn for results
     * 2 to 5.
     */
    @BindView(R.id.view)
    View view;

    //为1时再次申请跳转创建企业，否则跳转搜索企业
    private int isCreateJoin = -1;
    //结果1申请已取消，2已退出该团队，3已将该队员移除该团队，4发放成功，5发放失败
    private int resultId = -1;
    @Override
    public CancelApplyPresenter createPresenter() {
        return new CancelApplyPresenter();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStype();
        setLeftTitleImage(0);
        // On first launch the values come from the RESULTID and ISCREATEJOIN extras, which default
        // to -1. After re-creation they come from the keys written in onSaveInstanceState, and a
        // missing key reads as 0. Neither -1 nor 0 matches any case, so the layout's own defaults
        // stay.
        if (savedInstanceState == null) {
            resultId = getIntent().getIntExtra("RESULTID", -1);
            isCreateJoin = getIntent().getIntExtra("ISCREATEJOIN", -1);
        } else {
            resultId = savedInstanceState.getInt("SAVED_RESULTID");
            isCreateJoin = savedInstanceState.getInt("SAVED_ISCREATEJOIN");
        }
        // initView must follow the assignments above because it switches on resultId.
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate, or a re-created screen loses its
        // result.
        outState.putInt("SAVED_RESULTID", resultId);
        outState.putInt("SAVED_ISCREATEJOIN", isCreateJoin);
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        // Example: resultId 3 shows the delete icon and the removal text, hides btnReturn and the
        // extra view, and relabels btnCheck as the only button. Values outside 1 to 5 change
        // nothing.
        switch (resultId){
            // Only result 1 keeps both buttons: btnReturn goes back and btnCheck applies again.
            case 1:
                ivDisplay.setBackgroundResource(R.mipmap.display_wait);
                tvDisplay.setText("申请已取消 ！" );
                btnReturn.setText("返回");
                btnCheck.setText("再次申请");
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivDisplay.setBackgroundResource(R.mipmap.display_delete);
                tvDisplay.setText("已退出该团队 ！" );
                btnReturn.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btnCheck.setText("返回");
                break;
            case 3:
                ivDisplay.setBackgroundResource(R.mipmap.display_delete);
                tvDisplay.setText("已将该队员移除该团队 ！" );
                btnReturn.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btnCheck.setText("返回");
                break;
            case 4:
                ivDisplay.setBackgroundResource(R.mipmap.display_delete);
                tvDisplay.setText("发放成功 ！" );
                btnReturn.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btnCheck.setText("返回");
                break;
            case 5:
                ivDisplay.setBackgroundResource(R.mipmap.display_delete);
                tvDisplay.setText("发放失败 ！" );
                btnReturn.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                btnCheck.setText("返回");
                break;
        }
    }

    @Override
    @OnClick({R.id.btn_return,R.id.btn_check})
    public void onClick(View view) {
        switch (view.getId()){
            // btnCheck acts by result. Result 1 reopens an application path chosen by
            // isCreateJoin. Result 2 calls navToMainActivity with NAV_ME. Results 3 and 4 return
            // to CompanyManagerActivity. Result 5 and unknown codes only finish.
            case R.id.btn_check:
                switch (resultId){
                    case 1:
                        // An isCreateJoin of 1 leads to enterprise creation. Any other value,
                        // including the -1 default, leads to SearchCompanyActivity.
                        if (isCreateJoin == 1){
                            UINavUtils.gotoEnterpriseCreateActivity(this);
                        }
                        else{
                            UINavUtils.navToActivity(getContext(),SearchCompanyActivity.class);
                        }
                        break;
                    case 2:
                        UINavUtils.navToMainActivity(this, MainActivity.NAV_ME);
                        break;
                    case 3:
                    case 4:
                        navBackToCompanyManager();
                        break;
                }

                // finish runs whatever the result, so this screen is closed after any tap on
                // btnCheck.
                finish();
                break;
            // btnReturn is visible only for result 1. It calls navToMainActivity with NAV_ME but,
            // unlike btnCheck, does not finish this screen.
            case R.id.btn_return:
                UINavUtils.navToMainActivity(this, MainActivity.NAV_ME);
                break;
            default:
                // Ids not listed above go to the base class handler.
                super.onClick(view);
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP means that if CompanyManagerActivity is already in the task, the
     * activities above it are removed. That existing instance then receives the intent in
     * onNewIntent instead of being re-created.
     */
    private void navBackToCompanyManager() {
        Intent intent = new Intent(this, CompanyManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cancel_apply;
    }

    @Override
    public void onBackPressed() {
        // Back goes to MainActivity with NAV_ME before this screen closes.
        UINavUtils.navToMainActivity(this, MainActivity.NAV_ME);
        finish();
        super.onBackPressed();
    }
}
