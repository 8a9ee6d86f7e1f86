package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * @Description:  我的话题 M层
 */
public interface MineTopicModel extends BaseModel {

    /**
     * 我的话题接口
     * @param context 数据源
     * @param pageIndext  页数
     * @param listen  回调接口
     */
    void getMineTopicNetword(Context context , int pageIndext, BaseSubscriber listen);


    /**
     * 话题接口
     * @param context 数据源
     * @param pageIndex  页数
     * @param listen  回调接口
     */
    void getHotTopicNetword(Context context , int pageIndex, BaseSubscriber listen);
}
