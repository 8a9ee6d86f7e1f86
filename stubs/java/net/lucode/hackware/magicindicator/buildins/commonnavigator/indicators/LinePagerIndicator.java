// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator): a line at the bottom under the selected title, as wide as the title or of a fixed width (MODE_EXACTLY), moving with page scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode, mPosition;
    private float mLineWidth, mLineHeight, mOffset;
    private List<View> mTitles = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used; the library blends between its colours while scrolling.
        mPaint.setColor(colors[0]);
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        mTitles = titleViews;
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    private float[] span(int index) {
        View title = mTitles.get(Math.max(0, Math.min(index, mTitles.size() - 1)));
        float center = (title.getLeft() + title.getRight()) / 2f;
        // Every mode but MODE_EXACTLY spans the title edge to edge, so the library's content-width
        // mode is not imitated.
        return mMode == MODE_EXACTLY ? new float[]{center - mLineWidth / 2, center + mLineWidth / 2}
                : new float[]{title.getLeft(), title.getRight()};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles.isEmpty()) {
            return;
        }
        float[] from = span(mPosition), to = span(mPosition + 1);
        float left = from[0] + (to[0] - from[0]) * mOffset, right = from[1] + (to[1] - from[1]) * mOffset;
        // Line ends are rounded by half the line height, while the library's round radius starts
        // at zero.
        canvas.drawRoundRect(new RectF(left, getHeight() - mLineHeight, right, getHeight()), mLineHeight / 2, mLineHeight / 2, mPaint);
    }
}
