/*
 * Shows one content class as a pull-to-refresh list of goods, with a swipeable header of content
 * cards above the list. onCreate restores the saved class id and title, then reads both again from
 * the launching intent. It builds the list and header, wires the pull listeners, and calls
 * refresh, which asks the presenter for the first goods page and for the class detail. The
 * presenter answers through showGoodsContainedInContentClass, showContentClassDetail and
 * completeRefresh. Pull-up asks only for the next goods page, which is appended to the list.
 */
package com.fenlera.xiaolai.ui.mall.mallrecommend;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.ContentClassBean;
import com.fenlera.xiaolai.bean.mall.MallHomeBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.transformer.AlphaAndScalePageTransformer;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.fenlera.xiaolai.widget.recyclerview.layoutmanager.FixedLinearLayoutManager;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.List;

public class MallRecommendActivity extends MVPBaseActivity<MallRecommendContract.View, MallRecommendPresenter> implements MallRecommendContract.View{

  /**
   * Intent extra keys that callers use to pass the content class id and the title shown in the
   * title bar.
   */
  public static String CLASSID = "CLASSID";
  public static String TITLE = "TITLE";
  /**
   * Gates the restore step in onCreate; it is true here and nothing in this class changes it.
   */
  private static boolean __prototype_z_enable_save_state = true;

  @BindView(R.id.rcv_plant)
  RecyclerView rcvPlant;
  @BindView(R.id.prl_content)
  PullToRefreshLayout mPrlContent;

  private MallRecommendAdapter mMallRecommendAdapter;
  private MallRecommendViewPageAdapter mMallRecommendViewPageAdapter;
  private View mHeaderView;

  /**
   * Marked for the save-state library; MallRecommendActivityAutoSaveState stores it under the key
   * "classId" and restores it from there.
   */
  @AutoRestore
  public String classId;

  @AutoRestore
  public String title;

  @Override
  protected int getLayout() {
    return R.layout.activity_mall_recommend;
  }

  @Override
  public MallRecommendPresenter createPresenter() {
    return new MallRecommendPresenter();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Runs before super.onCreate, so the annotated fields already hold their saved values before
    // any base-class setup runs.
    if (__prototype_z_enable_save_state && savedInstanceState != null) {
      MallRecommendActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
    }
    super.onCreate(savedInstanceState);
    setTitleColor(getResources().getColor(R.color._000000));
    setColorPrimary(getResources().getColor(R.color.white));
    setColorPrimaryDark(getResources().getColor(R.color.white));
    setLeftTitleImage(R.mipmap.btn_back_black);
    ActivityUtils.StatusBarLightMode(this);

    // Runs after the restore step, so the intent extras overwrite any restored values.
    classId = getIntent().getStringExtra(CLASSID);
    title = getIntent().getStringExtra(TITLE);
    setTitle(title);

    initList();

    // Pull-down repeats the full refresh, reloading both the first goods page and the header.
    // Pull-up passes isPullDown false, so the presenter loads the next page and the rows are
    // appended rather than replaced.
    mPrlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
      @Override
      public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
        refresh();
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
        mPresenter.fetchGoodsContainedInContentClass(false, classId);
      }
    });

    refresh();
  }

  /**
   * Sends two independent requests. Only the goods request stops the pull indicator, through
   * completeRefresh.
   */
  private void refresh() {
    mPresenter.fetchGoodsContainedInContentClass(true, classId);
    mPresenter.fetchContentClassDetail(classId);
  }

  /**
   * The header view is created before the adapter and added once the adapter is set, so it sits
   * above the first goods row.
   */
  private void initList() {
    rcvPlant.addItemDecoration(getDividerDecoration());
    mHeaderView = initHeaderView();
    mMallRecommendAdapter = new MallRecommendAdapter();
    rcvPlant.setLayoutManager(new FixedLinearLayoutManager(this));
    rcvPlant.setAdapter(mMallRecommendAdapter);
    mMallRecommendAdapter.addHeaderView(mHeaderView);
  }

  private View initHeaderView() {
    // Inflated against rcvPlant without attaching, so the header gets RecyclerView layout params
    // while the adapter adds it itself.
    View view = getLayoutInflater().inflate(R.layout.item_mall_recommend_banner, rcvPlant, false);
    ViewPager mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
    // Keeps up to three pages on each side of the current one alive. Pages are 15dp apart and are
    // faded and scaled as they scroll.
    mViewPager.setOffscreenPageLimit(3);
    mMallRecommendViewPageAdapter = new MallRecommendViewPageAdapter(this);
    mViewPager.setAdapter(mMallRecommendViewPageAdapter);
    mViewPager.setPageMargin(ResUtils.getDimenPixelSize(R.dimen.dp_15));
    mViewPager.setPageTransformer(true, new AlphaAndScalePageTransformer());
    return view;
  }

  @Override
  public void completeRefresh() {
    mPrlContent.completeRefresh();
  }

  @Override
  public void showContentClassDetail(List<MallHomeBean.ContentBean> contents) {
    // An empty detail list hides the whole header. The list is still handed to the pager adapter,
    // so its page count becomes 0.
    if (contents.size() == 0)
      mHeaderView.setVisibility(View.GONE);
    mMallRecommendViewPageAdapter.addData(contents);
  }

  @Override
  public void showGoodsContainedInContentClass(boolean isRefresh, List<ContentClassBean> goods) {
    // true replaces the rows and false appends them. An empty page arrives as an empty list, so a
    // pull-down with no results clears the list.
    if (isRefresh)
      mMallRecommendAdapter.setNewData(goods);
    else
      mMallRecommendAdapter.addData(goods);
  }

  @NonNull
  private DividerDecoration getDividerDecoration() {
    // A white 12dp vertical gap between rows, with gaps also drawn around the header and footer.
    DividerDecoration divider = new DividerDecoration(getContext(), DividerItemDecoration.VERTICAL, R.color.white);
    divider.setHeaderDividersEnabled(true);
    divider.setFooterDividersEnabled(true);
    divider.setHeight(ResUtils.getDimenPixelSize(R.dimen.dp_12));
    return divider;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Writes classId and title into the bundle before the superclass saves its own state.
    MallRecommendActivityAutoSaveState.onSaveInstanceState(this, outState);
    super.onSaveInstanceState(outState);
  }
}
