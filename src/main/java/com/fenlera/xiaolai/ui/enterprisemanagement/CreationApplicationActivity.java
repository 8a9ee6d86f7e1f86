/*
 * Offers two ways forward, creating an enterprise or searching for one to apply to, plus a right
 * title-bar entry for the application records. onCreate only styles the status bar and labels the
 * right title button. onClick maps each of the three bound ids to a UINavUtils call.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.company.SearchCompanyActivity;
import com.fenlera.xiaolai.util.UINavUtils;

public class CreationApplicationActivity extends MVPBaseActivity<CreationApplicationContract.View,CreationApplicationPresenter> implements CreationApplicationContract.View {
    @BindView(R.id.btn_creat)
    TextView btnCreat;
    @BindView(R.id.btn_application)
    TextView btnApplication;
    @Override
    public CreationApplicationPresenter createPresenter() {
        return new CreationApplicationPresenter();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStype();
        setRightTitleText("申请记录");
    }
    /**
     * None of the three cases calls finish, so pressing Back on the next screen returns here.
     */
    @Override
    @OnClick({R.id.ll_base_right_titlebar_container, R.id.btn_creat, R.id.btn_application})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_creat:
                UINavUtils.gotoEnterpriseCreateActivity(this);
                break;
            case R.id.btn_application:
                UINavUtils.navToActivity(getContext(),SearchCompanyActivity.class);
                break;
            // This is the container labelled in onCreate. It has no field and is bound only for
            // its click.
            case R.id.ll_base_right_titlebar_container:
                UINavUtils.gotoApplyRecordActivity(this);
                break;
            // Ids not listed go to the base class handler.
            default:
                super.onClick(view);
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_creation_application;
    }
}
