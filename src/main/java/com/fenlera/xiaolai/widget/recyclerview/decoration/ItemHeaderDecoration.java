/*
 * Pins one category title at the top of a linear dish list and reports category changes to a
 * CheckListener. On each frame, onDrawOver takes the first visible adapter position and indexes
 * the same position in mDatas, so the list must be in adapter order. When that row's tag differs
 * from the static sCurrentTag, the tag is stored and its integer value is sent to the listener. It
 * then paints an opaque band and the row's title over the rows scrolling beneath.
 */
package com.fenlera.xiaolai.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.ui.delivery.DeliverDetailBean;
import com.fenlera.xiaolai.widget.recyclerview.CheckListener;

import java.util.List;

/**
 * Keeps the category title of the first visible row pinned at the top of the dish list. When
 * scrolling moves into another category, its tag (the category index) becomes current and the
 * CheckListener gets that index with isClick false, so the side list can follow.
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Static, so all instances and setCurrentTag share one current tag; it starts as "0".
     */
    private static String sCurrentTag = "0";
    private final List<DeliverDetailBean.RightBean> mDatas;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint();
    private final int mTitleHeight;
    private final int mPadding;
    private CheckListener mCheckListener;

    public ItemHeaderDecoration(Context context, List<DeliverDetailBean.RightBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        mPadding = (int) (12 * density);
        mTextPaint.setTextSize(13 * density);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.v2ColorFontPrimary));
        mBackgroundPaint.setColor(Color.WHITE);
    }

    /**
     * Presetting the tag that will come first into view means the next draw sees no change and
     * makes no check call.
     */
    public static void setCurrentTag(String currentTag) {
        sCurrentTag = currentTag;
    }

    public void setCheckListener(CheckListener checkListener) {
        mCheckListener = checkListener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Returns -1 when nothing is laid out, which the range check below rejects.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        DeliverDetailBean.RightBean bean = mDatas.get(position);
        String tag = bean.getTag();
        // TextUtils.equals treats two nulls as equal, so a run of rows with null tags reports
        // nothing.
        if (!TextUtils.equals(tag, sCurrentTag)) {
            sCurrentTag = tag;
            if (mCheckListener != null && tag != null) {
                // The tag must be a decimal integer, or parseInt throws NumberFormatException
                // inside the draw pass.
                mCheckListener.check(Integer.parseInt(tag), false);
            }
        }
        // onDrawOver runs after the children are drawn, so this band covers the rows under the top
        // padding.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop() + mTitleHeight, mBackgroundPaint);
        String title = bean.getTitleName();
        if (title != null) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = parent.getPaddingTop() + (mTitleHeight - fm.bottom - fm.top) / 2;
            c.drawText(title, parent.getPaddingLeft() + mPadding, baseline, mTextPaint);
        }
    }
}
