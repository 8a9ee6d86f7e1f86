/*
 * Collects a nickname, industry, company and position and submits them through
 * PerfectInformationPresenter. The nickname is pre-filled from the logged-in user. Company and
 * position come back through onActivityResult, while the industry arrives as an EventBus event
 * handled on the main thread. The submit button validates the nickname, copies all four fields
 * into a PerfectInformationBean and calls upDataInformation, and success opens the main activity.
 * EventBus registration lasts from onCreate to onDestroy.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.LoginInfo;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.PerfectInformationBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.RegularExpressions;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerfectInformationActivity extends MVPBaseActivity<PerfectInformationContract.View, PerfectInformationPresenter> implements PerfectInformationContract.View {
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.btn_complete_registration)
    TextView btnCompleteRegistration;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_user_name)
    EditText tvUserName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    /**
     * One bean is reused for every submit, and each submit overwrites all four fields.
     */
    private PerfectInformationBean perfectInformationBean;
    /**
     * Last non-empty industry text, passed on when opening the industry screen. If tvIndustry
     * shows "IT/Software", that value is passed; if tvIndustry is empty, the previous value
     * (initially "") is passed.
     */
    private String industry = "";

    /**
     * onActivityResult compares requestCode with these values to decide which text view to fill.
     */
    public static final int EDITCOMPANY_REQUESTCODE = 1;
    public static final int EDITPOSITION_REQUESTCODE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.perfect_information);
        // Must be paired with the unregister in onDestroy, or EventBus keeps delivering to this
        // instance after it is destroyed.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_perfect_information;
    }

    @Override
    public PerfectInformationPresenter createPresenter() {
        return new PerfectInformationPresenter();
    }

    private void initView() {
        // Expects stored login info to be present. Its nickname fills an editable field that the
        // user may change before submitting.
        LoginInfo loginInfo = UserInfoManager.getInstance().getLoginInfo();
        tvUserName.setText(loginInfo.getNickName());
        perfectInformationBean = new PerfectInformationBean();
    }

    @Override
    @OnClick({R.id.ll_industry, R.id.ll_company_name, R.id.ll_position, R.id.btn_complete_registration})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_industry:
                // Keeps the previous value when the view is empty.
                if (!tvIndustry.getText().toString().equals("")) {
                    industry = tvIndustry.getText().toString();
                }
                UINavUtils.gotoIndustryDirectionActivity(this, industry);
                break;
            case R.id.ll_company_name:
                UINavUtils.gotoCompanyNameActivity(this);
                break;
            case R.id.ll_position:
                UINavUtils.gotoPositionNameActivity(this);
                break;
            case R.id.btn_complete_registration:
                String nickname = tvUserName.getText().toString();

                // Validation stops at the first failure with a toast and leaves the bean
                // untouched. The empty check runs before RegularExpressions.checkStringChina.
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showMessageLong("请输入用户名");
                    break;
                }

                if (!RegularExpressions.checkStringChina(nickname)) {
                    ToastUtils.showMessageLong("输入的用户名不可包含特殊字符");
                    break;
                }

                // Only the nickname is validated, so empty industry, company or position text is
                // submitted as empty strings.
                perfectInformationBean.setIndustryName(tvIndustry.getText().toString());
                perfectInformationBean.setCompanyName(tvCompanyName.getText().toString());
                perfectInformationBean.setNickName(nickname);
                perfectInformationBean.setPositionName(tvPosition.getText().toString());
                mPresenter.upDataInformation(perfectInformationBean);
                break;
            default:
                // Any other id falls through to the base class's click handling.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void upDataInformationSuccess() {
        UINavUtils.gotoMainActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case EDITCOMPANY_REQUESTCODE:
                // A result other than RESULT_OK leaves the shown company unchanged.
                if (resultCode == android.app.Activity.RESULT_OK) {
                    String companyString = data.getStringExtra("COMPANY_RESULT");
                    tvCompanyName.setText(companyString);
                }
                break;
            case EDITPOSITION_REQUESTCODE:
                // A result other than RESULT_OK leaves the shown position unchanged.
                if (resultCode == android.app.Activity.RESULT_OK) {
                    String positionString = data.getStringExtra("POSITION_RESULT");
                    tvPosition.setText(positionString);
                }
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to a view. The event's message replaces the
     * industry text, such as the event posted from MoreIndustryActivity.showMoreIndustryData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEventBean messageEvent) {
        tvIndustry.setText(messageEvent.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call, events posted later are no longer delivered to this activity.
        EventBus.getDefault().unregister(this);
    }
}
