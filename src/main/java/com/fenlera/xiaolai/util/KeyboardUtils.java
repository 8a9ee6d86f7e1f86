/*
 * Hides, shows and checks the soft keyboard through the system InputMethodManager. Hiding needs an
 * Activity so it can find the focused view or the window. The EditText helper and the check get
 * the service through the context field inherited from BaseUtils.
 */
package com.fenlera.xiaolai.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils extends BaseUtils {

    public static void hideSoftInput(Context context) {
        // Non-Activity contexts are ignored, because a window is needed to find the focused view.
        if (context instanceof Activity) {
            hideSoftInput((Activity) context);
        }
    }

    /**
     * 隐藏软键盘
     * @param activity
     */
    public static void hideSoftInput(Activity activity) {
        hideSoftInput(activity, activity.getCurrentFocus());
    }

    public static void hideSoftInput(Activity activity, View view) {
        // With nothing focused, the decor view's window token still lets the manager hide the
        // keyboard for this window.
        if (null == view) {
            view = activity.getWindow().getDecorView();
        }
        if (null != view) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            view.clearFocus();
            if (manager != null)
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     * @param editText
     */
    public static void showSoftInput(EditText editText) {
        // Making the field focusable in touch mode first lets requestFocus succeed, and the
        // keyboard needs that focus to attach to the field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == inputManager) {
            return;
        }
        inputManager.showSoftInput(editText, 0);
    }

    public static void showSoftInput(Context context) {
        // The context must be an Activity. The method does nothing when no view has focus;
        // otherwise it toggles the keyboard, which hides it if it is already open.
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (null == view) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断键盘是否显示
     *
     */
    public static boolean isShowKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A true result from the hide request is taken to mean the keyboard was open; it is then
        // shown again, so the check leaves the screen as it was.
        if ((imm != null) && (v != null)
                && imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
            imm.showSoftInput(v, 0);
            return true;
        }
        return false;
    }

}
