package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface AboutUsModel extends BaseModel {

    /**
     * 关于我们接口
     * @param context 数据源
     * @param versionId  版本号
     * @param listen  回调接口
     */
    void setAboutUsNetWord(Context context , String versionId, BaseSubscriber listen);
}
