package com.fenlera.xiaolai.app;

import com.fenlera.xiaolai.util.SharedPreferencesUtils;

public class AppConfig {
    private static final String FIRST_RUN = "FIRST_RUN";

    /**
     * True only on the first start after install; the first call records the start.
     */
    public static boolean isFirstRun() {
        boolean firstRun = (boolean) SharedPreferencesUtils.getData(FIRST_RUN, true);
        if (firstRun) {
            SharedPreferencesUtils.saveData(FIRST_RUN, false);
        }
        return firstRun;
    }
}
