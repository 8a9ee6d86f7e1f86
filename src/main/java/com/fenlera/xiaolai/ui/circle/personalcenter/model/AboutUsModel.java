/*
 * Declares the model contract the about-us screen uses to fetch its data asynchronously through a
 * subscriber.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 关于我们  数据处理类
 */
public interface AboutUsModel extends BaseModel {

    void setAboutUsNetWord(Context mContext,String versionId, BaseSubscriber<String> subscriber);
}
