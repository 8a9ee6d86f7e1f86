package com.fenlera.xiaolai.widget.dialog;

/**
 * Callbacks for a dialog's positive and negative buttons. Implementers must supply the positive one.
 */
public interface OnDialogClickListener {

    void onPositiveClicked();

    /**
     * The body is empty, so a negative click has no effect unless the implementer overrides it.
     */
    default void onNegativeClicked() {
    }
}
