/*
 * Declares the model call that fetches a training product's web detail for one product id, with
 * the result delivered to the given subscriber rather than returned.
 */
package com.fenlera.xiaolai.ui.training.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface TrainingDetailsModel extends BaseModel {
    /**
     * 获取网页详情
     *
     * @param mWXContext
     * @param productId
     * @param mSubscriber
     */
    void getHtmlNetword(Context mWXContext, String productId, BaseSubscriber mSubscriber);
}
