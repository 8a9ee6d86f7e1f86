/*
 * Contract for the privacy-settings and gender requests; each method takes a BaseSubscriber that
 * receives the response of the request it starts.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface WhetherPublicModel extends BaseModel {
    void getWhetherPublicNetword(Context context, int allPublic,int fans_public,int white,BaseSubscriber subscriber);
    void setSexNetword(Context context, int gender, BaseSubscriber subscriber);
}
