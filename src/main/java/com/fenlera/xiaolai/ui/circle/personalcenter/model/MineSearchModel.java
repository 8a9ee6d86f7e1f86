/*
 * Declares two network calls for the user search screen: a paged keyword search for users, and
 * setting one user's follow flag.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface MineSearchModel extends BaseModel {
    void getMineSearchNetword(Context context,String keyWord,int pageIndex,BaseSubscriber baseSubscriber);
    void setSearchAttentionNetword(Context context, int userId, int flag,BaseSubscriber baseSubscriber);
}
