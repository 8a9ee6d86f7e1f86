/*
 * Pairs the splash view's navigation, guide, permission and login-check operations with the
 * presenter steps that drive them: start, permission success and the about-info fetch.
 */
package com.fenlera.xiaolai.ui.splash;

import android.content.Context;

import com.fenlera.xiaolai.mvp.BasePresenter;

public class SplashContract {
    interface View {
        void navToHome();
        void navToLogin();
        void showGuide();
        void requestPermissions();
        Context getContext();
        boolean isUserLogin();
    }

    interface Presenter extends BasePresenter<View> {
        void start();
        void requestPermissionsSuccess();
        void fetchAboutUs();
    }
}
