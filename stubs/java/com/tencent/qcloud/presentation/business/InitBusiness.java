// Stand-in for the Tencent IM demo's presentation module InitBusiness (com.tencent.qcloud.presentation.business).
package com.tencent.qcloud.presentation.business;

import android.content.Context;

import com.tencent.imsdk.TIMManager;

public class InitBusiness {
    private InitBusiness() {
    }

    public static void start(Context context, int logLevel) {
        TIMManager.getInstance().init(context);
    }
}
