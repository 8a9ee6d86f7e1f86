package com.fenlera.xiaolai.widget.dialog;

/**
 * Callbacks for a dialog's positive and negative buttons. Implementers must supply both.
 */
public interface OnDialogClickListener {

    void onPositiveClicked();

    default void onNegativeClicked() { OnDialogClickListener$$CC.onNegativeClicked(this); }
}
