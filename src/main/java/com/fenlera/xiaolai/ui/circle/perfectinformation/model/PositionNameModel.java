package com.fenlera.xiaolai.ui.circle.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 描述：触发职位网络请求
 */

public interface PositionNameModel extends BaseModel {
    // 获取职位名称列表
    void getPositionNameNetword(Context context, int pageIndex, String positionName,BaseSubscriber subscriber);

    // 保存到网络
    void setPositionNameNetword(Context context, String positionName, BaseSubscriber subscriber);
}
