/*
 * Declares three industry calls: fetch all industry directions, save the chosen industry to the
 * user profile, and fetch the enterprise industry list.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 描述：触发行业方向网络请求
 */

public interface IndustryDirectionModel extends BaseModel {
    void getIndustryDirectionNetword(Context context, BaseSubscriber subscriber);

    // 保存选中的行业
    void setSavedIndustryDirectionNetword(Context context, String industryName, BaseSubscriber subscriber);

    // 获取企业行业列表
    void getEnterpriseIndustryNetword(Context context, BaseSubscriber subscriber);
}
