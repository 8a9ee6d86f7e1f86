/*
 * Lets the user choose which API host the app uses. Long-pressing the field opens a list of the
 * three known hosts, and mCurrentUrl holds the pending choice, which the field only displays.
 * Saving a changed choice commits it to shared preferences under HOST_URL, then resets user info,
 * closes tracked activities and ends the process.
 */
package com.fenlera.xiaolai.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.mvp.BaseBarActivity;
import com.fenlera.xiaolai.util.ActivityCollections;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.dialog.ListDialog;

import java.util.LinkedHashMap;
import java.util.Map;

public class DebugActivity extends BaseBarActivity {

    /**
     * Maps each host to its label; the LinkedHashMap keeps insertion order for the dialog list,
     * and the label appears in the selection toast.
     */
    private static final Map<String, String> DESC_BY_URL = new LinkedHashMap<>();

    static {
        DESC_BY_URL.put("api-prod.example", "正式");
        DESC_BY_URL.put("api-dev.example", "开发");
        DESC_BY_URL.put("api-test.example", "测试");
    }

    @BindView(R.id.et_url)
    EditText mEtUrl;
    private boolean mChanged = false;
    private String mCurrentUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        this.setRightTitleText("保存");
        // Starts from the stored host, with the prod host as the default when none is saved.
        mCurrentUrl = (String) SharedPreferencesUtils.getData("HOST_URL", "api-prod.example");
        refreshUrl();
        // Text typed into the field is never read; only a choice in this dialog changes
        // mCurrentUrl.
        mEtUrl.setOnLongClickListener(v -> {
            new ListDialog(DebugActivity.this).setDefaultSelected(mCurrentUrl).bindData(DESC_BY_URL.keySet())
                    .setTitle("请选择Api Url")
                    .setOnItemCheckedChangeListener((index, item, position, url) -> {
                        ToastUtils.showMessageLong("您当前选择的是 " + DESC_BY_URL.get(url) + " 环境");
                        mCurrentUrl = url;
                        refreshUrl();
                    }).show();
            return true;
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_debug;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // A tap on the right title-bar container, labelled as save, triggers saveData.
        if (viewId == R.id.ll_base_right_titlebar_container) {
            saveData();
        }
    }

    private void saveData() {
        // Compared against the stored value, so an unchanged choice just closes the screen.
        String currentUrl = (String) SharedPreferencesUtils.getData("HOST_URL", "api-prod.example");
        if (!TextUtils.equals(currentUrl, mCurrentUrl)) {
            //改变了Url,重新启动
            mChanged = true;
            // Cancel closes the screen without saving.
            new AlertDialog.Builder(this).setMessage("Api Url有改动,是否保存并重启?")
                    .setPositiveButton("确定", (dialog, which) -> {
                        // The reset and process kill happen only if the commit reports success;
                        // otherwise the user is asked to retry and the screen stays open.
                        boolean flag = SharedPreferencesUtils.saveDataWithCommit("HOST_URL", mCurrentUrl);
                        if (flag) {
                            UserInfoManager.getInstance().reset();
                            ActivityCollections.removeAll();
                            Process.killProcess(Process.myPid());
                            System.exit(0);
                        } else {
                            ToastUtils.showMessageShort("请重试");

                        }
                    }).setNegativeButton("取消", (dialog, which) -> finish()).create().show();
        } else {
            finish();
        }
    }

    private void refreshUrl() {
        mEtUrl.setText(mCurrentUrl);
        // Moves the cursor to the end of the shown host.
        mEtUrl.setSelection(mEtUrl.length());
    }
}
