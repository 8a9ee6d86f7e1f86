package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * @Description:   搜索接口 M层
 */
public interface MineSearchModel extends BaseModel {

    /**
     * (T)搜索关注接口
     * @param context 数据源
     * @param keyWord  搜索关键字
     * @param  pageIndex  页数
     * @param listen  回调接口
     */
    void getMineSearchNetword(Context context , String keyWord,int pageIndex, BaseSubscriber listen);

    /**
     * (T)关注、取消关注
     * @param context 数据源
     * @param attentionedId  取消关注的id
     * @param flag   标识
     * @param listen  回调接口
     */
    void setSearchAttentionNetword(Context context, int attentionedId, int flag, BaseSubscriber listen);
}
