/*
 * Pairs the two roles of the edit-address screen: the view hands an AddressBean to the presenter,
 * and the presenter hands a bean back through navBack.
 */
package com.fenlera.xiaolai.ui.mall.editdeliveryaddress;

import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

class EditDeliveryAddressContract {

    interface Presenter extends BasePresenter<View> {

        void submitAddress(AddressBean data);
    }

    interface View extends BaseView {

        void navBack(AddressBean addressBean);
    }
}
