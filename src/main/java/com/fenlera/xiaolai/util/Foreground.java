/*
 * Counts started activities through the platform's lifecycle callbacks, so callers can ask whether
 * the app is in the foreground. get creates one shared instance lazily, and init registers it with
 * the Application at most once, guarded by mRegistered. Only the start and stop callbacks change
 * state; the other callbacks do nothing.
 */
package com.fenlera.xiaolai.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether any activity of the app is started. init is called once by the Application.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {
    private static Foreground sInstance;
    /**
     * Activities between onActivityStarted and onActivityStopped; isForeground is true while this
     * is above zero.
     */
    private int mStarted;
    private boolean mRegistered;

    public static Foreground init(Application application) {
        Foreground foreground = get();
        if (!foreground.mRegistered) {
            foreground.mRegistered = true;
            application.registerActivityLifecycleCallbacks(foreground);
        }
        return foreground;
    }

    public static Foreground get() {
        if (sInstance == null) {
            sInstance = new Foreground();
        }
        return sInstance;
    }

    public boolean isForeground() {
        return mStarted > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStarted++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The check keeps the count from dropping below zero, for example on a stop whose start
        // came before registration.
        if (mStarted > 0) {
            mStarted--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
