/*
 * Settings screen whose rows open account, about, privacy, notification and feedback screens,
 * clear the cache, or log out. The cache size is read on create into cacheSize and the cache row,
 * then read again after a confirmed clear. Each row click except help center and logout records a
 * statistic event named after the row. Clearing and logging out both go through a confirmation
 * dialog whose callback acts only when the choice equals the confirm label.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DataCleanManager;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.ClearCacheDialog;
import com.fenlera.xiaolai.widget.dialog.CustomDialog;

public class SettingActivity extends MVPBaseActivity<SettingContract.View, SettingPresenter>
        implements SettingContract.View {

    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_notification_settings)
    LinearLayout llNotificationSettings;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R.id.ll_privacy_settings)
    LinearLayout llPrivacySettings;
    @BindView(R.id.ll_problem_feedback)
    LinearLayout llProblemFeedback;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_help_center)
    LinearLayout llHelpCenter;
    @BindView(R.id.ll_account_management)
    LinearLayout llAccountManagement;

    /**
     * Each click creates a new dialog and overwrites the field.
     */
    private ClearCacheDialog selectDialog;
    private CustomDialog customDialog;

    /**
     * Last size text read by appSize; handed to the clear-cache dialog.
     */
    private String cacheSize;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.setting);
        initView();
    }

    private void initView() {
        appSize();
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }


    @OnClick({R.id.ll_about_us, R.id.ll_account_management, R.id.ll_help_center, R.id.ll_clear_cache,
            R.id.ll_privacy_settings, R.id.ll_notification_settings, R.id.ll_problem_feedback,R.id.out_login})
    @Override
    public void onClick(View v) {
        // Stays null for clicks that are not counted, which skips the statistic call at the end.
        String umEventName = null;
        switch (v.getId()) {
            case R.id.ll_account_management:
                umEventName = "账号设置";
                UINavUtils.gotoAccountManagementActivity(this);
                break;
            case R.id.ll_about_us:
                umEventName = "关于我们";
                UINavUtils.gotoAboutUsActivity(this);
                break;
            case R.id.ll_clear_cache:
                umEventName = "清除缓存";
                // The dialog gets the size from the last appSize call; after a confirmed clear,
                // appSize reads it again so the row shows the new size.
                selectDialog = new ClearCacheDialog(this, cacheSize, (dialogView, choice) -> {
                    // The choice string must match exactly; any other choice leaves the cache
                    // alone.
                    if (choice.equals("确认")) {
                        DataCleanManager.clearAllCache(this);
                        appSize();
                    }
                }, R.style.MyDialog);
                selectDialog.setCanceledOnTouchOutside(true);
                selectDialog.show();
                break;
            case R.id.ll_help_center:
                // Help center opens nothing and records no statistic event.
                break;
            case R.id.ll_privacy_settings:
                umEventName = "隐私设置";
                UINavUtils.gotoPrivacySettingActivity(this);
                break;
            case R.id.ll_notification_settings:
                umEventName = "通知设置";
                UINavUtils.gotoNotificationSettingActivity(this);
                break;
            case R.id.ll_problem_feedback:
                umEventName = "问题反馈";
                UINavUtils.gotoFeedBackActivity(this);
                break;
          case R.id.out_login:
              // Logout sets no umEventName, so it is not counted.
              customDialog=new CustomDialog(this, "确认退出当前账号？", (dialogView, choice) -> {
                  if(choice.equals("确认")){
                      // Logs out, opens login as the splash does and finishes the old pages below
                      // it, so a login or a register there lands on a fresh home.
                      UserInfoManager.getInstance().logout();
                      UINavUtils.gotoLoginActivity(getContext(), true);
                      ActivityCompat.finishAffinity(this);
                  }
              },R.style.MyDialog);
              customDialog.setCanceledOnTouchOutside(true);
              customDialog.show();
              break;
            default:
                super.onClick(v);
                break;

        }
        if (umEventName != null) {
            // The event id is fixed and only the row label varies, e.g. the privacy row sends its
            // label under Set_My_Setting.
            StatisticManager.onStatisticEvent("Set_My_Setting", umEventName, null);
        }
    }

    private void appSize() {
        // If measuring the cache throws, the error is only printed, and cacheSize and the row text
        // keep their previous values.
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
            tvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;

    }
}
