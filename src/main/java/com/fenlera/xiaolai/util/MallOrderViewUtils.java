/*
 * Styles the text buttons of a mall order row. Both helpers make the button visible and use the
 * visible flag only to set its enabled state.
 */
package com.fenlera.xiaolai.util;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fenlera.xiaolai.R;

public class MallOrderViewUtils {

    //订单操作
    public static void setupOperation(TextView tvOperation, String opText, boolean isImportant) {
        setupOperation(tvOperation, opText, true, isImportant);
    }

    public static void setupOperation(TextView tvOperation, String opText, boolean visible, boolean isImportant) {
        tvOperation.setVisibility(View.VISIBLE);
        tvOperation.setEnabled(visible);
        tvOperation.setText(opText);
        // isImportant sets only the selected state; this method sets no color or background.
        tvOperation.setSelected(isImportant);
    }

    public static void setupCheck(TextView tvCheck, String checkText, boolean visible){
        tvCheck.setVisibility(View.VISIBLE);
        tvCheck.setEnabled(visible);
        tvCheck.setText(checkText);
        // Enabled buttons get darker gray text on a white background, and disabled ones get
        // lighter gray text on a gray background.
        tvCheck.setTextColor(Color.parseColor(visible ? "#8E8E93" : "#CCCCCC"));
        tvCheck.setBackgroundResource(visible ? R.drawable.bg_btn_order_white : R.drawable.bg_btn_order_gray);
    }
}
