/*
 * A horizontal stepper that shows an integer count in a TextView between a minus and a plus
 * button, kept between minCount and maxCount (1 and 99 by default). A button click goes through
 * onClick, which first offers the proposed value to the listener's onInterceptCountChanged. If the
 * listener does not intercept, incGoodsCount or decGoodsCount reads the shown text, steps it
 * within the bounds, writes it back, refreshes both buttons' enabled state and calls
 * onCountChanged. The shown text is the only store of the count, and getCount parses it again on
 * every call. setCount writes a value as given and notifies only when asked to.
 */
package com.fenlera.xiaolai.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlera.xiaolai.R;

public class GoodsCountEditText extends LinearLayout implements View.OnClickListener {
    private TextView edtCount;
    private ImageButton btnSub;
    private ImageButton btnPlus;
    /**
     * minCount is also the value used when the shown text cannot be parsed.
     */
    private int minCount = 1;
    private int maxCount = 99;
    private OnCountChangedListener mOnCountChangedListener;

    /**
     * onInterceptCountChanged runs before a button step with the unclamped proposed value, the
     * current count plus or minus one; returning true cancels the step, so the text and buttons
     * stay as they are and onCountChanged is not called. Its default returns false through
     * OnCountChangedListenerDefaults, so an implementer only has to supply onCountChanged.
     */
    public interface OnCountChangedListener {
        default boolean onInterceptCountChanged(GoodsCountEditText editText, int value) {
            return OnCountChangedListenerDefaults.onInterceptCountChanged(this, editText, value);
        }

        void onCountChanged(GoodsCountEditText editText, int value);
    }


    public GoodsCountEditText(Context context) {
        this(context, null);
    }

    public GoodsCountEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsCountEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Because inflate attaches the layout to this view and returns it, the lookups below
        // search the inflated children.
        View view = inflate(context, R.layout.view_goods_edit_text, this);
        btnSub = (ImageButton) view.findViewById(R.id.btn_sub);
        edtCount = (TextView) view.findViewById(R.id.edt_count);
        btnPlus = (ImageButton) view.findViewById(R.id.btn_plus);

        btnSub.setOnClickListener(this);
        btnPlus.setOnClickListener(this);
        // This runs before any listener can be set, so nothing is notified; the count starts at 1,
        // since setMinCount cannot have run yet.
        setCount(minCount);
    }

    public void setOnCountChangedListener(OnCountChangedListener listener) {
        mOnCountChangedListener = listener;
    }

    /**
     * Any parse failure, such as empty text, non-digits or a value too large for an int, yields
     * minCount, so "" reads as 1 with the defaults.
     */
    private int getGoodsCount() {
        int count;
        try {
            count = Integer.parseInt(edtCount.getText().toString());
        } catch (Exception e) {
            count = minCount;
        }
        return count;
    }

    /**
     * This public entry skips the intercept check that onClick makes. At the minimum it still
     * rewrites the text and notifies: with count 1 and min 1 the listener receives 1.
     */
    public void decGoodsCount() {
        int count = getGoodsCount();
        if (count > minCount) {
            count--;
        }
        edtCount.setText(String.valueOf(count));
        enablePlusButton(count);
        enableSubButton(count);
        if (mOnCountChangedListener != null) {
            mOnCountChangedListener.onCountChanged(this, count);
        }
    }

    /**
     * This mirrors decGoodsCount: at the maximum of 99 the count stays 99 and the listener is
     * still told 99.
     */
    private void incGoodsCount() {
        int count = getGoodsCount();
        if (count < maxCount) {
            count++;
        }
        edtCount.setText(String.valueOf(count));
        enablePlusButton(count);
        enableSubButton(count);
        if (mOnCountChangedListener != null) {
            mOnCountChangedListener.onCountChanged(this, count);
        }
    }

    public int getCount() {
        return getGoodsCount();
    }

    /**
     * Both buttons become size-by-size squares and the text takes the same height; the casts need
     * each view's layout params to be LinearLayout.LayoutParams.
     */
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
     * The count is not clamped to the bounds, and onInterceptCountChanged is not asked. When
     * fireChange is true the listener runs before the buttons are refreshed.
     */
    public void setCount(int count, boolean fireChange) {
        edtCount.setText(String.valueOf(count));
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
     * Only the minus button is refreshed; shown text that is now below the new minimum is left
     * unchanged.
     */
    public void setMinCount(int minCount) {
        this.minCount = minCount;
        enableSubButton(getCount());
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        enablePlusButton(getCount());
    }

    /**
     * Turning the buttons back on recomputes their state from the current count and does not
     * restore their earlier state.
     */
    public void setButtonEnable(boolean enable) {
        if (enable) {
            enablePlusButton(getCount());
            enableSubButton(getCount());
        } else {
            btnSub.setEnabled(false);
            btnPlus.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_plus:
                // The proposed value is computed before any clamping, so a listener can see a
                // value above maxCount, for example after setCount put the count at the bound.
                if (mOnCountChangedListener == null ||
                        !mOnCountChangedListener.onInterceptCountChanged(this, getCount() + 1)) {
                    incGoodsCount();
                }
                break;
            case R.id.btn_sub:
                if (mOnCountChangedListener == null ||
                        !mOnCountChangedListener.onInterceptCountChanged(this, getCount() - 1)) {
                    decGoodsCount();
                }
                break;
        }
    }

}
