/*
 * Multi-line text field that edits the editor info from super.onCreateInputConnection so the
 * keyboard offers a Done action.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * A multi-line text field whose keyboard still shows the Done action instead of a new line key.
 */
public class MultiLineWithDoneEditText extends AppCompatEditText {
    public MultiLineWithDoneEditText(Context context) {
        super(context);
    }

    public MultiLineWithDoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Must follow super, which fills outAttrs. Only the action bits are replaced with Done;
        // other options stay.
        outAttrs.imeOptions = (outAttrs.imeOptions & ~EditorInfo.IME_MASK_ACTION) | EditorInfo.IME_ACTION_DONE;
        // TextView sets this flag for multi-line input, which makes keyboards show a newline key;
        // clearing it brings the action key back.
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }
}
