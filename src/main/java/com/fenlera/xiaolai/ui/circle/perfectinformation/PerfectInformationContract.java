/*
 * Pairs the presenter call that submits the registration details with the view callback that runs
 * once they are saved.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.fenlera.xiaolai.bean.PerfectInformationBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class PerfectInformationContract {
    interface Presenter extends BasePresenter<View> {
        void upDataInformation(PerfectInformationBean perfectInformationBean);
    }

    interface View extends BaseView {
        void upDataInformationSuccess();
    }

}
