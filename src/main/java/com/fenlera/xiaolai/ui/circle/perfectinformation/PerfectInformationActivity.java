/*
 * Collects a nickname, industry, company and position to finish registration and sends them
 * through the presenter. Industry arrives as a MessageEventBean over EventBus, which is why the
 * activity registers in onCreate and unregisters in onDestroy. Company and position come back
 * through onActivityResult under the two request codes. The complete button checks the nickname,
 * fills one PerfectInformationBean from the fields and calls upDataInformation, and
 * upDataInformationSuccess then moves on to the finish screen.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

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

    @BindView(R.id.tv_user_name)
    EditText tvUserName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.btn_complete_registration)
    TextView btnCompleteRegistration;
    private PerfectInformationBean perfectInformationBean;
    /**
     * Last non-empty industry text; it is kept when the field is later empty and is passed to the
     * industry picker.
     */
    private String industry = "";
    /**
     * Request codes that onActivityResult matches to tell company results from position results.
     */
    public static final int EDITCOMPANY_REQUESTCODE = 0X01;
    public static final int EDITPOSITION_REQUESTCODE = 0X02;

    @Override
    protected int getLayout() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.perfect_information);
        setColorPrimary(getResources().getColor(R.color._fd4b4b));
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // finished activity.
        EventBus.getDefault().register(this);
        initView();

    }

    @Override
    public PerfectInformationPresenter createPresenter() {
        return new PerfectInformationPresenter();
    }

    private void initView() {
        LoginInfo userInfo = UserInfoManager.getInstance().getLoginInfo();
        tvUserName.setText(userInfo.getNickName());
        // One bean serves every submit attempt; each attempt overwrites all four of its fields.
        perfectInformationBean = new PerfectInformationBean();
    }

    @OnClick({R.id.ll_industry, R.id.ll_company_name, R.id.ll_position, R.id.btn_complete_registration})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_industry:
                 // Empty text leaves industry at its earlier value, which starts as the empty
                 // string.
                 if(!tvIndustry.getText().toString().equals("")){
                     industry = tvIndustry.getText().toString();
                 }
                 UINavUtils.gotoIndustryDirectionActivity(PerfectInformationActivity.this,industry,-1);
                break;
            case R.id.ll_company_name:
                UINavUtils.gotoCompanyNameActivity(PerfectInformationActivity.this);
                break;
            case R.id.ll_position:
                UINavUtils.gotoPositionNameActivity(PerfectInformationActivity.this);
                break;
            case R.id.btn_complete_registration:
                String userName = tvUserName.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showMessageLong("请输入用户名");
                } else if (RegularExpressions.checkStringChina(userName) == false) {
                    ToastUtils.showMessageLong("输入的用户名不可包含特殊字符");
                } else {
                    // Industry, company and position are taken as displayed, so a field the user
                    // never set is sent as whatever text its view holds.
                    perfectInformationBean.setIndustryName(tvIndustry.getText().toString());
                    perfectInformationBean.setCompanyName(tvCompanyName.getText().toString());
                    perfectInformationBean.setNickName(userName);
                    perfectInformationBean.setPositionName(tvPosition.getText().toString());
                    mPresenter.upDataInformation(perfectInformationBean);
                }
                break;
            default:
                // Ids not listed above fall through to the base class handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void upDataInformationSuccess() {
        UINavUtils.gotoRegisterFinishActivity(PerfectInformationActivity.this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case EDITCOMPANY_REQUESTCODE:
                // Any other result code, such as a cancel, leaves the field unchanged.
                if (resultCode == RESULT_OK) {
                    String companyResult = data.getStringExtra("COMPANY_RESULT");
                    tvCompanyName.setText(companyResult);
                }
                break;
            case EDITPOSITION_REQUESTCODE:
                if (resultCode == RESULT_OK) {
                    String positionResult = data.getStringExtra("POSITION_RESULT");
                    tvPosition.setText(positionResult);
                }
                break;
        }

    }

    /**
     * Runs on the main thread so it can touch the view. Any posted MessageEventBean, including
     * those from MoreIndustryActivity, replaces the industry text with its message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEventBean message) {
        tvIndustry.setText(message.getMessage());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
