/*
 * Shows the settings menu. Most rows open another screen through UINavUtils. The cache row shows
 * the current cache size and offers to clear it. The logout row asks for confirmation before
 * ending the session and opening the login screen. The displayed size comes from appSize, which
 * runs at creation and again after a confirmed clear, so the label and cacheSize stay in step. The
 * presenter adds no behaviour of its own.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ClearCacheDialog;
import com.fenlera.xiaolai.util.CustomDialog;
import com.fenlera.xiaolai.util.DataCleanManager;
import com.fenlera.xiaolai.util.UINavUtils;

public class SettingActivity extends MVPBaseActivity<SettingContract.View, SettingPresenter> implements SettingContract.View {

    @BindView(R.id.ll_account_management)
    LinearLayout llAccountManagement;
    @BindView(R.id.ll_privacy_settings)
    LinearLayout llPrivacySettings;
    @BindView(R.id.ll_notification_settings)
    LinearLayout llNotificationSettings;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R.id.ll_help_center)
    LinearLayout llHelpCenter;
    @BindView(R.id.ll_problem_feedback)
    LinearLayout llProblemFeedback;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    /**
     * Holds the last size text read by appSize. It is handed to the clear-cache dialog, so the
     * dialog shows the same value as the label.
     */
    private String cacheSize;
    private ClearCacheDialog selectDialog;
    private CustomDialog customDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.setting);
        // appSize writes to tvCache, so this call must stay after super.onCreate.
        initView();
    }

    private void initView() {
        appSize();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    /**
     * One handler serves all eight ids listed here. Any id not matched by a case falls through to
     * the base class handler.
     */
    @OnClick({R.id.ll_account_management, R.id.ll_privacy_settings, R.id.ll_notification_settings, R.id.ll_clear_cache, R.id.ll_help_center, R.id.ll_problem_feedback, R.id.ll_about_us, R.id.out_login})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_account_management:
                //账号管理
                UINavUtils.gotoAccountManagementActivity(this);
                break;
            case R.id.ll_privacy_settings:
                //隐私设置
                UINavUtils.gotoPrivacySettingActivity(this);
                break;
            case R.id.ll_notification_settings:
                //通知设置
                UINavUtils.gotoNotificationSettingActivity(this);
                break;
            case R.id.ll_clear_cache:
                //清除缓存
                selectDialog = new ClearCacheDialog(SettingActivity.this, cacheSize,(dialogView, title) -> {
                    if (title.equals("确认")) {
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        // The size is read again after clearing, so the label and the value passed
                        // to the next dialog reflect the emptied cache.
                        appSize();
                    }
                }, R.style.MyDialog);
                selectDialog.setCanceledOnTouchOutside(true);
                selectDialog.show();
                break;
            case R.id.ll_help_center:
                //帮助中心
                break;
            case R.id.ll_problem_feedback:
                //问题反馈
                UINavUtils.gotoFeedBackActivity(this);
                break;
            case R.id.ll_about_us:
                //关于我们
                UINavUtils.gotoAboutUsActivity(this);
                break;
            case R.id.out_login:
                //退出登录
                customDialog = new CustomDialog(SettingActivity.this, "确认退出当前账号？",(dialogView, title) -> {
                    if (title.equals("确认")) {
                        // The user session is cleared first, and the login screen is opened
                        // afterwards.
                        UserInfoManager.getInstance().logout();
                        UINavUtils.gotoLoginActivity(getContext());
                    }
                }, R.style.MyDialog);
                customDialog.setCanceledOnTouchOutside(true);
                customDialog.show();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Reads the total cache size text from DataCleanManager and shows it in tvCache. If reading
     * the size throws, the exception is printed and both cacheSize and the label keep their
     * earlier values.
     */
    private void appSize() {
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
            tvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
