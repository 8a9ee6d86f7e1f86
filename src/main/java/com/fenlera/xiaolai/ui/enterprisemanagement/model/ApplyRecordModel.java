/*
 * Declares the paged request for apply records, whose result reaches the caller through the
 * subscriber.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface ApplyRecordModel extends BaseModel{
    void getApplyRecordNetword(Context context, int pageIndex, BaseSubscriber subscriber);
}
