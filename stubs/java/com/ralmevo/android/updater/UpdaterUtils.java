// Stand-in for the updater library's UpdaterUtils (com.ralmevo.android.updater).
package com.ralmevo.android.updater;

import android.content.Context;

public class UpdaterUtils {
    private UpdaterUtils() {
    }

    /** The DownloadManager id of the last download: none was enqueued, so -1. */
    public static long getLocalDownloadId(Context context) {
        return -1L;
    }
}
