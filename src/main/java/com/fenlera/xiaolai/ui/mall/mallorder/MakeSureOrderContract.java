package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.bean.ShippingPayBean;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

/**
 * This contract defines what the order confirmation screen and its presenter exchange.
 */
public class MakeSureOrderContract {
    interface View extends BaseView {

        /**
         * This is true when a default delivery address exists. The presenter decides it from the
         * response message text.
         */
        void hasAddress(boolean hasAddress);

        /**
         * 收货地址获取到
         * @param addressBean
         */
        void showGoodsAddressData(AddressBean addressBean);
        /**
         * 收货地址获取失败
         */
        void showGoodsAddressFailure();
        /**
         * 配送方式与支付方式数据获取成功
         * @param list 配送方式与支付方式数据
         */
        void showShippingPayData(List<ShippingPayBean> list);

        /**
         * 数据加载无网络
         */
        void getNoNetWork();
        /**
         * 数据加载无页面故障
         */
        void getNoPageFault();

        /**
         * Called when the stock check returns no invalid goods, so the order can go ahead.
         */
        void allGoodsAvailable();

        /**
         * Called after at least one item is reported invalid. The screen is expected to close.
         */
        void finishThis();

        void paySuccess(String date);

        /**
         * 获取订单支付所需参数成功展示
         * @param data
         */
        void showOrderPayParamsData(String data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 发送无地址查询请求
         */
        void getGoodsAddress();
        /**
         * 发送查询地址请求
         */
        void fetchGoodsAddress();


        /**
         * 发送确认订单请求
         * @param info  购物车信息
         * @param addressId 地址id
         * @param modeId    配送方式id
         * @param remark    留言
         */
        @Deprecated
        void fetchMakeSureOrder(String info, String addressId, String modeId, String remark);


        /**
         * 获取正确收货地址,配送方式，支付方式
         * @param info  要返回的购物车id信息
         */
        void fetchShippingPay(String info);

        /**
         * 选择收货地址
         * @param bean
         */
        void selectAddress(AddressBean bean);

        /**
         * 发送确认商品接口
         * @param cartId
         */
        void makeSureOrder(String cartId);

        /**
         * 请求获取支付参数
         * @param orderSn   订单编号
         */
        void fetchOrderPayParams(String orderSn);

        /**
         * 发送查询商品库存请求
         * @param cartShops 要返回的购物车信息
         */
        void fetchGoodsStatus(List<CartShop> cartShops);
    }
}
