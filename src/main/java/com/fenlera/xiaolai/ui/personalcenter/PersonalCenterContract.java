/*
 * Ties the personal-center view, which renders a PersonalCenterBean, to the presenter that fetches
 * it.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.bean.PersonalCenterBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class PersonalCenterContract {
    interface View extends BaseView{
        void showPersonalCenterData(PersonalCenterBean personalCenterBean);
    }

    interface Presenter extends BasePresenter<View>{
        void fetchPersonalCenter();
    }
}
