/*
 * Sets out the two sides of the delivery address screen. The activity calls the Presenter methods,
 * and the presenter calls the View methods back to update the list or open the add screen once
 * each request finishes.
 */
package com.fenlera.xiaolai.ui.circle.deliveryaddress;

import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class DeliveryAddressContract {
    interface View extends BaseView {
        /**
         * addressBeans is the fetched address list that the view shows.
         */
        void updateListView(List<AddressBean> addressBeans, boolean clearAll);
        void deleteAddressViewById(long addressId);
        void updateDefaultAddressView(long addressId);
        void navToEditAddress();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 查询收货地址列表
         */
        void fetchDeliveryAddress();

        /**
         * 删除收货地址
         * @param addressId 收货地址 ID
         */
        void deleteAddressById(long addressId);

        /**
         * 设置默认收货地址
         * @param addressId 收货地址 ID
         */
        void setDefaultAddress(long addressId);
    }
}
