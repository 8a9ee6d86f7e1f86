/*
 * Reads and writes three boolean switches in SharedPreferences, each defaulting to true when never
 * saved. getNotificationConfig turns the sound and vibrate switches into Notification defaults
 * flags. The IM switch is not part of those flags.
 */
package com.fenlera.xiaolai.app;

import android.app.Notification;

import com.fenlera.xiaolai.util.SharedPreferencesUtils;

/**
 * The user's notification switches, stored in preferences; all are on until turned off.
 */
public class NotificationConfig {
    private static final String IM_NOTIFICATION = "IM_NOTIFICATION";
    private static final String VOICE = "NOTIFICATION_VOICE";
    private static final String VIBRATE = "NOTIFICATION_VIBRATE";

    public static boolean isImNotificationEnabled() {
        return (boolean) SharedPreferencesUtils.getData(IM_NOTIFICATION, true);
    }

    public static void setImNotificationEnabled(boolean enabled) {
        SharedPreferencesUtils.saveData(IM_NOTIFICATION, enabled);
    }

    public static boolean isVoiceEnabled() {
        return (boolean) SharedPreferencesUtils.getData(VOICE, true);
    }

    public static void setVoiceEnabled(boolean enabled) {
        SharedPreferencesUtils.saveData(VOICE, enabled);
    }

    public static boolean isVibrateEnabled() {
        return (boolean) SharedPreferencesUtils.getData(VIBRATE, true);
    }

    public static void setVibrateEnabled(boolean enabled) {
        SharedPreferencesUtils.saveData(VIBRATE, enabled);
    }

    /**
     * The Notification.DEFAULT_* flags of the switches that are on.
     */
    public static int getNotificationConfig() {
        // Starts at 0, so with both switches off no default sound or vibration is requested.
        int defaults = 0;
        if (isVoiceEnabled()) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (isVibrateEnabled()) {
            // With both on, the result is DEFAULT_SOUND | DEFAULT_VIBRATE. With only vibrate on,
            // it is DEFAULT_VIBRATE alone.
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        return defaults;
    }
}
