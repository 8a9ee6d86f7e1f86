/*
 * Settings screen with three switches for IM notifications, sound and vibration, each backed by a
 * flag in NotificationConfig. onCreate hides the container, sets the title, then calls initView,
 * which loads the stored flags into the switches, shows the container and only then attaches
 * listeners. Because the listeners are added after the initial setChecked calls, loading the saved
 * state cannot write back to NotificationConfig. After that, every toggle is written to its config
 * flag at once, with no save step.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.NotificationConfig;
import com.fenlera.xiaolai.mvp.BaseBarActivity;
import com.fenlera.xiaolai.util.switchbutton.SwitchButton;

public class NotificationSettingActivity extends BaseBarActivity {

    @BindView(R.id.sb_notification)
    SwitchButton sbNotification;
    /**
     * Kept hidden until the switches hold the stored values, so the user never sees default states
     * flicker.
     */
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.sb_voice)
    SwitchButton sbVoice;
    @BindView(R.id.sb_vibration)
    SwitchButton sbVibration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llLayout.setVisibility(View.GONE);
        setTitle(R.string.notification_settings);
        initView();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_notification_setting;
    }


    private void initView() {
        sbNotification.setChecked(NotificationConfig.isImNotificationEnabled());
        sbVoice.setChecked(NotificationConfig.isVoiceEnabled());
        sbVibration.setChecked(NotificationConfig.isVibrateEnabled());
        llLayout.setVisibility(View.VISIBLE);
        // Each listener stores isChecked directly: true enables the matching flag and false
        // disables it.
        sbNotification.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                NotificationConfig.setImNotificationEnabled(true);
            } else {
                NotificationConfig.setImNotificationEnabled(false);
            }
        });
        sbVoice.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                NotificationConfig.setVoiceEnabled(true);
            } else {
                NotificationConfig.setVoiceEnabled(false);
            }
        });
        sbVibration.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                NotificationConfig.setVibrateEnabled(true);
            } else {
                NotificationConfig.setVibrateEnabled(false);
            }
        });
    }
}
