/*
 * Text view whose onDraw sets a horizontal linear-gradient shader on its text paint before the
 * normal text drawing, or removes the shader when gradients are off. Both setters write the one
 * flag, and each change is followed by a redraw.
 */
package com.fenlera.xiaolai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.fenlera.xiaolai.R;

/**
 * TextView drawing its text with a left-to-right topic-colour gradient, or in the plain text
 * colour once setNoGradation(true) (or showGradient(false)) is called.
 */
public class GradientTextView extends AppCompatTextView {
    private boolean mNoGradation;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNoGradation(boolean noGradation) {
        mNoGradation = noGradation;
        invalidate();
    }

    public void showGradient(boolean show) {
        setNoGradation(!show);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no width yet there is no span for the gradient, so the plain colour is used. A null
        // shader makes the paint fall back to the text colour.
        if (mNoGradation || getWidth() == 0) {
            getPaint().setShader(null);
        } else {
            // Built anew on each draw so it always spans the current width, from the secondary
            // colour at x = 0 to the primary colour at the right edge. CLAMP keeps the end colours
            // beyond that span.
            getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0,
                    ContextCompat.getColor(getContext(), R.color.common_topic_secondary),
                    ContextCompat.getColor(getContext(), R.color.common_topic_primary),
                    Shader.TileMode.CLAMP));
        }
        // Drawing after the shader is set makes the text use it.
        super.onDraw(canvas);
    }
}
