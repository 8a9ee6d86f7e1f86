/*
 * A stepper like GoodsCountEditText, but with an editable EditText and default bounds of 1 to 999.
 * Typing triggers mTextWatcher, which clamps the value and rewrites the text with itself detached
 * to avoid re-entry, then calls onCountChanged to refresh the buttons and notify. A button click
 * steps the parsed value, writes it through setTextWithoutCallback, and then refreshes the buttons
 * and notifies directly. setCount writes with the watcher attached, so the watcher clamps and
 * notifies on that path too.
 */
package com.fenlera.xiaolai.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.fenlera.xiaolai.R;

public class OrderCountEditText extends LinearLayout implements View.OnClickListener {
    private EditText edtCount;
    private ImageButton btnSub;
    private ImageButton btnPlus;
    /**
     * minCount is also the value reported for empty or unparsable text.
     */
    private int minCount = 1;
    private int maxCount = 999;
    private OnCountChangedListener mOnCountChangedListener;

    public interface OnCountChangedListener {
        void onCountChanged(OrderCountEditText editText, int value);
    }


    public OrderCountEditText(Context context) {
        this(context, null);
    }

    public OrderCountEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderCountEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        View view = inflate(context, R.layout.view_order_count_edit_text, this);
        btnSub = (ImageButton) view.findViewById(R.id.btn_sub);
        edtCount = (EditText) view.findViewById(R.id.edt_count);
        // mTextWatcher is already set here because field initializers run before the constructor
        // body, right after super.
        edtCount.addTextChangedListener(mTextWatcher);
        btnPlus = (ImageButton) view.findViewById(R.id.btn_plus);

