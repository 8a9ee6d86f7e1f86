/*
 * Loads one order type ten per page and turns each operation-button tap into an action chosen by
 * the order's status. The page counter starts at 1, resets on refresh and advances only after a
 * successful page, so a failed load-more asks for the same page again. Actions either ask the view
 * to confirm through a dialog or call base-class helpers directly. Every tap with a non-null item
 * and an index other than -1 also logs a statistics event.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order;

import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.util.PayToolsV2;

class MallOrderListPresenter extends MallOrderBasePresenter<MallOrderListContract.View>
        implements MallOrderListContract.Presenter {
    private int mPageIndex = 1;

    private int mType;

    MallOrderListPresenter(int type) {
        mType = type;
    }

    /**
     * Changes only the stored type; the list is not reloaded until getOrderList runs again.
     */
    public void setType(int type) {
        mType = type;
    }

    @Override
    public void start() {
        getOrderList(true);
    }

    @Override
    public void getOrderList(boolean isRefresh) {
        if (isRefresh) {
            mPageIndex = 1;
        }
        getApiStore().getOrderList(mPageIndex, 10, mType,
                new StateSubscriber<BasePageBean<DataListBean>>(getView()) {
                    @Override
                    protected void onSuccess(BasePageBean<DataListBean> bean) {
                        // The index is passed before it is incremented. For example, a refresh
                        // sets 1, page 1 is shown, and the counter becomes 2 for the next
                        // load-more.
                        MallOrderListPresenter.this.getView().showOrderList(bean.getDataList(), mPageIndex, bean.getPageCount());
                        mPageIndex++;
                    }

                    @Override
                    protected void onResponse() {
                        super.onResponse();
                        MallOrderListPresenter.this.getView().completeRefresh();
                    }
                }
        );
    }

    @Override
    public void handleOperationClicked(final DataListBean item, int index) {
        if (item == null || index == -1) return;
        String event;
        // Status and button index together choose the action, and the event label defaults to the
        // "other" text. On status 1, button 1 checks the pay status first and asks for pay
        // parameters only when it is normal, wrapping the id in brackets, e.g. "[123]".
        switch (item.getStatus()) {
            case 1:
                event = "其他";
                if (index == 0) {
                    event = "取消订单";
                    getView().alertCancelOrder(item.getOrderId());
                } else if (index == 1) {
                    event = "去支付";
                    getPayTools().getPayStatus(new PayToolsV2.OnStatusCheckListener() {
                        @Override
                        public void onStatusChecked(boolean isNormal) {
                            if (isNormal) {
                                getOrderPayParams("[" + item.getOrderId() + "]", item.getOrderId());
                            }
                        }
                    });
                }
                break;
            case 2:
                event = "其他";
                // Status 2 sends a reminder only from button 0, and only if the order has not been
                // reminded already.
                if (index == 0 && item.getIsRemind() == 0) {
                    remindDelivery(item.getOrderId());
                }
                break;
            case 3:
                event = "其他";
                if (index == 0) {
                    getView().gotoExpress(item);
                } else if (index == 1) {
                    delayReceive(item.getOrderId());
                } else if (index == 2) {
                    event = "确认收货";
                    getView().alertConfirmReceive(item.getOrderId());
                }
                break;
            case 4:
                event = "其他";
                if (index == 0) {
                    event = "删除订单";
                    getView().alertDeleteOrder(item.getOrderId());
                } else if (index == 1) {
                    getView().gotoExpress(item);
                } else if (index == 2) {
                    event = "去评价";
                    getView().gotoComment(item);
                }
                break;
            case 5:
            // Statuses 5 to 7 offer deletion on any button index.
            case 6:
            case 7:
                event = "删除订单";
                getView().alertDeleteOrder(item.getOrderId());
                break;
            default:
                event = "其他";
                break;
        }
        StatisticManager.onStatisticEvent("Click_Order_Order", event, null);
    }
}
