/*
 * Shows the after-sale refund form for one ordered item and hands what the user enters to the
 * presenter for checking and submission. It has two modes, chosen by the launching Intent. In new
 * mode, newIntent supplies the order, goods and status, and createPresenter reads them. In edit
 * mode, newIntent2 supplies only an after-sale id, and the presenter later fills the form through
 * showEdit. The maximum refundable amount arrives through amountGetSuccess and caps the amount
 * field's text watcher. The refund-way and reason dialogs both read REFUND_REASONS_BY_WAY, and
 * refundSuccess closes the form and opens the refund details screen.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.refund;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.CommonImageAdapter;
import com.fenlera.xiaolai.bean.ImageInfoBean;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.mall.AvailableAmountOfRefund;
import com.fenlera.xiaolai.bean.mall.refund.RefundEditBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.BaseUtils;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.MultiLineWithDoneEditText;
import com.fenlera.xiaolai.widget.dialog.ListDialog;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderApplyRefundActivity
        extends BaseStateActivity<OrderApplyRefundContract.Presenter>
        implements OrderApplyRefundContract.View {
    /**
     * Intent extra keys. newIntent fills the new-application keys, while newIntent2 sets only
     * EXTRA_AFTER_ID and EXTRA_Boolean.
     */
    private static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";//订单id
    private static final String EXTRA_GOOD_NAME = "EXTRA_GOOD_NAME";//商品名字
    private static final String EXTRA_ORDER_NO = "EXTRA_ORDER_NO";//订单编号
    private static final String EXTRA_ORDER_TIME = "EXTRA_ORDER_TIME";//下单时间
    private static final String EXTRA_GOOD_ID = "EXTRA_GOOD_ID";//商品id
    private static final String EXTRA_GOOD_GROUP_ID = "EXTRA_GOOD_GROUP_ID";//商品组id
    private static final String EXTRA_AFTER_ID = "EXTRA_AFTER_ID";//编辑id
    private static final String EXTRA_Boolean = "EXTRA_Boolean";//是否是编辑
    private static final String EXTRA_GOOD_PRICE = "EXTRA_GOOD_PRICE";//商品价格
    private static final String EXTRA_ORDER_GOODS_BEAN = "EXTRA_ORDER_GOODS_BEAN";//商品详情数据
    private static final String EXTRA_ORDER_STATUS = "EXTRA_ORDER_STATUS";//订单状态


    /**
     * Set from EXTRA_Boolean in createPresenter and written to the saved-state Bundle by
     * OrderApplyRefundActivityAutoSaveState.
     */
    @AutoRestore
    boolean isEdit = false;//是否是编辑申请售后
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    @BindView(R.id.tv_good_price)
    TextView mTvGoodPrice;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_refund_way)
    TextView mTvRefundWay;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.et_refund_amount)
    EditText mEtRefundAmount;
    @BindView(R.id.et_refund_phone)
    EditText mEtRefundPhone;
    @BindView(R.id.et_refund_mark)
    MultiLineWithDoneEditText mEtRefundMark;
    @BindView(R.id.rv_refund_photo)
    RecyclerView mRvRefundPhoto;
    private CommonImageAdapter mCommonImageAdapter;
    /**
     * Insertion order matters: a key's position plus one is the refund type, so 仅退款 is 1 and 退货退款
     * is 2. The dialogs and showEdit both convert between text and type this way.
     */
    private static final Map<String, String[]> REFUND_REASONS_BY_WAY = new LinkedHashMap<>();

    static {
        REFUND_REASONS_BY_WAY.put("仅退款", new String[]{
                "多买/错买/不想要", "少货/空包裹", "未按约定时间发货", "快递一直未送达", "其他"
        });
        REFUND_REASONS_BY_WAY.put("退货退款", new String[]{
                "商品破损/少件", "商家发错货", "商品描述不符", "拍错/多拍/不喜欢", "质量问题", "假货", "其他"
        });
    }

    @AutoRestore
    int mOrderStatus;//订单状态
    @BindView(R.id.tv_most_amount)
    TextView tvMostAmount;//最多退货款金额

    @BindView(R.id.tv_include_ship)
    TextView tvIncludeShip;//包含运费

    /**
     * In new mode it comes from the Intent. In edit mode showEdit rebuilds it from the server
     * data, and refundSuccess passes it on.
     */
    @AutoRestore
    OrderGoodsBean mGoodsBean;//商品详情数据


    /**
     * Builds the new-application Intent, whose fields createPresenter and initView read back.
     */
    public static Intent newIntent(String orderId, String goodName, String orderNo, long orderTime,
                                   String goodId, String goodGroupId, OrderGoodsBean goodsBean, int orderStatus) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getContext().getPackageName(),
                OrderApplyRefundActivity.class.getName());
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_GOOD_NAME, goodName);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_ORDER_TIME, orderTime);
        intent.putExtra(EXTRA_GOOD_ID, goodId);
        intent.putExtra(EXTRA_GOOD_GROUP_ID, goodGroupId);
        // The cast picks the Parcelable overload of putExtra, matching getParcelableExtra in
        // createPresenter.
        intent.putExtra(EXTRA_ORDER_GOODS_BEAN, (Parcelable) goodsBean);
        intent.putExtra(EXTRA_ORDER_STATUS, orderStatus);
        return intent;
    }

    /**
     * Builds the edit Intent. Only the after-sale id is passed; goods, price and order details are
     * shown later by showEdit.
     */
    public static Intent newIntent2(String afterId) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getContext().getPackageName(),
                OrderApplyRefundActivity.class.getName());
        intent.putExtra(EXTRA_AFTER_ID, afterId);
        intent.putExtra(EXTRA_Boolean, true);
        return intent;
    }

    /**
     * Decides the mode before the presenter exists. New mode also reads mGoodsBean and
     * mOrderStatus here, and dereferences mGoodsBean for its og id, so the Intent must carry a
     * goods bean.
     */
    @Override
    public OrderApplyRefundContract.Presenter createPresenter() {
        isEdit = getIntent().getBooleanExtra(EXTRA_Boolean, false);
        if (isEdit) {
            return new OrderApplyRefundPresenter(getIntent().getStringExtra(EXTRA_AFTER_ID));
        } else {
            mGoodsBean = getIntent().getParcelableExtra(EXTRA_ORDER_GOODS_BEAN);
            mOrderStatus = getIntent().getIntExtra(EXTRA_ORDER_STATUS, 0);
            return new OrderApplyRefundPresenter(getIntent().getStringExtra(EXTRA_ORDER_ID),
                    getIntent().getStringExtra(EXTRA_GOOD_ID),
                    getIntent().getStringExtra(EXTRA_GOOD_GROUP_ID), mGoodsBean.getOgId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores isEdit and mOrderStatus before super.onCreate, so the fields hold their saved
        // values before the base setup that follows.
        if (enableSaveState && savedInstanceState != null) {
            OrderApplyRefundActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        setTitle(R.string.apply_refund);
    }

    @Override
    protected void initView() {
        setTitle("申请退款");
        // Status 2 locks the refund way to 仅退款 (type 1) and disables its picker. In edit mode
        // mOrderStatus is not read from the Intent.
        if (mOrderStatus == 2) {
            //退款方式(1仅退款 2退货退款)
            mRefundType = 1;
            mTvRefundWay.setText("仅退款");
            mTvRefundWay.setEnabled(false);
        }
        mTvGoodName.setText(getIntent().getStringExtra(EXTRA_GOOD_NAME));
        mTvOrderNo.setText(getIntent().getStringExtra(EXTRA_ORDER_NO));
        long orderTime = getIntent().getLongExtra(EXTRA_ORDER_TIME, 0L);
        mTvOrderTime.setText(DateTimeUtils.formatDate(orderTime));
        // In edit mode mGoodsBean is not set yet, so the price line is written by showEdit
        // instead.
        if (!isEdit) {
            mTvGoodPrice.setText(TextUtils.concat(mGoodsBean.getGoodsPrice() + "", " * ", String.valueOf(mGoodsBean.getGoodsCount())));
        }
        initImageAndAmount();
    }

    @Override
    public void showEdit(RefundEditBean bean) {
        // An order status of 1 forces refund-only. Otherwise the stored apply type selects the way
        // text by key position; for example, apply type 2 gives index 1, 退货退款.
        if (bean.getOrderStatus() == 1) {
            //退款方式(1仅退款 2退货退款)
            mRefundType = 1;
            mTvRefundWay.setText("仅退款");
            mTvRefundWay.setEnabled(false);
        } else {
            //退款方式(1仅退款 2退货退款)
            mRefundType = bean.getApplyType();//退款方式
            mTvRefundWay.setText(new ArrayList<>(REFUND_REASONS_BY_WAY.keySet()).get(mRefundType - 1));
        }
        mTvRefundReason.setText(bean.getApplyReason());
        // Hands the ids from the loaded record to the presenter so that a later doRefund call
        // targets the same order item.
        mPresenter.setIds(bean.getOrderId(), bean.getGoodsId(), bean.getGroupId(), bean.getOgId());
        // initView normally creates mCommonImageAdapter; it is only created here if missing,
        // because setDefaultData below needs it.
        if (mCommonImageAdapter == null) {
            initImageAndAmount();
        }
        mTvGoodPrice.setText(TextUtils.concat(bean.getGoodsPrice() + "", " * ", String.valueOf(bean.getGoodsCount())));
        mTvGoodName.setText(bean.getGoodsName());
        mTvOrderNo.setText(bean.getOrderNo());
        mTvOrderTime.setText(DateTimeUtils.formatDate(bean.getPayTime()));
        if (!TextUtils.isEmpty(bean.getRefundDescribe())) {
            mEtRefundMark.setText(bean.getRefundDescribe());
        }
        mEtRefundPhone.setText(bean.getApplyMobile());
        // Turns each stored image URL into a Uri so the adapter can show the images already
        // attached to the application.
        List<Uri> list = new ArrayList<>();
        for (ImageInfoBean image : bean.getImages()) {
            list.add(Uri.parse(image.getImageUrl()));
        }
        mCommonImageAdapter.setDefaultData(list);

        // Rebuilds a goods bean from the edit data so that refundSuccess can open the details
        // screen with it in edit mode as well.
        mGoodsBean = new OrderGoodsBean();
        mGoodsBean.setGoodsId(bean.getGoodsId());
        mGoodsBean.setGroupId(bean.getGroupId());
        mGoodsBean.setOrderId(bean.getOrderId());
        mGoodsBean.setPreviewImage(bean.getPreviewImage());
        mGoodsBean.setGoodsName(bean.getGoodsName());
        mGoodsBean.setGoodsPrice(String.valueOf(bean.getGoodsPrice()));
        mGoodsBean.setSpecTitle(bean.getSpecTitle());
        mGoodsBean.setCount(bean.getGoodsCount());
    }

    private void initImageAndAmount() {
        //添加图片功能
        mCommonImageAdapter = new CommonImageAdapter(getSupportFragmentManager());
        mCommonImageAdapter.setAddDrawableRes(R.mipmap.mine_icon_voucher);
        mCommonImageAdapter.setShowDelete(true);
        // Auto-measure makes the RecyclerView take the height of its wrapped flex rows. Nested
        // scrolling is turned off below so the page scrolls as a whole.
        mRvRefundPhoto.setLayoutManager(new FlexboxLayoutManager(getContext()) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        mRvRefundPhoto.setAdapter(mCommonImageAdapter);
        mRvRefundPhoto.setNestedScrollingEnabled(false);
        mRvRefundPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Puts an 8dp gap to the right of every tile except the last adapter item, so the
                // row ends flush.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = 0;
                } else {
                    outRect.right = (int) ResUtils.getDimens(R.dimen.dp_8);
                }
            }
        });
        //初始化填写的退款金额
        mEtRefundAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches itself while it rewrites the text, so its own setText calls
                // do not re-enter it. Both exit paths reattach it.
                mEtRefundAmount.removeTextChangedListener(this);

                if (TextUtils.isEmpty(s)) {
                    mEtRefundAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    mEtRefundAmount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mall_icon_coin_12, 0, 0, 0);
                }
                // With a decimal point up to 10 characters are allowed, without one 7. The filter
                // is reset on every change.
                if (s.toString().contains(".")) {
                    mEtRefundAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    // Keeps at most two decimals. For example, "12.345" has its point at index 2,
                    // so 6 - 1 - 2 = 3 is over 2 and the text is cut to index 5, "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mEtRefundAmount.setText(s);
                        mEtRefundAmount.setSelection(s.length());
                    }
                } else
                    mEtRefundAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    mEtRefundAmount.setText(s);
                    mEtRefundAmount.setSelection(2);
                }
                // A leading zero followed by anything but a point is cut back to "0". For example,
                // "05" becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtRefundAmount.setText(s.subSequence(0, 1));
                        mEtRefundAmount.setSelection(1);
                        mEtRefundAmount.addTextChangedListener(this);
                        return;
                    }
                }
                mEtRefundAmount.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is not a number, such as an empty field, counts as 0, so it never
                // exceeds the cap.
                double doubleValue;
                try {
                    doubleValue = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    doubleValue = 0;
                }
                // Values over the cap are replaced by String.valueOf of the cap, e.g. 30 with a
                // cap of 25.5 becomes "25.5". Until amountGetSuccess runs the cap is 0, so any
                // positive entry becomes "0.0".
                if (doubleValue > mGoodAmount) {
                    mEtRefundAmount.removeTextChangedListener(this);
                    mEtRefundAmount.setText(String.valueOf(mGoodAmount));
                    mEtRefundAmount.setSelection(mEtRefundAmount.length());
                    ToastUtils.showMessageShort("退款金额不能超过商品价格");
                    mEtRefundAmount.addTextChangedListener(this);
                }
            }
        });
    }

    /**
     * Cap used by the amount watcher. It stays 0 until amountGetSuccess sets it.
     */
    private double mGoodAmount;//最多可退金额
    /**
     * -1 means no way has been chosen yet. It is set by initView, showEdit or the refund-way
     * dialog and passed as-is to doRefund.
     */
    private int mRefundType = -1;//退款方式(1仅退款 2退货退款)

    @Override
    public void argsInvalidate(String message) {
        ToastUtils.showMessageShort(message);
    }

    @Override
    public void amountGetSuccess(AvailableAmountOfRefund availableAmountOfRefund) {
        // Stores the cap first, because setting the amount text below triggers the watcher, which
        // compares against mGoodAmount.
        mGoodAmount = availableAmountOfRefund.getAvailableAmount();
        tvMostAmount.setText(TextNumUtils.setTextPrice(mGoodAmount));
        // Prefills the amount with the full refundable value and puts the cursor at its end.
        mEtRefundAmount.setText(TextNumUtils.setTextPrice(mGoodAmount));
        mEtRefundAmount.setSelection(mEtRefundAmount.length());
        tvIncludeShip.setText(TextNumUtils.setTextPrice(availableAmountOfRefund.getFreight()));
    }

    @Override
    public void refundSuccess() {
        ToastUtils.showMessageShort("申请退款成功");
        // The refund details screen gets mGoodsBean, which is set in both new and edit mode.
        finish();
        UINavUtils.gotoRefundDetailsActivity(getContext(),
                mGoodsBean);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mall_order_apply_refund;
    }

    @OnClick({R.id.tv_refund_way, R.id.tv_refund_reason, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refund_way:
                new ListDialog(this)
                        .setTitle("请选择退款方式")
                        .bindData(REFUND_REASONS_BY_WAY.keySet())
                        .setShowCheckButton(false)
                        .setOnItemCheckedChangeListener(new ListDialog.OnItemCheckedChangeListener() {
                            @Override
                            public void onChanged(int originPosition, String originContent, int checkedPosition, String checkedContent) {
                                // Dialog position 0 maps to type 1 and position 1 to type 2,
                                // following the map's key order.
                                mRefundType = checkedPosition + 1;
                                mTvRefundWay.setText(checkedContent);
                                // Clears the reason, because each refund way has its own reason
                                // list.
                                mTvRefundReason.setText("");
                            }
                        })
                        .setDefaultSelected(getString(mTvRefundWay))
                        .show();
                break;
            case R.id.tv_refund_reason:
                // The reasons are looked up by the displayed way text. If no way has been chosen,
                // the text matches no key, get returns null, and a toast asks for a way first.
                String[] refundReasons = REFUND_REASONS_BY_WAY.get(getString(mTvRefundWay));
                if (refundReasons == null) {
                    ToastUtils.showMessageShort("请先选择退款方式");
                    return;
                }
                new ListDialog(this)
                        .setTitle("退款原因")
                        .bindData(refundReasons)
                        .setOnItemCheckedChangeListener(new ListDialog.OnItemCheckedChangeListener() {
                            @Override
                            public void onChanged(int originPosition, String originContent, int checkedPosition, String checkedContent) {
                                mTvRefundReason.setText(checkedContent);
                            }
                        })
                        .setDefaultSelected(getString(mTvRefundReason))
                        .show();
                break;
            case R.id.tv_submit:
                // Sends every field plus the adapter's full image set and newly added images.
                // Checking is left to the presenter, which reports problems through
                // argsInvalidate.
                mPresenter.doRefund(mRefundType, getString(mTvRefundReason), getString(mEtRefundAmount),
                        getString(mEtRefundPhone), getString(mEtRefundMark), mCommonImageAdapter.getDataSet(), mCommonImageAdapter.getAddedImages());
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes isEdit and mOrderStatus into the Bundle before the base class saves its state.
        OrderApplyRefundActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }


    /**
     * Gates the restore call in onCreate. It is static and never changed here, so it stays true.
     */
    private static boolean enableSaveState = true;

}
