/*
 * Declares submitting the whole profile from a PerfectInformationBean, plus cancel() to stop it.
 */
package com.fenlera.xiaolai.ui.perfectinformation.model;

import android.content.Context;

import com.fenlera.xiaolai.bean.PerfectInformationBean;
import com.fenlera.xiaolai.http.BaseSubscriber;

public interface PerfectInformationModel {

    void cancel();

    void upDataPerfectInformationNetword(Context context, PerfectInformationBean perfectInfoBean,
                                         BaseSubscriber listener);
}
