/*
 * Supplies the default for GoodsCountEditText.OnCountChangedListener.onInterceptCountChanged,
 * which ignores its arguments and always returns false, so button steps go ahead unless a listener
 * overrides it.
 */
package com.fenlera.xiaolai.view;

public abstract class OnCountChangedListenerDefaults{
    public static boolean onInterceptCountChanged(GoodsCountEditText.OnCountChangedListener listener, GoodsCountEditText editText, int value) {
        return false;
    }
}
