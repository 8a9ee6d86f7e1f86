/*
 * Lists medical-examination orders with pull-down refresh and pull-up paging; both call the
 * presenter's fetchOrderList, with true for pull-down and false for pull-up. The presenter answers
 * with showOrderList or whenEmpty, and both end the refresh animation. Tapping a row opens its
 * order detail, and tapping a child view in a row opens the code screen. MedicalOrderEvent posts
 * on EventBus keep the list up to date while the activity is registered, from onCreate to
 * onDestroy.
 */
package com.fenlera.xiaolai.ui.medicalexamination.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalOrder;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalOrderEvent;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.medicalexamination.order.adapter.OrderAdapter;
import com.fenlera.xiaolai.util.AdapterUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.VerticalSpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description :体检订单列表界面
 */

public class OrderListActivity extends MVPBaseActivity<OrderListContract.OrderListView,
    OrderListPresenter>
    implements OrderListContract.OrderListView {

  @BindView(R.id.rcv_data_list)
  RecyclerView mRcvDataList;
  @BindView(R.id.prl_content)
  PullToRefreshLayout mPrlContent;

  private OrderAdapter mOrderAdapter;

  @Override
  public void showOrderList(List<MedicalOrder> list, int total) {
    // Clears any empty-state view before AdapterUtils.loadData gets the page and the total.
    hideNoData();
    mPrlContent.completeRefresh();
    AdapterUtils.loadData(mOrderAdapter, list, total);
  }

  @Override
  public void whenEmpty() {
    // Shows the blank image instead of the list.
    showNoData(R.mipmap.common_img_blank_14);
    mPrlContent.completeRefresh();
  }

  /**
   * Runs on the main thread because it changes the adapter. A REFUNDING event updates the matching
   * row in place; any other status reloads the list from the first page.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSubscribeOnMain(MedicalOrderEvent event) {
    switch (event.getStatus()) {
      case REFUNDING:
        // A linear search that stops at the first row with the same order id. If no row matches,
        // for example because the order is on a page not yet loaded, nothing changes.
        int size = mOrderAdapter.getData().size();
        for (int i = 0; i < size; i++) {
          MedicalOrder order = mOrderAdapter.getItem(i);
          if (order.getOrderId() == event.getOrderId()) {
            // The status is written into the row as the enum's int value.
            order.setStatus(event.getStatus().getValue());

            mOrderAdapter.notifyItemChanged(i);
            break;
          }

        }
        break;

      default:
        mPresenter.fetchOrderList(true);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Set before super.onCreate, so the flag is already in place when the base activity's setup
    // runs.
    setShowContentLoading(true);
    super.onCreate(savedInstanceState);
    setTitle("订单列表");
    initView();
    mPresenter.fetchOrderList(true);
    // Registered after the first fetch is started, and unregistered in onDestroy.
    EventBus.getDefault().register(this);
  }

  @Override
  public OrderListPresenter createPresenter() {
    return new OrderListPresenter();
  }

  @Override
  protected void onDestroy() {
    // Unregistering before super.onDestroy means no event reaches a screen that is being
    // destroyed.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  private void initView() {
    mOrderAdapter = new OrderAdapter();
    mOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for the tapped row's order id.
        UINavUtils
            .navToMEOrderDetail(getContext(), mOrderAdapter.getItem(position).getOrderId());
      }
    });
    mOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 跳条形码界面
        UINavUtils
            .navToMEOrderSuccess(OrderListActivity.this,
                mOrderAdapter.getItem(position).getOrderId(), false);
      }
    });
    mRcvDataList.setLayoutManager(new LinearLayoutManager(this));
    // Adds a 10dp vertical gap between rows.
    mRcvDataList.addItemDecoration(new VerticalSpaceItemDecoration(
        (int) ResUtils.getDimens(R.dimen.dp_10), false, false));
    mRcvDataList.setAdapter(mOrderAdapter);

    // Pull-down reloads from the start with true; pull-up fetches more with false.
    mPrlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
      @Override
      public void onPullDownToRefresh(PullToRefreshLayout layout) {
        mPresenter.fetchOrderList(true);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshLayout layout) {
        mPresenter.fetchOrderList(false);
      }
    });
  }

  @Override
  protected int getLayout() {
    return R.layout.layout_common_refresh_list;
  }
}
