/*
 * Runs the order confirmation screen: it takes the shops and their goods plus a total from the
 * intent, shows a delivery address, fetches shipping fees for that address, and leads the order
 * into payment through its presenter. Each view callback starts the next presenter call:
 * showGoodsAddressData fetches shipping, hasAddress asks for pay status, allGoodsAvailable builds
 * the order JSON, and showOrderPayParamsData pays. The shipping response marks undeliverable goods
 * by setting their id to "-1", keeping the real id in an identity map that restoreExcludedGoodsIds
 * replays before each new shipping fetch. The data list, amount and that map are shared across
 * these callbacks, and the pay button opens only after a shipping response while the notice box is
 * checked.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.MakeSureOrderAdapter;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.PayParamBean;
import com.fenlera.xiaolai.bean.ShippingPayBean;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.JsonTextUtils;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.CommonSingleAlertDialog;
import com.fenlera.xiaolai.widget.dialog.GoodsSelectorDialog;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MakeSureOrderActivity2 extends BaseStateActivity<MakeSureOrderContract2.Presenter>
        implements MakeSureOrderContract2.View {
    /**
     * Request code that onActivityResult compares against to accept an address picked on another
     * screen.
     */
    public final static int ORDER_REQUEST_ADDRESS = 0;

    /**
     * Intent extra keys read in initPreData: a total amount string and a serializable list of
     * shops.
     */
    public final static String EXTRA_TOTAL_AMOUNT = "totalAmount";
    public final static String EXTRA_GOODS_DATA = "goodsData";

    public final static String SETTING_DIALOG_TAG = "dialogSetting";
    public static final String PASSWORD_DIALOG_TAG = "passwordDialog";

    /**
     * Gates the state restore in onCreate.
     */
    private static boolean __prototype_z_enable_save_state = true;

    /**
     * Starts true, matching a notice box that begins checked; updated by the box's listener.
     */
    private boolean mIsChecked = true;
    /**
     * Turns true after the first shipping response; pay is enabled only when both flags are true.
     */
    private boolean mIsShippingEnale = false;
    /**
     * Sum of shop fees from the latest shipping response, counted only for shops that still have a
     * deliverable item.
     */
    private double totelShipmentPrice = 0.0;
    /**
     * Goods total as a decimal string: first from the intent, then replaced by getAmount after
     * each shipping response; restored from saved state by the AutoSaveState class.
     */
    @AutoRestore
    String amount;
    private long addressId;

    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_address_details)
    TextView tvAddressDetails;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rv_store_list)
    RecyclerView rvStoreList;
    @BindView(R.id.cl_layout)
    ConstraintLayout clLayout;
    @BindView(R.id.check_notice)
    CheckBox checkNotice;
    @BindView(R.id.ll_have_address)
    ConstraintLayout llHaveAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_personal_phone)
    TextView tvPersonalPhone;
    private String provinceCode;


    @AutoRestore
    ArrayList<CartShop> data;

    private MakeSureOrderAdapter mMakeSureOrderAdapter;

    private GoodsSelectorDialog mGoodsSelectorDialog;

    /**
     * Keyed by object identity, so beans that compare equal still get separate entries and
     * changing a bean's id while it is a key does not disturb lookup.
     */
    private final Map<OrderGoodsBean, String> mExcludedGoodsIds = new IdentityHashMap<>();


    @Override
    public MakeSureOrderContract2.Presenter createPresenter() {
        return new MakeSureOrderPresenter2();
    }

    @Override
    protected void initPreData(Intent intent) {
        data = (ArrayList<CartShop>) intent.getSerializableExtra(EXTRA_GOODS_DATA);
        amount = intent.getStringExtra(EXTRA_TOTAL_AMOUNT);
    }

    @Override
    protected void initView() {
        setTitle(R.string.confirm_order);
        mMakeSureOrderAdapter = new MakeSureOrderAdapter(this);
        rvStoreList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStoreList.setNestedScrollingEnabled(false);
        rvStoreList.setAdapter(mMakeSureOrderAdapter);
        // The adapter lists the shops read from the intent; later in-place changes to them show
        // after notifyDataSetChanged.
        mMakeSureOrderAdapter.setNewData(data);
        initListen();
    }

    private void PayStatusChange() {
        // Pay stays disabled until shipping fees have loaded and the notice box is checked.
        if (mIsShippingEnale && mIsChecked) {
            tvPay.setEnabled(true);
        } else {
            tvPay.setEnabled(false);
        }
    }


    private void initListen() {
        // Only the shop name row is handled; it opens that shop's page using the shop id of the
        // clicked position.
        mMakeSureOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_shop_name: {
                    UINavUtils.gotoBusinessShopActivity(getContext(), String.valueOf(mMakeSureOrderAdapter.getData().get(position).getShopId()));
                    break;
                }
            }
        });

        checkNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mIsChecked = isChecked;
            PayStatusChange();
        });

    }

    @OnClick({R.id.tv_notice, R.id.ll_no_address, R.id.ll_have_address, R.id.tv_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_have_address:
                UINavUtils.navToDeliveryAddress(this, 2);
                break;
            case R.id.ll_no_address:
                UINavUtils.navToAddDeliveryAddress(this, "下单");
                break;
            case R.id.tv_notice:
                UINavUtils.gotoWebActivity(this, SharedPreferencesUtils.getData("HOST_URL", "mallapi.example") + "/api-file/p/GMXZ01", "小莱生活购买须知");
                break;
            case R.id.tv_pay:
                // An amount of 0 means no deliverable goods, e.g. when every item is marked "-1"
                // getAmount returns "0" and only a message is shown.
                if (Double.parseDouble(amount) > 0) {
                    StatisticManager.onStatisticEvent("Click_Shop_Order_Pay");
                    // Pay does not pay directly: it asks the presenter for the address first, so
                    // the callbacks below run again.
                    mPresenter.getGoodsAddress();
                } else {
                    ToastUtils.showMessageShort("没有可配送的商品");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showGoodsAddressData(AddressBean addressBean) {
        clLayout.setVisibility(View.VISIBLE);
        llHaveAddress.setVisibility(View.VISIBLE);
        llNoAddress.setVisibility(View.GONE);
        tvPersonal.setText("收货人：" + addressBean.getConsignee());
        tvPersonalPhone.setText(addressBean.getMobile());
        tvAddressDetails.setText("收货地址：" + addressBean.getAddress());
        provinceCode = addressBean.getProvinceCode();
        addressId = addressBean.getAddressId();
        //获取配送费
        restoreExcludedGoodsIds();
        mPresenter.fetchShippingPay(JsonTextUtils.setJsonText(data, addressId));
    }

    @Override
    public void showGoodsAddressFailure() {
        ToastUtils.showMessageLong("请选择收货地址", "", Gravity.CENTER, 8);
        clLayout.setVisibility(View.VISIBLE);
        llHaveAddress.setVisibility(View.GONE);
        llNoAddress.setVisibility(View.VISIBLE);
        // Shows the goods total alone, since no shipping fee is known without an address.
        tvPayMoney.setText(TextNumUtils.setTextPrice(Double.parseDouble(amount)));
        tvPay.setEnabled(false);
    }

    @Override
    public void showShippingPayData(List<ShippingPayBean> shippingPayBeanList) {
        // A null list is taken as a failed fetch and closes the page.
        if (shippingPayBeanList == null) {
            ToastUtils.showMessageShort("出现了一些错误，请稍后重试");
            finish();
        } else {

            // Reset so a repeated response, e.g. after an address change, does not add fees on top
            // of the previous total.
            totelShipmentPrice = 0;
            for (int shipping_i = 0; shipping_i < shippingPayBeanList.size(); shipping_i++) {
                boolean flag = false;
                double shopFee = 0;
                for (int data_i = 0; data_i < data.size(); data_i++) {
                    // Response shop ids are strings, so the shop's id is turned into one before
                    // comparing, e.g. 12 becomes "12".
                    if (shippingPayBeanList.get(shipping_i).getShopId().equals("" + data.get(data_i).getShopId())) {
                        shopFee = Double.parseDouble(shippingPayBeanList.get(shipping_i).getTotalFreightFee());
                        // The fee is stored on the shop even when none of its goods turns out
                        // deliverable.
                        data.get(data_i).setShipmentFee(shopFee);
                        for (int freight_i = 0; freight_i < shippingPayBeanList.get(shipping_i).getGoodsFreightFeeList().size(); freight_i++) {
                            for (int good_i = 0; good_i < data.get(data_i).getGoodsInfoList().size(); good_i++) {
                                if (shippingPayBeanList.get(shipping_i).getGoodsFreightFeeList().get(freight_i).getGoodsId().equals(data.get(data_i).getGoodsInfoList().get(good_i).getGoodsId())) {
                                    // Flag "0" marks the item undeliverable: its real id goes into
                                    // the map and its id becomes "-1", which getAmount, the
                                    // adapters and the goods count in showOrderPayParamsData read
                                    // as excluded.
                                    if (shippingPayBeanList.get(shipping_i).getGoodsFreightFeeList().get(freight_i).getFlag().equals("0")) {
                                        OrderGoodsBean excludedGoods = data.get(data_i).getGoodsInfoList().get(good_i);
                                        mExcludedGoodsIds.put(excludedGoods, excludedGoods.getGoodsId());
                                        excludedGoods.setGoodsId("-1");
                                    } else {
                                        // Set when at least one item of this shop is deliverable.
                                        flag = true;
                                    }
                                }
                            }
                        }
                    }
                }
                // A shop's fee counts only with a deliverable item and a positive fee, e.g. fees 5
                // and 8 where the second shop's goods are all flagged "0" give a total of 5.
                if (flag && shopFee > 0) {
                    totelShipmentPrice = totelShipmentPrice + shopFee;
                }
            }
            // Recomputed over the goods left after this response's exclusions.
            amount = getAmount();
            // Shows goods plus shipping, e.g. amount "30.00" with shipping 5 shows 35.
            tvPayMoney.setText(TextNumUtils.setTextPrice(totelShipmentPrice + Double.parseDouble(amount)));

            // Redraws rows so newly marked goods show their out-of-range notice.
            mMakeSureOrderAdapter.notifyDataSetChanged();


            mIsShippingEnale = true;
            PayStatusChange();
        }
    }

    /**
     * Gives goods marked "-1" for an earlier address their own ids back before shipping is fetched
     * again.
     */
    private void restoreExcludedGoodsIds() {
        for (Map.Entry<OrderGoodsBean, String> entry : mExcludedGoodsIds.entrySet()) {
            entry.getKey().setGoodsId(entry.getValue());
        }
        mExcludedGoodsIds.clear();
    }

    /**
     * Sums price times count with BigDecimal for goods not marked "-1" and with status exactly 1,
     * e.g. "12.50" x2 plus "3" x1 gives "28.00"; a non-numeric price makes the BigDecimal
     * constructor throw.
     */
    private String getAmount() {
        BigDecimal amount = new BigDecimal("0");
        for (CartShop cartShop : data) {
            for (OrderGoodsBean orderGoodsBean : cartShop.getGoodsInfoList()) {
                if (!orderGoodsBean.getGoodsId().equals("-1") && orderGoodsBean.getGoodsStatus() == 1) {
                    amount = amount.add(new BigDecimal(orderGoodsBean.getSpecPrice()).multiply(new BigDecimal(orderGoodsBean.getCount())));
                }
            }
        }
        return amount.toString();
    }

    @Override
    public void showOrderPayParamsData(String jsonOrderPayParams, List<PayParamBean.ErrorGoodsBean> errorGoods) {
        // Pays right away only when pay params are present and no goods came back with errors.
        if (!TextUtils.isEmpty(jsonOrderPayParams) && errorGoods.size() == 0) {
            mPresenter.pay(jsonOrderPayParams);
        } else {
            List<CartShop> dataAll = mMakeSureOrderAdapter.getData();
            // dataAll holds shops, so the goods the order sent (those not marked "-1") are counted
            // and compared with the number of error goods.
            int goodsCount = 0;
            for (CartShop cartShop : dataAll) {
                for (OrderGoodsBean goods : cartShop.getGoodsInfoList()) {
                    if (!"-1".equals(goods.getGoodsId())) {
                        goodsCount++;
                    }
                }
            }
            // When every sent item failed, two or more errors close the page, while exactly one
            // shows the price-change dialog whose confirm closes it; the next check then sees 0
            // and does nothing.
            if (goodsCount == errorGoods.size()) {
                if (errorGoods.size() != 1) {
                    finish();
                    return;
                } else {
                    finishOrder();
                }
            }

            // When some goods are still valid, e.g. 3 sent and 1 error, a selector lists the error
            // goods and its confirm removes them; if errors outnumber the counted goods, neither
            // branch runs.
            if (goodsCount - errorGoods.size() > 0) {
                mGoodsSelectorDialog = GoodsSelectorDialog.newInstance();
                mGoodsSelectorDialog.setData(errorGoods, jsonOrderPayParams);
                mGoodsSelectorDialog.show(getSupportFragmentManager(), "errorGoods");
                mGoodsSelectorDialog.setOnUpdataClickListener(new GoodsSelectorDialog.OnSureClickListener() {
                    @Override
                    public void onSureClickListener(String payParams, boolean goPay, List<PayParamBean.ErrorGoodsBean> errorGoodsBean) {
                        updateOrderList(errorGoodsBean);
                    }
                });
            }
        }

    }

    /**
     * For each error id, removes the matching goods from every shop after marking them "-1", then
     * fetches shipping again so fees and amount are recomputed without them; the iterator's remove
     * avoids a ConcurrentModificationException while walking the list.
     */
    private void updateOrderList(List<PayParamBean.ErrorGoodsBean> errorGoodsBean) {
        for (PayParamBean.ErrorGoodsBean goodsBean : errorGoodsBean) {
            String errorGoodsId = goodsBean.getGoodsId();
            for (CartShop cartShop : data) {
                List<OrderGoodsBean> goodsInfoList = cartShop.getGoodsInfoList();
                Iterator<OrderGoodsBean> iterator = goodsInfoList.iterator();
                while (iterator.hasNext()) {
                    OrderGoodsBean orderGoodsBean = iterator.next();
                    String goodsId = orderGoodsBean.getGoodsId();
                    if (goodsId.equals(errorGoodsId)) {
                        orderGoodsBean.setGoodsId("-1");
                        iterator.remove();
                    }

                }
            }
        }
        mPresenter.fetchShippingPay(JsonTextUtils.setJsonText(data, addressId));
    }

    @Override
    public void cancelPay() {
        // Cancelling opens the main screen with 3 and then the order center.
        UINavUtils.navToMainActivity(this, 3);
        UINavUtils.gotoOrderCenterActivity(this);
    }

    @Override
    public void paySuccess(String s) {
        UINavUtils.gotoOrderResultActivity(this, 4, "-1");
        finish();
    }

    @Override
    public void hasAddress(boolean b) {
        if (b) {
            // With an address present, the pay status check runs on the current shops and goods.
            mPresenter.getPayStatus(data);
        } else {
            ToastUtils.showMessageShort("还未添加收货地址");
        }
    }

    @Override
    public void allGoodsAvailable() {
        //获取payparams
        String jsonOrderText = JsonTextUtils.setJsonOrderText(mMakeSureOrderAdapter.getData(), provinceCode);
        mPresenter.makeSureOrder(jsonOrderText);

    }

    @Override
    public void finishThis() {
        finish();
    }

    @Override
    public void finishOrder() {
        // The dialog's confirm closes this page, so the order cannot go on at the changed price.
        new CommonSingleAlertDialog(this).setContent("商品价格发生变动，无法支付请重新购买").setOnDialogClickListener(new CommonSingleAlertDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        }).show();
    }

    //选择地址返回后刷新地址数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a picked-address result with RESULT_OK is handled; it mirrors showGoodsAddressData
        // and also passes the address to the presenter.
        if (MakeSureOrderActivity2.ORDER_REQUEST_ADDRESS == requestCode
                && resultCode == RESULT_OK) {
            AddressBean addressBean = data.getParcelableExtra("ADDRESS_BEAN");
            mPresenter.selectAddress(addressBean);
            clLayout.setVisibility(View.VISIBLE);
            llHaveAddress.setVisibility(View.VISIBLE);
            llNoAddress.setVisibility(View.GONE);
            tvPersonal.setText("收货人：" + addressBean.getConsignee());
            tvPersonalPhone.setText(addressBean.getMobile());
            tvAddressDetails.setText("收货地址：" + addressBean.getAddress());
            provinceCode = addressBean.getProvinceCode();
            addressId = addressBean.getAddressId();
            restoreExcludedGoodsIds();
            // this.data is required because the intent parameter named data hides the field here.
            mPresenter.fetchShippingPay(JsonTextUtils.setJsonText(this.data, addressId));

        }
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved amount is restored before super.onCreate runs.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            MakeSureOrderActivity2AutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes amount into the bundle before the base class saves its own state.
        MakeSureOrderActivity2AutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
