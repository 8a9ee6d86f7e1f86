/*
 * Shows three switches, for message notifications, sound and vibration, and keeps them in step
 * with NotificationConfig. The switches are first set from the stored values and only then get
 * listeners, so each later toggle writes its new state straight back to the config.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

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
    @BindView(R.id.sb_voice)
    SwitchButton sbVoice;
    @BindView(R.id.sb_vibration)
    SwitchButton sbVibration;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container stays hidden until initView has filled in the switches, and initView then
        // makes it visible.
        llLayout.setVisibility(View.GONE);
        setTitle(R.string.notification_settings);
        initView();
    }


    private void initView() {

        // The checked states are set before any listener is attached, so loading the stored values
        // does not write them back.
        sbNotification.setChecked(NotificationConfig.isImNotificationEnabled());
        sbVoice.setChecked(NotificationConfig.isVoiceEnabled());
        sbVibration.setChecked(NotificationConfig.isVibrateEnabled());
        llLayout.setVisibility(View.VISIBLE);

        // Each listener stores exactly the new checked state; the if/else has the same effect as
        // passing isChecked directly.
        sbNotification.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    if (isChecked) {
                        NotificationConfig.setImNotificationEnabled(true);
                    } else {
                        NotificationConfig.setImNotificationEnabled(false);
                    }
                }
        );

        sbVoice.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    if (isChecked) {
                        NotificationConfig.setVoiceEnabled(true);
                    } else {
                        NotificationConfig.setVoiceEnabled(false);
                    }
                });
        sbVibration.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    if (isChecked) {
                        NotificationConfig.setVibrateEnabled(true);
                    } else {
                        NotificationConfig.setVibrateEnabled(false);
                    }
                });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_notification_setting;
    }

}
