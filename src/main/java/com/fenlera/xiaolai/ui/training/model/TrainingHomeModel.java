package com.fenlera.xiaolai.ui.training.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * Model for the training home screen: the banner list and the paged product list.
 */
public interface TrainingHomeModel extends BaseModel {
    /**
     * 获取实训轮播图
     *
     * @param mWXContext
     * @param mSubscriber
     */
    void getTrainingBannerNetword(Context mWXContext, BaseSubscriber mSubscriber);

    /**
     * 获取实训商品列表
     * @param mWXContext
     * @param pageIndex
     * @param mSubscriber
     */
    void getTrainingNetword(Context mWXContext, int pageIndex, BaseSubscriber mSubscriber);
}
