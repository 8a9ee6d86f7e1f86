/*
 * Displays a company's avatar and name with either a join panel or an edit and view-team panel,
 * chosen by the page type carried in the launch intent. newIntent packs the company id and page
 * type, initPreData reads them back, and initView shows the panel for that type. createPresenter
 * passes the stored id, so it depends on initPreData having run first. The presenter delivers
 * details through showCompanyDetailData, which also replaces the stored id and name with the
 * server's values that the buttons later pass on. A new intent delivered through onNewIntent
 * rereads both extras, redraws the panels and asks the presenter for details again.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.CompanyInformationBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 企业信息
 */
public class CompanyInformationActivity extends BaseStateActivity<CompanyInformationContract.Presenter> implements CompanyInformationContract.View {

    /**
     * Extra keys shared by newIntent, initPreData and onNewIntent.
     */
    private static final String KEY_PAGE_TYPE = "PAGE_TYPE";
    private static final String KEY_COMPANY_ID = "COMPANY_ID";

    /**
     * JOIN shows the join panel and JOINED shows the edit and team panel; the source-retained
     * IntDef lets lint check the page type passed to newIntent.
     */
    @IntDef({CompanyInformationActivity.InformationType.JOIN, CompanyInformationActivity.InformationType.JOINED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InformationType {
        int JOIN = 1;
        int JOINED = 2;
    }

    @BindView(R.id.iv_company_avatar)
    ImageView mIvCompanyAvatar;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.ll_join)
    LinearLayout mLlJoin;
    @BindView(R.id.ll_joined)
    LinearLayout mLlJoined;
    /**
     * mCompanyId starts from the intent and is overwritten by the server's compId once details
     * arrive; mCompanyName stays null until then.
     */
    private int mPageType;
    private String mCompanyId;
    private String mCompanyName;

    /**
     * The activity is named by class within the app's package; both values travel in one Bundle
     * under the keys above.
     */
    public static Intent newIntent(String companyId, @CompanyInformationActivity.InformationType int pageType) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getPackageNameStatic(),
                CompanyInformationActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COMPANY_ID, companyId);
        bundle.putInt(KEY_PAGE_TYPE, pageType);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing page type falls back to JOIN, the same default as initPreData.
        mPageType = intent.getIntExtra(KEY_PAGE_TYPE, InformationType.JOIN);
        mCompanyId = intent.getStringExtra(KEY_COMPANY_ID);
        // The panels are redrawn for the new type before details are fetched again.
        initView();
        mPresenter.fetchCompanyDetail();
    }

    @Override
    public CompanyInformationContract.Presenter createPresenter() {
        return new CompanyInformationPresenter(mCompanyId);
    }

    @Override
    protected void initPreData(Intent intent) {
        mPageType = intent.getIntExtra(KEY_PAGE_TYPE, InformationType.JOIN);
        mCompanyId = intent.getStringExtra(KEY_COMPANY_ID);
    }

    @Override
    protected void initView() {
        setTitle(R.string.company_information);
        // Only JOIN and JOINED are handled; any other value leaves both panels as the layout
        // declares them.
        switch (mPageType) {
            case InformationType.JOIN:
                mLlJoin.setVisibility(View.VISIBLE);
                mLlJoined.setVisibility(View.GONE);
                break;
            case InformationType.JOINED:
                mLlJoined.setVisibility(View.VISIBLE);
                mLlJoin.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void showCompanyDetailData(CompanyInformationBean bean) {
        ImageUtils.loadImageSmall(mIvCompanyAvatar, bean.getCompanyImage());
        mTvCompanyName.setText(bean.getCompanyName());
        // Kept for the edit screen, which then receives the server's name and id rather than the
        // intent's id.
        mCompanyName = bean.getCompanyName();
        mCompanyId = bean.getCompId();
    }

    @OnClick({R.id.btn_edit_profile, R.id.btn_join, R.id.btn_view_team})
    public void onClick(View view) {
        switch (view.getId()) {
            // Editing and joining open the same screen, told apart by mPageType; the name passed
            // is null if details have not yet loaded.
            case R.id.btn_edit_profile: // 修改资料
            case R.id.btn_join:// 申请加入
                UINavUtils.gotoEditInformationActivity(CompanyInformationActivity.this, mCompanyId
                        , mPageType, mCompanyName);
                break;
            // Viewing the team needs no company id; only this activity is passed.
            case R.id.btn_view_team:// 查看团队
                UINavUtils.gotoStaffViewMyTeam(CompanyInformationActivity.this);
                break;

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_company_information;
    }
}
