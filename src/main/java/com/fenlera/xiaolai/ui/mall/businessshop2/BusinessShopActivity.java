/*
 * Shows one shop: a header with background, logo and name, a sort row, and a two-column goods grid
 * with load-more. All of it is fed by a presenter built from the shop id in the launch intent. As
 * the app bar collapses, the scroll distance moves the title bar from transparent with white icons
 * to opaque with black icons. The status bar mode flips once per crossing. Sort taps and category
 * picks update mType and mGroupId and ask the presenter for a new list. The category popup is
 * built on first use and then reused.
 */
package com.fenlera.xiaolai.ui.mall.businessshop2;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.BusinessShopBean;
import com.fenlera.xiaolai.bean.ShopGroupBean;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.categorygoodslist.GoodsAdapter;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.util.ContactServiceTool;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.RoundCornerImageView;
import com.fenlera.xiaolai.widget.contentlayout.BarLayout;
import com.fenlera.xiaolai.widget.recyclerview.decoration.GridSpacingDecoration;
import com.fenlera.xiaolai.widget.window.ShopCategoryWindow;

import java.util.List;

/**
 * 商家详情
 */
public class BusinessShopActivity extends BaseStateActivity<BusinessShopContract.IPresenter>
        implements BusinessShopContract.IView {

    /**
     * 商家Id
     */
    private static final String KEY_SHOP_ID = "SHOP_ID";
    /**
     * A single shared evaluator serves every instance; it only interpolates between two ARGB ints
     * and holds no state.
     */
    private static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();

    @BindView(R.id.iv_shop_detail_background)
    ImageView mIvShopDetailBackground;

    @BindView(R.id.iv_shop_logo)
    RoundCornerImageView mIvShopLogo;

    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;

    @BindView(R.id.rbPrice)
    RadioButton mRbPrice;

    @BindView(R.id.btnCategory)
    Button mBtnCategory;

    @BindView(R.id.rgpOrderType)
    RadioGroup mRgpOrderType;

    @BindView(R.id.abl_shop_order)
    AppBarLayout mAblShopOrder;

    @BindView(R.id.rcv_data_list)
    RecyclerView mRcvDataList;

    private BarLayout mBarLayout;
    private GoodsAdapter mGoodsAdapter;

    /**
     * Targets this class by name within the app's package. The shop id travels as an extra under
     * KEY_SHOP_ID and is read back by createPresenter and by the logo click.
     */
    public static Intent newIntent(String shopId) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getPackageNameStatic(), BusinessShopActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SHOP_ID, shopId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shop_detail2;
    }

    @Override
    protected int contentMarginTop() {
        // No top margin for the content; the title bar above it starts transparent.
        return 0;
    }

    @Override
    protected void initView() {
        mBarLayout = getBarLayout();
        mBarLayout.getBarRoot().setBackgroundResource(R.color.v2ColorContent);
        // Starts fully expanded: 0/1 gives alpha 0 and white icons. Because mIsLightMode is
        // already true from its initializer, this call also invokes StatusBarDarkMode once.
        handleTitleBarColorEvaluate(0, 1);
        setRightImage(R.mipmap.mall_icon_service_w);

        mGoodsAdapter = new GoodsAdapter();
        DataLoadUtils.initLoadMore(mRcvDataList, mGoodsAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only asks for more; the loaded page comes back through showShopGoodsList.
                mPresenter.loadMore();
            }
        });
        mRcvDataList.setLayoutManager(new GridLayoutManager(this, 2));
        mRcvDataList.setAdapter(mGoodsAdapter);
        mRcvDataList.addItemDecoration(new GridSpacingDecoration((int) ResUtils.getDimens(R.dimen.dp_12), true, 0));

        mAblShopOrder.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // p is how far the app bar can scroll before only the title bar and sort row
                // remain. verticalOffset is zero or negative, so its negation is the distance
                // scrolled. Example: an app bar of 600px, a title bar of 150 and a sort row of 100
                // give p = 350; scrolling 175px gives a ratio of 0.5.
                int p = appBarLayout.getHeight() - getBarLayout().getHeight() - mRgpOrderType.getHeight();
                handleTitleBarColorEvaluate(-verticalOffset, p);
            }
        });

        mRgpOrderType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbPrice:
                        // Only marks price as selected; the price request comes from its click
                        // listener, which runs after this and flips the flag.
                        mRbPrice.setSelected(true);
                        break;
                    case R.id.rbLatest:
                        mType = 0;
                        mRbPrice.setSelected(false);
                        mPresenter.getGoodList(mGroupId, mType);
                        break;
                    case R.id.rbSales:
                        mType = 1;
                        mRbPrice.setSelected(false);
                        mPresenter.getGoodList(mGroupId, mType);
                        break;

                    default:
                        break;
                }
            }
        });

        mRbPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a tap that newly checks price, the group listener has just set selected, so
                // this flip clears it and mType becomes 2. Later taps on the already checked
                // button alternate between 3 and 2.
                mRbPrice.setSelected(!mRbPrice.isSelected());
                if (mRbPrice.isSelected()) {
                    mType = 3;
                } else {
                    mType = 2;
                }
                mPresenter.getGoodList(mGroupId, mType);
            }
        });


        getBarLayout().post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after layout, when getHeight returns real sizes; the sort row
                // is kept at least the title bar height plus 45dp tall.
                mRgpOrderType.setMinimumHeight(getBarLayout().getHeight() + ResUtils.getDimenPixelSize(R.dimen.dp_45));
            }
        });
    }

    /**
     * Initialized at construction, before initView's first call reads it. It flips only when num
     * crosses den, so the status bar calls run once per crossing, not on every scroll event.
     */
    private boolean mIsLightMode = true;

    private void handleTitleBarColorEvaluate(float num, float den) {
        // Both ratios are the same num/den capped at 1; one drives alpha, the other the icon tint.
        float alphaF = num / den;
        float reseachF = num / den;
        if (alphaF > 1) {
            alphaF = 1;
        }
        if (reseachF > 1) {
            reseachF = 1;
        }
        // Example: a ratio of 0.5 gives 255 * 0.5 = 127.5, truncated to 127.
        int mAlpha = (int) (255 * alphaF);
        //文本颜色
        mBarLayout.getTitleCenter().setTextColor(Color.argb(mAlpha, 0, 0, 0));
        //背景色
        mBarLayout.getBarRoot()
                .getBackground()
                .mutate()
                .setAlpha(mAlpha);
        //返回箭头
        for (Drawable drawable : mBarLayout.getTitleLeft().getCompoundDrawables()) {
            if (drawable != null) {
                // The tint runs from white at ratio 0 to black at ratio 1; at 0.5 it is mid gray.
                DrawableCompat.setTint(drawable.mutate(), (int) ARGB_EVALUATOR.evaluate(reseachF, 0xffffffff, 0xff000000)
                );
            }
        }
        //右侧图标
        for (Drawable drawable : mBarLayout.getTitleRight().getCompoundDrawables()) {
            if (drawable != null) {
                DrawableCompat.setTint(drawable.mutate(), (int) ARGB_EVALUATOR.evaluate(reseachF, 0xffffffff, 0xff000000)
                );
            }
        }

        //状态栏
        if (num <= den && mIsLightMode) {
            mIsLightMode = false;
            //黑色 图标
            ActivityUtils.StatusBarDarkMode(this);
        } else if (num > den && !mIsLightMode) {
            mIsLightMode = true;
            //白色 图标
            ActivityUtils.StatusBarLightMode(this);
        }
    }

    @Override
    public BusinessShopContract.IPresenter createPresenter() {
        // The shop id is handed over once at creation; a missing extra arrives as null.
        return new BusinessShopPresenter(getIntent().getStringExtra(KEY_SHOP_ID));
    }

    @Override
    public void showShopInfo(BusinessShopBean shopBean) {
        // The name fills both the header and the centered title, whose alpha follows the scroll.
        mTvShopName.setText(shopBean.getShopName());
        mBarLayout.getTitleCenter().setText(shopBean.getShopName());
        ImageUtils.loadImage(this, mIvShopLogo, shopBean.getLogoUrl());
        ImageUtils.loadImage(this, mIvShopDetailBackground, shopBean.getMainConverUrl());
    }

    private ShopCategoryWindow mShopCategoryWindow;
    private String mGroupId;
    @BusinessShopContract.ShopGoodOrder
    private int mType;

    @Override
    public void showShopCategoryList(List<ShopGroupBean> list) {
        // Created on first use and kept; later calls only rebind the list and show the window
        // again.
        if (mShopCategoryWindow == null) {
            mShopCategoryWindow = new ShopCategoryWindow(this, mBtnCategory);
            mShopCategoryWindow.setOnItemCheckedChangeListener(new ShopCategoryWindow.OnItemCheckedChangeListener() {
                @Override
                public void onChanged(int checkPosition, ShopGroupBean checkData, int oldPosition, ShopGroupBean oldData) {
                    mGroupId = oldData.getGroupId();
                    mPresenter.getGoodList(mGroupId, mType);
                }
            });
        }
        mShopCategoryWindow.bindData(list);
        mShopCategoryWindow.show();
    }

    @Override
    public void showShopGoodsList(List<ShopGoods> list, int curPageIndex, int totalPageCount) {
        DataLoadUtils.load(mGoodsAdapter, list, curPageIndex, totalPageCount, this);
    }

    @Override
    public void onRightContainerClick(View v) {
        super.onRightContainerClick(v);
        // Calls super first, then opens the contact chooser; the chosen action is recorded under a
        // fixed statistic event name.
        ContactServiceTool.get(this, getSupportFragmentManager())
                .setOnContactSelectListener(new ContactServiceTool.OnContactSelectListener() {
                    @Override
                    public void onSelect(String action) {
                        StatisticManager.onStatisticEvent("Click_Shop_CommodityDetails_CustomerService", action, "");
                    }
                }).run();
    }

    @OnClick({R.id.iv_shop_logo, R.id.btnCategory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_logo:
                // Opens shop info for the same shop id this page was launched with.
                UINavUtils.gotoShopInfoActivity(this, getIntent().getStringExtra(KEY_SHOP_ID));
                break;
            case R.id.btnCategory:
                // The category window appears only after the presenter returns groups through
                // showShopCategoryList.
                mPresenter.getShopCategoryList();
                break;
        }
    }
}
