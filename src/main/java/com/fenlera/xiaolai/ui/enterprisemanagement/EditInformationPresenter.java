/*
 * Drives an employee information form: on start it either loads the current employee record into
 * the view or leaves the form empty. Its two submit paths send the same bean, either to join a
 * company or to update existing data. Both paths run the shared validation first and make no
 * request when it fails. Success is reported back through a separate view callback for each path.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.text.TextUtils;

import com.fenlera.xiaolai.bean.EmployeesInforBean;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

public class EditInformationPresenter extends BaseStatePresenterImpl<EditInformationContract.View>
        implements EditInformationContract.Presenter {
    /**
     * Fixed at construction; only the value 1 changes behaviour, by skipping the initial load.
     */
    private int mIsNoJion;

    EditInformationPresenter(int isNoJion) {
        mIsNoJion = isNoJion;
    }

    @Override
    public void start() {
        // The waiting state is shown first in both branches, so the skip branch must switch back
        // to normal itself.
        getView().toWaiting();
        if (mIsNoJion != 0x01) {
            getEmployeesInfor();
        } else {
            getView().toNormal();
        }
    }


    @Override
    public void getEmployeesInfor() {
        // The StateSubscriber is given the view, which is the only route by which failures reach
        // the screen here; this method handles only success.
        getApiStore().getEmployeeInfor(new StateSubscriber<EmployeesInforBean>(getView()) {
            @Override
            protected void onSuccess(EmployeesInforBean model) {
                getView().showEmployeesInforData(model);
            }

        });

    }

    /**
     * 提交加入 信息
     *
     * @param employeesInforBean
     */
    @Override
    public void fetchSubmitEmployeesInfor(EmployeesInforBean employeesInforBean) {
        // Validation failure has already shown its tip, so returning here just suppresses the
        // request.
        if (!validInfo(employeesInforBean)) return;
        getApiStore().joinCompany(employeesInforBean, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().showSubmitEmployeesInforSuccess();
            }
        });
    }

    /**
     * 保存员工 信息
     *
     * @param employeesInforBean
     */
    @Override
    public void fetchSaveEmployeesInfor(EmployeesInforBean employeesInforBean) {
        if (!validInfo(employeesInforBean)) return;
        getApiStore().updateEmployeeInfo(employeesInforBean, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().showSaveEmployeesInforSuccess();
            }
        });
    }

    /**
     * 验证员工信息
     *
     * @param info 员工信息
     * @return 员工信息是否正确
     */
    private boolean validInfo(EmployeesInforBean info) {
        // Each failing check overwrites the message, so the last empty field wins: with all three
        // blank, only the position prompt is shown. info must be non-null, or the first getter
        // throws.
        String error = null;

        if (TextUtils.isEmpty(info.getNickName())) {
            error = "请输入姓名";
        }

        if (TextUtils.isEmpty(info.getDepartment())) {
            error = "请输入部门";
        }

        if (TextUtils.isEmpty(info.getPositionName())) {
            error = "请输入职位";
        }
        if (error != null) {
            getView().showTips(error);
            return false;
        }
        return true;
    }
}
