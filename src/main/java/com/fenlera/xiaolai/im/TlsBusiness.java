package com.fenlera.xiaolai.im;

import android.content.Context;

/**
 * Starts the TLS login module of the IM SDK.
 */
public class TlsBusiness {
    private TlsBusiness() {
    }

    public static void init(Context context) {
        TLSService.getInstance().initTlsSdk(context);
    }
}
