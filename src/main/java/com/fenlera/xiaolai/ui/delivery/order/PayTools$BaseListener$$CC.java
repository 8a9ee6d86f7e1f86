package com.fenlera.xiaolai.ui.delivery.order;

public abstract class PayTools$BaseListener$$CC {
    public static void onPayCancelled(PayTools.BaseListener listener) {
    }
    public static void onOrderCancelled(PayTools.BaseListener listener) {
    }
}
