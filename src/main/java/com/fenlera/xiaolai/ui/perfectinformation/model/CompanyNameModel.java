/*
 * Declares the company-name screen's network calls: a paged company search and saving the chosen
 * name, each reporting to a BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface CompanyNameModel extends BaseModel{

    void getCompanyNameNetword(Context context, int pageIndex, String company,
                               BaseSubscriber listener);

    void setCompanyNameNetword(Context context,String name, BaseSubscriber listener);
}
