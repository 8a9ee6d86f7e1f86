/*
 * Shows one medical-examination order, chosen by the id in the launching intent and filled in by
 * the presenter through four callbacks: goods, shop, order fields and status. initView hides the
 * action button and disables the phone button. showOrderDetail and showShopDetail turn them back
 * on, so neither works before the data has arrived. Taps on the action button go back to the
 * presenter, which picks a cancel prompt or a jump to the goods page from the stored status. The
 * shop and goods beans are kept in fields so later clicks can navigate with them, and onNewIntent
 * reloads the screen for a new order id.
 */
package com.fenlera.xiaolai.ui.medicalexamination.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalOrderDetail;
import com.fenlera.xiaolai.constant.MedicalOrderStatus;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.LabelTextView;
import com.fenlera.xiaolai.widget.dialog.CallDialog;

/**
 * @description : 订单详情
 */

public class OrderDetailActivity extends MVPBaseActivity<OrderDetailContract.OrderDetailView,
    OrderDetailPresenter> implements OrderDetailContract.OrderDetailView {

  /**
   * Intent extra key for the int order id; newIntent writes it and initData reads it.
   */
  public static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";

  @BindView(R.id.iv_bundle_avatar)
  ImageView mIvBundleAvatar;
  @BindView(R.id.tv_bundle_name)
  TextView mTvBundleName;
  @BindView(R.id.tv_bundle_amount)
  TextView mTvBundleAmount;
  @BindView(R.id.tv_order_validity)
  TextView mTvOrderValidity;
  @BindView(R.id.tv_order_code)
  TextView mTvOrderCode;
  @BindView(R.id.ltv_order_status)
  LabelTextView mLtvOrderStatus;
  @BindView(R.id.tv_order_no)
  TextView mTvOrderNo;
  @BindView(R.id.tv_order_create_time)
  TextView mTvOrderCreateTime;
  @BindView(R.id.tv_shop_name)
  TextView mTvShopName;
  @BindView(R.id.tv_shop_address)
  TextView mTvShopAddress;
  @BindView(R.id.ibtn_phone)
  ImageButton mIbtnPhone;
  @BindView(R.id.btn_action)
  Button mBtnAction;

  /**
   * Filled in by showShopDetail and empty before that; the phone button stays disabled until then,
   * so the call dialog never opens with this empty value.
   */
  private String mShopMobile = "";
  /**
   * Stays 0 when the extra is missing, because initData reads it with a default of 0. It is passed
   * to the presenter and to gotoCode.
   */
  private int mOrderId = 0;
  /**
   * Taken from the goods bean and passed as a string by gotoBundleDetail.
   */
  private int mProductId = 0;
  /**
   * Kept so showAlert can close a dialog that is still on screen before opening another, and so
   * the dialog's cancel button can dismiss it.
   */
  private AlertDialog mAlertDialog;
  /**
   * Null until showShopDetail runs; the address click checks for that.
   */
  private MedicalOrderDetail.ShopBean mShopBean;
  /**
   * Null until showGoodDetail runs; gotoBundleDetail returns early while it is null.
   */
  private MedicalOrderDetail.GoodBean mGoodsBean;

  /**
   * Builds an explicit intent from the application package and this class name, so no Activity
   * context is needed. For example, newIntent(42) carries EXTRA_ORDER_ID = 42.
   */
  public static Intent newIntent(int orderId) {
    Intent intent = new Intent();
    intent.setClassName(MyApplication.getContext().getPackageName(),
        OrderDetailActivity.class.getName());
    intent.putExtra(EXTRA_ORDER_ID, orderId);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initView runs before initData, so the buttons are already hidden or disabled when the fetch
    // starts.
    initView();
    initData(getIntent());
  }

  @Override
  public OrderDetailPresenter createPresenter() {
    return new OrderDetailPresenter();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Reuses this screen for another order: the id is replaced and a new fetch starts, but views
    // and beans already filled keep their old values until the callbacks overwrite them.
    initData(intent);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_medical_e_order_detail;
  }

  /**
   * Needs mPresenter to exist, because it sets the id on the presenter before fetchDetail uses it.
   */
  private void initData(Intent intent) {
    mOrderId = intent.getIntExtra(EXTRA_ORDER_ID, 0);
    mPresenter.setOrderId(mOrderId);
    mPresenter.fetchDetail();
  }

  private void initView() {
    setTitle("订单详情");
    mIbtnPhone.setEnabled(false);
    mBtnAction.setVisibility(View.GONE);
  }

  @Override
  public void showOrderDetail(MedicalOrderDetail.OrderBean order) {
    // The action button first appears here; its text and enabled state come from showOrderStatus.
    mBtnAction.setVisibility(View.VISIBLE);
    mTvOrderCode.setText(order.getCoupon());
    String formatDate = DateTimeUtils.formatDate(order.getGoodsTime(), "yyyy-MM-dd HH:mm:ss");
    mTvOrderValidity.setText(formatDate);
    mTvOrderNo.setText(order.getOrderNo());
    mTvOrderCreateTime.setText(DateTimeUtils.formatDate(order.getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
  }

  /**
   * Sets the button text and enabled state for each status. The status label is shown only for
   * REFUNDING, REFUNDED and USED. UNUSED hides the label but offers cancelling, and any other
   * status disables the button and hides the label.
   */
  @Override
  public void showOrderStatus(MedicalOrderStatus status) {
    boolean visible = true;
    switch (status) {
      case REFUNDING:
        mBtnAction.setText("退款中");
        mBtnAction.setEnabled(false);
        break;
      case REFUNDED:
        mBtnAction.setText("再次预约");
        mBtnAction.setEnabled(true);
        break;
      case USED:
        mBtnAction.setText("再次预约");
        mBtnAction.setEnabled(true);
        break;
      case UNUSED:
        mBtnAction.setText("取消预约");
        mBtnAction.setEnabled(true);
        visible = false;
        break;
      default:
        mBtnAction.setEnabled(false);
        visible = false;
        break;
    }
    // The description is always set, even when the label ends up hidden.
    mLtvOrderStatus.setText(status.getDescription());
    mLtvOrderStatus.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showShopDetail(MedicalOrderDetail.ShopBean shop) {
    mShopMobile = shop.getContactPhone();
    // The phone button is enabled only once the shop's number is known.
    mIbtnPhone.setEnabled(true);
    mTvShopName.setText(shop.getShopName());
    mTvShopAddress.setText(shop.getAddress());
    mShopBean = shop;
  }

  @Override
  public void showGoodDetail(MedicalOrderDetail.GoodBean goods) {
    mGoodsBean = goods;
    ImageUtils.loadImage(this, mIvBundleAvatar, goods.getPreviewImage(),
        new RequestOptions().centerCrop());

    mTvBundleName.setText(goods.getProductName());
    // Two decimals in the default locale, so 199.5 becomes "199.50".
    mTvBundleAmount.setText(String.format("%.2f", goods.getProductRealpay()));
    mProductId = goods.getProductId();
  }

  /**
   * One handler serves all four views. The lint suppression covers the ACTION_CALL intent below.
   */
  @OnClick({R.id.tv_shop_address, R.id.ibtn_phone, R.id.btn_action, R.id.cl_bundle_info})
  @SuppressLint("MissingPermission")
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.tv_shop_address:
        // A coordinate of exactly 0 counts as missing, so the toast also appears while the shop is
        // not yet loaded.
        if (mShopBean == null || mShopBean.getLatitude() == 0 || mShopBean.getLongitude() == 0) {
          ToastUtils.showMessageShort("位置信息获取错误");
        } else {
          UINavUtils.navToMedicalAdress(getContext(), String.valueOf(mShopBean.getLatitude()),
              String.valueOf(mShopBean.getLongitude()), mShopBean.getShopName(),
              mShopBean.getAddress());
        }
        break;
      case R.id.ibtn_phone:
        // The dialog gets the shop number and later hands a number back. An empty number only
        // closes the dialog; any other number is dialled straight away through a tel: URI.
        CallDialog dialog = CallDialog.newInstance(mShopMobile);
        dialog.setOnClickListener((v, number) -> {
          dialog.dismiss();
          if (number.equals("")) {
            return;
          }
          Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
          startActivity(intent);
        });
        dialog.show(getSupportFragmentManager(), "call");
        break;
      case R.id.btn_action:
        // The presenter acts on the last fetched status; before any status is known the tap does
        // nothing.
        mPresenter.doOperation();
        break;
      case R.id.cl_bundle_info:
        gotoBundleDetail();
        break;
      default:
        break;

    }
  }

  /**
   * Called both from a row click and by the presenter for USED or REFUNDED orders.
   */
  @Override
  public void gotoBundleDetail() {
    if (mGoodsBean == null) {
      return;
    }
    UINavUtils.navToMEDetail(this, String.valueOf(mProductId),
        mGoodsBean.getPreviewImage(), mGoodsBean.getProductName());
  }

  @Override
  public void gotoCode() {
    UINavUtils.navToMEOrderSuccess(this, mOrderId, false);
  }

  @Override
  public void cancelSuccess() {
    ToastUtils.showMessageShort("取消预约成功,等待退款");
    // Fetching again moves the button and label to the new status.
    mPresenter.fetchDetail();
  }

  @Override
  public void showAlert(String content, DialogInterface.OnClickListener listener) {
    // Closes a dialog that is still open before building a new one, so only one confirmation is on
    // screen at a time.
    if (mAlertDialog != null && mAlertDialog.isShowing()) {
      mAlertDialog.dismiss();
      mAlertDialog = null;
    }

    mAlertDialog = new AlertDialog.Builder(this)
        .setTitle(R.string.common_alert)
        .setMessage(content)
        .setNegativeButton(R.string.alert_dialog_cancel,
            (dialog1, which) -> mAlertDialog.dismiss())
        .setPositiveButton(R.string.alert_dialog_enter, listener)
        .create();

    mAlertDialog.show();
  }
}
