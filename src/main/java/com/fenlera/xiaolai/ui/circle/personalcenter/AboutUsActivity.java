/*
 * Shows the about screen. On creation it reads a cached update record from shared preferences,
 * parses it with fastjson, and uses its update flag to show either the installed version name or
 * an update prompt. Taps on the agreement and privacy rows open an in-app page whose address is a
 * base address plus a content id taken from the same record. A tap on the version row either
 * reports that the app is current, or asks for external storage write permission and, once that is
 * granted, starts a system download of the update file and shows a progress dialog. Permission
 * results come back through onRequestPermissionsResult, which passes them to the helper made
 * during that tap.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.Manifest;
import android.app.DownloadManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ralmevo.android.updater.Updater;
import com.ralmevo.android.updater.UpdaterConfig;
import com.ralmevo.android.updater.UpdaterUtils;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.UpdataBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DialogUtils;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.VersonUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;

/**
 * 关于小崃
 *
 */
public class AboutUsActivity extends MVPBaseActivity<AboutUsContract.View, AboutUsPresenter>
        implements AboutUsContract.View {

    @NonNull
    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @BindView(R.id.ll_verson)
    LinearLayout llVerson;
    @BindView(R.id.tv_verson)
    TextView tvVerson;
    @BindView(R.id.tv_upData)
    TextView tvUpData;
    @BindView(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    /**
     * Update record read from preferences in initView; it also supplies the protocol and privacy
     * content ids used by the row taps.
     */
    private UpdataBean updataBean;
    /**
     * Base address that the agreement and privacy page paths are appended to.
     */
    private String SERCIE_AGREEMENT_URL = "http://test.api.example/xiaolai-api/";//用户协议
    /**
     * Address of the update file; it stays empty unless the stored record has a non-empty one.
     */
    private String updata = "";
    private RuntimePermissionHelper mPermissionHelper;
    /**
     * Id of the queued download, read back after the download starts and passed to the progress
     * dialog.
     */
    private long downId;
    /**
     * Copy of the record's update flag: 0 means the installed version is the latest, and any other
     * value offers an update.
     */
    private int isUpdate = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.about_us);
        initView();

    }

    private void initView() {
        // The "UPDATABEAN" key holds the record as a JSON string, and an empty string is returned
        // when nothing was saved.
        String updataData = (String) SharedPreferencesUtils.getData("UPDATABEAN", "");
        // An empty string is replaced with "{}" so parsing still yields a bean object with default
        // fields to read the flag from.
        updataBean = JSONObject.parseObject(TextUtils.isEmpty(updataData) ? "{}" : updataData, UpdataBean.class);
        isUpdate = updataBean.getIsUpdate();
        if (!TextUtils.isEmpty(updataBean.getUpdateUrl())) {
            updata = updataBean.getUpdateUrl();
        }
        // Exactly one of the two texts is visible: the version name when the app is current, the
        // update prompt otherwise.
        if (isUpdate == 0) {//最新版
            String versonName = VersonUtils.getVersionName(this);
            tvVerson.setText(versonName);
            tvUpData.setVisibility(View.GONE);
            tvVerson.setVisibility(View.VISIBLE);
        } else {//非最新版
            tvUpData.setVisibility(View.VISIBLE);
            tvVerson.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.ll_user_agreement, R.id.ll_privacy, R.id.ll_verson})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user_agreement:
                // The address ends in contentId= plus the protocol id, so an id of 12 gives
                // contentId=12. The last argument is 0 here and 1 for the privacy row.
                UINavUtils.gotoUserAgreementActivity(getContext(), SERCIE_AGREEMENT_URL + "api-app/app-api/app/view.html?contentId=" + updataBean.getProtocolId(), 0);
                break;
            case R.id.ll_privacy:
                UINavUtils.gotoUserAgreementActivity(getContext(), SERCIE_AGREEMENT_URL + "api-app/app-api/app/view.html?contentId=" + updataBean.getPrivacyId(), 1);
                break;
            case R.id.ll_verson:
                if (isUpdate == 0) {
                    ToastUtils.showMessageLong("该版本为最新版本");
                } else {
                    // A new helper is built on each tap. Its callback receives the request code
                    // and a result: 0 leads to the download, and any other value leads to a
                    // refusal toast.
                    mPermissionHelper = new RuntimePermissionHelper(this, (requestCode, result, deniedPermissions) -> {
                        switch (requestCode) {
                            case REQUEST_PERMISSION_STORAGE://外部存储文件的读写
                                if (result == 0) {
                                    String stringUrl = updata;
                                    UpdaterConfig config = new UpdaterConfig.Builder(this)
                                            .setTitle(getResources().getString(R.string.app_name))
                                            .setDescription(getString(R.string.system_download_description))
                                            .setFileUrl(stringUrl)
                                            .setCanMediaScanner(true)
                                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)//下载状态表
                                            .setIsShowDownloadUI(true)
                                            .build();
                                    //异步进行下载
                                    Updater.get().showLog(true).download(config);
                                    // Reads the id of the queued download from the updater library
                                    // so that the dialog is given that download.
                                    downId = UpdaterUtils.getLocalDownloadId(this);
                                    // 弹出下载进度框显示下载信息
                                    DialogUtils.getInstance().showUpDataDialog(this, downId);
                                } else {
                                    ToastUtils.showMessageLong("文件读写权限未打开");
                                }
                                break;
                        }
                    });
                    // Asks for write access to external storage; the answer arrives through
                    // onRequestPermissionsResult below.
                    mPermissionHelper.grantPermissions(REQUEST_PERMISSION_STORAGE, PERMISSIONS);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to the helper built in the version-row tap, whose callback then checks
        // the request code.
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 文件读写权限码 & 权限数组
     */
    public static final int REQUEST_PERMISSION_STORAGE = 20001;
    /**
     * The single permission requested before the download: writing to external storage.
     */
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
