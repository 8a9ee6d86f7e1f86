/*
 * Declares the company-information requests: loading details, saving industry, location and staff
 * scale in one call, and replacing the company image. Each reports to a subscriber.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface EnterpriseInformationModel extends BaseModel{
    void getCompanyDetailNetword(Context context,BaseSubscriber subscriber);
    void savedEnterpriseIntroductionNetword(Context context,String industryName,int aId,String location,String cityCode,String staffScale,int enterpriseNum,BaseSubscriber subscriber);
    void setUpdataHeadNetword(Context context, String companyImage, BaseSubscriber subscriber);
}
