/*
 * Order confirmation screen. It receives a shop id and the selected goods through its intent,
 * shows them, and displays the receiver address, extra charges and totals that the presenter
 * pushes in. Pressing pay passes the shown receiver texts and the buyer's message to the
 * presenter's tryPay. A successful payment opens the success screen, returns RESULT_OK and closes
 * this screen. createPresenter reads mSelectedGoods, which initPreData fills from the intent. The
 * presenter would get null if createPresenter ran first.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.delivery.DeliveryShop;
import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.delivery.order.adapter.OrderConfirmGoodAdapter;
import com.fenlera.xiaolai.ui.delivery.order.adapter.OrderDetailExtraAdapter;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 订单确认
 */
public class OrderConfirmActivity extends BaseStateActivity<OrderConfirmContract.OrderConfirmPresenter> implements OrderConfirmContract.OrderConfirmView {

    /**
     * Request code whose result onActivityResult applies as the chosen receiver address; the
     * picker is started by UINavUtils.navToDeliveryAddress(Activity, int), which uses 0.
     */
    private static final int ORDER_REQUEST_ADDRESS = 0;
    /**
     * Intent extra keys that newIntent writes and this activity reads back.
     */
    public static final String EXTRA_SHOP_ID = "EXTRA_SHOP_ID";
    public static final String EXTRA_SELECTED_GOODS = "EXTRA_SELECTED_GOODS";

    /**
     * Builds an explicit intent by class name inside the application's own package. The goods go
     * in as a Parcelable list, read back in initPreData.
     */
    public static Intent newIntent(int shopId, ArrayList<DeliveryShopGood.GoodBean> selectedGoods) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getContext().getPackageName(), OrderConfirmActivity.class.getName());
        intent.putExtra(EXTRA_SHOP_ID, shopId);
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_GOODS, selectedGoods);
        return intent;
    }

    /**
     * The same list reference goes to the goods adapter and to the presenter's constructor, and
     * addBoxGood appends to it. It is null when the intent carries no goods extra.
     */
    private ArrayList<DeliveryShopGood.GoodBean> mSelectedGoods;

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        mSelectedGoods = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED_GOODS);
    }

    /**
     * Shown when there is no receiver. Its visibility, paired with mClUserInfo, decides whether
     * pay is allowed.
     */
    @BindView(R.id.tv_address_empty)
    TextView mTvAddressEmpty;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_mobile)
    TextView mTvUserMobile;
    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;
    @BindView(R.id.cl_user_info)
    ConstraintLayout mClUserInfo;

    @BindView(R.id.iv_shop_avatar)
    ImageView mIvShopAvatar;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.rv_goods_list)
    RecyclerView mRvGoodsList;
    @BindView(R.id.rv_extra)
    RecyclerView mRvExtra;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.et_user_message)
    EditText mEtUserMessage;

    @BindView(R.id.tv_order_total_amount)
    TextView mTvOrderTotalAmount;
    @BindView(R.id.btn_pay)
    Button mBtnPay;

    private OrderConfirmGoodAdapter mGoodAdapter;
    private OrderDetailExtraAdapter mExtraAdapter;

    @Override
    public OrderConfirmPresenter createPresenter() {
        // The shop id falls back to 0 when the extra is missing.
        return new OrderConfirmPresenter(
                getIntent().getIntExtra(EXTRA_SHOP_ID, 0),
                mSelectedGoods);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_delivery_order_confirm;
    }

    @Override
    protected void initView() {
        setTitle(R.string.delivery_order_detail);

        mGoodAdapter = new OrderConfirmGoodAdapter();
        // Auto-measure lets each list size itself to its rows.
        mRvGoodsList.setLayoutManager(new LinearLayoutManager(OrderConfirmActivity.this) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });

        mRvGoodsList.setAdapter(mGoodAdapter);
        // Rows are separated by a 20dp vertical space.
        mRvGoodsList.addItemDecoration(new VerticalSpaceItemDecoration((int) ResUtils.getDimens(R.dimen.dp_20)));
        mGoodAdapter.setNewData(mSelectedGoods);

        mExtraAdapter = new OrderDetailExtraAdapter();
        mRvExtra.setLayoutManager(new LinearLayoutManager(OrderConfirmActivity.this) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        mRvExtra.setAdapter(mExtraAdapter);
        mRvExtra.addItemDecoration(new VerticalSpaceItemDecoration((int) ResUtils.getDimens(R.dimen.dp_20)));
    }

    @Override
    public void addBoxGood(DeliveryShopGood.GoodBean pack) {
        mSelectedGoods.add(pack);
        mGoodAdapter.setNewData(mSelectedGoods);
    }


    @Override
    public void showShopInfo(DeliveryShop deliveryShop) {
        ImageUtils.loadImage(this, mIvShopAvatar, deliveryShop.getShopLogo(), new RequestOptions().circleCrop());
        mTvShopName.setText(deliveryShop.getShopName());
    }

    @Override
    public void setBuyButtonEnable(boolean canBuy) {
        mBtnPay.setEnabled(canBuy);
    }

    @Override
    public void showExtra(List<OrderDetailExtraAdapter.Extra> extra) {
        mExtraAdapter.setNewData(extra);
    }


    @Override
    public void showAmount(double amount) {
        mTvTotalAmount.setText(getString(R.string.delivery_order_money, amount));

        mTvOrderTotalAmount.setText(getString(R.string.delivery_order_confirm_total_amount, amount));
    }

    @Override
    public void paySuccess(int orderId) {
        startActivity(OrderSuccessActivity.newIntent(orderId));

        setResult(RESULT_OK);

        finish();
    }

    @Override
    public void showDefaultReceiver(AddressBean data) {
        mTvAddressEmpty.setVisibility(View.GONE);
        mClUserInfo.setVisibility(View.VISIBLE);

        mTvUserName.setText(getString(R.string.delivery_order_confirm_receiver_name, data.getConsignee()));
        mTvUserMobile.setText(data.getMobile());
        mTvUserAddress.setText(getString(R.string.delivery_order_confirm_receiver_address, data.getAddress()));
    }

    @Override
    public void whenNoReceiverInfo() {
        mTvAddressEmpty.setVisibility(View.VISIBLE);
        mClUserInfo.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying this request code and RESULT_OK, with non-null data, is applied.
        // The address is read from the "ADDRESS_BEAN" parcelable extra.
        if (requestCode == ORDER_REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            AddressBean addressBean = data.getParcelableExtra("ADDRESS_BEAN");
            showDefaultReceiver(addressBean);
        }
    }

    @OnClick({R.id.cl_user_info, R.id.tv_address_empty, R.id.btn_pay})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                if (mClUserInfo.getVisibility() == View.GONE) {
                    ToastUtils.showMessageShort(R.string.delivery_order_confirm_receiver_empty_alert);
                    return;
                }

                // The texts are read back from the views that showDefaultReceiver set.
                mPresenter.tryPay(
                        getString(mTvUserName),
                        getString(mTvUserMobile),
                        getString(mTvUserAddress),
                        getString(mEtUserMessage));
                break;
            case R.id.cl_user_info:
            case R.id.tv_address_empty:
                UINavUtils.navToDeliveryAddress(this, 2);
                break;
        }
    }
}
