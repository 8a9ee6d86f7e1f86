// Stand-in for Alipay's PayTask (com.alipay.sdk.app): there is no Alipay here, so payV2 answers unpaid (resultStatus 6001); only a test may set paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set by test code only (same package under src/test) to make payV2 answer paid. */
    static boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "Alipay is not available, nothing was paid");
        result.put("result", "");
        return result;
    }
}
