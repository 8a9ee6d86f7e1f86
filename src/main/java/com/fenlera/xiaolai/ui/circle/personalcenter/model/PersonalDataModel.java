/*
 * Declares the personal-data model calls: loading the user's profile and saving a new head image
 * by its file id.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 个人资料  数据处理类接口
 */
public interface PersonalDataModel  extends BaseModel {

    void getPersonalDataNetword(Context mContext, BaseSubscriber<String> subscriber);
    void setUpdataHeadNetword(Context mContext, String fileId, BaseSubscriber<String> subscriber);
}
