/*
 * Shows a bottom-anchored dialog where the user picks one value per spec group and a quantity,
 * then buys, adds to cart or confirms. The host calls setSelectedGoods before setGoodsInfo, and
 * both before the view is created, because setGoodsInfo and initViews read the shared
 * SelectedGoods. Each selection is an adapter position in mGroupInfoList, a flat list of group
 * headers and values. Each change intersects the chosen values' group ids, queries ApiStore for
 * price and stock, and updates the buttons. The updated SelectedGoods then goes back to the host
 * activity through OnAddToCartListener.
 */
package com.fenlera.xiaolai.ui.mall.goodsinfo;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.GoodSaleStatusBean;
import com.fenlera.xiaolai.bean.mall.GoodsInfo;
import com.fenlera.xiaolai.bean.mall.GoodsInfo.GoodsSpecListBean;
import com.fenlera.xiaolai.bean.mall.GoodsInfo.MyGoodsSection;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.newHttp.ApiStore;
import com.fenlera.xiaolai.http.newHttp.BaseSubscriber2;
import com.fenlera.xiaolai.ui.mall.goodsinfo.GoodsInfoActivity.SelectedGoods;
import com.fenlera.xiaolai.util.ScreenUtil;
import com.fenlera.xiaolai.util.StringUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.view.GoodsCountEditText;
import com.fenlera.xiaolai.widget.chipslayoutmanager.SpacingItemDecoration;
import com.fenlera.xiaolai.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * The dialog is its own LifecycleOwner and passes itself to ApiStore in onCreate. The registry is
 * marked CREATED on attach and DESTROYED on detach.
 */
