/*
 * Movement method that, on a finger lift, maps the touch point to a text offset. It calls onClick
 * on a ClickableImageMarginSpan there, or else on a ClickableImageSpan, and consumes the event.
 * Every other event, and lifts over neither span, go to LinkMovementMethod.
 */
package com.fenlera.xiaolai.widget.span;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that also reports taps on the clickable image spans (ClickableImageMarginSpan,
 * ClickableImageSpan), which are not ClickableSpans and so are not called by LinkMovementMethod.
 */
public class ClickableMovementMethod extends LinkMovementMethod {
    /**
     * Created on the first getInstance call and shared by every TextView that uses it.
     */
    private static ClickableMovementMethod sInstance;

    public static ClickableMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ClickableMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Converts the touch to layout coordinates: view padding is removed and the current
            // scroll is added back.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            // Picks the line under y, then the character offset nearest x on that line.
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // Margin spans are checked first, and only the first span found at the offset is
            // clicked.
            ClickableImageMarginSpan[] marginSpans = buffer.getSpans(off, off, ClickableImageMarginSpan.class);
            if (marginSpans.length != 0) {
                marginSpans[0].onClick(widget);
                return true;
            }
            ClickableImageSpan[] imageSpans = buffer.getSpans(off, off, ClickableImageSpan.class);
            if (imageSpans.length != 0) {
                imageSpans[0].onClick(widget);
                return true;
            }
        }
        // Reached for presses, moves and lifts over no image span; ClickableSpans keep their usual
        // handling there.
        return super.onTouchEvent(widget, buffer, event);
    }
}
