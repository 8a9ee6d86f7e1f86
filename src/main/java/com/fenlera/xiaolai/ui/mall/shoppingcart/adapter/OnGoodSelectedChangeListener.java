/*
 * Callback contract by which a goods list reports single-item and select-all selection changes.
 */
package com.fenlera.xiaolai.ui.mall.shoppingcart.adapter;

public interface OnGoodSelectedChangeListener<T> {
    void onSelectedChanged(boolean isSelected, int selectedCount, int totalCount, T t);

    void onAllSelectClicked(boolean isSelected, int totalCount);
}
