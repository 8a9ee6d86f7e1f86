package com.fenlera.xiaolai.util;

/**
 * Holds empty static bodies for BaseListener's two callbacks. The listener is passed in as _this.
 */
public abstract class PayToolsV2$BaseListener$$CC {
	/**
	 * 用于支付框点击取消时的回调
	 */
	public static void onPayCancelled(PayToolsV2.BaseListener _this) {
	}

	/**
	 * 用户取消订单
	 */
	public static void onOrderCancelled(PayToolsV2.BaseListener _this) {
	}
}
