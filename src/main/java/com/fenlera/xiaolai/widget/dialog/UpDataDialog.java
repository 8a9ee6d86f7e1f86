/*
 * Shows a progress dialog for one DownloadManager download and opens the package installer when
 * the download is complete. The constructor sets up the layout and at once starts a Timer that
 * queries the download every 10 ms on the timer's thread. Each result becomes a percentage and
 * megabyte counts, which are posted to the views through runOnUiThread. Polling stops silently if
 * the activity is finishing. It stops and dismisses the dialog if the record is gone or the
 * download failed, and it stops, installs and dismisses at 100%.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlera.xiaolai.R;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class UpDataDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView size;
    private TextView tvProgress;
    private Activity mContext;
    private Timer myTimer;
    /**
     * Id of the DownloadManager download to track; every query filters on it.
     */
    private long mDownlaodId;

    public UpDataDialog(Activity context, long DownlaodId) {
        super(context, R.style.MyDialog);
        this.mDownlaodId = DownlaodId;
        this.mContext = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_updata);
        tvProgress = (TextView) findViewById(R.id.tvProgress);
        size = (TextView) findViewById(R.id.size);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Polling starts here, inside the constructor, so it runs even before show() is called.
        updateViews(mDownlaodId);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lParams = getWindow().getAttributes();
        lParams.alpha = 0.9f;
        getWindow().setAttributes(lParams);
        // Comes after setCanceledOnTouchOutside(true), which turns cancelable back on, so the
        // dialog ends up not cancelable.
        setCancelable(false);
    }

    // 定时查询下载进度，完成后安装
    private void updateViews(long DownlaodId) {
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterById(DownlaodId);
        myTimer = new Timer();
        myTimer.schedule(new TimerTask() {
            @Override
            @SuppressLint("NewApi")
            public void run() {
                // Stops polling once the hosting activity goes away, so nothing more is posted to
                // it; the dialog itself is left as it is.
                if (mContext.isFinishing() || mContext.isDestroyed()) {
                    myTimer.cancel();
                    return;
                }
                DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                Cursor cursor = dm.query(q);
                // An empty cursor means no download with this id exists, so polling ends and the
                // dialog closes.
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    myTimer.cancel();
                    mContext.runOnUiThread(() -> dismiss());
                    return;
                }
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                long bytesSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                cursor.close();
                if (status == DownloadManager.STATUS_FAILED) {
                    myTimer.cancel();
                    mContext.runOnUiThread(() -> dismiss());
                    return;
                }
                // A total of zero or less gives 0%; otherwise, e.g., 5242880 of 10485760 bytes
                // gives 50.
                int percent = totalSize > 0 ? (int) ((bytesSoFar) * 100 / totalSize) : 0;

                // Whole megabytes, truncated: 5242880 bytes shows as 5 and 1.5 MB shows as 1,
                // giving text such as 5MB/10MB.
                long sp = bytesSoFar / 1024 / 1024;
                long cp = totalSize / 1024 / 1024;
                // Completion is judged from the byte counts, not from the status column.
                if (percent == 100) {
                    myTimer.cancel();
                    mContext.runOnUiThread(() -> {
                        tvProgress.setText("100%");
                        size.setText(sp + "MB/" + cp + "MB");
                        progressBar.setProgress(percent);
                        // The path is fixed rather than read from the download record, so it must
                        // match where the download was saved.
                        File file = new File(Environment.getExternalStorageDirectory() + "/Download/小莱生活.apk");
                        // From Android N on, the installer gets a FileProvider content URI with a
                        // read grant; older versions get a plain file URI.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri uri = FileProvider.getUriForFile(mContext, "com.fenlera.xiaolai.fileprovider", file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            mContext.startActivity(intent);
                        }
                        dismiss();
                    });
                } else {

                    mContext.runOnUiThread(() -> {
                        tvProgress.setText(percent + "%");
                        progressBar.setProgress(percent);
                        size.setText(sp + "MB/" + cp + "MB");

                    });
                }

            }
        }, 0, 10);
    }
}
