/*
 * An editable text view whose first mTagLength characters, a prefix set through setTagLength, can
 * never hold the cursor or the start of a selection. onSelectionChanged moves any selection start
 * inside that prefix to its end. dispatchTouchEvent runs before each touch is handled: it clears a
 * range selection when a touch begins and puts the cursor at the end when there is none.
 */
package com.fenlera.xiaolai.ui.circle.publishcircle;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fenlera.xiaolai.view.ScrollEditText;

public class CustomSelectionEditText extends ScrollEditText {

    /**
     * Length of the protected prefix; 0 until setTagLength is called, which means no restriction.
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
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();
        if (selectionStart < 0 || selectionEnd < 0) {
            Selection.setSelection(getText(), getText().length()); //保证有文字时，光标在最后。
        } else {
            if (selectionStart != selectionEnd) { //有选中文字时，按下时重新赋值文字，取消选中状态
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    Editable edit = getText();
                    // Setting null and then the same Editable again drops the highlighted range
                    // before super handles the touch.
                    setText(null);
                    setText(edit);
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * mTagLength是tag的实际长度。不可选短于tag的长度约束
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null) {
            if (selStart < mTagLength) { //选中的位置小于tag长度
                if (selEnd > mTagLength) {  //结束位置大于tag长度时，把开始位置移到tag之后
                    // With mTagLength 5 and 10 characters of text, a selection of (2,8) becomes
                    // (5,8) and a selection of (2,3) becomes (5,5). With only 3 characters, (1,1)
                    // becomes (3,3).
                    setSelection(mTagLength, selEnd);
                } else if (mTagLength > text.length()) { //tag长度超过文字长度时，把光标放在文字最后
                    setSelection(text.length(), text.length());
                } else {
                    setSelection(mTagLength, mTagLength);
                }
                // The selection is read back so the super call below reports the adjusted range,
                // not the one that was rejected.
                selStart = getSelectionStart();
                selEnd = getSelectionEnd();
            }
        }
        //防止selStart为负数
        super.onSelectionChanged(Math.max(selStart, 0), selEnd);
    }


    public void setTagLength(int tagLength) {
        // A value longer than the current text is accepted; onSelectionChanged then keeps the
        // cursor at the end of the text.
        mTagLength = tagLength;
    }

}
