/*
 * Pairs the detail screen with its presenter: the activity requests the customer-service id, and
 * the presenter hands it back through setCustomerServiceTimId.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class MedicalEDetailContract {

    interface View extends BaseView {

        void setCustomerServiceTimId(String msg);

    }

    interface Presenter extends BasePresenter<View> {
        void getCustomerServiceTimId();
    }

}
