/*
 * Clickable span that colors its text with the common_topic_secondary color and removes the
 * underline; its onClick does nothing here, so a tap on the span has no effect.
 */
package com.fenlera.xiaolai.widget.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.ResUtils;

public class DynamicContentClickableSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ResUtils.getColor(R.color.common_topic_secondary));
        ds.setUnderlineText(false);
    }

}
