package com.fenlera.xiaolai.ui.medicalexamination.order;

import android.content.DialogInterface;

import com.fenlera.xiaolai.bean.medicalexamnation.MedicalOrderDetail;
import com.fenlera.xiaolai.constant.MedicalOrderStatus;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

/**
 * description : 订单详情
 */
class OrderDetailContract {

  /**
   * The view calls fetchDetail when the screen opens and doOperation when the action button is
   * clicked.
   */
  interface OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    /**
     * 获取详情
     */
    void fetchDetail();

    /**
     * 取消订单
     */
    void cancelOrder();

    /**
     * 操作
     */
    void doOperation();
  }

  /**
   * The screen is filled in separate pieces. Each show call can arrive on its own and is skipped
   * when its section is absent.
   */
  interface OrderDetailView extends BaseView {

    /**
     * 显示订单信息
     *
     * @param order 订单信息
     */
    void showOrderDetail(MedicalOrderDetail.OrderBean order);

    /**
     * 展示订单状态
     *
     * @param status 订单状态
     */
    void showOrderStatus(MedicalOrderStatus status);

    /**
     * 展示商家信息
     *
     * @param shop 商家信息
     */
    void showShopDetail(MedicalOrderDetail.ShopBean shop);

    /**
     * 展示商品信息
     *
     * @param goods 商品信息
     */
    void showGoodDetail(MedicalOrderDetail.GoodBean goods);

    /**
     * 跳转到商品信息
     */
    void gotoBundleDetail();

    /**
     * 跳转的条形码界面
     */
    void gotoCode();

    /**
     * 取消预约成功
     */
    void cancelSuccess();

    /**
     * 展示alert
     *
     * @param content alert 内容
     * @param listener 点击确认回调
     */
    void showAlert(String content, DialogInterface.OnClickListener listener);
  }
}
