/*
 * Shrinks and fades ViewPager pages as they leave the centre, pivoting each page on the edge that
 * faces the centre.
 */
package com.fenlera.xiaolai.ui.mall.mallrecommend;

import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaAndScalePageTransformer implements ViewPager.PageTransformer {
    final float SCALE_MAX = 0.885f;// 卡片缩放量，越大则卡片越大
    final float ALPHA_MAX = 0.5f;// 卡片透明量，越大则效果越明显

    public AlphaAndScalePageTransformer() {

    }

    @Override
    public void transformPage(View page, float position) {
        float offset = ((1 - SCALE_MAX) * position);
        float scaleFactor = 1 + (position < 0 ? offset : -offset);
        // At position 1 or -1 the scale is 1 - 0.115 = 0.885 and this value is 0.5, while at 0
        // both are 1. The value named rotationFactor only sets alpha, and Math.abs keeps it
        // non-negative beyond two pages away.
        float rotationFactor = (position < 0 ? ALPHA_MAX : -ALPHA_MAX) * position + 1f;
        if (position < 0) {
            page.setPivotX(page.getWidth());
            page.setPivotY(page.getHeight() / 2);
        } else {
            page.setPivotX(0);
            page.setPivotY(page.getHeight() / 2);
        }
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setAlpha(Math.abs(rotationFactor));
    }
}
