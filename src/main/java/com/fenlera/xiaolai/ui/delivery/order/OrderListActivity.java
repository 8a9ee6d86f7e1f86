/*
 * Shows the user's delivery orders as a paged pull-to-refresh list and asks the presenter for page
 * one from initView and from onSituationData. Pull-down reloads page one, and pull-up asks for the
 * presenter's next page. Tapping a row opens its detail, tapping the title opens the shop, and the
 * two row buttons pass 1 or 0 to the presenter's doOperation. Results come back through the view
 * callbacks, which patch or remove the matching row by order ID. OrderEvent posts on EventBus are
 * handled the same way on the main thread, with a full refresh when the order is not listed.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.delivery.DeliveryOrder;
import com.fenlera.xiaolai.bean.delivery.DeliveryOrderGood;
import com.fenlera.xiaolai.constant.DeliveryOrderStatus;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.delivery.DeliveryDetailActivity;
import com.fenlera.xiaolai.ui.delivery.order.adapter.OrderListAdapter;
import com.fenlera.xiaolai.ui.delivery.order.event.OrderEvent;
import com.fenlera.xiaolai.util.AdapterUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.VerticalSpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends MVPBaseActivity<OrderContract.OrderListView,
    OrderListPresenter> implements OrderContract.OrderListView {

  @BindView(R.id.rcv_data_list)
  RecyclerView mRcvDataList;
  @BindView(R.id.prl_content)
  PullToRefreshLayout mPrlContent;

  /**
   * Holds the list data; every index used in this class is a position in this adapter.
   */
  private OrderListAdapter mAdapter;

  /**
   * At most one alert is kept, and showAlert replaces any that is still showing.
   */
  private AlertDialog mAlertDialog;

  @Override
  public OrderListPresenter createPresenter() {
    return new OrderListPresenter();
  }

  @Override
  protected int getLayout() {
    return R.layout.layout_common_refresh_list;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    // The event handler uses mAdapter, which initView sets first; the registration is paired with
    // unregister in onDestroy.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onSituationData() {
    super.onSituationData();
    // Reloads from page one each time the base class calls this hook.
    mPresenter.fetchOrderList(true);
  }

  @Override
  protected void onDestroy() {
    // Unregistered before super.onDestroy so no events reach a destroyed activity.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  private void initView() {
    setTitle(R.string.delivery_order_list);
    mRcvDataList.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new OrderListAdapter();
    // A tap on the whole row opens the detail screen for that row's order ID.
    mAdapter.setOnItemClickListener((adapter, view, position) ->
        startActivity(OrderDetailActivity.newIntent(mAdapter.getItem(position).getOrderId())));
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      DeliveryOrder order = mAdapter.getItem(position);
      if (order == null) {
        return;
      }
      // Dispatches on the ID of the tapped child; the positive button sends 1 and the negative
      // sends 0, and the presenter decides what each code means.
      switch (view.getId()) {
        case R.id.ll_title:
          startActivity(DeliveryDetailActivity.newIntent(order.getShopId()));
          break;
        case R.id.btn_order_positive:
          mPresenter.doOperation(order, 1);
          break;
        case R.id.btn_order_negative:
          mPresenter.doOperation(order, 0);
          break;
        default:
          break;
      }
    });
    mRcvDataList.setAdapter(mAdapter);
    // Adds a 10dp gap between rows, converted to whole pixels.
    mRcvDataList.addItemDecoration(
        new VerticalSpaceItemDecoration((int) ResUtils.getDimens(R.dimen.dp_10)));
    mPrlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
      @Override
      public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-down restarts paging at page one.
        mPresenter.fetchOrderList(true);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-up requests the page the presenter advanced to after its last successful load.
        mPresenter.fetchOrderList(false);
      }
    });
    mPresenter.fetchOrderList(true);
  }

  /**
   * Finds the first row whose order ID matches the event: a DELETED status removes the row, and
   * any other status is copied onto the order and the row is redrawn. If no row matches, for
   * example an order not yet loaded, page one is fetched again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSubscriveOnMain(OrderEvent orderEvent) {
    int size = mAdapter.getData().size();
    for (int i = 0; i < size; i++) {
      DeliveryOrder order = mAdapter.getItem(i);
      if (order != null && orderEvent.getOrderId() == order.getOrderId()) {
        if (orderEvent.getOrderStatus() == DeliveryOrderStatus.DELETED) {
          mAdapter.remove(i);
        } else {
          order.setStatus(orderEvent.getOrderStatus().getValue());
          mAdapter.notifyItemChanged(i);
        }
        // Returning here means the refresh below runs only when no row matched.
        return;
      }
    }
    mPresenter.fetchOrderList(true);
  }

  @Override
  public void showOrderList(List<DeliveryOrder> orderList, int pageIndex) {
    mPrlContent.completeRefresh();
    AdapterUtils.loadData(mAdapter, orderList, pageIndex);
  }

  @Override
  public void shownodata() {
    mPrlContent.completeRefresh();
    showNoData(R.mipmap.common_img_blank_14);
  }

  @Override
  public void cancelSuccess(int orderId) {
    // indexOfOrder gives -1 when the order is absent; the row is updated only when getItem returns
    // an order.
    int index = indexOfOrder(orderId);
    DeliveryOrder order = mAdapter.getItem(index);
    if (order != null) {
      order.setStatus(DeliveryOrderStatus.CANCELLED.getValue());
      mAdapter.notifyItemChanged(index);
    }
  }

  @Override
  public void deleteSuccess(int orderId) {
    int index = indexOfOrder(orderId);
    // The row is removed only when the order was found.
    if (index >= 0) {
      mAdapter.remove(index);
    }
  }

  @Override
  public void confirmSuccess(int orderId) {
    int index = indexOfOrder(orderId);
    DeliveryOrder order = mAdapter.getItem(index);
    if (order != null) {
      order.setStatus(DeliveryOrderStatus.COMPLETED.getValue());
      mAdapter.notifyItemChanged(index);
    }
  }

  @Override
  public void repeatSuccess(int shopId, List<DeliveryOrderGood> orderGoodList) {
    // The goods list is not used here; the shop's screen is opened by shop ID.
    startActivity(DeliveryDetailActivity.newIntent(shopId));
  }

  @Override
  public void showAlert(String tip, DialogInterface.OnClickListener onClickListener) {
    // Dismisses any alert still showing so that only one is on screen.
    if (mAlertDialog != null && mAlertDialog.isShowing()) {
      mAlertDialog.dismiss();
      mAlertDialog = null;
    }

    mAlertDialog = new AlertDialog.Builder(this).setTitle(R.string.common_alert)
        .setMessage(tip)
        .setNegativeButton(R.string.alert_dialog_cancel, (dialog, which) -> mAlertDialog.dismiss())
        .setPositiveButton(R.string.alert_dialog_enter,
            onClickListener)
        .create();
    mAlertDialog.show();
  }

  /**
   * Linear scan that returns the first match or -1; for example, with order IDs [7, 9, 12] and
   * orderId 9 it returns 1.
   */
  private int indexOfOrder(int orderId) {
    for (int i = 0; i < mAdapter.getData().size(); i++) {
      if (mAdapter.getData().get(i).getOrderId() == orderId) {
        return i;
      }
    }
    return -1;
  }
}
