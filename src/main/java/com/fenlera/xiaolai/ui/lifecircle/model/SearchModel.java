/*
 * Declares the single request the search screen needs, which fetches the hot search words.
 */
package com.fenlera.xiaolai.ui.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface SearchModel extends BaseModel {
    void getHotSearchNetword(Context context, BaseSubscriber listen);
}
