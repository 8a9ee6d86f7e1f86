package com.fenlera.xiaolai.widget.dialog;

public abstract class OnDialogClickListener$$CC {
    /**
     * The body is empty, so a negative click routed here has no effect for any listener passed.
     */
    public static void onNegativeClicked(OnDialogClickListener listener) {
    }
}
