/*
 * Edit text that keeps the cursor and selection out of a leading tag prefix, whose length is set
 * with setTagLength. onSelectionChanged moves any selection start inside the prefix to the end of
 * the prefix. dispatchTouchEvent repairs an invalid selection, or resets the text on touch-down
 * when a range is selected, before normal touch handling.
 */
package com.fenlera.xiaolai.ui.publishcircle;

import android.content.Context;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fenlera.xiaolai.view.ScrollEditText;

public class CustomSelectionEditText extends ScrollEditText {

    /**
     * Length of the protected prefix; with the default of 0, only negative selection starts are
     * clamped.
     */
    private int mTagLength;

    public CustomSelectionEditText(Context context) {
        super(context);
    }

    public CustomSelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSelectionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int selectStart = getSelectionStart();
        int selectEnd = getSelectionEnd();
        // A negative start or end means there is no valid selection, so the cursor is moved to the
        // end before the touch is handled.
        if (selectStart < 0 || selectEnd < 0) {
            Selection.setSelection(getText(), getText().length());
        } else if (selectStart != selectEnd && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            CharSequence text = getText();
            setText(null);
            setText(text);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onSelectionChanged(int start, int end) {
        CharSequence text = getText();
        // Keep the cursor from moving into the leading tag text
        if ((text != null) && (start < mTagLength)) {
            // Example with a tag of length 5: a selection of 2..9 becomes 5..9, a cursor at 3
            // becomes 5, and if the text is only 3 long the cursor goes to 3.
            if (end > mTagLength) {
                setSelection(mTagLength, end);
            } else {
                if (mTagLength > text.length()) {
                    setSelection(text.length(), text.length());
                } else {
                    setSelection(mTagLength, mTagLength);
                }
            }
            // The selection is read again so that super receives the adjusted selection rather
            // than the original arguments.
            start = getSelectionStart();
            end = getSelectionEnd();
        }
        start = Math.max(start, 0);
        super.onSelectionChanged(start, end);
    }

    public void setTagLength(int tagLength) {
        mTagLength = tagLength;
    }

}
