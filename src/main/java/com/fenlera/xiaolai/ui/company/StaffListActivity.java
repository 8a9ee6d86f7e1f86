/*
 * Lists company staff in one of three modes chosen by an int extra. In manager mode, tapping an
 * item opens a profile and search is shown. In transfer mode, a single selection enables a
 * transfer button and search is hidden. In staff mode, a button leaves the team and search is
 * shown. initPreData reads the mode, initView builds the adapter and listeners, and initData sets
 * the title and bottom button. The presenter, built with the same mode, loads pages through
 * getStaffList and reports quit or transfer success back here.
 */
package com.fenlera.xiaolai.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.company.adapter.StaffAdapter;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.OnDialogClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class StaffListActivity extends BaseStateActivity<StaffListContract.IPresenter>
        implements StaffListContract.IView {
    /**
     * Extra key for the page type; initPreData falls back to STAFF when it is absent.
     */
    private static final String KEY_PAGE_TYPE = "PAGE_TYPE";
    @BindView(R.id.rv_staff)
    RecyclerView mRvStaff;
    @BindView(R.id.srl_staff)
    SmartRefreshLayout mSrlStaff;
    @BindView(R.id.btn_operation)
    Button mBtnOperation;
    @BindView(R.id.fl_operation_container)
    FrameLayout mFlOperationContainer;
    private StaffAdapter mStaffAdapter;
    private int mPageType;

    /**
     * Builds an explicit intent from the package name and class name, with the page type in its
     * extras.
     */
    public static Intent newIntent(@StaffListType int pageType) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getPackageNameStatic(), StaffListActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAGE_TYPE, pageType);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        mPageType = intent.getIntExtra(KEY_PAGE_TYPE, StaffListType.STAFF);
    }

    @Override
    protected void initView() {
        // Every mode but transfer gets the search icon; onRightContainerClick repeats the same
        // check before opening search.
        if (mPageType != StaffListType.MANAGER_TRANSFER) {
            setRightImage(R.mipmap.btn_icon_search);
        }
        // adapter type: 2 = single selection, 1 = plain list
        int staffAdapterType = mPageType == StaffListType.MANAGER_TRANSFER ? 2 : 1;
        mStaffAdapter = new StaffAdapter(staffAdapterType);
        if (mPageType == StaffListType.MANAGER_TRANSFER) {
            // The button is enabled only while some item is selected, so clearing the selection
            // disables it again.
            mStaffAdapter.setOnSingleSelectChangeListener((it, selectPosition, unselectPosition) ->
                    mBtnOperation.setEnabled(it != null));
        } else if (mPageType == StaffListType.MANAGER) {
            // Only manager mode opens a profile on tap; in staff mode no item listener is set.
            mStaffAdapter.setOnItemClickListener((adapter, view, position) -> {
                StaffInfo item = mStaffAdapter.getItem(position);
                // The null check skips navigation when the adapter has no item at that position.
                if (item != null) {
                    UINavUtils.navToStaffProfile(getContext(), item.getCompId(), item.getUserId());
                }
            });
        }
        // Load-more asks for the next page with false; pull-to-refresh asks with true and is ended
        // through completeRefresh.
        DataLoadUtils.initLoadMore(mRvStaff, mStaffAdapter, () -> mPresenter.getStaffList(false));
        mRvStaff.setLayoutManager(new LinearLayoutManager(this));
        mRvStaff.setAdapter(mStaffAdapter);
        mSrlStaff.setOnRefreshListener(r -> mPresenter.getStaffList(true));
    }

    @Override
    public void onRightContainerClick(View view) {
        super.onRightContainerClick(view);
        if(mPageType!= StaffListType.MANAGER_TRANSFER){
            // The search screen gets true only in manager mode.
            UINavUtils.gotoSearchStaff(this, mPageType == StaffListType.MANAGER);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // An unexpected page type matches no case and leaves the title and operation container as
        // the layout sets them.
        switch (mPageType) {
            case StaffListType.MANAGER:
                whenManager();
                break;
            case StaffListType.MANAGER_TRANSFER:
                whenManagerTransfer();
                break;
            case StaffListType.STAFF:
                whenStaff();
                break;
        }
    }

    private void whenManager() {
        setTitle("企业员工");
        mFlOperationContainer.setVisibility(View.GONE);
    }

    /**
     * The button starts disabled; the single-select listener set in initView enables it once a
     * member is picked.
     */
    private void whenManagerTransfer() {
        setTitle(UserInfoManager.getInstance().getCompanyName());
        mFlOperationContainer.setVisibility(View.VISIBLE);
        mBtnOperation.setEnabled(false);
        mBtnOperation.setText("转让管理员");
    }

    private void whenStaff() {
        setTitle("我的团队");
        mFlOperationContainer.setVisibility(View.VISIBLE);
        mBtnOperation.setEnabled(true);
        mBtnOperation.setText("退出团队");
    }

    @OnClick(R.id.btn_operation)
    public void onClick() {
        // Manager mode has no case because its operation container is hidden.
        switch (mPageType) {
            case StaffListType.MANAGER_TRANSFER:
                // With no selection nothing happens; the select listener keeps the button disabled
                // in that state.
                StaffInfo selectedStaff = mStaffAdapter.getSelectedItem();
                if (selectedStaff != null) {
                    showDialog("确认转让管理员权限？", new OnDialogClickListener() {
                        @Override
                        public void onPositiveClicked() {
                            // The selected member is captured when the dialog opens, and
                            // transferManager runs only if the user confirms.
                            mPresenter.transferManager(
                                    selectedStaff.getCompId(),
                                    selectedStaff.getUserId());

                        }
                    });
                }
                break;
            case StaffListType.STAFF:
                showDialog("确认退出该团队？", new OnDialogClickListener() {
                    @Override
                    public void onPositiveClicked() {
                        mPresenter.quitCompany();
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public StaffListContract.IPresenter createPresenter() {
        // The presenter gets the same page type that chose this screen's mode.
        return new StaffListPresenter(mPageType);
    }

    @Override
    public void showStaffList(List<StaffInfo> staffInfoList, int currentPage, int pageSize, int total) {
        // This replaces the mode title set in initData in every mode; for example, a total of 12
        // gives 企业员工(12).
        setTitle("企业员工(" + total + ")");
        DataLoadUtils.load(mStaffAdapter, staffInfoList, currentPage, pageSize, this);
    }

    @Override
    public void quitSuccess() {
        UINavUtils.navToMainActivityNoFlag(this);
    }

    @Override
    public void transferSuccess() {
        showTips("转让管理员成功");
        // Both branches go to the main screen; only a non-empty company id also opens that
        // company's information screen with the value 2.
        String company_id = mPresenter.getCompanyId();
        if (TextUtils.isEmpty(company_id)) {
            UINavUtils.navToMainActivityNoFlag(this);
        } else {
            UINavUtils.navToMainActivityNoFlag(this);
            UINavUtils.gotoCompanyInformationActivity(this, company_id, 2);
        }
    }

    @Override
    public void completeRefresh() {
        mSrlStaff.finishRefresh();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_company_staff_list;
    }

    /**
     * Restricts page-type ints to these three values for source checks; with SOURCE retention the
     * annotation is not kept in class files.
     */
    @IntDef({
            StaffListType.MANAGER,
            StaffListType.MANAGER_TRANSFER,
            StaffListType.STAFF
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface StaffListType {
        int MANAGER = 1;
        int MANAGER_TRANSFER = 2;
        int STAFF = 3;

    }
}
