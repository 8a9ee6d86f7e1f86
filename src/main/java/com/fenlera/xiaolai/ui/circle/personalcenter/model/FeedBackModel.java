/*
 * Declares the model call that submits a feedback entry, taken from a FeedBackBean, and reports
 * the reply through a subscriber.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.bean.FeedBackBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * 意见反馈  数据处理类接口
 */
public interface FeedBackModel  extends BaseModel {

    void getFeedBackNetword(Context mContext, FeedBackBean feedBackBean, BaseSubscriber<String> subscriber);
}
