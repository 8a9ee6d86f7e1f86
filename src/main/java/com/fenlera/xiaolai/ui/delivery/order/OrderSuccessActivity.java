/*
 * Confirms a placed order and offers two ways out: back to the delivery list, or on to the detail
 * of the order whose ID came in the launching intent. Both choices finish this screen, so it does
 * not stay in the back stack.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.mvp.BaseBarActivity;
import com.fenlera.xiaolai.ui.delivery.DeliveryListActivity;

public class OrderSuccessActivity extends BaseBarActivity {

  private static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";

  public static Intent newIntent(int orderId) {
    Intent intent = new Intent();
    // The target is set by package and class name from the application context, so callers need no
    // Activity to build the intent.
    intent.setClassName(MyApplication.getContext().getPackageName(),
        OrderSuccessActivity.class.getName());
    intent.putExtra(EXTRA_ORDER_ID, orderId);
    return intent;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  @OnClick({R.id.btn_goto_home, R.id.btn_goto_order_detail})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.btn_goto_home:
        Intent intent = new Intent(this, DeliveryListActivity.class);
        // With CLEAR_TOP, an existing DeliveryListActivity is brought to the front and the
        // activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
            Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        break;
      case R.id.btn_goto_order_detail:
        // A missing extra falls back to order ID 0.
        startActivity(OrderDetailActivity.newIntent(getIntent().getIntExtra(EXTRA_ORDER_ID, 0)));
        finish();
        break;
      default:
        break;
    }
  }

  private void initView() {
    setTitle(R.string.order_success);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_delivery_order_success;
  }
}
