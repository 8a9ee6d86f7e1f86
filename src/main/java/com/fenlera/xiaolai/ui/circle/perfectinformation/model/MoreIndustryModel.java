/*
 * Declares the single call that saves the industry picked on the more-industries screen, answered
 * through a subscriber.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface MoreIndustryModel extends BaseModel {
    // 保存选中的行业
    void setSavedMoreIndustryNetword(Context context, String moreIndustryName, BaseSubscriber subscriber);
}
