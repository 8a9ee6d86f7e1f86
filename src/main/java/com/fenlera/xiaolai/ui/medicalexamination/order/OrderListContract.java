/*
 * Declares the order list contract: the presenter is asked to load a page, and it answers with one
 * page of orders and that page's number, or reports an empty first page.
 */
package com.fenlera.xiaolai.ui.medicalexamination.order;

import com.fenlera.xiaolai.bean.medicalexamnation.MedicalOrder;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

/**
 * 订单列表
 */
class OrderListContract {

    interface OrderListView extends BaseView {

        void showOrderList(List<MedicalOrder> data, int currentPage);

        void whenEmpty();
    }

    interface OrderListPresenter extends BasePresenter<OrderListView> {

        /**
         * 获取订单列表
         */
        public void fetchOrderList(boolean isRefresh);
    }
}
