package com.fenlera.xiaolai.ui.circle.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 描述：触发公司名称网络请求
 */

public interface CompanyNameModel extends BaseModel {
    // 获取公司名称列表
    void getCompanyNameNetword(Context context, int pageIndex, String companyName,BaseSubscriber subscriber);

    // 保存到网络
    void setCompanyNameNetword(Context context, String companyName, BaseSubscriber subscriber);
}
