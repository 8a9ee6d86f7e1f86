/*
 * Text field that adds a delete icon as its right compound drawable whenever it has focus and
 * holds text. A text watcher and onFocusChanged both call updateDeleteIcon, which recomputes
 * whether the icon shows. onTouchEvent treats a release over the icon's strip as a delete: it
 * clears the text and calls the listener.
 */
package com.fenlera.xiaolai.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a delete cross at its right end, shown while it has focus and text. A tap on the
 * cross empties the text and tells OnDeleteClickListener.
 */
public class EditTextWithDelete extends AppCompatEditText {
    private Drawable mDeleteDrawable;
    private OnDeleteClickListener mOnDeleteClickListener;

    public EditTextWithDelete(Context context) {
        this(context, null);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 16 dp in pixels, for example 48 px at density 3. Bounds must be set here because
        // setCompoundDrawables uses them as given rather than taking intrinsic bounds.
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        mDeleteDrawable = new DeleteDrawable(size);
        mDeleteDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDeleteIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the initial state once the drawable exists; without focus the icon stays hidden.
        updateDeleteIcon();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        // The drawable field is assigned only after super() returns, so a call that arrives during
        // superclass construction must do nothing.
        if (mDeleteDrawable == null) {
            return;
        }
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(drawables[0], drawables[1], show ? mDeleteDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, which is non-null only while the icon shows. The hit area
        // is the full-height strip from the icon's left edge to the view's right edge. At width
        // 300, right padding 20 and a 48 px icon, any x from 232 up counts. Only ACTION_UP is
        // checked, so earlier events of the gesture still go to super.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mDeleteDrawable.getBounds().width()) {
            // Clearing the text fires the watcher, which hides the icon again.
            setText("");
            if (mOnDeleteClickListener != null) {
                mOnDeleteClickListener.onDeleteClick();
            }
            // Consumes the release so that super does not also handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }
}
