/*
 * Shows the screen reached after registration, with two buttons that each log a statistic event,
 * open the main activity and close this screen. The first button passes -1 to navToMainActivity
 * and the second passes 0.
 */
package com.fenlera.xiaolai.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.mvp.BaseActivity;
import com.fenlera.xiaolai.util.UINavUtils;

public class RegisterFinishActivity extends BaseActivity {

  @BindView(R.id.btn_to_enterprise) TextView btnToEnterprise;
  @BindView(R.id.btn_to_main) TextView btnToMain;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register_finish);
    // Binding must come after setContentView, because the ids are looked up inside the layout that
    // call inflates.
    ButterKnife.bind(this);
  }

  @OnClick({ R.id.btn_to_enterprise, R.id.btn_to_main }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_to_enterprise:
        // Both buttons use the same event id and differ only in the label.
        StatisticManager.onStatisticEvent("Join_Registered_Enterprise","加入企业",null);
        UINavUtils.navToMainActivity(this, -1);
        // finish removes this screen from the back stack, so Back from the main activity does not
        // return here.
        finish();
        break;
      case R.id.btn_to_main:
        StatisticManager.onStatisticEvent("Join_Registered_Enterprise","随便逛逛",null);
        UINavUtils.navToMainActivity(this, 0);
        finish();
        break;
      default:
        break;
    }
  }
}
