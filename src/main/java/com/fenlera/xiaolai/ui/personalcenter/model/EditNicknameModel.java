package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * @Description:  修改昵称
 */
public interface EditNicknameModel extends BaseModel {

    /**  修改昵称
     * @param context 数据源
     * @param nickname  修改的昵称
     * @param listen  回调接口
     */
    void setEditNicknameNetword(Context context ,String nickname, BaseSubscriber listen);
}
