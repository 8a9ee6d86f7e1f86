// Stand-in for the updater library's Updater (com.ralmevo.android.updater): no download happens; the request is only logged.
package com.ralmevo.android.updater;

import android.util.Log;

public class Updater {
    private static final Updater INSTANCE = new Updater();
    private boolean showLog;

    public static Updater get() {
        return INSTANCE;
    }

    public Updater showLog(boolean showLog) {
        this.showLog = showLog;
        return this;
    }

    public void download(UpdaterConfig config) {
        if (showLog) Log.d("Updater", "not downloading " + config.getFileUrl() + " (" + config.getTitle() + ")");
    }
}
