package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * @Description:  我的动态M层
 */
public interface MineDynamicsModel extends BaseModel {


    /**
     * 我的动态
     * @param context 数据源
     * @param pageIndext  页数
     * @param listen  回调接口
     */
    void getMineDynamicsNetword(Context context , int pageIndext,BaseSubscriber listen);

    /**
     * (T)点赞
     * @param context 数据源
     * @param setPraiseID  动态id
     * @param dynUserId   被赞的用户id
     * @param isLike   点赞或者取消点赞
     * @param listen  回调接口
     */
    void setItemClickZan(Context context , String setPraiseID, String dynUserId, boolean isLike, BaseSubscriber listen);




}
