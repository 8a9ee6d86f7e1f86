/*
 * Declares the model call that saves a new nickname for the current user and reports the result
 * through a subscriber.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 编辑昵称  数据处理类接口
 */
public interface EditNicknameModel extends BaseModel {

    void setEditNicknameNetword(Context mContext, String nickName, BaseSubscriber<String> subscriber);
}
