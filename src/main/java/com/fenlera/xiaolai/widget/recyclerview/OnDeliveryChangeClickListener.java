package com.fenlera.xiaolai.widget.recyclerview;

import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;

/**
 * Passes the changed GoodBean itself instead of a position and id.
 */
public interface OnDeliveryChangeClickListener {
	/**
	 * 加减 或 点击店铺，都会执行的方法
	 *
	 * @param isChecked 是否有进行勾选
	 * @param good 修改数量后的商品
	 */
	void onItemClick(boolean isChecked, DeliveryShopGood.GoodBean good);
}
