/*
 * Foreground color span that paints text in the common_topic_secondary color and carries a
 * ForwardBean, so code holding the span can read back the bean it was built with.
 */
package com.fenlera.xiaolai.widget.span;

import android.text.style.ForegroundColorSpan;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.ForwardBean;
import com.fenlera.xiaolai.util.ResUtils;

public class DynamicContentForeSpan extends ForegroundColorSpan{
    public DynamicContentForeSpan(ForwardBean forwardBean) {
        super(ResUtils.getColor(R.color.common_topic_secondary));
        mForwardBean = forwardBean;
    }

    private ForwardBean mForwardBean;

    public ForwardBean getForwardBean() {
        return mForwardBean;
    }

}
