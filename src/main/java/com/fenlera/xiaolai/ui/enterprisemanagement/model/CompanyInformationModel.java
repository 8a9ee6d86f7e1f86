/*
 * Declares the two company-screen requests: loading one company's details by id and leaving the
 * current company. Each reports through a subscriber.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface CompanyInformationModel extends BaseModel{
    void getCompanyDetailNetword(Context context, String compId, BaseSubscriber subscriber);


    void exitTeamNetword(Context context, BaseSubscriber subscriber);

}
