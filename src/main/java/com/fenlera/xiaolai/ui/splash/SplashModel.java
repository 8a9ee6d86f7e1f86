/*
 * Declares one network call that fetches about info for a version id and reports the result to the
 * given subscriber.
 */
package com.fenlera.xiaolai.ui.splash;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface SplashModel extends BaseModel {

    void setAboutUsNetWord(Context context, String versionId, BaseSubscriber baseSubscriber);

}
