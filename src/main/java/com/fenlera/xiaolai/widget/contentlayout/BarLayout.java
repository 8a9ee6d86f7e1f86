/*
 * Builds a vertical bar in code. It holds a spacer view sized to the system status bar height,
 * then a 50dp frame with three text views: a left one with a back icon, a centred single-line
 * title, and a right one that is shown only while it has text or a compound drawable. The getters
 * hand out these views for callers to fill. The package-private setters inflate a layout either
 * into the title frame or over the whole bar, and after either one the views from the getters are
 * no longer in the bar.
 */
package com.fenlera.xiaolai.widget.contentlayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlera.xiaolai.R;

/**
 * Title bar drawn under the translucent status bar: a spacer as high as the status bar, then a
 * row with a back item on the left, the title in the centre and a text item on the right.
 */
public class BarLayout extends LinearLayout {
    private final View mStatusSpace;
    private final FrameLayout mTitleBar;
    private final TextView mTitleLeft;
    private final TextView mTitleCenter;
    private final TextView mTitleRight;

    public BarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The primary colour fills the whole bar, the status bar spacer included.
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        int padding = dp(12);
        int textColor = ContextCompat.getColor(context, R.color.v2ColorFontPrimary);

        mStatusSpace = new View(context);
        // The spacer matches the status bar height, so the title row starts below it.
        addView(mStatusSpace, new LayoutParams(LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        mTitleBar = new FrameLayout(context);
        // Fixed title row height of 50dp.
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));

        mTitleLeft = new TextView(context);
        mTitleLeft.setGravity(Gravity.CENTER_VERTICAL);
        mTitleLeft.setPadding(padding, 0, padding, 0);
        Drawable back = ContextCompat.getDrawable(context, R.mipmap.top_icon_left_black);
        // getDrawable may return null; the left item then shows no icon.
        if (back != null) {
            // setCompoundDrawables draws with the bounds already set, so they are set here to the
            // drawable's minimum size.
            back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        }
        mTitleLeft.setCompoundDrawables(back, null, null, null);
        mTitleBar.addView(mTitleLeft, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleCenter = new TextView(context);
        mTitleCenter.setTextColor(textColor);
        mTitleCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleCenter.setSingleLine();
        // Centred in the frame on its own, independent of the width of the left and right items.
        mTitleBar.addView(mTitleCenter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mTitleRight = new TextView(context) {
            // shown only with a word or an icon, so that a screen without a right item has no empty tap target
            @Override
            public void setText(CharSequence text, BufferType type) {
                super.setText(text, type);
                showIfFilled();
            }

            @Override
            public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
                super.setCompoundDrawables(left, top, right, bottom);
                showIfFilled();
            }

            private void showIfFilled() {
                boolean icon = false;
                // Looks at all four compound drawables; any non-null one counts as an icon.
                for (Drawable d : getCompoundDrawables()) icon |= d != null;
                setVisibility(icon || !TextUtils.isEmpty(getText()) ? VISIBLE : GONE);
            }
        };
        mTitleRight.setTextColor(textColor);
        mTitleRight.setGravity(Gravity.CENTER_VERTICAL);
        mTitleRight.setPadding(padding, 0, padding, 0);
        mTitleBar.addView(mTitleRight, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: 50dp at density 1.33 is 66.5, and adding 0.5 gives 67.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name; if it is not found (id 0),
        // the height falls back to 24dp.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : dp(24);
    }

    /**
     * Replaces the title row with the given layout; the status bar spacer stays.
     */
    void setCustomTitleBar(@LayoutRes int layoutId) {
        // The three default title views are removed, so the getters now return views that are not
        // shown.
        mTitleBar.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, mTitleBar, true);
    }

    /**
     * Replaces the whole bar, status bar area included, with the given layout.
     */
    void setCustomStatusTitleBar(@LayoutRes int layoutId) {
        // Removes the status bar spacer as well as the title row.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    /**
     * The bar itself is its own root.
     */
    public View getBarRoot() {
        return this;
    }

    public TextView getTitleLeft() {
        return mTitleLeft;
    }

    public TextView getTitleCenter() {
        return mTitleCenter;
    }

    public TextView getTitleRight() {
        return mTitleRight;
    }
}
