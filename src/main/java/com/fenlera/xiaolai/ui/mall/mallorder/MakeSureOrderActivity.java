/*
 * Shows the order confirmation screen for goods passed in from the cart, grouped by shop, and
 * drives checkout through the MVP presenter. On create it asks the presenter for the delivery
 * address. When an address arrives, freight is fetched for every shop, goods the server will not
 * deliver get their id replaced by "-1", and the payable total is recomputed from the remaining
 * goods plus freight. Paying goes through an address check, then a PayTools status check, a goods
 * status check, order submission and payment. Choosing another address first undoes the earlier
 * exclusions and then fetches freight again.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.ShippingPayBean;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.delivery.order.PayTools;
import com.fenlera.xiaolai.util.JsonTextUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MakeSureOrderActivity extends MVPBaseActivity<MakeSureOrderContract.View, MakeSureOrderPresenter>
        implements MakeSureOrderContract.View {

    /**
     * Intent extra holding the ArrayList of CartShop shown on this screen; it is read in onCreate.
     */
    public static final String EXTRA_GOODS_DATA = "goodsData";
    /**
     * Intent extra with the goods total as a decimal string; it is later parsed with
     * Double.parseDouble, so it must be numeric.
     */
    public static final String EXTRA_TOTAL_AMOUNT = "totalAmount";
    public static final String PASSWORD_DIALOG_TAG = "passwordDialog";
    public static final String SETTING_DIALOG_TAG = "dialogSetting";
    /**
     * onActivityResult reacts only to this request code, and only together with RESULT_OK.
     */
    public static final int ORDER_REQUEST_ADDRESS = 0;

    private PayTools payTools;
    @BindView(R.id.rv_store_list) RecyclerView rvStoreList;
    @BindView(R.id.cl_layout) ConstraintLayout clLayout;
    @BindView(R.id.iv_address_icon) ImageView ivAddressIcon;
    @BindView(R.id.tv_personal) TextView tvPersonal;
    @BindView(R.id.tv_personal_phone) TextView tvPersonalPhone;
    @BindView(R.id.tv_address_details) TextView tvAddressDetails;
    @BindView(R.id.ll_no_address) LinearLayout llNoAddress;
    @BindView(R.id.ll_have_address) ConstraintLayout llHaveAddress;
    @BindView(R.id.tv_pay_money) TextView tvPayMoney;
    @BindView(R.id.tv_pay) TextView tvPay;
    @BindView(R.id.ll_bottom) LinearLayout llBottom;
    @BindView(R.id.nsv) NestedScrollView nsv;

    /**
     * Province of the chosen address; it is sent with the order JSON in allGoodsAvailable.
     */
    private String provinceCode;
    private static boolean enableSaveState = true;
    private MakeSureOrderAdapter adapter;
    private long addressId;
    /**
     * Sum of freight over shops that still have at least one deliverable goods; it is reset on
     * each shipping response.
     */
    private double totelShipmentPrice = 0d;

    /**
     * Maps each excluded goods object to its real id while that object's id reads "-1". Keys are
     * compared by identity, so two beans that compare equal still stay separate entries and each
     * gets its own id back.
     */
    private final Map<OrderGoodsBean, String> mExcludedGoodsIds = new IdentityHashMap<>();

    /**
     * Goods total as a decimal string. It starts from the intent and is replaced by getAmount()
     * after each shipping response, so from then on it leaves out excluded goods.
     */
    @AutoRestore
    String amount;
    @AutoRestore
    ArrayList<CartShop> data;

    @Override
    public MakeSureOrderPresenter createPresenter() {
        return new MakeSureOrderPresenter();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (enableSaveState && savedInstanceState != null)
            MakeSureOrderActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        // Called before super.onCreate. Either address callback ends the loading state through
        // completeLoading().
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);

        // The same list object goes to the adapter, so fees, ids and messages later written into
        // these beans show in the rows and in the order JSON.
        data = (ArrayList<CartShop>) getIntent().getSerializableExtra(EXTRA_GOODS_DATA);
        amount = getIntent().getStringExtra(EXTRA_TOTAL_AMOUNT);
        setTitle(R.string.confirm_order);
        setStatusBarStype();
        // initView must run before initAdapterListen, which uses the adapter that initView
        // creates.
        initView();
        initAdapterListen();
        payTools = new PayTools(this, this);
    }

    @Override
    protected void onDestroy() {
        payTools.destroy();
        super.onDestroy();
    }


    private void initView() {
        // The presenter answers this request with showGoodsAddressData or showGoodsAddressFailure.
        mPresenter.fetchGoodsAddress();
        adapter = new MakeSureOrderAdapter(this);
        // Nested scrolling is turned off so the list scrolls with the surrounding NestedScrollView
        // instead of on its own.
        rvStoreList.setNestedScrollingEnabled(false);
        adapter.setData(data);
        rvStoreList.setAdapter(adapter);
    }

    private void initAdapterListen() {
        adapter.setmOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Every row shares this one listener, so the clicked view is traced back to its
                // row here.
                ViewHolder viewHolder = (ViewHolder) rvStoreList.findContainingViewHolder(v);
                if (viewHolder != null) {
                    int position = viewHolder.getAdapterPosition();
                    // A negative position means the row is not bound to the adapter right now, so
                    // the click is ignored.
                    if (position >= 0) {
                        switch (v.getId()) {
                            case R.id.ll_shop_name:
                                // Only the shop name opens the shop page. Clicks on the message
                                // box reach this listener too, but they match no case and do
                                // nothing.
                                String shopId = adapter.getData().get(position).getShopId() + "";
                                UINavUtils.navToShopDetailsActivity(getContext(), shopId);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_no_address, R.id.ll_have_address, R.id.tv_pay})
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_no_address:
                UINavUtils.navToAddDeliveryAddress(this, "下单");
                break;
            case R.id.ll_have_address:
                UINavUtils.navToDeliveryAddress(this, 2);
                break;
            case R.id.tv_pay:
                // Only a positive goods total can be paid. After excluded goods are dropped,
                // amount can be 0 even though the list still shows items.
                if (Double.parseDouble(amount) > 0) {
                    StatisticManager.onStatisticEvent("Click_Shop_Order_Pay");
                    mPresenter.getGoodsAddress();
                } else {
                    ToastUtils.showMessageShort("没有可配送的商品");
                }
                break;
            default:
                // Ids not listed above go to the base activity's handling.
                super.onClick(v);
                break;
        }
    }

    //查询商品收货地址数据
    @Override public void showGoodsAddressData(AddressBean addressBean) {
        completeLoading();
        clLayout.setVisibility(View.VISIBLE);
        llHaveAddress.setVisibility(View.VISIBLE);
        llNoAddress.setVisibility(View.GONE);
        tvPersonal.setText(addressBean.getConsignee());
        tvPersonalPhone.setText(addressBean.getMobile());
        tvAddressDetails.setText(addressBean.getAddress());
        provinceCode = addressBean.getProvinceCode();
        addressId = addressBean.getAddressId();

        // This must run before the request below, because the request is built from data.
        restoreExcludedGoodsIds();
        mPresenter.fetchShippingPay(JsonTextUtils.setJsonText(data, addressId));
    }

    //查询不到商品收货地址数据
    @Override public void showGoodsAddressFailure() {
        completeLoading();
        ToastUtils.showMessageLong("请选择收货地址", "", Gravity.CENTER, 8);
        clLayout.setVisibility(View.VISIBLE);
        llHaveAddress.setVisibility(View.GONE);
        llNoAddress.setVisibility(View.VISIBLE);
        // With no address, no freight is known, so the total shown is the goods total alone and
        // paying is disabled.
        String totelMoney = TextNumUtils.setTextPrice(Double.parseDouble(amount));
        tvPayMoney.setText(totelMoney);
        tvPay.setEnabled(false);
    }

    @Override public void showShippingPayData(List<ShippingPayBean> shippingPayBeanList) {
        // A null list is treated as a failed request and closes the screen.
        if (shippingPayBeanList == null) {
            ToastUtils.showMessageShort("出现了一些错误，请稍后重试");
            finish();
            return;
        }
        boolean hasDeliverableGoods;
        // Reset here so a second response, such as one after changing address, does not add
        // freight twice.
        totelShipmentPrice = 0d;
        for (int i = 0; i < shippingPayBeanList.size(); i++) {
            hasDeliverableGoods = false;
            for (int j = 0; j < data.size(); j++) {
                // Shop ids are compared as strings; the CartShop id is turned into a string by
                // concatenation.
                if (shippingPayBeanList.get(i).getShopId().equals(data.get(j).getShopId() + "")) {
                    // Each matched shop stores the server's freight fee, and its row shows that
                    // fee even if none of its goods are delivered.
                    data.get(j).setShipmentFee(Double.parseDouble(shippingPayBeanList.get(i).getTotalFreightFee()));
                    for (int k = 0; k < shippingPayBeanList.get(i).getGoodsFreightFeeList().size(); k++) {
                        for (int m = 0; m < data.get(j).getGoodsInfoList().size(); m++) {
                            if (shippingPayBeanList.get(i).getGoodsFreightFeeList().get(k).getGoodsId().equals(data.get(j)
                                    .getGoodsInfoList().get(m).getGoodsId())) {
                                //判断是否配送
                                if (shippingPayBeanList.get(i).getGoodsFreightFeeList().get(k).getFlag().equals("0")) {
                                    // 0为不配送
                                    OrderGoodsBean excludedGoods = data.get(j).getGoodsInfoList().get(m);
                                    // The real id is saved before it is overwritten. getAmount,
                                    // the adapter and restoreExcludedGoodsIds all rely on the "-1"
                                    // marker.
                                    mExcludedGoodsIds.put(excludedGoods, excludedGoods.getGoodsId());
                                    excludedGoods.setGoodsId("-1");
                                } else {
                                    hasDeliverableGoods = true;
                                }
                            }
                        }
                    }
                }
            }
            // hasDeliverableGoods is set only when a matched goods is deliverable, so a shop whose
            // goods are all excluded adds no freight.
            if (hasDeliverableGoods) {
                // Example: shop A has fee 8 and one deliverable goods, while shop B has fee 5 and
                // all its goods flagged "0". The total freight is 8.
                totelShipmentPrice += Double.parseDouble(shippingPayBeanList.get(i).getTotalFreightFee());
            }
        }

        // Recomputes the goods total without excluded goods; the pay check in onClick later reads
        // this value.
        amount = getAmount();

        // Example: goods 20.00 plus freight 8 gives 28.0, which is formatted by TextNumUtils.
        String totelMoney = TextNumUtils.setTextPrice(totelShipmentPrice + Double.parseDouble(amount));
        tvPayMoney.setText(totelMoney);
        // Redraws the rows so each shop shows its new fee and drops excluded goods from its
        // subtotal.
        adapter.notifyDataSetChanged();
        // Paying is enabled only after the fees are known.
        tvPay.setEnabled(true);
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

    private String getAmount() {
        // Sums price times count in BigDecimal, counting only goods that are not marked "-1" and
        // have status 1. Example: price 9.90 and count 3 add 29.70.
        BigDecimal totalAmount = new BigDecimal("0");
        Iterator<CartShop> iter = data.iterator();
        while (iter.hasNext()) {
            List<OrderGoodsBean> orderGoodsBeans = iter.next().getGoodsInfoList();
            for (OrderGoodsBean goodsBean : orderGoodsBeans) {
                if (!goodsBean.getGoodsId().equals("-1") && goodsBean.getGoodsStatus() == 1) {
                    totalAmount = totalAmount.add(new BigDecimal(goodsBean.getSpecPrice())
                            .multiply(new BigDecimal(goodsBean.getCount())));
                }
            }
        }
        // Returned as a string so it can be stored in amount and parsed like the intent value.
        return totalAmount.toString();
    }

    @Override
    public void showOrderPayParamsData(String paramsData) {
        // Hands the presenter's pay parameters to PayTools. Only a SUCCESS status leads to the
        // result screen; any other paid status leaves this screen as it is.
        payTools.payOrder(paramsData, new PayTools.OnPayListener() {
            @Override
            public void onPaid(PayTools.PayStatus status) {
                if (status == PayTools.PayStatus.SUCCESS) {
                    paySuccess("-1");
                }
            }

            @Override
            public void onOrderCancelled() {
                // Cancelling the order and cancelling the payment both lead to the order center.
                cancelPay();
            }

            @Override
            public void onPayCancelled() {
                cancelPay();
            }
        });
    }

    private void cancelPay() {
        // Navigates to the main activity with argument 3, then opens the order center, so the
        // order center is started last.
        UINavUtils.navToMainActivity(this, 3);
        UINavUtils.gotoOrderCenterActivity(this);
    }

    @Override
    public void paySuccess(String custId) {
        // Opens the order result screen with fixed arguments, then closes this screen.
        UINavUtils.gotoOrderResultActivity(this, 4, "-1");
        finish();
    }

    @Override
    public void hasAddress(boolean hashAddress) {
        if (hashAddress) {
            // With an address, the pay status is checked first. The goods status check runs only
            // when the check reports authed; otherwise nothing more happens.
            payTools.getPayStatus(new PayTools.OnStatusCheckListener() {
                @Override
                public void onStatusChecked(boolean authed) {
                    if (authed) {
                        mPresenter.fetchGoodsStatus(data);
                    }
                }
            });
        } else {
            ToastUtils.showMessageShort("还未添加收货地址");
        }
    }

    @Override public void allGoodsAvailable() {
        // Builds the order from the adapter's list, which is the same data list with fees,
        // messages and real-pay values written into it during binding.
        String jsonString = JsonTextUtils.setJsonOrderText(adapter.getData(), provinceCode);
        mPresenter.makeSureOrder(jsonString);
    }

    @Override public void finishThis() {
        finish();
    }

    @Override
    public void getNoNetWork() {
        showNoNetWork();
    }

    @Override
    public void getNoPageFault() {
        showPageFault();
    }


    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Restarts the flow by fetching the address again, which in turn fetches freight.
        mPresenter.fetchGoodsAddress();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Inside this method, data is the result Intent, so the goods list is reached as this.data
        // below.
        if (requestCode == ORDER_REQUEST_ADDRESS && resultCode == RESULT_OK) {
            AddressBean addressBean = data.getParcelableExtra("ADDRESS_BEAN");
            // The presenter is told about the new address, and the view is updated directly
            // without waiting for a reply.
            mPresenter.selectAddress(addressBean);
            clLayout.setVisibility(View.VISIBLE);
            llHaveAddress.setVisibility(View.VISIBLE);
            llNoAddress.setVisibility(View.GONE);
            tvPersonal.setText(addressBean.getConsignee());
            tvPersonalPhone.setText(addressBean.getMobile());
            tvAddressDetails.setText(addressBean.getAddress());
            provinceCode = addressBean.getProvinceCode();
            addressId = addressBean.getAddressId();
            // Same order as in showGoodsAddressData: undo the earlier exclusions, then fetch fees
            // for the new address.
            restoreExcludedGoodsIds();
            mPresenter.fetchShippingPay(JsonTextUtils.setJsonText(this.data, addressId));
        }
    }

    @Override protected int getLayout() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Shows one row per shop from the list given to setData, without copying that list, and writes
     * derived values back into the beans while binding.
     */
    private static class MakeSureOrderAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<CartShop> mCartShop;
        private Context mContext;
        View.OnClickListener mOnClickListener;

        public MakeSureOrderAdapter(Context context) {
            mContext = context;
        }

        @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false);
            return new ViewHolder(view);
        }

        @Override public void onBindViewHolder(final ViewHolder holder, final int position) {
            final CartShop cartShop = getItem(position);
            // The message box and the shop name both use the activity's shared listener, which
            // finds the row with findContainingViewHolder.
            holder.tvBuyersMessage.setOnClickListener(mOnClickListener);
            holder.llShopName.setOnClickListener(mOnClickListener);
            holder.tvStoreName.setText(cartShop.getShopName());
            holder.tvCourierPrice.setText(TextNumUtils.setTextPrice(cartShop.getShipmentFee()));
            // loanAmount is a field reused as scratch space on each bind; its final value is also
            // stored as the shop's goods amount.
            loanAmount = new BigDecimal("0");
            boolean hasDeliverableGoods = false;
            for (OrderGoodsBean goodsBean : cartShop.getGoodsInfoList()) {
                if (!goodsBean.getGoodsId().equals("-1") && goodsBean.getGoodsStatus() == 1) {
                    BigDecimal trainNum = new BigDecimal(goodsBean.getSpecPrice()).multiply(new BigDecimal(goodsBean.getCount()));
                    loanAmount = loanAmount.add(trainNum);
                    hasDeliverableGoods = true;
                }
            }
            double subtotalPrice = loanAmount.doubleValue();
            // Freight is added only if at least one goods counts, which matches the freight total
            // in the activity. Example: goods 30 and fee 6 give 36; with all goods excluded the
            // subtotal is 0.
            if (hasDeliverableGoods) {
                subtotalPrice = subtotalPrice + cartShop.getShipmentFee();
            }
            holder.tvSubtotalPrice.setText(TextNumUtils.setTextPrice(subtotalPrice));
            holder.itemAdapter.setData(cartShop.getGoodsInfoList());
            holder.itemAdapter.notifyDataSetChanged();
            // A recycled row still carries the watcher of the shop it showed before. Removing that
            // watcher stops typing here from writing into the other shop's message.
            Object oldWatcher = holder.tvBuyersMessage.getTag();
            if (oldWatcher instanceof TextWatcher) {
                holder.tvBuyersMessage.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Non-empty text is saved, and emptying the box clears the message.
                    if (!s.toString().equals("")) {
                        cartShop.setBuyerMessage(holder.tvBuyersMessage.getText().toString());
                    } else {
                        cartShop.setBuyerMessage("");
                    }
                }
            };
            holder.tvBuyersMessage.addTextChangedListener(watcher);
            // The watcher is kept in the tag so the next bind of this holder can remove it.
            holder.tvBuyersMessage.setTag(watcher);
            cartShop.setGoodsAmount(loanAmount.doubleValue());
            // actual payment of each goods = spec price * count
            for (int i = 0; i < cartShop.getGoodsInfoList().size(); i++) {
                // Unlike the subtotal, every goods gets a real-pay value, whether excluded or not.
                // Example: price 12.5 and count 2 give "25.0".
                specPrice = new BigDecimal(cartShop.getGoodsInfoList().get(i).getSpecPrice());
                String realPay = specPrice.multiply(new BigDecimal(cartShop.getGoodsInfoList().get(i)
                        .getCount())).toString();
                cartShop.getGoodsInfoList().get(i).setGoodsRealpay(realPay);
            }
        }

        BigDecimal loanAmount;
        BigDecimal specPrice;

        @Override public int getItemCount() {
            // An adapter without data shows no rows.
            return mCartShop == null ? 0 : mCartShop.size();
        }

        public void setData(List<CartShop> data) {
            mCartShop = data;
        }

        CartShop getItem(int position) {
            return mCartShop == null ? null : mCartShop.get(position);
        }

        TextWatcher mTextWatcher;

        public void setmTextWatcher(TextWatcher mTextWatcher) {
            this.mTextWatcher = mTextWatcher;
        }

        public void setmOnClickListener(View.OnClickListener mOnClickListener) {
            this.mOnClickListener = mOnClickListener;
        }

        /**
         * Returns the same list object that was passed to setData.
         */
        public List<CartShop> getData() {
            return mCartShop;
        }

    }


    /**
     * Binds the row views through ButterKnife and gives each row its own goods list, with a
     * half-dp divider between items and none after the last.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_stype) TextView clStype;
        @BindView(R.id.tv_courier_price) TextView tvCourierPrice;
        @BindView(R.id.textView) TextView textView;
        @BindView(R.id.ll_shop_name) LinearLayout llShopName;
        @BindView(R.id.tv_store_name) TextView tvStoreName;
        @BindView(R.id.rv_goods_list) RecyclerView rvGoodsList;
        @BindView(R.id.tv_courier_name) TextView tvCourierName;
        @BindView(R.id.tv_subtotal_price) TextView tvSubtotalPrice;
        @BindView(R.id.tv_buyers_message) EditText tvBuyersMessage;

        GoodsListAdapterActivity.GoodsListAdapter itemAdapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Created once per holder and refilled in onBindViewHolder, so a recycled row reuses
            // its inner adapter.
            itemAdapter = new GoodsListAdapterActivity.GoodsListAdapter(view.getContext());
            rvGoodsList.setNestedScrollingEnabled(false);
            DividerDecoration dividerDecoration
                    = new com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration(
                    view.getContext(), 1, R.color.common_divider_color);
            dividerDecoration.setHeight(view.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_0_5));
            dividerDecoration.setFooterDividersEnabled(false);
            rvGoodsList.addItemDecoration(dividerDecoration);
            rvGoodsList.setAdapter(itemAdapter);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes amount into the Bundle before the base class saves its own state.
        MakeSureOrderActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
