/*
 * Declares the order-list view and presenter pair; the view receives one page of orders with its
 * page number and total count, and ends refreshes.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order;

import com.fenlera.xiaolai.bean.DataListBean;

import java.util.List;

public class MallOrderListContract {
    interface View extends MallOrderBaseContract.View {
        void showOrderList(List<DataListBean> dataListBean, int pageNo, int totalCount);
        void completeRefresh();
    }
    interface Presenter extends MallOrderBaseContract.Presenter<View> {
        void getOrderList(boolean isInit);
    }
}
