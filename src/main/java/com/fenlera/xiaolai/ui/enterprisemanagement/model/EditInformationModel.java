/*
 * Declares the employee-profile requests: loading the current user's employee info, submitting it
 * with a company id to join that company, and saving edits to it.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;

import com.fenlera.xiaolai.bean.EmployeesInforBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface EditInformationModel extends BaseModel {
    void getEmployeeInfoNetword(Context context,BaseSubscriber subscriber);
    void submitEmployeeInfoNetword(Context context,EmployeesInforBean employeesInforBean ,BaseSubscriber subscriber);
    void savedEmployeeInfoNetword(Context context,EmployeesInforBean employeesInforBean,BaseSubscriber subscriber);
}
