/*
 * Defines the personal-center view, which shows the center data, a join-or-create status code and
 * a new-fan flag, and the presenter that fetches these and registers for event bus events.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.bean.PersonalCenterBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class PersonalCenterContract {

    interface View extends BaseView {
        void showPersonalCenterData(PersonalCenterBean data);
        void showJoinOrCreateStatus(int status);
        void showHasNewFan(boolean isShow);
    }

    interface Presenter extends BasePresenter<View> {
        void fetchPersonalCenter();

        void fetchJoinOrCreate();
        void registerEventBus();
    }


}
