/*
 * Shows a result screen for one stage of a company application: the CompanyStatus passed in the
 * intent picks the title, picture and one or two buttons. The activity only renders and navigates;
 * button clicks and the back key go to CompanyStatusPresenter, which chooses which goto method to
 * call for the current status. An optional previous status travels in the intent too. It lets the
 * presenter tell, after a cancellation, whether a creation or a join was cancelled. cancelSuccess
 * reopens this activity with APPLICATION_CANCELLED.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.MainActivity;
import com.fenlera.xiaolai.ui.company.SearchCompanyActivity;
import com.fenlera.xiaolai.util.UINavUtils;

import java.io.Serializable;

public class CompanyStatusActivity extends BaseStateActivity<CompanyStatusContract.Presenter> implements CompanyStatusContract.View {

    /**
     * Both newIntent variants write under these keys, and initPreData and createPresenter read
     * them back.
     */
    private static final String KEY_COMPANY_STATUS = "COMPANY_STATUS";
    private static final String KEY_PREVIOUS_STATUS = "PREVIOUS_STATUS";
    @BindView(R.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R.id.btn_operation_1)
    Button mBtnOperation1;
    @BindView(R.id.btn_operation_2)
    Button mBtnOperation2;
    @BindView(R.id.cl_two_btn_container)
    ConstraintLayout mClTwoBtnContainer;
    @BindView(R.id.btn_operation_3)
    Button mBtnOperation3;
    /**
     * Set from the intent in initPreData; initView and createPresenter read it.
     */
    private CompanyStatus mCompanyStatus;

    /**
     * No previous status is stored, so createPresenter later reads null for it.
     */
    public static Intent newIntent(CompanyStatus companyStatus) {
        Intent intent = new Intent();
        // setClassName with the app's package name targets this activity explicitly without
        // needing a Context.
        intent.setClassName(MyApplication.getPackageNameStatic(), CompanyStatusActivity.class.getName());
        Bundle args = new Bundle();
        args.putSerializable(KEY_COMPANY_STATUS, companyStatus);
        intent.putExtras(args);
        return intent;
    }

    /**
     * Used when the new screen must remember the stage it came from, as cancelSuccess does when it
     * passes the status being cancelled.
     */
    public static Intent newIntent(CompanyStatus previousCompanyStatus, CompanyStatus companyStatus) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getPackageNameStatic(), CompanyStatusActivity.class.getName());
        Bundle args = new Bundle();
        args.putSerializable(KEY_PREVIOUS_STATUS, previousCompanyStatus);
        args.putSerializable(KEY_COMPANY_STATUS, companyStatus);
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        // An intent without a status ends the activity.
        mCompanyStatus = (CompanyStatus) intent.getSerializableExtra(KEY_COMPANY_STATUS);
        if (mCompanyStatus == null) {
            finish();
        }
    }

    @Override
    protected void initView() {

        // getTitle turns a null title into ""; among the constants only SEND_COIN has a non-empty
        // title.
        setTitle(mCompanyStatus.getTitle());

        // The right-hand text, and its handling in onRightContainerClick, apply only to
        // NO_COMPANY.
        if (mCompanyStatus == CompanyStatus.NO_COMPANY) {
            setRightText("申请记录");
        }

        mIvPicture.setImageResource(mCompanyStatus.getDrawableRes());
        CompanyStatus.ButtonAttr[] buttonAttrs = mCompanyStatus.getButtonAttrs();

        // A single button uses btn_operation_3 and hides the pair container; two buttons fill
        // btn_operation_1 and 2. This choice fixes the click index the presenter sees: SEND_COIN's
        // only button reports 3, NO_COMPANY's buttons report 1 and 2. Any other count leaves all
        // visibilities unchanged.
        if (buttonAttrs.length == 1) {
            mClTwoBtnContainer.setVisibility(View.GONE);
            mBtnOperation3.setVisibility(View.VISIBLE);
            mBtnOperation3.setText(buttonAttrs[0].buttonText);
            mBtnOperation3.setSelected(buttonAttrs[0].isSelected);
        } else if (buttonAttrs.length == 2) {
            mBtnOperation3.setVisibility(View.GONE);
            mClTwoBtnContainer.setVisibility(View.VISIBLE);
            mBtnOperation1.setText(buttonAttrs[0].buttonText);
            mBtnOperation1.setSelected(buttonAttrs[0].isSelected);
            mBtnOperation2.setText(buttonAttrs[1].buttonText);
            mBtnOperation2.setSelected(buttonAttrs[1].isSelected);
        }
    }

    @Override
    public CompanyStatusContract.Presenter createPresenter() {
        // The previous status comes straight from the intent and is null when the one-argument
        // newIntent built it.
        return new CompanyStatusPresenter((CompanyStatus) getIntent().getSerializableExtra(KEY_PREVIOUS_STATUS), mCompanyStatus);
    }

    @Override
    public void onBackPressed() {
        // The presenter navigates for the current status first, and super.onBackPressed then does
        // the usual back handling.
        mPresenter.resolveBackPressed();
        super.onBackPressed();
    }

    @Override
    public void gotoCreateCompany() {
        UINavUtils.gotoEnterpriseCreateActivity(this);
    }

    @Override
    public void gotoSearchCompany() {
        UINavUtils.navToActivity(getContext(), SearchCompanyActivity.class);
    }

    @Override
    public void gotoCompanyHomepage() {
        UINavUtils.gotoCompanyManagerActivityClearTop(this);
    }

    @Override
    public void gotoMain() {
        UINavUtils.navToMainActivity(this, MainActivity.NAV_ME);
    }

    @Override
    public void gotoNoCompany() {
        // With CLEAR_TOP, an instance of this activity already in the task has the activities
        // above it closed, so the retry path does not stack copies.
        Intent intent = newIntent(CompanyStatus.NO_COMPANY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void cancelSuccess() {
        // The current status becomes the previous one. For example, JOIN_COMPANY_APPLIED opens
        // APPLICATION_CANCELLED, whose second button then leads to company search; finish removes
        // the pending screen.
        startActivity(newIntent(mCompanyStatus, CompanyStatus.APPLICATION_CANCELLED));
        finish();
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_creation_application;
    }

    @Override
    public void onRightContainerClick(View view) {
        if (mCompanyStatus == CompanyStatus.NO_COMPANY) {
            UINavUtils.gotoApplyRecordActivity(this);
        }
    }

    @OnClick({R.id.btn_operation_1, R.id.btn_operation_2, R.id.btn_operation_3})
    public void onClick(View view) {
        // Maps each button id to the index resolveClick expects: 1 and 2 for the pair, 3 for the
        // single button.
        switch (view.getId()) {
            case R.id.btn_operation_1:
                mPresenter.resolveClick(1);
                break;
            case R.id.btn_operation_2:
                mPresenter.resolveClick(2);
                break;
            case R.id.btn_operation_3:
                mPresenter.resolveClick(3);
                break;
            default:
                break;
        }
    }

    /**
     * Each constant fixes a screen's title, picture and buttons. The array length picks the one-
     * or two-button layout in initView, and entry order decides which button reports index 1 and
     * which 2.
     */
    public enum CompanyStatus {
        NO_COMPANY("", R.mipmap.common_img_blank_19, new ButtonAttr[]{new ButtonAttr("创建企业", true),
                new ButtonAttr("申请加入", true)}),
        CREATE_COMPANY_APPLIED("", R.mipmap.common_img_blank_20, new ButtonAttr[]{new ButtonAttr("取消申请", false),
                new ButtonAttr("返回", true)}),
        SEND_COIN("发放成功", R.mipmap.common_img_blank_23, new ButtonAttr[]{new ButtonAttr("返回企业中心", true)}),
        JOIN_COMPANY_APPLIED("", R.mipmap.common_img_blank_20, new ButtonAttr[]{new ButtonAttr("取消申请", false),
                new ButtonAttr("返回", true)}),
        APPLICATION_CANCELLED("", R.mipmap.common_img_blank_21, new ButtonAttr[]{new ButtonAttr("返回", false),
                new ButtonAttr("再次申请", true)}),
        COMPANY_QUITED("", R.mipmap.common_img_blank_22, new ButtonAttr[]{new ButtonAttr("返回", false)});
        private final String mTitle;
        @DrawableRes
        private final int mDrawableRes;
        private final ButtonAttr[] mButtonAttrs;

        CompanyStatus(String title, int drawableRes, ButtonAttr[] buttonAttrs) {
            mTitle = title;
            mDrawableRes = drawableRes;
            mButtonAttrs = buttonAttrs;
        }

        public String getTitle() {
            return mTitle == null ? "" : mTitle;
        }

        public int getDrawableRes() {
            return mDrawableRes;
        }

        public ButtonAttr[] getButtonAttrs() {
            return mButtonAttrs;
        }

        /**
         * Text and selected flag for one button slot.
         */
        static class ButtonAttr implements Serializable {
            final String buttonText;
            final boolean isSelected;

            ButtonAttr(String buttonText, boolean isSelected) {
                this.buttonText = buttonText;
                this.isSelected = isSelected;
            }
        }
    }
}
