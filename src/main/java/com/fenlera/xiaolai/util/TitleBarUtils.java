/*
 * Applies one of two title-bar colour schemes to an MVPBaseActivity, writing its bar button and
 * title colours, back icon and divider line. Both schemes set the grey back icon, normal text
 * colour and #e3e3e3 divider. The light scheme sets the title background from light_color_primary,
 * while the white scheme sets the primary and primary-dark colours instead.
 */
package com.fenlera.xiaolai.util;

import android.graphics.Color;
import android.view.View;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;

public class TitleBarUtils {


    public static void setLightTitleBarTheme(MVPBaseActivity mActivity) {

        mActivity.setTitleBackground(R.color.light_color_primary);
        mActivity.mLeftBarButton.setTextColor(mActivity.getResources().getColor(R.color.common_text_color_normal));
        mActivity.mRightBarButton.setTextColor(mActivity.getResources().getColor(R.color.common_text_color_normal));
        mActivity.mTitle.setTextColor(mActivity.getResources().getColor(R.color.common_text_color_normal));
        mActivity.setLeftTitleImage(R.mipmap.ic_left_back_gray);
        mActivity.setTitleBarLineVisibility(View.VISIBLE);
        mActivity.setTitleBarLineColor(Color.parseColor("#e3e3e3"));

    }

    public static void setWhiteTitleBarTheme(MVPBaseActivity mActivity) {
        mActivity.mLeftBarButton.setTextColor(mActivity.getResources().getColor(R.color.common_text_color_normal));
        mActivity.mRightBarButton.setTextColor(mActivity.getResources().getColor(R.color.common_text_color_normal));
        mActivity.mTitle.setTextColor(mActivity.getResources().getColor(R.color.common_text_color_normal));
        mActivity.setColorPrimaryDark(mActivity.getResources().getColor(R.color.whiteThemePrimaryDark));
        mActivity.setColorPrimary(mActivity.getResources().getColor(R.color.whiteThemePrimary));
        mActivity.setTitleBarLineVisibility(View.VISIBLE);
        // 0xffE3E3E3 is the same opaque colour that setLightTitleBarTheme gets from
        // Color.parseColor("#e3e3e3").
        mActivity.setTitleBarLineColor(0xffE3E3E3);
        mActivity.setLeftTitleImage(R.mipmap.ic_left_back_gray);
    }

}
