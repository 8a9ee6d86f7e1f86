/*
 * Shows the outcome of an order action, chosen by an integer result id from the RESULTID extra,
 * along with an order id from ORDERID. StringUtils maps the id to a message and a drawable. The
 * message fills the text, the title and the button labels, and onClick routes the two buttons by
 * the same id. resultId and orderId are saved and restored through
 * OrderResultActivityAutoSaveState.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.StringUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

/**
 * 订单结果显示界面
 */
public class OrderResultActivity extends MVPBaseActivity<OrderResultContract.View, OrderResultPresenter>
        implements OrderResultContract.View {

    private static boolean __prototype_z_enable_save_state = true;

    @BindView(R.id.iv_display)
    ImageView ivDisplay;
    @BindView(R.id.tv_display)
    TextView tvDisplay;
    @BindView(R.id.btn_return)
    Button btnReturn;
    @BindView(R.id.btn_check)
    Button btnCheck;
    private int orderStatus;
    @AutoRestore
    int resultId = -1;

    @AutoRestore
    String orderId;

    @Override
    public OrderResultPresenter createPresenter() {
        return new OrderResultPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            OrderResultActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        setStatusBarStype();
        // Set to -1 when the extra is missing; the intent values replace any restored ones.
        resultId = getIntent().getIntExtra("RESULTID", -1);
        orderId = getIntent().getStringExtra("ORDERID");

        setLeftTitleImage(0);
        // The message and the image resource both come from resultId. An empty message leaves the
        // layout's defaults in place, and a resId of -1 leaves the image unchanged.
        String result = StringUtils.ResultIdInt(resultId);
        int resId = StringUtils.ResIdInt(resultId);

        if (!TextUtils.isEmpty(result)) {
            // This one message hides the check button and relabels the other button as a plain
            // return, with no title set; any other message becomes the title and shows both
            // buttons.
            if (result.equals("商品状态发生变化，请返回重新确认！")) {
                btnCheck.setVisibility(View.GONE);
                btnReturn.setText("返回");
            } else {
                setTitle(result);
                btnCheck.setVisibility(View.VISIBLE);
                if (resultId == 1 || resultId == 3
                        || resultId == 5) {
                    btnCheck.setText("返回订单列表");
                } else {
                    btnCheck.setText("返回订单列表");
                }

                btnReturn.setText("返回首页");
            }
            // The message is shown with " !" appended, for example "X" becomes "X !".
            tvDisplay.setText(result + " !");
            if (resId != -1) {
                ivDisplay.setBackgroundResource(resId);
            }
        }

        if(resultId == 3){

        }else if(resultId == 1){

        }

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_order_result;
    }

    @OnClick({R.id.btn_return, R.id.btn_check})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                // Result 6 only closes this screen; every other id opens the main activity with
                // argument 1, and this branch does not call finish itself.
                if (resultId == 6) {
                    finish();
                } else {
                    UINavUtils.navToMainActivity(this, 1);
                }
                break;
            case R.id.btn_check:
                // Ids 1, 3 and 5 open the order center directly; for other ids, an order id of
                // "-2" skips it. The finish below runs in every case, so this button always closes
                // the screen.
                if (resultId == 1 || resultId == 3 || resultId == 5) {
                    UINavUtils.gotoOrderCenterActivity1(getContext());
                } else {
                    if(orderId.equals("-2")){
                        finish();
                    }else {
                        UINavUtils.gotoOrderCenterActivity1(this);
                    }
                }

                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes resultId and orderId into the Bundle before the superclass saves its state.
        OrderResultActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
