/*
 * Pairs the view and presenter interfaces for submitting profile details: the presenter takes the
 * filled bean and the view hears back only when the upload succeeds.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.fenlera.xiaolai.bean.PerfectInformationBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class PerfectInformationContract  {
    interface View extends BaseView{
        void upDataInformationSuccess();
    }
    interface Presenter extends BasePresenter<View>{
        void upDataInformation(PerfectInformationBean perfectInformationBean);
    }

}
