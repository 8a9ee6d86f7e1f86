/*
 * Callback reporting that a product, given by its id, was checked or unchecked.
 */
package com.fenlera.xiaolai.widget.recyclerview;

public interface CheckListener {
	void check(int productId, boolean isChecked);
}
