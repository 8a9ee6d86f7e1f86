// Stand-in for FastTextView (com.lsjwzh.widget.text.FastTextView): a text view that runs the ClickableSpans tapped in its text.
package com.lsjwzh.widget.text;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Text is laid out by the platform TextView in this stub, unlike the library, which draws its own
 * cached StaticLayout.
 */
public class FastTextView extends TextView {
    public FastTextView(Context context) {
        this(context, null);
    }

    public FastTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getText() instanceof Spanned && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
            if (spans.length > 0) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    spans[0].onClick(this);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
