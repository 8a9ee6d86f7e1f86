/*
 * Shrinks side pages of a ViewPager about the edge that faces the centre page, so they stay next
 * to it as they get smaller.
 */
package com.fenlera.xiaolai.util.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaAndScalePageTransformer implements ViewPager.PageTransformer {

    final float SCALE_MAX = 0.885f;
    final float ALPHA_MAX = 0.5f;
    @Override
    public void transformPage(View page, float position) {
        float interval = 1 - SCALE_MAX;
        // Scale drops by 0.115 per page of offset: 1 at the centre, 0.9425 at ±0.5 and 0.885 at
        // ±1.
        float scaleFactor = 1 - interval * Math.abs(position);
        if (position < 0) {
            page.setPivotX(page.getWidth());
            page.setPivotY(page.getHeight() / 2);
        } else {
            page.setPivotX(0);
            page.setPivotY(page.getHeight() / 2);
        }
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
    }
}
