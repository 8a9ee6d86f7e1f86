package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view shown as a label, e.g. a booking's status beside its detail.
 */
public class LabelTextView extends AppCompatTextView {

    public LabelTextView(Context context) {
        super(context);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
