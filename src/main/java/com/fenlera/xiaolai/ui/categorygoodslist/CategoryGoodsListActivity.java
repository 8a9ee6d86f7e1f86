/*
 * Shows a two-column, paged grid of goods for one category, with pull-to-refresh and a sort bar of
 * latest, sales and price. newIntent packs the category id, name and front-category flag as
 * extras. initPreData copies the id and name into fields that are also saved and restored across
 * recreation, and createPresenter hands the flag and id to the presenter. Refreshes, load-more
 * requests and sort changes all call the presenter's getGoodList with the code from getOrderType.
 * Results come back through showGoodList and completeRefreshing.
 */
package com.fenlera.xiaolai.ui.categorygoodslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.widget.SpacesItemDecoration;
import com.fenlera.xiaolai.widget.contentlayout.DefaultStateViewGenerator;
import com.fenlera.xiaolai.widget.contentlayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.List;

public class CategoryGoodsListActivity extends BaseStateActivity<CategoryGoodsListContract.Presenter> implements CategoryGoodsListContract.View {

    /**
     * Bundle keys shared by newIntent, initPreData and createPresenter, so renaming one breaks the
     * handoff between them.
     */
    private static final String EXTRA_CATEGORY_ID = "categoryId";
    private static final String EXTRA_CATEGORY_NAME = "categoryName";
    private static final String EXTRA_FROM_FRONT_CATEGORY = "EXTRA_FROM_FRONT_CATEGORY";
    /**
     * Checked in onCreate: when true and a saved state exists, the category fields are restored
     * before the base class sets up.
     */
    private static boolean __prototype_z_enable_save_state = true;
    @BindView(R.id.rbPrice)
    RadioButton rbPrice;
    @BindView(R.id.rcv_data_list)
    RecyclerView rcvDataList;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    @BindView(R.id.rbLatest)
    RadioButton rbLatest;
    @BindView(R.id.rbSales)
    RadioButton rbSales;
    @BindView(R.id.rgpOrderType)
    RadioGroup rgpOrderType;
    /**
     * CategoryGoodsListActivityAutoSaveState reads and writes these package-private fields
     * directly, so they must stay visible to it.
     */
    @AutoRestore
    String mCategoryId;
    @AutoRestore
    String mCategoryName;


    /**
     * Set by the group listener when price becomes the checked button, so the next price click
     * starts at descending code 4 instead of toggling the stored tag; that click clears it.
     */
    private boolean orderFirstSelected;

    private GoodsAdapter mGoodsAdapter;

