package com.fenlera.xiaolai.widget.recyclerview;

/**
 * Carries the shop name together with the item's position, count and id.
 */
public interface OnCartChangeClickListener {
	/**
	 * 加减 或 点击店铺，都会执行的方法
	 *
	 * @param position 在list中，确定位置的position
	 * @param isChecked 是否有进行勾选
	 * @param productCount 当前数量
	 * @param productId 单个商品的id
	 */
	void onItemClick(int position, boolean isChecked, int productCount, String shopName, int
			productId);
}
