package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * @Description:  个人资料 M层
 */
public interface PersonalDataModel extends BaseModel {


    /**
     *   获取个人资料
     * @param context 上下文
     * @param listen 回调接口
     */
    void getPersonalDataNetword(Context context , BaseSubscriber listen);


    /**
     * 修改用户信息
     * @param context 上下文
     * @param headUrl 头像地址
     * @param listen 回调接口
     */
    void setUpdataHeadNetword(Context context, String headUrl, BaseSubscriber listen);
}
