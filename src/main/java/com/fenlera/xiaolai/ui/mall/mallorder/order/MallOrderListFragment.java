/*
 * Shows one type of mall order as a paged, pull-to-refresh list and turns taps on each order's
 * buttons into presenter calls. The type id arrives in the arguments from newInstance, survives
 * recreation through the save and restore hooks, and is handed to the presenter when it is
 * created. The presenter asks this view for confirmation dialogs, and confirmed choices go back to
 * the presenter. Its success callbacks then edit, remove or re-status single rows in the adapter
 * instead of reloading. EventBus posts of an order bean update one row, and a RefreshEvent post
 * reloads from the first page.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.constant.MallOrderStatus;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateFragment;
import com.fenlera.xiaolai.ui.mall.mallorder.order.adapter.MallOrderListAdapter;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.contentlayout.StateLayout;
import com.fenlera.xiaolai.widget.dialog.CommonAlertDialog;
import com.fenlera.xiaolai.widget.dialog.ListDialog;
import com.fenlera.xiaolai.widget.dialog.OnDialogClickListener;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 订单列表Fragment
 */
public class MallOrderListFragment extends BaseStateFragment<MallOrderListContract.Presenter>
        implements MallOrderListContract.View {

    /**
     * Empty marker type: posting one on EventBus makes onListRefresh reload the list from page
     * one.
     */
    public static class RefreshEvent {

    }

    public static final String ARG_TYPE_ID = "ARG_TYPE_ID";
    /**
     * Order type sent to the presenter; restored in onActivityCreated so a recreated fragment
     * keeps the same list.
     */
    @AutoRestore
    int mTypeId;

    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    @BindView(R.id.rcv_data_list)
    RecyclerView rvOrderCenter;

    private MallOrderListAdapter mAdapter;

    /**
     * Choices for the cancel dialog; the chosen text itself, not its position, is passed to
     * cancelOrder.
     */
    public static final String[] CANCEL_REASONS = new String[]{"我不想买了", "信息填写错误,重新拍",
            "卖家缺货", "其他原因"};

    @Override
    protected boolean isShowDefaultStateViewFinishButton() {
        return false;
    }

    /**
     * Stores typeId under ARG_TYPE_ID, which initPreData reads back into mTypeId.
     */
    public static MallOrderListFragment newInstance(int typeId) {
        MallOrderListFragment fragment = new MallOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_ID, typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MallOrderListContract.Presenter createPresenter() {
        // Reads mTypeId, so the type must already be set from the arguments or saved state when
        // the presenter is built; otherwise the field's default of 0 is used.
        return new MallOrderListPresenter(mTypeId);
    }

    @Override
    protected void initPreData(Bundle arguments) {
        super.initPreData(arguments);
        // Expects non-null arguments, as newInstance supplies; getInt yields 0 if the key is
        // absent.
        mTypeId = arguments.getInt(ARG_TYPE_ID);
    }

    @Override
    protected void beforeBindButterKnife() {
        super.beforeBindButterKnife();
        getContentLayout().setStatusTitleBarVisibility(false);
    }

    @Override
    protected int contentMarginTop() {
        return 0;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_common_smart_refresh_list;
    }

    @Override
    public void showOrderList(List<DataListBean> bean, int pageIndex, int pageCount) {
        // pageIndex is the page that was just loaded, because the presenter increments its counter
        // only after calling this.
        DataLoadUtils.load(mAdapter, bean, pageIndex, pageCount, this);
    }

    @Override
    public void completeRefresh() {
        // Called from the presenter's onResponse hook, so the pull-to-refresh indicator stops once
        // the request answers.
        mSrlContent.finishRefresh();
    }

    @Override
    protected void initView() {
        DividerDecoration decoration = new DividerDecoration(getContext(),
                LinearLayoutManager.VERTICAL, R.color.common_window_background);
        // Draws an 8dp gap in the window background colour between orders, with no gap after the
        // footer.
        decoration.setFooterDividersEnabled(false);
        decoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.dp_8));
        mAdapter = new MallOrderListAdapter();

        rvOrderCenter.addItemDecoration(decoration);
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderCenter.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DataListBean item = mAdapter.getItem(position);
                int itemIndex;
                // The three operation buttons map to indexes 0, 1 and 2, and the presenter decides
                // their meaning from the order status. For example, tapping the third button on a
                // status-3 order gives index 2, which opens the confirm-receipt dialog. The store
                // title opens the shop and returns, the empty bottom area does nothing, and any
                // other id gives -1, which the presenter ignores.
                switch (view.getId()) {
                    case R.id.tv_order_operation_1:
                        itemIndex = 0;
                        break;
                    case R.id.tv_order_operation_2:
                        itemIndex = 1;
                        break;
                    case R.id.tv_order_operation_3:
                        itemIndex = 2;
                        break;
                    case R.id.ll_store_title:
                        UINavUtils.gotoBusinessShopActivity(getContext(),
                                item.getShopId());
                        return;
                    case R.id.empty_order_bottom:
                        return;
                    default:
                        itemIndex = -1;
                        break;
                }
                mPresenter.handleOperationClicked(item, itemIndex);
            }
        });
        // Load-more passes false, so the presenter keeps its page counter and fetches the next
        // page.
        DataLoadUtils.initLoadMore(rvOrderCenter, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getOrderList(false);
            }
        });

        // Pull-to-refresh passes true, resetting the presenter to page one.
        mSrlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getOrderList(true);
            }
        });
    }


    @Override
    protected View generateEmptyView(StateLayout parent) {
        return getDefaultStateViewGenerator().generateEmptyView(parent, R.mipmap.common_img_blank_14);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void alertConfirmReceive(final String orderId) {
        CommonAlertDialog dialog = new CommonAlertDialog(getContext());
        // Only the confirm button sends the receipt confirmation; dismissing the dialog does
        // nothing.
        dialog.setContent("是否确认收货？").setOnDialogClickListener(new CommonAlertDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                mPresenter.confirmReceiveGoods(orderId);
            }
        }).show();
    }

    @Override
    public void showRemindDeliverySuccess(String orderId) {
        mAdapter.updateRemind(orderId);
    }

    @Override
    public void showConfirmGoodsSuccess(String orderId, boolean isSuccess) {
        // On success the row is marked completed locally, so no reload is needed. On failure the
        // row is left unchanged and only the result screen opens, with a different code.
        if (isSuccess) {
            UINavUtils.gotoOrderResultActivity(getContext(), 2, orderId);
            mAdapter.updateItemStatus(orderId, MallOrderStatus.COMPLETED.getValue());
        } else {
            UINavUtils.gotoOrderResultActivity(getContext(), 3, orderId);
        }
    }

    @Override
    public void gotoOrderPayResult(int type, String orderId) {
        // Only type 4 changes the row, moving it to the undelivered status. The result screen is
        // opened for every type.
        if (type == 4) {
            mAdapter.updateItemStatus(orderId, MallOrderStatus.UN_DELIVERY.getValue());
        }
        UINavUtils.gotoOrderResultActivity(getContext(), type, "-2");
    }

    @Override
    public void alertCancelOrder(final String orderId) {
        ListDialog cancelDialog = new ListDialog(getContext());
        // With confirmation required, onConfirmed fires only after the user picks a reason and
        // confirms it.
        cancelDialog.bindData(CANCEL_REASONS).setShowCheckButton(true).setShouldConfirm(true)
                .setTitle("请选择取消订单的理由").setOnItemConfirmedListener(new ListDialog.OnItemConfirmedListener() {
            @Override
            public void onConfirmed(int position, String content) {
                mPresenter.cancelOrder(orderId, content);
            }
        }).show();
    }

    @Override
    public void alertDeleteOrder(final String orderId) {
        showDialog("是否删除订单？", new OnDialogClickListener() {
            @Override
            public void onPositiveClicked() {
                mPresenter.deleteOrder(orderId);
            }
        });
    }

    @Override
    public void showDeleteSuccess(String orderId) {
        ToastUtils.showMessageShort("删除订单成功");
        // Removes the row locally; since no reload follows, an emptied list must be switched to
        // the empty state by hand.
        updateItem(orderId, true, null);
        if (mAdapter.getData().size() == 0) {
            toEmpty();
        }
    }

    @Override
    public void showCancelSuccess(String orderId) {
        ToastUtils.showMessageShort("取消订单成功");
        // Marks the row canceled in place, so it stays in the list with its new status.
        updateItem(orderId, false, new ItemUpdater() {
            @Override
            public void update(DataListBean bean) {
                bean.setStatus(MallOrderStatus.CANCELED.getValue());
            }
        });
    }

    @Override
    public void showDelaySuccess(String orderId) {
        ToastUtils.showMessageShort("延长收货成功");
        updateItem(orderId, false, new ItemUpdater() {
            @Override
            public void update(DataListBean bean) {
                // Sets the extended flag on the row so the adapter can redraw it as already
                // extended.
                bean.setIsExtend(1);
            }
        });
    }

    private interface ItemUpdater {
        void update(DataListBean bean);
    }

    /**
     * Finds the first row whose order id matches. A delete removes it through the iterator, so the
     * list is not changed behind the loop, and then notifies the removal. Otherwise the updater is
     * applied and the change notified, and a null updater leaves the row untouched. If no id
     * matches, nothing happens.
     */
    private void updateItem(String orderId, boolean isDelete, ItemUpdater updater) {
        Iterator<DataListBean> bean = mAdapter.getData().iterator();
        while (bean.hasNext()) {
            DataListBean item = bean.next();
            if (item.getOrderId().equals(orderId)) {
                // Position is taken before removal, so it is the removed row's slot for
                // notifyItemRemoved.
                int index = mAdapter.getData().indexOf(item);
                if (isDelete) {
                    bean.remove();
                    mAdapter.notifyItemRemoved(index);
                } else {
                    if (updater != null) {
                        updater.update(item);
                        mAdapter.notifyItemChanged(index);
                    }
                }
                // Stops at the first match; any later row with the same id is left unchanged.
                return;
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemUpdate(DataListBean item) {
        mAdapter.updateItem(item);
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread before the reload
     * request is made.
     */
    @Subscribe
    public void onListRefresh(RefreshEvent refreshEvent) {
        mPresenter.getOrderList(true);
    }

    /**
     * Switch for the state restore step in onActivityCreated; nothing in this class changes it
     * from true.
     */
    private static boolean enableSaveState = true; // 编译期自动生成的状态保存功能的开关

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Restores mTypeId before calling super, so anything the base class does in
        // super.onActivityCreated already sees the restored value.
        if (enableSaveState) {
            if (savedInstanceState != null) {
                // onRestoreInstanceState
                MallOrderListFragmentAutoSaveState.onRestoreInstanceState(
                        this, savedInstanceState);
            }
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MallOrderListFragmentAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
