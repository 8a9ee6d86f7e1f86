/*
 * Shows the business join page with a "分享" (share) text on the right of the title bar. onCreate
 * fills shareUtils with a title, a login link and a long description. Clicks on the title bar's
 * back and share views and on the right title text all arrive in onViewClicked. Back finishes the
 * screen, and the right title text opens a ShareDialog for the same title and link.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ShareUtils;
import com.fenlera.xiaolai.widget.dialog.ShareDialog;

/**
 * @describe 企业入驻：显示
 */

public class EnterpriseInActivity extends MVPBaseActivity<EnterpriseInContract.View, EnterpriseInPresenter> implements EnterpriseInContract.View {

    @BindView(R.id.title_back)
    LinearLayout back;
    @BindView(R.id.title_share)
    LinearLayout share;

    /**
     * Created with the activity; onCreate fills it before any click can be handled.
     */
    ShareUtils shareUtils=new ShareUtils();

    @Override
    protected int getLayout() {
        return R.layout.activity_enterprise_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.business_join);
        setTitleBackground(R.color.common_topic_primary);
        setRightTitleText("分享");

        // The fourth argument is passed as null.
        shareUtils.setShareData("小莱生活","http://mall.example/login.html",
                "小莱生活，能够360°覆盖员工消费需求场景，用积分实现员工福利的多样性选择，还能通过社交功能发布动态、图片，分享生活点滴，增进员工之间的关系，加强企业对于员工的关系管理，并拓展对外的事业圈关系网，寻找新的合作契机，优化工作效率，降低工作成本。" +
                        " 小莱生活旨在从生活细节为员工着想，从人性化的角度为员工提供生活服务。",null);
    }

    @Override
    public EnterpriseInPresenter createPresenter() {
        return new EnterpriseInPresenter();
    }


    /**
     * These three ids match the views that EnterpriseInActivity_ViewBinding wires to this method.
     */
    @OnClick({R.id.title_back, R.id.title_share, R.id.tv_base_right_titlebar})
    public void onViewClicked(View view) {
       switch (view.getId()){
           case R.id.title_back:
               finish();
               break;
           case R.id.title_share:                      //分享
               break;
           case R.id.tv_base_right_titlebar:        //分享
               // The link appears twice in the arguments, and the four values between the two
               // copies are empty strings; "business_join" is the fragment tag.
               ShareDialog.newInstance()
                       .setData(EnterpriseInActivity.this, "小莱生活",
                               "http://mall.example/login.html", "", "", "", "", "http://mall.example/login.html")
                       .show(getSupportFragmentManager(), "business_join");
               break;
       }
    }
}
