/*
 * Declares the single company-creation request, which sends the fields of an EnterpriseCreateBean
 * and reports to the given subscriber.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;

import com.fenlera.xiaolai.bean.EnterpriseCreateBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface EnterpriseCreateModel extends BaseModel{
    void upDataEnterpriseCreateNetword(Context context, EnterpriseCreateBean enterpriseCreateBean, BaseSubscriber subscriber);
}
