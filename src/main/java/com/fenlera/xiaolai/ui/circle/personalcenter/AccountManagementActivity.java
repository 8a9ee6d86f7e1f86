/*
 * Shows the account page: the phone number saved under the "phone" preference key, passed through
 * DosubUtils.dosubtext before display, plus rows leading to the phone validation and blacklist
 * screens. The number is re-read in onResume rather than onCreate, so a number saved by another
 * screen while this one was paused appears when the user comes back.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.BaseBarActivity;
import com.fenlera.xiaolai.util.DosubUtils;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.UINavUtils;

/**
 * 账户管理
 *
 */
public class AccountManagementActivity extends BaseBarActivity {
    @BindView(R.id.tv_modification_phone)
    TextView tvModificationPhone;
    @BindView(R.id.ll_modification_phone)
    LinearLayout llModificationPhone;
    @BindView(R.id.ll_blacklist)
    LinearLayout llBlacklist;

    @Override
    public int getLayout() {
        return R.layout.activity_account_management;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.account_management);
        initView();
    }

    private void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        setCurrentPhoneNum();
    }

    private void setCurrentPhoneNum() {
        // Falls back to an empty string when no number has been saved.
        String phone = (String) SharedPreferencesUtils.getData("phone", "");
        tvModificationPhone.setText(DosubUtils.dosubtext(phone));
    }

    @Override
    @OnClick({R.id.ll_modification_phone, R.id.ll_blacklist})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_modification_phone:
                // Opens the phone validation screen through UINavUtils; the blacklist row below
                // does the same for its own screen.
                UINavUtils.gotoValidationPhoneActivity(this);
                break;
            case R.id.ll_blacklist:
                UINavUtils.gotoBlacklistActivity(this);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
