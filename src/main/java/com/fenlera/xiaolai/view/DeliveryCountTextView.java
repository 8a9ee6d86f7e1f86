/*
 * Inflates a minus button, a count text and a plus button into a horizontal row. The count exists
 * only as text in edtCount and is parsed on every read. The buttons step it within minCount and
 * maxCount and update which parts show. They pass the new value to OnCountChangedListener, with
 * true for plus and false for minus. At or below minCount the minus button and the count are
 * hidden, so only plus remains.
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

public class DeliveryCountTextView extends LinearLayout implements View.OnClickListener {

    private ImageButton btnSub;
    private TextView edtCount;
    private ImageButton btnPlus;
    private int minCount = 0;
    private int maxCount = 999;
    private OnCountChangedListener mOnCountChangedListener;

    public DeliveryCountTextView(Context context) {
        this(context, null);
    }

    public DeliveryCountTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliveryCountTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(HORIZONTAL);
        View view = inflate(context, R.layout.view_delivery_count_text, this);
        btnSub = (ImageButton) view.findViewById(R.id.btn_sub);
        edtCount = (TextView) view.findViewById(R.id.edt_count);
        btnPlus = (ImageButton) view.findViewById(R.id.btn_plus);
        btnSub.setOnClickListener(this);
        btnPlus.setOnClickListener(this);
        // Starts at minCount, so at first only the plus button shows.
        setCount(minCount);
    }

    public void setOnCountChangedListener(OnCountChangedListener onCountChangedListener) {
        this.mOnCountChangedListener = onCountChangedListener;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_plus) {
            incGoodsCount();
        } else if (id == R.id.btn_sub) {
            decGoodsCount();
        }
    }

    private int getGoodsCount() {
        return parseCount(edtCount.getText().toString());
    }

    private int resizeCount(String text) {
        int count = parseCount(text);
        if (count > maxCount) {
            return maxCount;
        } else if (count < minCount) {
            return minCount;
        }
        return count;
    }

    /**
     * Text that is not an integer, including empty text, reads as minCount.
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
     * Stays at minCount rather than going below it. The shown number is not rewritten here; it
     * changes through setCount, so getCount returns the old value until then.
     */
    private void decGoodsCount() {
        int count = getGoodsCount();
        if (count > minCount) {
            count -= 1;
        }
        setCountButton(count);
        if (mOnCountChangedListener != null) {
            mOnCountChangedListener.onCountChanged(this, count, false);
        }
    }

    /**
     * Stays at maxCount: with the default 999, a count of 999 stays 999 and the plus button is
     * disabled.
     */
    private void incGoodsCount() {
        int count = getGoodsCount();
        if (count < maxCount) {
            count += 1;
        }
        setCountButton(count);
        if (mOnCountChangedListener != null) {
            mOnCountChangedListener.onCountChanged(this, count, true);
        }
    }

    public int getCount() {
        return getGoodsCount();
    }

    /**
     * Updates only visibility and enabled state for count, not the text.
     */
    public void setCountButton(int count) {
        enableSubButton(count);
        enableText(count);
        enablePlusButton(count);
    }

    public void setCount(int count) {
        String text = String.valueOf(count);
        edtCount.setText(text);
        setCountButton(count);
    }

    public void enableSubButton(int count) {
        if (count > minCount) {
            btnSub.setVisibility(View.VISIBLE);
            btnSub.setEnabled(true);
        } else {
            btnSub.setVisibility(GONE);
            btnSub.setEnabled(false);
        }
    }

    private void enableText(int count) {
        if (count > minCount) {
            edtCount.setVisibility(VISIBLE);
        } else {
            edtCount.setVisibility(GONE);
        }
    }

    /**
     * At maxCount the plus button is disabled but stays visible.
     */
    public void enablePlusButton(int count) {
        if (count < maxCount) {
            btnPlus.setEnabled(true);
        } else {
            btnPlus.setEnabled(false);
        }
    }

    public int getMinCount() {
        return minCount;
    }

    /**
     * Does not refresh the buttons; the new bound applies at the next step or setCount.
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

    public interface OnCountChangedListener {
        void onCountChanged(DeliveryCountTextView view, int count, boolean result);
    }
}
