/*
 * Pairs the employee profile edit screen with its presenter. The presenter can load, submit or
 * save a profile bean, and the view receives the loaded data and news of whether a submit or save
 * succeeded.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.bean.EmployeesInforBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public class EditInformationContract {
    /**
     * Implemented by the edit activity: a successful submit opens a result screen and closes,
     * while a successful save just closes.
     */
    interface View extends BaseStateView {
        /**
         * 请求员工简历
         */
        void showEmployeesInforData(EmployeesInforBean employeesInforBean);

        /**
         * 提交人才库简历审核结果
         */
        void showSubmitEmployeesInforSuccess();

        /**
         * 保存人才库简历结果
         */
        void showSaveEmployeesInforSuccess();
    }

    /**
     * Submit and save both take the bean built from the form, and the activity picks one of them
     * by its mode flag.
     */
    interface Presenter extends BaseStatePresenter<View> {
        /**
         * 请求人才库简历
         */
        void getEmployeesInfor();

        /**
         * 提交人才库简历
         */
        void fetchSubmitEmployeesInfor(EmployeesInforBean memberInfoBean);

        /**
         * 保存人才库简历
         */
        void fetchSaveEmployeesInfor(EmployeesInforBean memberInfoBean);
    }
}