    // 常用方法区
    public static Intent newIntent(String categoryId, String categoryName, boolean fromFrontCategory) {
        Intent start = new Intent();
        start.setClassName(MyApplication.getPackageNameStatic(), CategoryGoodsListActivity.class.getName());

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CATEGORY_ID, categoryId);
        bundle.putString(EXTRA_CATEGORY_NAME, categoryName);
        bundle.putBoolean(EXTRA_FROM_FRONT_CATEGORY, fromFrontCategory);
        start.putExtras(bundle);
        return start;
    }

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        mCategoryId = intent.getStringExtra(EXTRA_CATEGORY_ID);
        mCategoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME);
    }

    @Override
    protected void initView() {
        setAllTitleBarWhite();

        // Two columns; the decoration below gets the same count and 8dp spacing so the gutters
        // line up with the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rcvDataList.setLayoutManager(layoutManager);
        mGoodsAdapter = new GoodsAdapter();
        rcvDataList.setAdapter(mGoodsAdapter);
        int space = this.getResources().getDimensionPixelSize(R.dimen.dp_8);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(2, space, true);
        rcvDataList.addItemDecoration(itemDecoration);
        // Load-more keeps the current sort and asks for the next page (action false), while
        // pull-to-refresh asks for page 1 again (action true).
        DataLoadUtils.initLoadMore(rcvDataList, mGoodsAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getGoodList(getOrderType(), false);
            }
        });
        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getGoodList(getOrderType(), true);
            }
        });

        // Price click cycle, traced: coming from latest, the group listener has just set the flag,
        // so the first tap gives 4 with the descending icon. The next tap finds tag 4 and gives 3
        // with the ascending icon, and the one after that finds 3 and gives 4 again.
        rbPrice.setOnClickListener(view -> {
            if (rbPrice.isChecked()) {
                int orderType;
                if (orderFirstSelected) {
                    orderType = 4;
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shop_search_icon_order_decent, 0);
                    orderFirstSelected = false;
                } else {
                    try {
                        if ((int) rbPrice.getTag(R.id.rbPrice) == 3 && rbPrice.isChecked()) {
                            orderType = 4;
                            rbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shop_search_icon_order_decent, 0);
                        } else {
                            orderType = 3;
                            rbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shop_search_icon_order_ascent, 0);
                        }
                    } catch (Exception e) {
                        orderType = 3;
                        rbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shop_search_icon_order_ascent, 0);
                    }
                }
                // The stored code is what getOrderType reads when autoRefresh fires the refresh
                // listener.
                rbPrice.setTag(R.id.rbPrice, orderType);
                srlContent.autoRefresh();
            }
        });
        // Switching to latest or sales reloads and resets the price icon to its neutral arrow.
        // Switching to price only sets the flag, because the price click listener does the reload.
        rgpOrderType.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbLatest:
                case R.id.rbSales:
                    srlContent.autoRefresh();
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shop_search_icon_order, 0);
                    break;
                case R.id.rbPrice:
                    orderFirstSelected = true;
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // With an empty or null name, the default title stays.
        if (!TextUtils.isEmpty(mCategoryName)) {
            setTitle(mCategoryName);
        }

    }

    @Override
    protected View generateEmptyView(StateLayout parent) {
        // The empty state shows only the blank image and title; the info and action views are
        // hidden.
        return getDefaultStateViewGenerator().generateCommonViewGroup(parent, R.mipmap.common_img_blank_1, new DefaultStateViewGenerator.ViewConfigurator() {
            @Override
            public void onConfig(DefaultStateViewGenerator generator, TextView titleView, TextView infoView, TextView actionView) {
                infoView.setVisibility(View.GONE);
                actionView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public CategoryGoodsListPresenter createPresenter() {
        // Passes mCategoryId as it stands now; the presenter keeps its own copy, so later changes
        // to the field don't reach it.
        return new CategoryGoodsListPresenter(getIntent().getBooleanExtra(EXTRA_FROM_FRONT_CATEGORY, false), mCategoryId);
    }

    @Override
    public void showGoodList(List<ShopGoods> list, int pageIndex, int pageCount) {
        // Each successful page makes the sort bar visible.
        rgpOrderType.setVisibility(View.VISIBLE);
        DataLoadUtils.load(mGoodsAdapter, list, pageIndex, pageCount, this);
    }

    /**
     * Maps the checked button to the API sort code: latest 1, sales 2, and price the code stored
     * in its tag (3 or 4), or 4 when there is none. With nothing checked (id -1), the default
     * branch gives 1.
     */
    public int getOrderType() {
        int orderType;
        switch (rgpOrderType.getCheckedRadioButtonId()) {
            case R.id.rbLatest:
                orderType = 1;
                break;
            case R.id.rbSales:
                orderType = 2;
                break;
            case R.id.rbPrice:
                try {
                    orderType = (int) rbPrice.getTag(R.id.rbPrice);
                } catch (Exception e) {
                    orderType = 4;
                }
                break;
            default:
                orderType = 1;
                break;
        }
        return orderType;
    }

    @Override
    public void completeRefreshing() {
        srlContent.finishRefresh();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_category_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restoring before super.onCreate means the category fields hold their saved values before
        // the base class setup runs.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            CategoryGoodsListActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        CategoryGoodsListActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
