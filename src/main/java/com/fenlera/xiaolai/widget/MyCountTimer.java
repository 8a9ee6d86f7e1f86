package com.fenlera.xiaolai.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60-second countdown on the "get code" button: the button is disabled and shows the seconds
 * left, then offers to send again. reset puts back the button's original text.
 */
public class MyCountTimer extends CountDownTimer {
    private static final long MILLIS_IN_FUTURE = 60 * 1000;
    private final TextView mButton;
    private final CharSequence mOriginalText;

    public MyCountTimer(TextView button) {
        super(MILLIS_IN_FUTURE, 1000);
        mButton = button;
        mOriginalText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText("重新获取");
    }

    public void reset() {
        mButton.setEnabled(true);
        mButton.setText(mOriginalText);
    }
}
