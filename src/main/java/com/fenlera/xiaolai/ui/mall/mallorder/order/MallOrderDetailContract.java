/*
 * Declares the order-detail view and presenter interfaces: the presenter loads an order, and the
 * view shows its data, countdown texts and customer-service contacts.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order;

import com.fenlera.xiaolai.bean.DataListBean;

class MallOrderDetailContract {
    interface View extends MallOrderBaseContract.View {
        void showOrderDetailsData(DataListBean dataListBean);
        void showUnPayCountdown(CharSequence countdown, DataListBean dataListBean);
        void showDeliveringCountdown(CharSequence countdown);
        void contactService(String phone, String wechat);
    }
    interface Presenter extends MallOrderBaseContract.Presenter<View> {
        void getOrderDetail(boolean isShowProgress);
    }
}
