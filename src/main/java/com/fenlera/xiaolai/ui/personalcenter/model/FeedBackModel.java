package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.bean.FeedBackBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * @Description:  意见反馈 M层
 */
public interface FeedBackModel extends BaseModel {

    /**
     *  意见反馈接口
     * @param context
     * @param feedBackBean 实体类
     * @param listen 回调接口
     */
    void getFeedBackNetword(Context context , FeedBackBean feedBackBean, BaseSubscriber listen);
}
