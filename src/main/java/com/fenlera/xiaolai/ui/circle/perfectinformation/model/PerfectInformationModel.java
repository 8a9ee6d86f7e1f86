/*
 * Declares the profile-update call and its own cancel method. Unlike the sibling models, it does
 * not extend BaseModel.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.bean.PerfectInformationBean;
import com.fenlera.xiaolai.http.BaseSubscriber;

/**
 * 描述：完善资料网络交互
 */

public interface PerfectInformationModel{
    // 更新用户资料
    void upDataPerfectInformationNetword(Context context, PerfectInformationBean perfectInformationBean, BaseSubscriber subscriber);
    void cancel();
}
