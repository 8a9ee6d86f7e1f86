/*
 * Asks the user to update the app, obtains storage write permission, then downloads the URL passed
 * in the starting intent and shows a progress dialog. Control runs from onCreate, which reads the
 * extras, to initDialog; the right button leads to requestPermissions. The permission callback
 * then either starts the download or shows the tip dialog again with retry text. The isForce extra
 * is passed, inverted, to the tip dialog and blocks the Back key. The activity finishes when the
 * tip dialog is cancelled or the download dialog is dismissed.
 */
package com.fenlera.xiaolai.ui.login;

import android.Manifest;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ralmevo.android.updater.Updater;
import com.ralmevo.android.updater.UpdaterConfig;
import com.ralmevo.android.updater.UpdaterUtils;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.mvp.BaseActivity;
import com.fenlera.xiaolai.util.DialogUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.widget.span.TipDialog;

public class UpdateActivity extends BaseActivity {
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The permission callback acts only on results that carry this request code.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 20001;
    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_IS_FORCE = "is_force";
    private String mUpdateUrl;
    private boolean isForce = false;
    private TipDialog tipDialog;
    RuntimePermissionHelper permissionHelper;

    /**
     * Builds the intent from the application context's package name and adds
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a context
     * that is not an activity.
     */
    public static Intent newIntent(String url, boolean isForce) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getContext().getPackageName(), UpdateActivity.class.getName());
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_IS_FORCE, isForce);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUpdateUrl = getIntent().getStringExtra(EXTRA_URL);
        isForce = getIntent().getBooleanExtra(EXTRA_IS_FORCE, false);
        // With a null or empty URL, the whole process is killed after the toast, not just this
        // activity; the return skips initDialog.
        if (TextUtils.isEmpty(mUpdateUrl)) {
            ToastUtils.showMessageShort("下载地址有误");
            Process.killProcess(Process.myPid());
            return;
        }
        initDialog();
    }

    private void initDialog() {
        // The last argument is !isForce, so a forced update passes false.
        tipDialog = TipDialog.newInstance("快去更新，体验我们的最新版本吧！", null, null, !isForce);
        // A non-cancelable dialog is not closed by Back or by a touch outside it.
        tipDialog.setCancelable(false);
        tipDialog.setOnClickListener(new TipDialog.OnClickListener() {
            @Override
            public void rightButton() {
                UpdateActivity.this.requestPermissions();
            }

            // The left button does nothing here.
            @Override
            public void leftButton() {
            }
        });
        tipDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                UpdateActivity.this.finish();
            }
        });
        tipDialog.show(getSupportFragmentManager(), "tips");
    }

    private void requestPermissions() {
        // A new helper is made on each request; the lambda gets the request code and the grant
        // result.
        permissionHelper = new RuntimePermissionHelper(UpdateActivity.this, (requestCode, grantResult, permissions) -> {
            if (requestCode == REQUEST_PERMISSION_STORAGE) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    // Only a granted result starts the download.
                    showDownloadDialog();
                } else {
                    ToastUtils.showMessageLong("文件读写权限未打开");
                    Bundle bundle = new Bundle();
                    bundle.putString("TipMessage", "下载新版本需要文件请求权限");
                    bundle.putString("RightText", "重新请求");
                    // The same tipDialog instance is shown again with new arguments; its right
                    // button still calls requestPermissions, so the user can retry.
                    tipDialog.setArguments(bundle);
                    tipDialog.show(getSupportFragmentManager(), "tip_permission");
                }
            }
        });
        permissionHelper.grantPermissions(REQUEST_PERMISSION_STORAGE, PERMISSIONS);
    }

    private void showDownloadDialog() {
        UpdaterConfig config = new UpdaterConfig.Builder(this)
                .setTitle(getResources().getString(R.string.app_name))
                .setDescription(getString(R.string.system_download_description))
                .setFileUrl(mUpdateUrl)
                .setCanMediaScanner(true)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setIsShowDownloadUI(true)
                .build();
        // The download is queued first, and only then is its id read back from UpdaterUtils and
        // passed to the progress dialog.
        Updater.get().showLog(true).download(config);
        long downloadId = UpdaterUtils.getLocalDownloadId(this);
        DialogUtils.getInstance().showUpDataDialog(this, downloadId);
        DialogUtils.getInstance().getUpDataDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing the progress dialog ends this activity.
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // System results are passed to the helper so its callback above runs.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // During a forced update, Back does nothing, so the user cannot leave without updating.
        if (!isForce) finish();
    }
}
