/*
 * Shows a searchable, pull-to-refresh list of delivery shops and opens a shop's detail page when a
 * row is tapped. An editor action or a tap on the search button sends the keyword to
 * DeliverySearchPresenter.fetchShop. Pulling down asks for the first page and pulling up asks for
 * the next one. The presenter answers through showList, which replaces or extends the adapter's
 * list, or through showNoData, which empties it. DeliveryListAdapter turns each DeliveryShop into
 * a row, formatting the prices and the distance.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.delivery.DeliveryShop;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeliverySearchActivity extends MVPBaseActivity<DeliverySearchContract.DeliverySearchView,
    DeliverySearchPresenter> implements DeliverySearchContract.DeliverySearchView {

  private EditText mEtSearch;
  private Button mSearch;
  @BindView(R.id.rcv_data_list)
  RecyclerView mRcvDataList;
  @BindView(R.id.prl_content)
  PullToRefreshLayout mPrlContent;
  /**
   * Created in initView and used by showList and showNoData, so those callbacks rely on onCreate
   * having run first.
   */
  private DeliveryListAdapter mAdapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    setRightTitleImage(0);
    setCustomTitleView(R.layout.title_search_goods);
    mEtSearch = findViewById(R.id.search_keyword);
    mEtSearch.setHint(R.string.delivery_shop_search_hint);
    // Any editor action, whatever its actionId, takes the same path as a tap on the search button.
    // mSearch is assigned a few lines down, but it is only read when the listener fires, after
    // initView has finished.
    mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        mSearch.performClick();
        return true;
      }
    });

    findViewById(R.id.back).setOnClickListener(this);
    mSearch = findViewById(R.id.search);
    mSearch.setOnClickListener(this);

    // Pull down restarts at page one. Pull up passes refresh=false, so the presenter requests its
    // current page index, which is the page after the last one shown.
    mPrlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
      @Override
      public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
        mPresenter.fetchShop(getString(mEtSearch), true);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
        mPresenter.fetchShop(getString(mEtSearch), false);
      }
    });
    mAdapter = new DeliveryListAdapter(this);
    // An empty list is set up front so that showList and showNoData can clear it and add to it
    // before any result arrives.
    mAdapter.setDataSet(new ArrayList<>());
    mRcvDataList.setLayoutManager(new LinearLayoutManager(this));
    mRcvDataList.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(mRcvDataList) {
      @Override
      public void onItemClick(View view, int position) {
        DeliveryShop deliveryShop = mAdapter.getItem(position);
        UINavUtils.navToDeliveryDetail(getContext(), deliveryShop.getShopId());
      }
    });

  }

  @Override
  protected int getLayout() {
    return R.layout.layout_common_refresh_list;
  }

  @Override
  public DeliverySearchPresenter createPresenter() {
    return new DeliverySearchPresenter();
  }

  @Override
  public void showNoData(int res) {
    // Stops the refresh and empties the list, so a search with no results does not leave the
    // previous keyword's shops on screen.
    super.showNoData(res);
    mPrlContent.completeRefresh();
    mAdapter.getDataSet().clear();
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.back:
        onBackPressed();
        break;
      case R.id.search:
        // Passes refresh=false. The presenter forces a refresh itself when the keyword differs
        // from the last one, so with an unchanged keyword this loads the next page.
        mPresenter.fetchShop(getString(mEtSearch), false);
        break;
    }
  }

  @Override
  public void showList(List<DeliveryShop> deliveryShops, boolean isRefresh) {
    hideNoData();
    mPrlContent.completeRefresh();
    // isRefresh is true when the presenter fetched page one, and then the old rows are replaced.
    // Otherwise the new page is appended after them.
    if (isRefresh) {
      mAdapter.getDataSet().clear();
    }
    mAdapter.getDataSet().addAll(deliveryShops);
    mAdapter.notifyDataSetChanged();
  }

  public static class DeliveryListAdapter extends BaseAdapter<DeliveryShop> {

    private Context mContext;

    public DeliveryListAdapter(Context context) {
      this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
      return R.layout.item_delivery;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
      return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ViewHolder viewHolder = (ViewHolder) holder;
      DeliveryShop item = getItem(position);
      viewHolder.itemTvName.setText(item.getShopName());
      viewHolder.itemTvStart
          .setText(ResUtils.getString(R.string.delivery_shop_lowest, item.getLowestMoney()));
      viewHolder.itemTvSendPrice
          .setText(ResUtils.getString(R.string.delivery_shop_postage, item.getFixedFee()));
      String distanceStr;
      // Distances of 1000 or more are shown in kilometres: 2500 becomes 2500 / 1000.000 = 2.5 and
      // goes to the km string. A distance of 850 is passed unchanged to the metre string.
      if (item.getDistance() >= 1000) {
        distanceStr = ResUtils
            .getString(R.string.delivery_shop_distance_km, item.getDistance() / 1000.000);

      } else {
        distanceStr = ResUtils.getString(R.string.delivery_shop_distance_m, item.getDistance());
      }
      viewHolder.itemTvDistance.setText(distanceStr);
      // Every row's container gets the adapter's mOnItemClickListener, so a tap anywhere on the
      // row reaches it.
      viewHolder.clItemDelivery.setOnClickListener(mOnItemClickListener);
      viewHolder.itemTvDiscount.setText(item.getCoupon());
      // Logo corners are rounded by the dp_4 dimension, cast to whole pixels.
      ImageUtils.loadImage(
          mContext, viewHolder.itemIvHead, item.getShopLogo(),
          new RequestOptions().transform(new RoundedCorners((int) ResUtils.getDimens(R.dimen.dp_4))));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.item_iv)
      ImageView itemIvHead;
      @BindView(R.id.item_tv_name)
      TextView itemTvName;
      @BindView(R.id.item_tv_send_start)
      TextView itemTvStart;
      @BindView(R.id.item_tv_send_price)
      TextView itemTvSendPrice;
      @BindView(R.id.item_tv_distance)
      TextView itemTvDistance;
      @BindView(R.id.item_tv_discount)
      TextView itemTvDiscount;
      @BindView(R.id.cl_item_delivery)
      ConstraintLayout clItemDelivery;

      public ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }
  }
}
