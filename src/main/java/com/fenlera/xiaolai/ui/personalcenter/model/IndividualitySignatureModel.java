package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * @Description:  修改个性签名
 */
public interface IndividualitySignatureModel extends BaseModel {

    /**  修改个性签名
     * @param context 数据源
     * @param signature 修改的个性签名信息
     * @param listen  回调接口
     */
    void setIndividualitySignatureNetword(Context context ,String signature, BaseSubscriber listen);
}
