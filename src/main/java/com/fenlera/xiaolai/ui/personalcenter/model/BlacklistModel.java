package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * @Description:   黑名单 M层
 */
public interface BlacklistModel extends BaseModel {


    /**
     * 获取黑名单列表
     * @param context 数据源
     * @param pageIndex  页数
     * @param listen  回调接口
     */
    void getBlacklistNetword(Context context , int pageIndex, BaseSubscriber listen);

    /**
     * 取消黑名单
     * @param context 数据源
     * @param blackUserId  移除黑名单的id
     * @param listen  回调接口
     */
    void setToBlackNetword(Context context , String blackUserId, BaseSubscriber listen);
}
