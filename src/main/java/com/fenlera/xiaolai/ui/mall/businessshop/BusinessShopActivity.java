/*
 * Shows one shop's page: a header with logo, cover image and name above a two-column goods grid,
 * and a transparent title bar that fades in as the header scrolls away. The shop id from the
 * launching intent goes to BusinessShopPresenter, which loads shop info, groups and goods and
 * calls back into the View methods here. Two FilterView instances, one inside the header and one
 * pinned above the list, are kept in step. A click on either updates both, stores the sort or
 * group in the presenter and reloads the first page. Pull-up loads further pages; pull-down is
 * off.
 */
package com.fenlera.xiaolai.ui.mall.businessshop;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.BusinessShopBean;
import com.fenlera.xiaolai.bean.ShopGroupBean;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.categorygoodslist.GoodsAdapter;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.util.ContactServiceTool;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.GridSpacingDecoration;
import com.fenlera.xiaolai.widget.stickyHeaderListView.FilterView;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.List;

public class BusinessShopActivity
    extends MVPBaseActivity<BusinessShopContract.View, BusinessShopPresenter>
    implements BusinessShopContract.View {

  /**
   * Two-column grid; onScrolled also uses it to find the header at adapter position 0.
   */
  private GridLayoutManager mGlm;
  private GoodsAdapter mGoodsAdapter;
  public static final String SHOP_ID = "shop_id";
  /**
   * Selected filter tab: -1 until initData selects tab 0, after which each filter click writes it
   * to both filter views.
   */
  private int filterPosition = -1;
  /**
   * Adapter position scrolled to when the pinned filter is tapped, the first item after the header
   * at position 0.
   */
  private int filterViewPosition = 1;
  /**
   * Scroll distance in pixels over which the bar fades in; once the header top passes it, the
   * pinned filter is shown.
   */
  private int titleViewHeight = 333;
  private TextView mTitle;
  private boolean isScrollIdle = true;
  /**
   * Mirrors the last status bar call so it fires only when the scroll crosses titleViewHeight, not
   * on every frame.
   */
  private boolean mIsLightMode = true;
  //header
  private View mHeaderView; //店铺详情头部
  private ImageView mShopLogo;
  private ImageView mBg;
  private TextView mShopName;
  private FilterView realFilterView;
  /**
   * Saved and restored through BusinessShopActivityAutoSaveState; the logo click reads it to open
   * the shop info page.
   */
  @AutoRestore public String mShopId;
  @BindView(R.id.iv_show_empty) ImageView ivShowEmpty;
  @BindView(R.id.rl_bar_container) RelativeLayout mRlBarContainer;
  @BindView(R.id.rcv_data_list) RecyclerView rcvDataList;
  @BindView(R.id.header_filter_view) FilterView headerFilterView;
  @BindView(R.id.prl_content) PullToRefreshLayout prlContent;
  /**
   * Category label pushed to both filter views; replaced by the name of the chosen group.
   */
  private String mGroupName = "分类";
  /**
   * Shared evaluator that blends the bar icon tint from white to black.
   */
  private final static ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Saved state is restored before super.onCreate runs.
    if (savedInstanceState != null) {
      BusinessShopActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
    }
    super.onCreate(savedInstanceState);
    mShopId = getIntent().getStringExtra(SHOP_ID);
    // The presenter needs the shop id before initData fires its requests.
    mPresenter.setShopId(mShopId);
    // initView must run first, because initData and initListener use the filter view and logo it
    // inflates into the header.
    initView();
    initData();
    initListener();
  }

  @Override protected int getLayout() {
    return R.layout.activity_shop_detail;
  }

  @Override public BusinessShopPresenter createPresenter() {
    return new BusinessShopPresenter();
  }



  private void initView() {
    // The base title bar is hidden. The bar inside mRlBarContainer takes its place and starts
    // fully transparent, text included, until scrolling fades it in.
    setTitleBarVisibility(View.GONE);

    mRlBarContainer.getBackground().mutate().setAlpha(0);
    mTitle = mRlBarContainer.findViewById(R.id.tv_base_center_titlebar);
    mTitle.setTextColor(getResources().getColor(R.color.black));
    mTitle.setTextColor(Color.argb(0, 0, 0, 0));

    // Inherited bar fields are rebound to the views inside mRlBarContainer, so the tinting in
    // handleTitleBarColorEvaluate acts on this bar.
    mRightBarButton = mRlBarContainer.findViewById(R.id.tv_base_right_titlebar);
    setRightTextImage(R.mipmap.mall_icon_share_white);
    // The first right container is hidden, leaving only the second right button, which opens
    // customer service in onClick.
    mRlBarContainer.findViewById(R.id.ll_base_right_titlebar_container).setVisibility(View.GONE);

    mRightBarButton2 = mRlBarContainer.findViewById(R.id.tv_base_right_titlebar2);
    setRightTextImage2(R.mipmap.mall_icon_service_w);

    mLeftBarButton = mRlBarContainer.findViewById(R.id.tv_base_left_titlebar);
    mLeftBar = mRlBarContainer.findViewById(R.id.ll_base_left_titlebar_container);
    // Clicks on these containers go to onClick below.
    mRlBarContainer.findViewById(R.id.ll_base_left_titlebar_container).setOnClickListener(this);
    mRlBarContainer.findViewById(R.id.ll_base_right_titlebar_container).setOnClickListener(this);
    mRlBarContainer.findViewById(R.id.ll_base_right_titlebar_container2).setOnClickListener(this);

    mLeftBar.setOnClickListener(this);
    mRlBarContainer.setBackgroundResource(R.color.v2ColorContent);
    // setBackgroundResource installs a new drawable, so its alpha is cleared to 0 again; mutate
    // keeps the change off other users of the same resource.
    mRlBarContainer.getBackground().mutate().setAlpha(0);

    mGlm = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
    rcvDataList.setLayoutManager(mGlm);
    initHeadView();
    mGoodsAdapter = new GoodsAdapter();
    // The shop header is the adapter's header item, so it sits at position 0 and goods start at 1.
    mGoodsAdapter.setHeaderView(mHeaderView);
    rcvDataList.setAdapter(mGoodsAdapter);
    rcvDataList.addItemDecoration(new GridSpacingDecoration((int) ResUtils.getDimens(R.dimen.dp_12),true,1));
  }

  private void initHeadView() {
    // Inflated against the list without attaching it, so the adapter can add it as its header.
    mHeaderView = getLayoutInflater().inflate(R.layout.header_shop_detail, rcvDataList, false);
    mShopLogo = mHeaderView.findViewById(R.id.iv_shop_logo);
    mBg = mHeaderView.findViewById(R.id.iv_shop_detail_background);
    mShopName = mHeaderView.findViewById(R.id.tv_shop_name);
    realFilterView = mHeaderView.findViewById(R.id.fake_filterView);
  }

  private void initData() {
    // Tab 0 is selected on both filter views before the first loads; true asks the presenter for
    // the first page.
    filterPosition = 0;
    realFilterView.show(filterPosition);
    headerFilterView.show(filterPosition);
    mPresenter.getShopInfo();
    mPresenter.getShopGroup();
    mPresenter.getShopGoodsList(true);
  }

  private void initListener() {
    // Only pull-up is used, to append the next page through getShopGoodsList(false).
    prlContent.setPullDownRefreshEnabled(false);
    prlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
      @Override public void onPullDownToRefresh(PullToRefreshLayout view) {

      }

      @Override public void onPullUpToRefresh(PullToRefreshLayout view) {
        mPresenter.getShopGoodsList(false);
      }
    });

    rcvDataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        isScrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Runs only while the header at position 0 is laid out; its top is zero or negative, so
        // abs is the distance scrolled.
        View headerView = mGlm.findViewByPosition(0);
        if (headerView != null) {
          //大于0.才说明滑动出去了,返回的top其实是负值
          float abs = Math.abs(headerView.getTop());
          //始终显示在头部
          if (abs <= titleViewHeight) {
            // Until the header has scrolled titleViewHeight, the header's own filter view shows
            // and the pinned one is hidden. Past it the pinned one shows: for example, abs 400 is
            // more than 333, so it becomes visible.
            headerFilterView.setVisibility(View.INVISIBLE);
          } else {
            headerFilterView.setVisibility(View.VISIBLE);
          }

          handleTitleBarColorEvaluate(abs, titleViewHeight * 1f);
          // The group name reaches the filter views here, on the next scroll callback after a
          // category click.
          headerFilterView.setCategoryName(mGroupName);
          realFilterView.setCategoryName(mGroupName);
        }
      }
    });
    headerFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
      @Override
      public void onFilterClick(int position, String sortType) {
        filterPosition = position;
        headerFilterView.show(filterPosition);
        realFilterView.show(filterPosition);
        // Tapping the pinned filter scrolls the first item after the header to titleViewHeight
        // below the top, just under the bar.
        mGlm.scrollToPositionWithOffset(filterViewPosition, titleViewHeight);
        // A sort type of "-1" only switches the shown tab and skips the reload.
        if (sortType.equals("-1")) {
          return;
        }
        mPresenter.setSort(sortType);
        mPresenter.getShopGoodsList(true);
      }
    });
    realFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
      @Override
      public void onFilterClick(int position, String sortType) {
        // The header's filter view does the same without scrolling the list.
        filterPosition = position;
        realFilterView.show(filterPosition);
        headerFilterView.show(filterPosition);
        if (sortType.equals("-1")) {
          return;
        }
        mPresenter.setSort(sortType);
        mPresenter.getShopGoodsList(true);
      }
    });
    realFilterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
      @Override public void onItemCategoryClick(ShopGroupBean item, int position) {
        // Choosing a group reloads from the first page with that group id; mGroupName is stored
        // for the next scroll update.
        mPresenter.setGroupId(item.getGroupId());
        mPresenter.getShopGoodsList(true);
        mGroupName = item.getGroupName();
      }
    });
    headerFilterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
      @Override public void onItemCategoryClick(ShopGroupBean item, int position) {
        mPresenter.setGroupId(item.getGroupId());
        mPresenter.getShopGoodsList(true);
        mGroupName = item.getGroupName();
      }
    });

    mShopLogo.setOnClickListener(view -> {
      UINavUtils.gotoShopInfoActivity(this,mShopId);
    });
  }

  /**
   * Maps scroll distance to bar opacity and icon tint. For offset 166.5 of 333, fraction is 0.5
   * and alpha is (int) 127.5 = 127 for the bar background and title, and the icons get a grey
   * between white and black. From 333 on the fraction is held at 1: an opaque bar and black icons.
   */
  private void handleTitleBarColorEvaluate(float offset, float endOffset) {
    // fraction of the fade distance scrolled, capped at 1
    float fraction = offset/endOffset;
    if(fraction>1){
      fraction=1;
    }
    int value = (int) (fraction*255);
    float leftF  = Math.min(1f, fraction);
    mTitle.setTextColor(Color.argb(value,0,0,0));
    mRlBarContainer.getBackground().mutate().setAlpha(value);

    // Each compound drawable is mutated before tinting so the tint stays off other users of the
    // same resource; null slots, the sides with no drawable, are skipped.
    Drawable[] compoundDrawables = mLeftBarButton.getCompoundDrawables();
    for (Drawable drawable : compoundDrawables) {
      if(drawable==null){
        continue;
      }
      Drawable mutate = drawable.mutate();
      DrawableCompat.setTint(mutate,  (Integer)ARGB_EVALUATOR.evaluate(leftF, 0xFFFFFFFF, 0xFF000000));
    }

    Drawable[] rightDrawables = mRightBarButton.getCompoundDrawables();
    for (Drawable drawable : rightDrawables) {
      if(drawable==null){
        continue;
      }
      Drawable mutate = drawable.mutate();
      DrawableCompat.setTint(mutate,  (Integer)ARGB_EVALUATOR.evaluate(leftF,0xffffffff,0xFF000000));
    }

    for (Drawable drawable : mRightBarButton2.getCompoundDrawables()) {
      if(drawable==null){
        continue;
      }
      Drawable mutate = drawable.mutate();
      DrawableCompat.setTint(mutate,  (Integer)ARGB_EVALUATOR.evaluate(leftF,0xFFffffff,0xFF000000));
    }
    // mIsLightMode starts true, so the first callback with offset within endOffset switches to
    // StatusBarDarkMode; going past endOffset switches back to StatusBarLightMode.
    if(offset<=endOffset&&mIsLightMode){
      mIsLightMode = false;
      ActivityUtils.StatusBarDarkMode(this);
    }else if (offset>endOffset&&!mIsLightMode) {
      mIsLightMode = true;
      ActivityUtils.StatusBarLightMode(this);
    }
  }

  @OnClick({R.id.ll_base_left_titlebar_container}) @Override
  public void onClick(View v) {
    // Other ids fall to super.onClick. Only the second right container is handled here: it opens
    // the contact service picker and logs the chosen option as a click statistic.
    super.onClick(v);
    switch (v.getId()) {
      case  R.id.ll_base_right_titlebar_container2:
        ContactServiceTool.get(this,getSupportFragmentManager())
            .setOnContactSelectListener(new ContactServiceTool.OnContactSelectListener() {
              @Override
              public void onSelect(String option) {
                StatisticManager.onStatisticEvent("Click_Shop_CommodityDetails_CustomerService",option,"");
              }
            })
            .run();
        break;
      default:
        break;
    }
  }

  @Override
  public void showShopInfo(BusinessShopBean info) {
    mShopName.setText(info.getShopName());
    // The name goes both to the header and to the faded bar title, which becomes readable once
    // scrolled.
    mTitle.setText(info.getShopName());
    ImageUtils.loadImage(this, mShopLogo, info.getLogoUrl());
    ImageUtils.loadImage(this, mBg, info.getMainConverUrl());
  }

  @Override
  public void showShopGroup(List<ShopGroupBean> shopGroupBeans) {
    // Groups are set through a static FilterView call, not on either instance.
    FilterView.setFilterData(shopGroupBeans);
  }

  @Override
  public void showShopGoodsList(List<ShopGoods> shopGoodsList, boolean isRefresh) {
    // true replaces the list (first load, sort or group change); false appends a pull-up page.
    if (isRefresh) {
      mGoodsAdapter.setNewData(shopGoodsList);
    } else {
      mGoodsAdapter.addData(shopGoodsList);
    }
  }

  @Override
  public void showEmpty() {
    ivShowEmpty.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideEmpty() {
    ivShowEmpty.setVisibility(View.INVISIBLE);
  }

  @Override
  public void completeRefreshing() {
    prlContent.completeRefresh();
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open filter on either view, the pinned one first; only when none is
    // open does it leave the page.
    if (headerFilterView.isShowing()) {
      headerFilterView.resetAllStatus();
    } else if(realFilterView.isShowing()){
      realFilterView.resetAllStatus();
    }else{
      super.onBackPressed();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Writes mShopId to the bundle before the base class saves its own state.
    BusinessShopActivityAutoSaveState.onSaveInstanceState(this, outState);
    super.onSaveInstanceState(outState);
  }
}
