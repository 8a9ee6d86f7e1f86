/*
 * Starts the app: stores itself in a static field, then initializes the utility classes, the IM
 * SDK, JPush and a greenDAO session. The static accessors return that stored instance, so they
 * yield null, or throw for getPackageNameStatic, if used before onCreate. It also computes the
 * status bar and title bar heights in pixels for layouts.
 */
package com.fenlera.xiaolai.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;

import cn.jpush.android.api.JPushInterface;

import com.fenlera.xiaolai.bean.DaoMaster;
import com.fenlera.xiaolai.bean.DaoSession;
import com.fenlera.xiaolai.im.TimLoginHelper;
import com.fenlera.xiaolai.util.BaseUtils;
import com.fenlera.xiaolai.util.Foreground;
import com.fenlera.xiaolai.util.ToastUtils;

/**
 * The application: sets up the utilities, the IM SDK and push before any screen starts.
 */
public class MyApplication extends Application {
    private static MyApplication sInstance;
    private DaoSession mDaoSession;

    public static MyApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static String getPackageNameStatic() {
        return sInstance.getPackageName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so the static accessors already return this instance
        // while those calls run.
        sInstance = this;
        BaseUtils.init(this);
        ToastUtils.init(this);
        Foreground.init(this);
        TimLoginHelper.getInstance().initImSdk();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        setupDatabase();
    }

    /**
     * The local tables of company and position names (greenDAO).
     */
    private void setupDatabase() {
        // DevOpenHelper drops and recreates every table when the schema version rises, so local
        // data in xiaolai.db is lost on upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "xiaolai.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * The screens draw under a translucent status bar from KitKat on; below that it takes no room.
     */
    public int getCompatStatusBarHeight() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return 0;
        }
        // Looks up the framework dimension by name. An id of 0 means it was not found and yields
        // 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public int getTitleBarHeight() {
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true);
        // Converts the theme's actionBarSize to pixels. For example, 56dp at density 3 gives
        // 168px.
        return TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
    }
}
