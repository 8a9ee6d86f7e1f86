/*
 * Declares the view callbacks and presenter requests used by the setting picker: one request for
 * the three privacy values and one for sex.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public class WhetherPublicContract {

    interface View extends BaseStateView {

        void showWhetherPublic();

        void showSexData();
    }

    interface Presenter extends BaseStatePresenter<View> {
        void fetchWhetherPublic(int commentSet, int directSet, int personPublic);

        void fetchSexData(int sex);
    }
}
