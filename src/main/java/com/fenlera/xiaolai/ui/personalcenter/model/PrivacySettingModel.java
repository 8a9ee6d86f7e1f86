/*
 * Model contract for loading the user's privacy settings; the result reaches the caller only
 * through the BaseSubscriber passed in.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface PrivacySettingModel extends BaseModel {

    void getPrivacySettingNetword(Context context, BaseSubscriber listen);

}
