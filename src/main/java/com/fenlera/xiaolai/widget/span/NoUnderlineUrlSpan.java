/*
 * URL span whose clicks go to a listener set from outside instead of opening the URL. Its text
 * keeps the URLSpan link styling but drops the underline.
 */
package com.fenlera.xiaolai.widget.span;

import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/**
 * 内嵌监听器,处理点击事件
 */
public class NoUnderlineUrlSpan extends URLSpan {
    private View.OnClickListener mOnClickListener;

    public NoUnderlineUrlSpan(Parcel src) {
        super(src);
    }

    public NoUnderlineUrlSpan(String url) {
        super(url);
    }
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * A listener must be set before the span is clicked, because it is called directly. After the
     * call, focus is cleared from the clicked widget.
     */
    @Override
    public void onClick(View widget) {
        mOnClickListener.onClick(widget);
        widget.clearFocus();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

}
