/*
 * Declares the search screen's network calls: hot words, the user's search history, and clearing
 * that history.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface SearchModel extends BaseModel {

    void getHotSearchNetword(Context context, BaseSubscriber subscriber);
    void getHistorySearchNetword(Context context, BaseSubscriber subscriber);
    void clearHistorySearchNetword(Context context, BaseSubscriber subscriber);
}