public class GoodsSpecSelectorDialog extends DialogFragment implements
        View.OnClickListener, LifecycleOwner {
    private static final String TAG = GoodsSpecSelectorDialog.class
            .getSimpleName();

    private static final String EXTRA_TYPE = "type";

    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.rcv_specs)
    RecyclerView rcvSpecs;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.edt_goods_count)
    GoodsCountEditText edtGoodsCount;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    private SpecItemAdapter mSpecItemAdapter;
    private OnAddToCartListener mOnAddToCartListener;
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    /**
     * One slot per spec group, holding the adapter position in mGroupInfoList of the chosen value,
     * or -1 when that group has nothing chosen.
     */
    private int[] mSelectedItem;
    /**
     * Flat section list: for each spec group, a header entry followed by one entry per value, so
     * positions count headers too.
     */
    private List<MyGoodsSection> mGroupInfoList = new ArrayList<>();
    private GoodsInfo mGoodsInfo;
    private SelectedGoods mSelectedGoods;
    /**
     * Dialog mode from the arguments. 0 shows both the add-to-cart button and the buy button;
     * other values hide add-to-cart and label the main button as a confirm.
     */
    private int type;
    /**
     * 1 when the goods has only a default spec (first spec entry's scId is 0); then no spec list
     * is built and the first entry's group id is used directly.
     */
    int flag = 0;
    protected ApiStore mApiStore;
    private LoadingDialog mLoadingDialog;
    Unbinder unbinder;
    /**
     * Maximum window height in pixels, computed in onStart and applied in onResume when the spec
     * list is tall.
     */
    int height = 0;

    public GoodsSpecSelectorDialog() {
        setStyle(STYLE_NO_FRAME, R.style.GoodsSpecSelectorDialog);
    }

    /**
     * The type goes through the arguments bundle so it survives recreation; onCreate reads it back
     * from there or from saved state.
     */
    public static GoodsSpecSelectorDialog newInstance(int type) {
        Bundle args = new Bundle();
        GoodsSpecSelectorDialog fragment = new GoodsSpecSelectorDialog();
        args.putInt(EXTRA_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mApiStore = new ApiStore(this);
        // Saved state wins over the arguments, since onSaveInstanceState writes the same key
        // ("type" equals EXTRA_TYPE).
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt(EXTRA_TYPE);
        } else if (getArguments() != null) {
            type = getArguments().getInt(EXTRA_TYPE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("type", type);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mLifecycleRegistry.markState(Lifecycle.State.CREATED);
        // A host activity that doesn't implement OnAddToCartListener throws ClassCastException
        // here, which is caught. The listener then stays null, and saveWhenSelected and the button
        // handlers skip their work.
        try {
            mOnAddToCartListener = (OnAddToCartListener) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mLifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Screen height minus dp_159 is stored now and only used later by onResume, so the
            // window is first laid out full width at wrap-content height.
            height = ScreenUtil.getScreenSize(getActivity()).heightPixels
                    - getResources().getDimensionPixelSize(R.dimen.dp_159);
            // 保持window的宽度是全屏的宽度
            window.setLayout(-1, WRAP_CONTENT);
            // 底部显示
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting waits until the spec list has been laid out, so getHeight is its measured
        // height. Above 565 px the window is capped at the stored height; otherwise it wraps its
        // content. -1 is MATCH_PARENT.
        rcvSpecs.post(() -> {
            int h;
            if (rcvSpecs.getHeight() > 565) {
                h = height;
            } else {
                h = WRAP_CONTENT;
            }
            getDialog().getWindow().setLayout(-1, h);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.window_goods_spec_selector,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {

        // Initial button state: an off-shelf item (status 0) disables the main button and hides
        // add-to-cart whatever the mode. Otherwise the cached isSale of the current selection
        // decides between a sold-out label and the mode's action label.
        if (mGoodsInfo.getGoodsStatus() == 0) {
            btnEnter.setText("商品已下架");
            btnEnter.setEnabled(false);
            btnAdd.setVisibility(View.GONE);
        } else {
            if (getType() == 0) {
                if (mSelectedGoods.getIsSale() == 0) {
                    btnAdd.setVisibility(View.GONE);
                    btnEnter.setText("暂无库存");
                    btnEnter.setEnabled(false);
                } else {
                    btnEnter.setText("立即购买");
                }
            } else {
                btnAdd.setVisibility(View.GONE);
                if (mSelectedGoods.getIsSale() == 0) {
                    btnEnter.setText("暂无库存");
                    btnEnter.setEnabled(false);
                } else {
                    btnEnter.setText("确定");
                }
            }
        }

        // Shows the cached price of the restored selection, or the min–max range when none is
        // cached.
        showGoodsPrice(mSelectedGoods.getGoodsPrice());

        // Uses the image of the value chosen in the first spec group when it has one, else the
        // goods preview image.
        if (mSelectedItem != null && mSelectedItem[0] != -1 && !TextUtils.isEmpty(mGroupInfoList.get(mSelectedItem[0]).t.getSpecImage())) {
            Glide.with(ivImage)
                    .load(mGroupInfoList.get(mSelectedItem[0]).t.getSpecImage())
                    .into(ivImage);
        } else {
            Glide.with(ivImage)
                    .load(mGoodsInfo.getPreviewImage())
                    .into(ivImage);
        }

        edtGoodsCount.setMinCount(1);
        // A count of 0 means no quantity was stored yet, so it starts at the minimum of 1.
        if (mSelectedGoods.getCount() == 0) {
            edtGoodsCount.setCount(1, true);
        } else {
            edtGoodsCount.setCount(mSelectedGoods.getCount());
        }
        edtGoodsCount.setSize(getResources().getDimensionPixelSize(
                R.dimen.dp_28));

        // Each quantity change is stored and forces a price and stock request with needReset true.
        // An out-of-stock reply then shows a toast instead of disabling the buttons.
        edtGoodsCount.setOnCountChangedListener((view, count) -> {
            mSelectedGoods.setCount(count);
            fecthPriceAndStockByGroupId(true, true);
        });

        // With a default-only spec there is no list to show, so only the price and stock refresh
        // runs.
        if (flag == 1) {
            fecthPriceAndStockByGroupId(false, false);
        } else {

            mSpecItemAdapter = new SpecItemAdapter(mGroupInfoList);
            mSpecItemAdapter
                    .setOnItemClickListener((adapter, view, position) -> {
                        int viewId = view.getId();
                        // The id check restricts handling to clicks on views with id name. Values
                        // with no group ids are also made unclickable in convert.
                        if (viewId == R.id.name && position != -1) {
                            MyGoodsSection item = mSpecItemAdapter.getItem(position);
                            // selected is the position currently chosen in the clicked value's
                            // group. It is cleared first, so at most one value per group stays
                            // selected.
                            int selected = mSelectedItem[item.getGroupPosition()];
                            if (selected != -1) {
                                mSpecItemAdapter.getItem(selected)
                                        .setSelected(false);

                            }
                            // Tapping a different value selects it and may swap the image. Tapping
                            // the already selected value leaves the group empty (-1).
                            if (selected != position) {
                                mSpecItemAdapter.getItem(position)
                                        .setSelected(true);

                                mSelectedItem[item.getGroupPosition()] = position;
                                if (!TextUtils.isEmpty(mGroupInfoList.get(position).t.getSpecImage())) {
                                    Glide.with(ivImage)
                                            .load(mGroupInfoList.get(position).t.getSpecImage())
                                            .into(ivImage);
                                }
                            } else {
                                mSelectedItem[item.getGroupPosition()] = -1;
                            }

                            // Changing a spec resets the quantity to 1, because stock depends on
                            // the spec group.
                            edtGoodsCount.setCount(1);
                            mSpecItemAdapter.notifyDataSetChanged();

                            // isAutoCheck true always requests a fresh price; needReset false lets
                            // an out-of-stock reply disable the buttons rather than only showing a
                            // toast.
                            fecthPriceAndStockByGroupId(false, true);
                        }
                    });
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(
                    getActivity());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            flexboxLayoutManager.setAutoMeasureEnabled(true);
            flexboxLayoutManager.getHeight();
            rcvSpecs.setLayoutManager(flexboxLayoutManager);
            rcvSpecs.setAdapter(mSpecItemAdapter);
            rcvSpecs.setNestedScrollingEnabled(false);
            int spaceH = getResources()
                    .getDimensionPixelSize(R.dimen.dp_13);
            int spaceV = getResources()
                    .getDimensionPixelSize(R.dimen.dp_12);
            RecyclerView.ItemDecoration itemDecoration = new SpacingItemDecoration(
                    spaceH, spaceV);
            rcvSpecs.addItemDecoration(itemDecoration);

            fecthPriceAndStockByGroupId(false, false);

        }

    }

    /**
     * Derives the group id for the current selection and requests its price and stock. isAutoCheck
     * forces the request; otherwise it only runs when no price is cached. needReset is passed
     * through to dealPriceAndSaleStatus.
     */
    private void fecthPriceAndStockByGroupId(boolean needReset, boolean isAutoCheck) {
        if (flag == 1) {
            tvGoodsName.setText("已选择:" + "默认规格");

            mSelectedGoods.setGoodsGroupName(tvGoodsName.getText().toString());
            String containGroupId = mGoodsInfo.getGoodsSpecList().get(0).getGroupId();
            mSelectedGoods.setGroupId(containGroupId);
            mSelectedGoods.setCount(edtGoodsCount.getCount());

            // On the first open with a cached price, no request is made and the cached value stays
            // shown.
            if (isAutoCheck || TextUtils.isEmpty(mSelectedGoods.getGoodsPrice())) {
                fetchGoodsPriceAndStockByGroupId(containGroupId, edtGoodsCount.getCount(), flag, 0, needReset);
            }

        } else {

            // Builds the "title,title" label from the chosen values; any group left at -1 marks
            // the selection as incomplete.
            StringBuilder names = new StringBuilder();
            boolean selectState = true;
            for (int selectedPos : mSelectedItem) {
                if (selectedPos != -1) {
                    names.append(mGroupInfoList.get(selectedPos).t.getSpecTitle()).append(",");
                } else {
                    selectState = false;
                }
            }
            mSelectedGoods.setSelectedPos(mSelectedItem);
            if (selectState) {
                // Drops the trailing comma, e.g. "Red,L," becomes "Red,L".
                int deletePosition = names.lastIndexOf(",");
                if (deletePosition != -1) {
                    names.deleteCharAt(deletePosition);
                    tvGoodsName.setText(String.format("已选择:%s", names.toString()));
                } else {
                    tvGoodsName.setText("请选择规格属性");
                }


                mSelectedGoods.setGoodsGroupName(tvGoodsName.getText().toString());
                // Each value lists the group ids it belongs to. The ids are intersected group by
                // group, e.g. "a,b,c" and "b,d" leave ["b"], and the first remaining id is the
                // matching group.
                List<String> groupIds = new ArrayList<>(Arrays.asList(mGroupInfoList.get(mSelectedItem[0])
                        .t.getContainGroupId().replace(" ", "").split(",")));
                List<String> newList = new ArrayList<>();
                for (int i = 1; i < mSelectedItem.length; i++) {
                    String[] split = mGroupInfoList.get(mSelectedItem[i]).t.getContainGroupId()
                            .replace(" ", "").split(",");
                    for (String id : split
                            ) {
                        if (groupIds.contains(id)) {
                            newList.add(id);
                        }
                    }
                    groupIds.clear();
                    groupIds.addAll(newList);
                    newList.clear();

                }

                String containGroupId = null;

                // An empty intersection makes get(0) throw. The buttons are then disabled, and the
                // empty check below clears the group id and price and returns before
                // saveWhenSelected runs.
                try {
                    containGroupId = groupIds.get(0);
                } catch (Exception e) {
                    btnEnter.setEnabled(false);
                    btnAdd.setVisibility(View.GONE);
                    btnEnter.setText("不存在的规格");
                }


                if (TextUtils.isEmpty(containGroupId)) {
                    ToastUtils.showMessageShort("没有相关规格");
                    mSelectedGoods.setGroupId("");
                    mSelectedGoods.setGoodsPrice(null);
                    return;
                }
                mSelectedGoods.setGroupId(containGroupId);
                mSelectedGoods.setCount(edtGoodsCount.getCount());

                if (isAutoCheck || TextUtils.isEmpty(mSelectedGoods.getGoodsPrice())) {
                    fetchGoodsPriceAndStockByGroupId(containGroupId, edtGoodsCount.getCount(), flag, 0, needReset);
                }


            } else {
                // An incomplete selection clears the group id and price, shows the price range,
                // and restores the action buttons when the goods is on sale.
                tvGoodsName.setText("请选择规格属性");
                mSelectedGoods.setGroupId("");
                mSelectedGoods.setGoodsPrice(null);
                if (mGoodsInfo.getGoodsStatus() != 0 && mSelectedGoods.getIsSale() != 0) {
                    btnEnter.setEnabled(true);
                    if (getType() == 0) {
                        btnAdd.setVisibility(View.VISIBLE);
                        btnEnter.setText("立即购买");
                    } else {
                        btnEnter.setText("确定");
                    }
                }
                showGoodsPrice(null);
            }
        }

        // Pushes the updated selection to the host even when no request was sent.
        saveWhenSelected();
    }

    /**
     * Here type is the request kind passed to the fetch (0 for a passive refresh, 1 for add to
     * cart, 2 for buy or confirm), not the dialog mode, which is read through getType().
     */
    private void dealPriceAndSaleStatus(GoodSaleStatusBean result, boolean needReset, int type, String msg) {
        if (result == null) {
            showGoodsPrice(null);
            // A failed action request shows the server message. A failed passive refresh at a
            // quantity above 1 steps the quantity back down by one.
            if (type == 2 || type == 1) {
                ToastUtils.showMessageShort(msg);
            } else {
                if (edtGoodsCount.getCount() > 1) {
                    ToastUtils.showMessageShort("获取规格信息失败");
                    edtGoodsCount.decGoodsCount();
                } else {
                    ToastUtils.showMessageShort(msg);
                }
            }


        } else {
            // On success the total price from the reply is formatted, shown and cached in
            // SelectedGoods.
            edtGoodsCount.setButtonEnable(true);
            showGoodsPrice(StringUtils.formatCoin(result.getTotalPrice() + ""));
            // In stock: the buttons are restored for the dialog mode. For an action request the
            // host then receives SelectedGoods still carrying type 1 or 2, which onClick set
            // before the request.
            if (result.getIsSale() == 1) {
                mSelectedGoods.setIsSale(1);
                btnEnter.setEnabled(true);
                if (getType() == 0) {
                    btnAdd.setVisibility(View.VISIBLE);
                    btnEnter.setText("立即购买");
                } else {
                    btnEnter.setText("确定");
                }
                if (type == 1 || type == 2) {
                    mOnAddToCartListener.onAddToCart(this, mSelectedGoods);
                }

            } else {
                mSelectedGoods.setIsSale(0);
                // Out of stock after a quantity change or an action only shows a toast; an action
                // request also notifies the host and closes the dialog. Out of stock after a spec
                // change hides add-to-cart, and at quantity 1 disables the main button.
                if (needReset) {
                    ToastUtils.showMessageShort("库存不足");
                    if (type == 1 || type == 2) {
                        mOnAddToCartListener.onAddToCart(this, mSelectedGoods);
                        this.dismiss();
                    }

                } else {
                    if (getType() == 0) {
                        btnAdd.setVisibility(View.GONE);
                    }
                    if (edtGoodsCount.getCount() == 1) {
                        btnEnter.setEnabled(false);
                        btnEnter.setText("暂无库存");
                    }
                }
            }

        }

        // Always runs last, so after an action notification the host gets a second call with type
        // reset to 0.
        saveWhenSelected();
    }


    public int getType() {
        return type;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A non-null price is shown and cached. Null shows the goods' range, e.g. min and max
     * formatting to different strings gives "min~max", or a single value when they match; nothing
     * is cached then.
     */
    private void showGoodsPrice(String price) {
        if (price != null) {
            tvGoodsPrice.setText(price);
            mSelectedGoods.setGoodsPrice(price);
        } else {
            String priceMin = StringUtils.formatCoin(mGoodsInfo.getPriceMin());
            String priceMax = StringUtils.formatCoin(mGoodsInfo.getPriceMax());

            if (!priceMax.equals(priceMin)) {
                priceMin += ("~" + priceMax);

            }

            tvGoodsPrice.setText(priceMin);

        }
    }

    /**
     * Call after setSelectedGoods: the non-default path reads its stored positions. The spec list
     * must not be empty, since entry 0 is read.
     */
    public void setGoodsInfo(GoodsInfo goodsInfo) {
        mGoodsInfo = goodsInfo;


        mSelectedItem = new int[goodsInfo.getGoodsSpecList().size()];
        // A first entry with scId 0 means the goods has only a default spec, so no sections are
        // built and the first slot stays -1.
        if (goodsInfo.getGoodsSpecList().get(0).getScId() == 0) {
            flag = 1;
            mSelectedItem[0] = -1;
            return;
        } else {
            flag = 0;
        }
        for (int i = 0; i < goodsInfo.getGoodsSpecList().size(); i++) {
            mSelectedItem[i] = -1;
        }
        // A previously stored selection array replaces the fresh all -1 array, restoring the
        // user's earlier choice.
        if (mSelectedGoods.getSelectedPos() != null) {
            mSelectedItem = mSelectedGoods.getSelectedPos();
        }

        // itemCount tracks the flat position each entry will get, headers included. With groups of
        // 2 and 2 values, the positions are header 0, values 1 and 2, header 3, values 4 and 5.
        int itemCount = 0;
        int groupCount = 0;
        for (GoodsInfo.GoodsSpecListBean specGroupBean : goodsInfo
                .getGoodsSpecList()) {
            mGroupInfoList.add(new MyGoodsSection(true, specGroupBean
                    .getSpecCateTitle()));
            itemCount += 1;
            for (GoodsSpecListBean.GoodsSpecValueBean specItem : specGroupBean
                    .getGoodsSpecValue()) {
                boolean selected = false;
                // A value starts selected when its flat position equals the stored position for
                // its group.
                if (mSelectedItem != null && mSelectedItem[groupCount] == itemCount) {
                    selected = true;
                }

                mGroupInfoList.add(new MyGoodsSection(specItem, specGroupBean
                        .getSpecCateTitle(), groupCount, selected));
                itemCount += 1;


            }
            groupCount += 1;

        }
    }

    public SelectedGoods getSelectedGoods() {
        return mSelectedGoods;
    }

    public void setSelectedGoods(SelectedGoods selectedGoods) {
        mSelectedGoods = selectedGoods;
    }

    /**
     * Marks the selection as a plain update (type 0) and hands it to the host, which keeps the
     * choice between openings.
     */
    private void saveWhenSelected() {
        if (mOnAddToCartListener != null) {
            mSelectedGoods.setType(0);
            mOnAddToCartListener.onAddToCart(this, mSelectedGoods);
        }
    }

    @OnClick({R.id.btn_selector_close, R.id.btn_add, R.id.btn_enter})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_selector_close:
                dismiss();
                break;
            // The main button asks for a final price and stock check. Dialog modes 0 and 2 send a
            // type-2 request; any other mode sends type 1. The host is notified in
            // dealPriceAndSaleStatus once the item is in stock.
            case R.id.btn_enter:
                if (mOnAddToCartListener != null) {


                    if (!TextUtils.isEmpty(mSelectedGoods.getGroupId())) {
                        if (getType() == 0 || getType() == 2) {
                            mSelectedGoods.setType(2);
                            fetchGoodsPriceAndStockByGroupId(mSelectedGoods.getGroupId(), edtGoodsCount.getCount(), flag, 2, true);
                        } else {
                            mSelectedGoods.setType(1);
                            fetchGoodsPriceAndStockByGroupId(mSelectedGoods.getGroupId(), edtGoodsCount.getCount(), flag, 1, true);
                        }
                    } else {
                        ToastUtils.showMessageShort("请选择规格");
                    }

                }
                break;
            // Add-to-cart always sends a type-1 request, and only after a spec group has been
            // resolved.
            case R.id.btn_add:

                if (mOnAddToCartListener != null) {

                    if (!TextUtils.isEmpty(mSelectedGoods.getGroupId())) {
                        mSelectedGoods.setType(1);
                        fetchGoodsPriceAndStockByGroupId(mSelectedGoods.getGroupId(), edtGoodsCount.getCount(), flag, 1, true);
                    } else {
                        ToastUtils.showMessageShort("请选择规格");
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * flag is what gets passed as scIds. The type and needReset values are carried into
     * dealPriceAndSaleStatus for both success and failure.
     */
    public void fetchGoodsPriceAndStockByGroupId(String groupId, int count, int scIds, int type, boolean needReset) {
        mApiStore.getGoodsPriceAndStatus(groupId, count, scIds, new BaseSubscriber2<GoodSaleStatusBean>() {
            @Override
            protected void onSuccess(GoodSaleStatusBean result) {
                dealPriceAndSaleStatus(result, needReset, type, "success");

            }

            @Override
            protected void onFailed(ExceptionHandle.ResponseThrowable throwable) {
                dealPriceAndSaleStatus(null, needReset, type, throwable.message);
            }

            @Override
            public void onStart() {
                // The loading dialog is shown before the request and hidden in onResponse.
                showProgressDialog();
                super.onStart();
            }

            @Override
            protected void onResponse() {
                disProgressDialog();
                super.onResponse();
            }
        });
    }

    /**
     * At most one loading dialog exists at a time; requireNonNull throws if the fragment has no
     * activity.
     */
    public void showProgressDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance();
            mLoadingDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "load");
        }
    }

    /**
     * dismissAllowingStateLoss lets the loading dialog close even after the activity has saved its
     * state.
     */
    public void disProgressDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }

    /**
     * Called by the dialog with type 0 for plain selection updates, and with type 1 or 2 after a
     * successful add-to-cart or buy check.
     */
    public interface OnAddToCartListener {
        void onAddToCart(GoodsSpecSelectorDialog dialog, SelectedGoods selectedGoods);
    }

    /**
     * Headers use item_spec_name and values use item_goods_spec, backed by the same list the
     * dialog indexes through mSelectedItem.
     */
    public class SpecItemAdapter extends
            BaseSectionQuickAdapter<MyGoodsSection, BaseViewHolder> {

        SpecItemAdapter(List<MyGoodsSection> mGroupInfoList) {
            super(R.layout.item_goods_spec, R.layout.item_spec_name,
                    mGroupInfoList);
        }

        @Override
        protected void convertHead(BaseViewHolder helper,
                                   MyGoodsSection item) {
            helper.setText(R.id.tv_spec, item.getGroupName());
        }

        /**
         * Three looks for a value: no group ids means disabled and unclickable, selected, or
         * normal.
         */
        @Override
        protected void convert(BaseViewHolder helper, MyGoodsSection item) {
            helper.setText(R.id.name, item.t.getSpecTitle());
            if (TextUtils.isEmpty(item.t.getContainGroupId())) {
                helper.getView(R.id.name).setClickable(false);
                helper.setTextColor(R.id.name,
                        getResources().getColor(R.color.cl_goods_spec_disabled))
                        .setBackgroundRes(R.id.name, R.drawable.bg_goods_spec_normal);

            } else if (item.isSelected()) {
                helper.getView(R.id.name).setClickable(true);
                helper.setTextColor(R.id.name,
                        getResources().getColor(R.color.cl_goods_spec_selected))
                        .setBackgroundRes(R.id.name, R.drawable.bg_goods_spec_selected);

            } else {
                helper.getView(R.id.name).setClickable(true);
                helper.setTextColor(R.id.name,
                        getResources().getColor(R.color._8e8e93))
                        .setBackgroundRes(R.id.name, R.drawable.bg_goods_spec_normal);


            }
        }

    }
}
