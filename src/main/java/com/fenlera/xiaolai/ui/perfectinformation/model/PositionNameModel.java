/*
 * Declares the position-name screen's network calls: a paged position search and saving the chosen
 * name, each reporting to a BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface PositionNameModel extends BaseModel{

    void getPositionNameNetword(Context context, int pageIndex, String position,
                                BaseSubscriber listener);

    void setPositionNameNetword(Context context,String name, BaseSubscriber listener);
}
