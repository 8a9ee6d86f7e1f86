/*
 * Shows a goods search screen: keyword input, sort options, a two-column result grid with
 * load-more and pull-down refresh, a matching shop card, and panels of search history and hot
 * keywords. Every search path goes through fetchGoodsList. It validates the keyword, stores it in
 * mKeyword and asks the presenter for results with the current mType. The presenter answers
 * through showGoods, showShop, showHotAndHistory and completeRefresh. mKeyword and mType are
 * shared by the sort controls, refresh and the empty view, so changing the sort re-runs the last
 * keyword.
 */
package com.fenlera.xiaolai.ui.mall.searchgoods;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.SearchHistoryAndHot;
import com.fenlera.xiaolai.bean.mall.SearchShopInfo;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.categorygoodslist.GoodsAdapter;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.KeyboardUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.RoundCornerImageView;
import com.fenlera.xiaolai.widget.SpacesItemDecoration;
import com.fenlera.xiaolai.widget.dialog.CommonAlertDialog;
import com.fenlera.xiaolai.widget.recyclerview.decoration.FlexItemDecoration;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseStateActivity<SearchGoodsContract.Presenter> implements
    SearchGoodsContract.View {

  /**
   * Sort codes passed unchanged to the presenter's searchGoods as mType.
   */
  private static final int ORDER_LATEST = 1;
  private static final int ORDER_SALE = 2;
  private static final int ORDER_PRICE_ASC = 3;
  private static final int ORDER_PRICE_DESC = 4;

  @BindView(R.id.shop_logo)
  RoundCornerImageView shopLogo;
  @BindView(R.id.shop_name)
  TextView shopName;
  @BindView(R.id.shop_desc)
  TextView shopDesc;
  @BindView(R.id.btn_to_shop)
  Button btnToShop;
  @BindView(R.id.shop_preview)
  ImageView shopPreview;
  @BindView(R.id.rbPrice)
  RadioButton rbPrice;
  @BindView(R.id.part_search_shop)
  ConstraintLayout partSearchShop;
  @BindView(R.id.abl_shop_order)
  AppBarLayout mAblShopOrder;
  @BindView(R.id.btn_delete)
  ImageView btnDelete;
  @BindView(R.id.history_expand)
  ImageView historyExpand;
  @BindView(R.id.no_history)
  TextView noHistory;
  @BindView(R.id.rcv_search_history)
  RecyclerView rcvSearchHistory;
  @BindView(R.id.rcv_search_hot)
  RecyclerView rcvSearchHot;
  @BindView(R.id.search_history_view)
  NestedScrollView searchHistoryView;
  @BindView(R.id.search_keyword)
  EditText mSearchKeyword;
  @BindView(R.id.search)
  Button mSearch;
  @BindView(R.id.rgpOrderType)
  RadioGroup rgpOrderType;
  @BindView(R.id.prl_content)
  PullToRefreshLayout prlContent;
  @BindView(R.id.rcv_data_list)
  RecyclerView rcvDataList;

  private GoodsAdapter mGoodsAdapter;
  private InnerItemAdapter mHotAdapter;
  private InnerItemAdapter mHistoryAdapter;

  private String mKeyword;
  private String shopId;
  private FrameLayout mEmptyView;
  /**
   * Holds the full history list even while only a collapsed prefix is shown, so the expand button
   * can restore it.
   */
  private List<String> mHistory = new ArrayList<>();
  private int mType = ORDER_LATEST;

  @Override
  public SearchGoodsContract.Presenter createPresenter() {
    return new SearchGoodsPresenter();
  }

  @Override
  protected void beforeBindButterKnife() {
    super.beforeBindButterKnife();
    setAllTitleBarWhite();
    getContentLayout().setCustomTitleBar(R.layout.title_search_goods);
  }

  @Override
  protected void initView() {
    // Routes the keyboard's editor action through the search button, so both paths run the same
    // fetch; returning true consumes the event.
    mSearchKeyword.setOnEditorActionListener((v, actionId, event) -> {
      mSearch.performClick();
      return true;
    });
    initHistoryView();

    rgpOrderType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
          case R.id.rbLatest:
            mType = ORDER_LATEST;
            rbPrice.setSelected(false);
            fetchGoodsList(mKeyword);
            break;

          // This case only marks the price button selected; the sort direction and the fetch are
          // left to rbPrice's click listener below.
          case R.id.rbPrice:
            rbPrice.setSelected(true);
            break;

          case R.id.rbSales:
            mType = ORDER_SALE;
            rbPrice.setSelected(false);
            fetchGoodsList(mKeyword);
            break;
        }
      }
    });
    rbPrice.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Each click flips the selected state, so repeated clicks alternate: selected gives
        // ascending price, unselected gives descending.
        rbPrice.setSelected(!rbPrice.isSelected());
        if (rbPrice.isSelected()) {
          // 发布价升序
          mType = ORDER_PRICE_ASC;
        } else {
          // 发布价降序
          mType = ORDER_PRICE_DESC;
        }
        fetchGoodsList(mKeyword);
      }
    });

    rcvDataList.setLayoutManager(new GridLayoutManager(this, 2));
    mGoodsAdapter = new GoodsAdapter((int) ResUtils.getDimens(R.dimen.dp_5));
    rcvDataList.setAdapter(mGoodsAdapter);
    // Reaching the end of the grid asks the presenter for the next page through loadMoreGoods,
    // separate from the first-page fetch.
    DataLoadUtils.initLoadMore(rcvDataList, mGoodsAdapter,
        () -> mPresenter.loadMoreGoods());

    initEmptyView();

    int space = getResources().getDimensionPixelSize(R.dimen.dp_12);
    rcvDataList.addItemDecoration(new SpacesItemDecoration(2, space,true));

    // Only pull-down refresh is used; further pages come from the adapter's load-more instead.
    prlContent.setPullUpRefreshEnabled(false);
    prlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
      @Override
      public void onPullDownToRefresh(PullToRefreshLayout refreshLayout) {
        //下拉触发刷新
        fetchGoodsList(mKeyword);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshLayout refreshLayout) {
      }
    });
  }


  private void initEmptyView() {
    mEmptyView = new FrameLayout(this);
    mEmptyView.setBackgroundColor(ResUtils.getColor(R.color.common_window_background));
    ImageView emptyIv = new ImageView(this);
    emptyIv.setImageResource(R.mipmap.common_img_blank_1);
    FrameLayout.LayoutParams lp =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER);
    mEmptyView.addView(emptyIv, lp);

    // Tapping the empty view re-reads the input field rather than reusing mKeyword, so an edited
    // keyword is searched.
    mEmptyView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mKeyword = getString(mSearchKeyword);
        fetchGoodsList(mKeyword);
      }
    });
  }

  private void fetchGoodsList(String keyword) {
    // The refresh is ended here too; otherwise a pull-down with an empty keyword would leave the
    // spinner running.
    if (TextUtils.isEmpty(keyword)){
      showTips("关键字不能为空");
      prlContent.completeRefresh();
      return;
    }
    KeyboardUtils.hideSoftInput(this);
    mKeyword = keyword;
    // The field is rewritten because the keyword can come from a history or hot tap, or from a
    // refresh, not only from typing.
    mSearchKeyword.setText(keyword);
    mSearchKeyword.clearFocus();
    mPresenter.searchGoods(mKeyword, mType);
  }

  @Override
  public void showGoods(List<ShopGoods> goods, int pageNum, int total) {
    hideProgress();
    // The page and mEmptyView go to DataLoadUtils.load, which decides how the adapter shows them;
    // the history panel is hidden as soon as results arrive.
    DataLoadUtils.load(mGoodsAdapter, goods, pageNum, total, mEmptyView);
    searchHistoryView.setVisibility(View.GONE);
    // Only the first page resets the screen: with no goods, both pull-down refresh and the sort
    // bar are turned off; otherwise the grid scrolls back to the top.
    if (pageNum == 1) {
      prlContent.setPullDownRefreshEnabled(!CollectionUtils.isEmpty(goods));
      if(CollectionUtils.isEmpty(goods)){
        /*当没有数据显示时，排序隐藏不显示*/
        rgpOrderType.setVisibility(View.GONE);
      }else {
        rgpOrderType.setVisibility(View.VISIBLE);
        rcvDataList.smoothScrollToPosition(0);
      }
    }
  }

  @Override
  public void showShop(SearchShopInfo searchShopInfo) {
    // A missing shop or shop id hides the card; shopId is only set here and is read by the shop
    // click handlers.
    if (searchShopInfo == null || searchShopInfo.getShopId() == null) {
      partSearchShop.setVisibility(View.GONE);
    } else {
      shopId = searchShopInfo.getShopId();
      partSearchShop.setVisibility(View.VISIBLE);
      ImageUtils
          .dealWeightHeightBackground(getContext(), shopLogo, searchShopInfo.getLogoUrl(), 11, -1,
              -1);
      shopName.setText(searchShopInfo.getShopName());
      shopDesc.setText(MessageFormat.format("{0}件商品", searchShopInfo.getGoodsCount()));
      ImageUtils.dealWeightHeightBackground(getContext(), shopPreview,
          searchShopInfo.getMainConverUrl(), 269, -1, -1);
    }
  }

  @Override
  public void completeRefresh() {
    prlContent.completeRefresh();
  }

  private void initHistoryView() {
    mHistoryAdapter = new InnerItemAdapter();
    mHotAdapter = new InnerItemAdapter();

    setupHistoryAndHotRecyclerView(rcvSearchHistory, mHistoryAdapter, true);
    setupHistoryAndHotRecyclerView(rcvSearchHot, mHotAdapter, false);
  }

  /**
   * History and hot lists share this setup; only isHistoryList differs, and it is passed to the
   * item decoration.
   */
  private void setupHistoryAndHotRecyclerView(RecyclerView recyclerView, InnerItemAdapter adapter,
      boolean isHistoryList) {
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String topic = adapter.getItem(i);
        // Blank entries are refused before showProgress, so no loading indicator is left without a
        // request.
        if(TextUtils.isEmpty(topic)){
          showTips("关键字不能为空");
          return;
        }
        showProgress();
        mSearchKeyword.setText(topic);
        mSearchKeyword.clearFocus();
        fetchGoodsList(topic);
      }
    });

    // Rows wrap chips left-aligned; nested scrolling is off because both lists sit inside the
    // history NestedScrollView.
    FlexboxLayoutManager flm = new FlexboxLayoutManager(getContext());
    flm.setFlexDirection(FlexDirection.ROW);
    flm.setJustifyContent(JustifyContent.FLEX_START);

    recyclerView.setLayoutManager(flm);
    recyclerView.setAdapter(adapter);
    recyclerView.setNestedScrollingEnabled(false);

    int itemHeight = getResources().getDimensionPixelSize(R.dimen.dp_12);
    int itemWidth = getResources().getDimensionPixelSize(R.dimen.dp_12);
    recyclerView.addItemDecoration(new FlexItemDecoration(itemHeight, itemWidth,
        isHistoryList, false));
    recyclerView.setNestedScrollingEnabled(false);
  }

  private static class InnerItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    InnerItemAdapter() {
      super(R.layout.item_search_mall);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
      baseViewHolder.setText(R.id.tv_item_topic, s);
    }

    @Override
    public int getItemCount() {
      // Shows at most 12 chips without changing the data; 20 entries display 12, 5 display 5.
      return mData.size() <= 12 ? mData.size() : 12;
    }
  }

  @Override
  public void showHotAndHistory(SearchHistoryAndHot searchHistoryAndHot, boolean isHistoryEmpty) {
    // The || short-circuits, so when isHistoryEmpty is true a null searchHistoryAndHot is not read
    // here; the adapter is emptied as well.
    if (isHistoryEmpty || CollectionUtils
        .isEmpty(searchHistoryAndHot.getSearchRechord())) {
      rcvSearchHistory.setVisibility(View.GONE);
      noHistory.setVisibility(View.VISIBLE);
      btnDelete.setVisibility(View.GONE);
      mHistoryAdapter.setNewData(null);
    } else {
      rcvSearchHistory.setVisibility(View.VISIBLE);
      noHistory.setVisibility(View.GONE);
      btnDelete.setVisibility(View.VISIBLE);
      // The full list is kept in mHistory before display, because setHistoryLine may replace the
      // adapter data with a prefix.
      mHistory = searchHistoryAndHot.getSearchRechord();
      mHistoryAdapter.setNewData(searchHistoryAndHot.getSearchRechord());
    }
    // Posted so it runs after layout, when the flexbox lines of the new data exist to be counted.
    rcvSearchHistory.post(this::setHistoryLine);
    // A cleared history comes without data; the hot keywords stay as they are.
    if (searchHistoryAndHot != null) {
      mHotAdapter.setNewData(searchHistoryAndHot.getHotsearch());
    }
  }

  /**
   * 默认只显示三行，其余折叠收起，显示展开按钮
   */
  private void setHistoryLine() {
    FlexboxLayoutManager flm = (FlexboxLayoutManager) rcvSearchHistory.getLayoutManager();
    List<FlexLine> flexLines = flm.getFlexLines();
    // Counts the visible chips in the first three lines and keeps only that many. For example,
    // lines of 4, 3, 5 and 2 items give count 12, so subList(0, 12) is shown.
    if (flexLines.size() > 3) {
      historyExpand.setVisibility(View.VISIBLE);
      int i = 0;
      int count = 0;
      while (i < Math.min(flexLines.size(), 3)) {
        FlexLine flexLine = flexLines.get(i);
        int itemCount = flexLine.getItemCountNotGone();
        count = count + itemCount;
        i++;
      }
      // subList is a view of mHistory; the expand click later restores the whole mHistory.
      mHistoryAdapter.setNewData(mHistory.subList(0, count));
    } else {
      historyExpand.setVisibility(View.GONE);
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_search_goods;
  }

  @OnClick({R.id.part_search_shop,
      R.id.back, R.id.btn_delete, R.id.btn_to_shop, R.id.history_expand, R.id.search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        onBackPressed();
        break;

      // The shop card and its button do the same thing, and nothing happens until showShop has
      // supplied a shop id.
      case R.id.part_search_shop:
      case R.id.btn_to_shop:
        if (shopId != null) {
          UINavUtils.gotoBusinessShopActivity(this, shopId);
        }
        break;

      case R.id.btn_delete:
        new CommonAlertDialog(this)
            .setContent("确定删除全部历史记录？")
            .setConfirmText("确定")
            .setConfirmTextColor(R.color.common_text_color_normal)
            .setOnDialogClickListener(new CommonAlertDialog.OnDialogClickListener() {
              @Override
              public void onConfirm() {
                // The clear request goes to the presenter only after the user confirms.
                mPresenter.clearSearchHistory();
              }
            })
            .show();
        break;

      case R.id.history_expand:
        // Expanding hides the button and shows every history entry, still within the adapter's
        // 12-item cap.
        historyExpand.setVisibility(View.GONE);
        mHistoryAdapter.setNewData(mHistory);
        break;

      case R.id.search:
        // The button reads the current field text, so typed input starts a new search with the
        // current sort.
        fetchGoodsList(getString(mSearchKeyword));
        break;
    }
  }
}
