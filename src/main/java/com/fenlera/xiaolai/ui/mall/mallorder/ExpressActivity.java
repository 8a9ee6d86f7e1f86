/*
 * Shows the logistics details for one order: a header with the product image, name and a status
 * label, then either one shipment's tracking timeline or a list of shipments. onCreate reads the
 * intent extras and fills the header. If the intent carried a track list, that list is drawn at
 * once; otherwise the presenter fetches by order number and calls back one of the three view
 * methods. Picking a shipment from the multi-shipment list passes its tracks to
 * UINavUtils.navToExpressDetail, which takes the same fields as the six-argument newIntent. The
 * nested adapter draws each track row and makes phone numbers in the text tappable, opening a call
 * dialog.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.bean.mall.ExpressInfo;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.order.adapter.MallExpressInfoAdapter;
import com.fenlera.xiaolai.ui.mall.mallorder.order.adapter.MallExpressInfoRftAdapter;
import com.fenlera.xiaolai.util.ClipboardUtils;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.IntentUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.TitleBarUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.CallDialog;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.fenlera.xiaolai.widget.span.NoUnderlineUrlSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * <p>
 * 物流详情界面
 * </p>
 *
 */
public class ExpressActivity extends MVPBaseActivity<ExpressContract.View, ExpressPresenter> implements
        ExpressContract
                .View {
    @BindView(R.id.iv_good_avatar)
    ImageView mIvGoodAvatar;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    @BindView(R.id.tv_express_status)
    TextView mTvExpressStatus;
    @BindView(R.id.tv_express_name)
    TextView mTvExpressName;
    @BindView(R.id.tv_express_no)
    TextView mTvExpressNo;
    @BindView(R.id.tv_express_copy)
    TextView mTvExpressCopy;
    @BindView(R.id.rv_express)
    RecyclerView mRvExpress;
    @BindView(R.id.cl_express_container)
    ConstraintLayout mClExpressContainer;
    @BindView(R.id.cv_rft)
    CardView mCvRftExpress;
    @BindView(R.id.rv_express_info)
    RecyclerView mRvExpressInfo;

    /**
     * Extra keys shared by newIntent and onCreate; renaming one side alone breaks the handoff
     * between them.
     */
    private static final String EXTRA_GOOD_AVATAR = "EXTRA_GOOD_AVATAR";
    private static final String EXTRA_GOOD_NAME = "EXTRA_GOOD_NAME";
    private static final String EXTRA_ORDER_NO = "EXTRA_ORDER_NO";
    private static final String EXTRA_ORDER_STATUS = "EXTRA_ORDER_STATUS";
    private static final String EXTRA_ORDER_TRACK = "EXTRA_ORDER_TRACK";
    private static final String EXTRA_ORDER_ADDRESS = "EXTRA_ORDER_ADDRESS";

    /**
     * Copied from the intent in onCreate and reused unchanged when a chosen shipment is forwarded
     * from whenRFTOrder.
     */
    private String mGoodAvatar, mGoodName, mOrderNo, mOrderAddress;
    /**
     * Defaults to 3 when the extra is absent; initView gives 3 one label and every other value the
     * second label.
     */
    private int mOrderStatus;

    /**
     * Passes null for the track list, so onCreate's emptiness check decides whether to fetch
     * logistics by order number.
     */
    public static Intent newIntent(String goodAvatar, String goodName, String orderNo, int
            orderStatus, String
                                           orderAddress) {
        return newIntent(goodAvatar, goodName, orderNo, orderStatus, orderAddress, null);
    }

    public static Intent newIntent(String goodAvatar, String goodName, String orderNo, int
            orderStatus, String
                                           orderAddress, ArrayList<ExpressInfo.LogisticsBean
            .OrderTrackBean>
                                           orderTrack) {
        Intent intent = new Intent();
        // Names the component by package and class name, so the intent can be built from the
        // application context without an Activity.
        intent.setClassName(MyApplication.getContext().getPackageName(),
                ExpressActivity.class.getName());
        intent.putExtra(EXTRA_GOOD_AVATAR, goodAvatar);
        intent.putExtra(EXTRA_GOOD_NAME, goodName);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_ORDER_STATUS, orderStatus);
        intent.putExtra(EXTRA_ORDER_ADDRESS, orderAddress);
        // putParcelableArrayListExtra needs an ArrayList, which is why callers copy track lists
        // into a new ArrayList before coming here.
        intent.putParcelableArrayListExtra(EXTRA_ORDER_TRACK, orderTrack);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mall_order_express;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate; each display path below calls completeLoading once its data
        // is ready.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);

        setTitle("物流详情");
        TitleBarUtils.setWhiteTitleBarTheme(this);

        mGoodAvatar = getIntent().getStringExtra(EXTRA_GOOD_AVATAR);
        mGoodName = getIntent().getStringExtra(EXTRA_GOOD_NAME);
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        // Missing status falls back to 3, the value initView treats as not yet received.
        mOrderStatus = getIntent().getIntExtra(EXTRA_ORDER_STATUS, 3);
        mOrderAddress = getIntent().getStringExtra(EXTRA_ORDER_ADDRESS);

        // Runs after the extras are read, because it displays the avatar, name and status taken
        // from them.
        initView();

        ArrayList<ExpressInfo.LogisticsBean.OrderTrackBean> orderTrack = getIntent()
                .getParcelableArrayListExtra(EXTRA_ORDER_TRACK);
        // A non-empty passed track list means one shipment was already chosen, so no network
        // request is made.
        if (CollectionUtils.isEmpty(orderTrack)) {
            mPresenter.getExpress(mOrderNo);
        } else {
            showRFTOrderDetail(orderTrack);
        }

    }

    @Override
    public ExpressPresenter createPresenter() {
        return new ExpressPresenter();
    }

    private void initView() {
        ImageUtils.loadImage(mIvGoodAvatar, mGoodAvatar);
        mTvGoodName.setText(mGoodName);
        // Two-way choice: 3 shows the first label, any other status shows the completed label.
        mTvExpressStatus.setText(mOrderStatus == 3 ? "待收货" : "交易完成");
    }

    // 自引物流 --> 详情变成一个
    @Override
    public void showRFTOrderDetail(List<ExpressInfo.LogisticsBean.OrderTrackBean> orderTrack) {
        // Draws one shipment: it sorts the tracks newest first, puts an address row on top, binds
        // them to mRvExpress and shows the card. The list is changed in place, so it must be a
        // mutable list.
        completeLoading();
        mTvExpressStatus.setVisibility(View.VISIBLE);
        mRvExpress.setVisibility(View.VISIBLE);
        // Negating compareTo on msgTime puts later entries first. If A is earlier than B, compare
        // returns a positive value and B sorts ahead. For text timestamps in the fixed pattern the
        // adapter parses, text order follows time order.
        Collections.sort(orderTrack, new Comparator<ExpressInfo.LogisticsBean.OrderTrackBean>() {
            @Override
            public int compare(ExpressInfo.LogisticsBean.OrderTrackBean o1,
                               ExpressInfo.LogisticsBean.OrderTrackBean o2) {
                return -o1.getMsgTime().compareTo(o2.getMsgTime());
            }
        });
        // Added after sorting so the address row stays at index 0. Its time is empty, and the
        // adapter leaves the date and time blank whenever the reformatted time does not split into
        // exactly two parts.
        orderTrack.add(0, new ExpressInfo.LogisticsBean.OrderTrackBean("[收货地址]" + mOrderAddress,
                ""));
        ExpressAdapter expressAdapter = new ExpressAdapter(getSupportFragmentManager());
        // Auto-measure lets the list size itself to all its rows; with nested scrolling turned
        // off, it scrolls with the outer page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };
        mRvExpress.setLayoutManager(layoutManager);
        mRvExpress.setAdapter(expressAdapter);
        mRvExpress.setNestedScrollingEnabled(false);
        expressAdapter.setNewData(orderTrack);
        mCvRftExpress.setVisibility(View.VISIBLE);
    }

    // 申请出多个快递的情况 自引物流
    @Override
    public void whenRFTOrder(List<ExpressInfo.LogisticsBean> logisticsList) {
        // Several shipments: each row opens the detail for that shipment. Tapping the row and
        // tapping its child views lead to the same navigation.
        completeLoading();
        MallExpressInfoRftAdapter adapter = new MallExpressInfoRftAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A null item at that position is skipped. Otherwise its tracks are copied into a
                // new ArrayList because the intent extra needs that type.
                ExpressInfo.LogisticsBean item = adapter.getItem(position);
                if (item != null) {
                    UINavUtils.navToExpressDetail(ExpressActivity.this, mGoodAvatar, mGoodName, mOrderNo,
                            mOrderStatus,
                            mOrderAddress, new ArrayList<>(item.getOrderTrack()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ExpressInfo.LogisticsBean item = adapter.getItem(position);
                if (item != null) {
                    UINavUtils.navToExpressDetail(ExpressActivity.this, mGoodAvatar, mGoodName, mOrderNo,
                            mOrderStatus,
                            mOrderAddress, new ArrayList<>(item.getOrderTrack()));
                }
            }
        });
        adapter.setNewData(logisticsList);
        setupRecyclerView(adapter);
    }

    // 入驻订单的物流
    @Override
    public void whenSettleInOrder(List<DataListBean.GoodExpressBean> packageList) {
        // Packages come from the other order type and get a plain list with no click handling.
        completeLoading();
        MallExpressInfoAdapter adapter = new MallExpressInfoAdapter();
        adapter.setNewData(packageList);
        setupRecyclerView(adapter);
    }

    /**
     * Shared setup for both list variants: it shows mRvExpressInfo, uses a wrap-content layout
     * manager and no nested scrolling, and adds a thin divider between rows.
     */
    private void setupRecyclerView(RecyclerView.Adapter adapter) {
        mRvExpressInfo.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };
        mRvExpressInfo.setLayoutManager(layoutManager);
        mRvExpressInfo.setAdapter(adapter);
        mRvExpressInfo.setNestedScrollingEnabled(false);
        DividerDecoration dividerDecoration = new DividerDecoration(this, LinearLayout.VERTICAL,
                R.color
                        .common_divider_color);
        // The cast truncates the pixel size toward zero, so 1.5 px becomes 1.
        dividerDecoration.setHeight((int) ResUtils.getDimens(R.dimen.dp_0_5));
        mRvExpressInfo.addItemDecoration(dividerDecoration);
    }

    @OnClick(R.id.tv_express_copy)
    public void onClick() {
        // Copies the text currently shown in the tracking-number view.
        ClipboardUtils.copyToClipboard(getString(mTvExpressNo));
    }

    /**
     * Binds timeline rows. Each row's date and time come from msgTime. Rows 0 and 1 use the normal
     * text color and later rows the hint color. Row 0 gets its own icon. A vertical connector is
     * anchored by position so the line joins the icons from row to row.
     */
    private static class ExpressAdapter extends
            BaseQuickAdapter<ExpressInfo.LogisticsBean.OrderTrackBean, BaseViewHolder> {

        /**
         * One ConstraintSet is reused for every row. clone overwrites it from the row being bound,
         * so nothing carries over between rows.
         */
        private ConstraintSet mConstraintSet = new ConstraintSet();
        /**
         * The first pattern matches a 1 followed by ten digits, an 11-digit number. The second
         * matches 3 digits, a dash and 8 digits, or 4 digits, a dash and 7 or 8 digits.
         */
        private Pattern mPatternPhone = Pattern.compile("[1]\\d{10}"), mPatternTel = Pattern
                .compile("\\d{3}-\\d{8}|\\d{4}-\\d{7,8}");
        /**
         * Used to show the CallDialog when a number in a row is tapped.
         */
        private FragmentManager mFragmentManager;

        ExpressAdapter(FragmentManager fragmentManager) {
            super(R.layout.item_mall_order_express);
            mFragmentManager = fragmentManager;
        }

        @Override
        protected void convert(BaseViewHolder helper, ExpressInfo
                .LogisticsBean.OrderTrackBean item) {
            // Reformats from "yyyy-MM-dd HH:mm:ss" to "MM-dd\nHH:mm", then splits at the newline.
            // The month-day part goes in the date view and the hour-minute part in the time view.
            String[] split = DateTimeUtils.modifyPattern(item.getMsgTime(), "yyyy-MM-dd " +
                    "HH:mm:ss",
                    "MM-dd\nHH:mm").split("\n");
            String date = "", time = "";
            // Any other part count, such as the address row's empty time, leaves both fields
            // blank.
            if (split.length == 2) {
                date = split[0];
                time = split[1];
            }
            // When showRFTOrderDetail has prepended the address row, row 0 is that row and row 1
            // is the newest event. Both use the normal color; older events use the hint color.
            int textColor = ResUtils.getColor(helper.getAdapterPosition() == 1
                    || helper.getAdapterPosition() == 0 ? R.color.common_text_color_normal : R
                    .color.common_text_color_hint);
            helper.setText(R.id.tv_express_date, date)
                    .setTextColor(R.id.tv_express_date, textColor)
                    .setText(R.id.tv_express_time, time)
                    .setText(R.id.tv_express_content, item.getContent())
                    .setTextColor(R.id.tv_express_content, textColor);
            setupExpressIcon(helper, helper.getAdapterPosition());
            setupConstraintSet(helper, helper.getAdapterPosition());
            addLinks(helper);
        }

        /**
         * Linkify marks matches of both patterns as tel: links. Each resulting URLSpan is then
         * swapped for a NoUnderlineUrlSpan over the same range. Tapping it opens a CallDialog with
         * the number, and the call intent starts only if the dialog returns a non-empty phone.
         */
        private void addLinks(BaseViewHolder helper) {
            TextView textView = helper.getView(R.id.tv_express_content);
            Linkify.addLinks(textView, mPatternPhone, "tel:");
            Linkify.addLinks(textView, mPatternTel, "tel:");
            // Spans can only be swapped in place when the text is a Spannable; otherwise the
            // Linkify links are left as they are.
            if (textView.getText() instanceof Spannable) {
                Spannable spannable = (Spannable) textView.getText();
                int start = 0, end = spannable.length();
                URLSpan[] urlSpans = spannable.getSpans(start, end, URLSpan.class);
                for (URLSpan urlSpan : urlSpans) {
                    String url = urlSpan.getURL();
                    int urlStart = spannable.getSpanStart(urlSpan);
                    int urlEnd = spannable.getSpanEnd(urlSpan);
                    NoUnderlineUrlSpan noUnderlineUrlSpan = new NoUnderlineUrlSpan(url);
                    noUnderlineUrlSpan.setOnClickListener(v -> {
                        // Strips the tel: scheme so the dialog receives the bare digits.
                        final CallDialog callDialog = CallDialog.newInstance(url.replace("tel:", ""));
                        callDialog.setOnClickListener((v1, phone) -> {
                            callDialog.dismiss();
                            if (!TextUtils.isEmpty(phone)) {
                                Intent intent = IntentUtils.getCallIntent(phone);
                                mContext.startActivity(intent);
                            }
                        });
                        callDialog.show(mFragmentManager, "CALL");
                    });
                    // The old span is removed before the new one is set on the same start and end,
                    // so each number keeps a single click target.
                    spannable.removeSpan(urlSpan);
                    spannable.setSpan(noUnderlineUrlSpan, urlStart, urlEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        /**
         * Anchors the vertical connector view_divider. In row 0 it runs from the icon's top to the
         * row's bottom. In the last row it runs from the row's top to the icon's bottom. In middle
         * rows it spans the full height. With a single row, the first branch wins.
         */
        private void setupConstraintSet(BaseViewHolder helper, int position) {
            ConstraintLayout constraintLayout = helper.getView(R.id.cl_express_container);
            // Each branch sets both TOP and BOTTOM, so a recycled row's earlier anchors are always
            // replaced.
            mConstraintSet.clone(constraintLayout);
            if (position == 0) { // 第一个没有上分割线
                mConstraintSet.connect(R.id.view_divider, ConstraintSet.TOP,
                        R.id.iv_express_status, ConstraintSet.TOP);
                mConstraintSet.connect(R.id.view_divider, ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            } else if (position == getItemCount() - 1) {
                mConstraintSet.connect(R.id.view_divider, ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                mConstraintSet.connect(R.id.view_divider, ConstraintSet.BOTTOM,
                        R.id.iv_express_status, ConstraintSet.BOTTOM);
            } else {
                mConstraintSet.connect(R.id.view_divider, ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                mConstraintSet.connect(R.id.view_divider, ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
            mConstraintSet.applyTo(constraintLayout);
        }

        private void setupExpressIcon(BaseViewHolder helper, int position) {
            // Row 0, the top of the list, gets its own icon; every later row gets the connecting
            // dot icon.
            helper.setImageResource(R.id.iv_express_status, position == 0 ?
                    R.drawable
                            .transport_icon_get : R.drawable.icon_connect_pot);
        }
    }

}
