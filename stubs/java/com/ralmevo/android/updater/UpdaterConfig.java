// Stand-in for the updater library's UpdaterConfig (com.ralmevo.android.updater): what to download.
package com.ralmevo.android.updater;

import android.content.Context;

public class UpdaterConfig {
    private String title;
    private String description;
    private String fileUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public static class Builder {
        private final UpdaterConfig config = new UpdaterConfig();

        public Builder(Context context) {
        }

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            config.description = description;
            return this;
        }

        public Builder setFileUrl(String fileUrl) {
            config.fileUrl = fileUrl;
            return this;
        }

        /**
         * These three setters ignore their argument in this stub, as does the Builder constructor
         * its context, while the library keeps these settings for its download.
         */
        public Builder setCanMediaScanner(boolean canMediaScanner) {
            return this;
        }

        public Builder setNotificationVisibility(int visibility) {
            return this;
        }

        public Builder setIsShowDownloadUI(boolean show) {
            return this;
        }

        public UpdaterConfig build() {
            return config;
        }
    }
}
