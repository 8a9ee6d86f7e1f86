package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * @Description:    关注 M层
 */
public interface MineAttentionModel extends BaseModel {

    /**
     * (T)我的关注接口
     * @param context 数据源
     * @param pageIndex  页数
     * @param userId  用户id
     * @param listen  回调接口
     */
    void getMineAttentionNetword(Context context , int pageIndex, String userId, BaseSubscriber listen);


    /**
     * (T)关注取消关注
     * @param context 数据源
     * @param attentionedId  取消关注的id
     * @param flag   标识
     * @param listen  回调接口
     */
    void setAttentionNetword(Context context, int attentionedId, int flag, BaseSubscriber listen);
}
