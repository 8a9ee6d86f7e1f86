/*
 * Shows progress for one DownloadManager download, identified by the id passed in, and opens the
 * package installer on the downloaded file once it completes. The constructor builds the views at
 * once and starts a Timer that polls the download every 10 ms on a background thread. Each poll
 * queries the download's row, works out a percentage and megabyte counts, and posts the view
 * updates to the activity's UI thread. Polling stops when the activity is finishing or destroyed,
 * when the row is missing, when the download fails, or when it completes. In the last three of
 * these cases the dialog also dismisses itself.
 */
package com.fenlera.xiaolai.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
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

    /**
     * An Activity is required, not just a Context, because the task uses isFinishing, isDestroyed
     * and runOnUiThread.
     */
    private Activity mContext;
    private long mDownlaodId;
    private TextView tvProgress;
    private ProgressBar progressBar;
    private TextView size;
    /**
     * Created in updateViews and cancelled from inside its own task when polling should stop.
     */
    private Timer myTimer;

    public UpDataDialog(Activity context, long downlaodId) {
        super(context, R.style.MyDialog);
        this.mDownlaodId = downlaodId;
        this.mContext = context;

        // Polling therefore starts as soon as the dialog is constructed, even before show is
        // called.
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_updata);
        tvProgress = (TextView) findViewById(R.id.tvProgress);
        size = (TextView) findViewById(R.id.size);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        updateViews(mDownlaodId);
        // setCancelable(false) comes last, so neither the back key nor an outside tap closes the
        // dialog. Reversing the two calls would make it cancelable again, because
        // setCanceledOnTouchOutside(true) also turns cancelable on.
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // An alpha of 0.9 leaves the dialog window slightly translucent.
        params.alpha = 0.9f;
        getWindow().setAttributes(params);
        setCancelable(false);
    }

    private void updateViews(final long downlaodId) {
        myTimer = new Timer();
        // The task runs immediately and then every 10 ms on the Timer's own thread, which is why
        // every view change and every dismiss goes through runOnUiThread.
        myTimer.schedule(new TimerTask() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                // isDestroyed only exists from API 17, and the short-circuit check keeps older
                // devices from calling it; SuppressLint silences the warning about that call.
                if (mContext.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mContext.isDestroyed())) {
                    myTimer.cancel();
                    return;
                }
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(downlaodId);
                Cursor cursor = ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).query(q);
                // An empty cursor means the download has no row for this id, so polling stops and
                // the dialog closes.
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    myTimer.cancel();
                    mContext.runOnUiThread(() -> dismiss());
                    return;
                }
                final int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                final long bytes_downloaded = cursor.getLong(cursor.
                        getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                final long bytes_total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // All three values are read before the cursor is closed, and everything after this
                // point works only on those copies.
                cursor.close();
                if (status == DownloadManager.STATUS_FAILED) {
                    myTimer.cancel();
                    mContext.runOnUiThread(() -> dismiss());
                    return;
                }
                // Multiplies before dividing so that integer division keeps whole percents. For
                // example, 5,242,880 of 20,971,520 bytes gives 25. A total of 0 or less (size not
                // yet known) yields 0 instead of dividing by it.
                final int dl_progress = bytes_total > 0 ? (int) ((bytes_downloaded * 100) / bytes_total) : 0;
                // Whole megabytes, rounded down. For example, 5,242,880 bytes gives 5 and
                // 1,500,000 bytes gives 1, so the text would read "1MB/20MB".
                final long downloaded = (bytes_downloaded / 1024) / 1024;
                final long total = (bytes_total / 1024) / 1024;
                // Completion is accepted from either a full byte count or the success status,
                // whichever is seen first.
                if (dl_progress == 100 || status == DownloadManager.STATUS_SUCCESSFUL) {
                    myTimer.cancel();
                    mContext.runOnUiThread(() -> {
                        tvProgress.setText("100%");
                        size.setText(downloaded + "MB/" + total + "MB");
                        progressBar.setProgress(dl_progress);
                        // The installer is pointed at a fixed file name in the public Download
                        // directory, not at a location read from the download's row.
                        File file = new File(Environment.getExternalStorageDirectory() + "/Download/小莱生活.apk");
                        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
                            Intent intent1 = new Intent(Intent.ACTION_VIEW);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri apkUri = FileProvider.getUriForFile(mContext, "com.fenlera.xiaolai.fileProvider", file);
                            //Granting Temporary Permissions to a URI
                            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent1.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            mContext.startActivity(intent1);
                        } else {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            //执行动作
                            intent.setAction(Intent.ACTION_VIEW);
                            //执行的数据类型
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            mContext.startActivity(intent);
                        }
                        // Closes the progress dialog once the install screen has been requested.
                        dismiss();
                    });
                } else {
                    // While the download is still running, only the percentage, bar and size text
                    // are refreshed, and polling continues.
                    mContext.runOnUiThread(() -> {
                        tvProgress.setText(dl_progress + "%");
                        progressBar.setProgress(dl_progress);
                        size.setText(downloaded + "MB/" + total + "MB");
                    });
                }
            }
        }, 0, 10);
    }
}