        btnSub.setOnClickListener(this);
        btnPlus.setOnClickListener(this);
        setCount(minCount);
    }

    /**
     * Empty text is replaced by minCount, and parsed values outside the bounds are replaced by the
     * nearest bound: typing "1200" with the default maximum shows "999" and reports 999. Non-empty
     * text that fails to parse is left as typed and reported as minCount. Each rewrite detaches
     * this watcher first so that setText does not re-enter onTextChanged.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            int count = 0;
            if (TextUtils.isEmpty(charSequence)) {
                count = minCount;
                edtCount.removeTextChangedListener(this);
                final String text = String.valueOf(count);
                keepCursorSelection(edtCount, text);
                edtCount.addTextChangedListener(this);
            } else {
                count = parseCount(charSequence.toString());
                if (count > maxCount) {
                    count = maxCount;
                    edtCount.removeTextChangedListener(this);
                    final String text = String.valueOf(count);
                    keepCursorSelection(edtCount, text);
                    edtCount.addTextChangedListener(this);
                } else if (count < minCount) {
                    count = minCount;
                    edtCount.removeTextChangedListener(this);
                    final String text = String.valueOf(count);
                    keepCursorSelection(edtCount, text);
                    edtCount.addTextChangedListener(this);
                }
            }
            // The listener hears of every edit once, including edits that were clamped.
            onCountChanged(count);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_plus:
                // Unlike GoodsCountEditText, clicks are not offered to an intercept hook first.
                incGoodsCount();
                break;
            case R.id.btn_sub:
                decGoodsCount();
                break;
        }
    }


    public void setOnCountChangedListener(OnCountChangedListener listener) {
        mOnCountChangedListener = listener;
    }

    private int getGoodsCount() {
        return parseCount(edtCount.getText().toString());
    }

    private int resizeCount(String text) {
        int count = parseCount(text);
        if (count > maxCount) {
            count = maxCount;
        } else if (count < minCount){
            count = minCount;
        }
        return count;
    }

    /**
     * Any failure, including overflow past the int range, yields minCount.
     */
    private int parseCount(String text) {
        int count;
        try {
            count = Integer.parseInt(text);
        } catch (Exception e) {
            count = minCount;
        }
        return count;
    }

    /**
     * A subclass that overrides this changes the response to typed edits only, because the button
     * steps update the buttons and the listener on their own.
     */
    protected void onCountChanged(int count) {
        enablePlusButton(count);
        enableSubButton(count);
        if (mOnCountChangedListener != null) {
            mOnCountChangedListener.onCountChanged(this, count);
        }
    }

    /**
     * At the minimum the count stays the same, but the text is still rewritten and the listener
     * still notified.
     */
    private void decGoodsCount() {
        int count = getGoodsCount();
        if (count > minCount) {
            count--;
        }
        setTextWithoutCallback(String.valueOf(count));
        enablePlusButton(count);
        enableSubButton(count);
        if (mOnCountChangedListener != null) {
            mOnCountChangedListener.onCountChanged(this, count);
        }
    }

    /**
     * Detaching the watcher stops this write from being clamped and notified a second time; the
     * caller does the notifying.
     */
    private void setTextWithoutCallback(String text) {
        edtCount.removeTextChangedListener(mTextWatcher);
        keepCursorSelection(edtCount, text);
        edtCount.addTextChangedListener(mTextWatcher);
    }

    /**
     * The selection is read from the old text. A collapsed cursor, or a selection that ends at the
     * old text's end, moves to the end of the new text; otherwise the range is kept but trimmed to
     * the new length. For example, "1200" with selection 1 to 2, replaced by "999", keeps 1 to 2.
     */
    private void keepCursorSelection(EditText editText, String text) {
        int sel0 = editText.getSelectionStart();
        int sel1 = editText.getSelectionEnd();
        if (sel1 == sel0 || editText.getText().length() == sel1) {
            editText.setText(text);
            editText.setSelection(text.length());
        } else {
            if (text.length() <= sel0) {
                sel0 = text.length();
            }
            if (text.length() <= sel1) {
                sel1 = text.length();
            }
            editText.setText(text);
            editText.setSelection(sel0, sel1);
        }
    }

    private void incGoodsCount() {
        int count = getGoodsCount();
        if (count < maxCount) {
            count++;
        }
        setTextWithoutCallback(String.valueOf(count));
        enablePlusButton(count);
        enableSubButton(count);
        if (mOnCountChangedListener != null) {
            mOnCountChangedListener.onCountChanged(this, count);
        }
    }

    public int getCount() {
        return getGoodsCount();
    }

    public void setSize(int size) {
        LinearLayout.LayoutParams params = (LayoutParams) btnPlus.getLayoutParams();
        params.height = size; params.width = size;
        btnPlus.setLayoutParams(params);

        params = (LayoutParams) btnSub.getLayoutParams();
        params.height = size; params.width = size;
        btnSub.setLayoutParams(params);

        params = (LayoutParams) edtCount.getLayoutParams();
        params.height = size;
        edtCount.setLayoutParams(params);
    }

    /**
     * The watcher is still attached, so setText clamps the value and notifies even when fireChange
     * is false. With fireChange true the listener is called a second time with the unclamped
     * count, and the buttons are also set from the unclamped count.
     */
    public void setCount(int count, boolean fireChange) {
        String text = String.valueOf(count);
        edtCount.setText(text);
        edtCount.setSelection(text.length());
        if (fireChange && this.mOnCountChangedListener!= null) {
            this.mOnCountChangedListener.onCountChanged(this, count);
        }
        enableSubButton(count);
        enablePlusButton(count);
    }


    public void setCount(int count) {
        setCount(count, false);
    }

    public void enableSubButton(int count) {
        if (count > minCount) {
            this.btnSub.setEnabled(true);
        } else {
            this.btnSub.setEnabled(false);
        }
    }

    public void enablePlusButton(int count) {
        if (count < maxCount) {
            this.btnPlus.setEnabled(true);
        } else {
            this.btnPlus.setEnabled(false);
        }
    }

    public int getMinCount() {
        return minCount;
    }

    /**
     * The shown text is not clamped to the new bound and the buttons are not refreshed; the new
     * bound applies from the next edit or step.
     */
    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
