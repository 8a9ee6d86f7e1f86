/*
 * Shows the company management screen: a header with the logo, name, points balance and pending
 * application count, and a list of staff. Each time the screen resumes it asks its presenter for
 * the company info and the staff list. The presenter answers through updateCompanyInfo and
 * updateDataListView, which fill the views. The activity registers with the default EventBus in
 * onCreate and unregisters in onDestroy; while registered, staff-change events re-fetch the list
 * and logo events swap the logo image. Taps on the header views and on staff rows open other
 * screens through UINavUtils.
 */
package com.fenlera.xiaolai.ui.company;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.company.CompanyMainPageBean;
import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.bean.event.CompanyLogoEvent;
import com.fenlera.xiaolai.bean.event.StaffChangeEvent;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.company.adapter.StaffAdapter;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * note:企业管理
 */
public class CompanyManagerActivity extends BaseStateActivity<CompanyManagerContract.Presenter> implements CompanyManagerContract.View {
    @BindView(R.id.rcv_company_staff)
    RecyclerView rcvCompanyStaff;
    @BindView(R.id.company_logo)
    ImageView companyLogo;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_integral)
    TextView companyIntegral;
    @BindView(R.id.company_new_apply)
    TextView companyNewApply;
    @BindView(R.id.company_staff_num)
    TextView companyStaffNum;
    @BindView(R.id.company_staff_more)
    TextView companyStaffMore;

    private StaffAdapter mStaffAdapter;

    @Override
    public CompanyManagerContract.Presenter createPresenter() {
        return new CompanyManagerPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // 反注册订阅者
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fetches run on every resume, not only the first. Counts and rows therefore pick up
        // changes made on the screens opened from here once the user comes back.
        mPresenter.fetchCompanyInfo();
        mPresenter.fetchCompanyStaffList();
    }

    @Override
    protected void initView() {
        setRightImage(R.mipmap.common_icon_serch);

        mStaffAdapter = new StaffAdapter();
        // The company id and user id are read from the adapter when the tap happens, so they come
        // from whatever data the latest setNewData left in place.
        mStaffAdapter.setOnItemClickListener((base_adapter, view, position) -> {
            UINavUtils.navToStaffProfilePoints(this, mStaffAdapter.getItem(position).getCompId(), mStaffAdapter.getItem
                    (position).getUserId());
        });
        rcvCompanyStaff.setAdapter(mStaffAdapter);
    }

    @Override
    public void onRightContainerClick(View view) {
        UINavUtils.gotoSearchStaff(this, true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_company_manager;
    }

    @Override
    public void updateDataListView(BasePageBean<StaffInfo> mStaffInfoList) {
        mStaffAdapter.setNewData(mStaffInfoList.getDataList());
        // The label shows getTotal, the server's total, not the number of rows on this page; with
        // 15 rows shown and a total of 40 it reads 40.
        companyStaffNum.setText(String.format(Locale.getDefault(), "企业员工（%d）", mStaffInfoList.getTotal()));
    }

    @Override
    public void updateCompanyInfo(CompanyMainPageBean mCompanyMainPageBean) {
        // The company name fills both the title bar and the name text view.
        setTitle(mCompanyMainPageBean.getCompanyName());
        ImageUtils.loadImageSmall(companyLogo, mCompanyMainPageBean.getCompanyImage());
        companyName.setText(mCompanyMainPageBean.getCompanyName());
        companyIntegral.setText(String.valueOf(TextNumUtils.setTextPrice(mCompanyMainPageBean.getBalance())));
        // The count is turned into text first, because TextView.setText with an int argument looks
        // up a string resource instead of printing the number.
        companyNewApply.setText(String.valueOf(mCompanyMainPageBean.getApplyNum()));
    }

    @OnClick({R.id.company_logo, R.id.company_integral, R.id.company_new_apply, R.id.company_staff_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_logo://公司LOGO
                UINavUtils.gotoEnterpriseInformationActivity(this);
                break;
            case R.id.company_integral://企业积分
                UINavUtils.gotoIntegralActivity(getContext(), false);
                break;
            case R.id.company_new_apply://新申请
                UINavUtils.gotoJoinMessageActivity(this);
                break;
            case R.id.company_staff_more://员工更多
                UINavUtils.gotoManagerViewMyTeam(this);
                break;
        }
    }

    //刷新列表
    @Subscribe
    public void StaffChangeEvent(StaffChangeEvent event) {
        // Only the staff list is reloaded here; the header counts stay as they are until the next
        // onResume.
        mPresenter.fetchCompanyStaffList();
    }

    //刷换LOGO
    @Subscribe
    public void CompanyLogoEvent(CompanyLogoEvent event) {
        // The logo is loaded straight from the URL carried by the event, without asking the server
        // again.
        ImageUtils.loadImageSmall(companyLogo, event.getUrl());
    }
}
