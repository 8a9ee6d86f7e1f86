package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * @Description:  个人中心M层
 */
public interface PersonalCenterModel extends BaseModel {

    /**
     * 个人中心
     * @param context 数据源
     * @param listen  回调接口
     */
    void getPersonalCenterNetword(Context context , BaseSubscriber listen);
}
