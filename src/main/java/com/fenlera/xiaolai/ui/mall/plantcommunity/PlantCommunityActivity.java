/*
 * Shows a scrolling list of plant content items. The list reloads from the first page on every
 * resume and on pull-down, and pull-up asks for a later page. Each pull gesture calls the
 * presenter's fetchPlantList with true for the first page or false otherwise. Loaded data comes
 * back through showPlantList, which ends the pull animation and either replaces or extends the
 * adapter's data. Items are spaced by transparent dividers, which are also drawn before the first
 * item and after the last.
 */
package com.fenlera.xiaolai.ui.mall.plantcommunity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.PlantContentBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.fenlera.xiaolai.widget.recyclerview.layoutmanager.FixedLinearLayoutManager;

import java.util.List;

public class PlantCommunityActivity extends
  MVPBaseActivity<PlantCommunityContract.View, PlantCommunityPresenter>
  implements PlantCommunityContract.View {

  @BindView(R.id.rcv_plant)
  RecyclerView rcvPlant;
  @BindView(R.id.prl_content)
  PullToRefreshLayout mPrlContent;

  private PlantCommunityAdapter mPlantCommunityAdapter;

  @Override
  public PlantCommunityPresenter createPresenter() {
    return new PlantCommunityPresenter();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleColor(getResources().getColor(R.color._000000));
    setColorPrimary(getResources().getColor(R.color.white));
    setColorPrimaryDark(getResources().getColor(R.color.white));
    setLeftTitleImage(R.mipmap.btn_back_black);
    ActivityUtils.StatusBarLightMode(this);
    setTitle(R.string.mall_plant_title);
    rcvPlant.addItemDecoration(getDividerDecoration());
    mPlantCommunityAdapter = new PlantCommunityAdapter();
    rcvPlant.setLayoutManager(new FixedLinearLayoutManager(this));
    rcvPlant.setAdapter(mPlantCommunityAdapter);

    initAdapterListen();

    // Both directions go through the same presenter call and differ only in the first-page flag.
    mPrlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
      @Override
      public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
        mPresenter.fetchPlantList(true);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
        mPresenter.fetchPlantList(false);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This runs on every resume, not just the first one, so returning to this screen asks for the
    // first page again. When that page arrives with refresh true, it replaces any pages appended
    // by pull-up.
    mPresenter.fetchPlantList(true);
  }

  private void initAdapterListen() {

  }

  @Override
  protected int getLayout() {
    return R.layout.activity_mall_plant;
  }

  @Override
  public void completeRefresh() {
    mPrlContent.completeRefresh();
  }

  @Override
  public void showPlantList(boolean refresh, List<PlantContentBean> contentBeanList) {
    // The pull animation ends for first pages and later pages alike. Then refresh true swaps in
    // the new list, and false appends the page to the end.
    completeRefresh();
    if (refresh) {
      mPlantCommunityAdapter.setNewData(contentBeanList);
    } else {
      mPlantCommunityAdapter.addData(contentBeanList);
    }
  }

  @NonNull
  private DividerDecoration getDividerDecoration() {
    // The transparent color means nothing visible is drawn. setHeight sets the gap to the dp_12
    // dimension, and the header and footer settings add the same gap above the first item and
    // below the last.
    DividerDecoration dividerDecoration = new DividerDecoration(getContext(),
      1, R.color.transparent);
    dividerDecoration.setHeaderDividersEnabled(true);
    dividerDecoration.setFooterDividersEnabled(true);
    dividerDecoration.setHeight(ResUtils.getDimenPixelSize(R.dimen.dp_12));
    return dividerDecoration;
  }
}
