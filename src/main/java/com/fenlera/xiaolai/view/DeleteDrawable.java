/*
 * Draws a light grey X as two bars crossed at the centre of a square of side mSize, using
 * coordinates from 0 to mSize rather than getBounds().
 */
package com.fenlera.xiaolai.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class DeleteDrawable extends Drawable {
    private float mSize;
    private Paint mPaint;

    public DeleteDrawable(float size){
        mSize = size;
        init();
    }

    private void init(){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        //矩形宽
        float width = mSize / 10f;
        // Each bar is mSize/10 wide and runs from mSize/5 to mSize - mSize/5; for size 50 that is
        // 5 px wide, from 10 to 40, about x 25. save and restore undo each rotation, so the second
        // bar turns 135° from upright, not from the first bar.
        float sc = mSize / 5;
        float cx = mSize / 2;
        float cy = mSize / 2;
        //矩形的起点高和终点高
        float top = sc ;
        float bottom = mSize - sc ;

        mPaint.setColor(Color.parseColor("#D8D8D8"));
        canvas.save();
        canvas.rotate(45,cx,cy);
        canvas.drawRect(cx-width/2,top,cx+width/2,bottom,mPaint);
        canvas.restore();
        canvas.save();
        canvas.rotate(135,cx,cy);
        canvas.drawRect(cx-width/2,top,cx+width/2,bottom,mPaint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
