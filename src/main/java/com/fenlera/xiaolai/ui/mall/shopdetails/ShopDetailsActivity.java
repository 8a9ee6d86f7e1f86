/*
 * Shows a shop page: a banner of goods images above two tabs whose pages are switched by a
 * ViewPager. onCreate restores the saved shop id, reads the id from the launching intent, builds
 * the pager and tab links, and then asks the presenter to load the shop. The presenter answers
 * through updateShopViews, which sets the title and banner and posts the data on the default
 * EventBus. The tab group and the pager keep each other in step. The shop id is written to the
 * bundle on every onSaveInstanceState.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.ShopHomeData;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import org.greenrobot.eventbus.EventBus;

public class ShopDetailsActivity extends MVPBaseActivity<ShopDetailsContract.View, ShopDetailsPresenter>
    implements ShopDetailsContract.View {

  public static final String EXTRA_SHOP_ID = "shopId";

  private static boolean __prototype_z_enable_save_state = true;

  @BindView(R.id.banner) Banner banner;
  @BindView(R.id.rgp_tab) RadioGroup rgpTab;
  @BindView(R.id.vpg_content) ViewPager vpgContent;

  @AutoRestore String mShopId;

  @Override public ShopDetailsPresenter createPresenter() {
    return new ShopDetailsPresenter();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The restored value is overwritten just below by the intent extra, which an activity
    // recreated by the system still carries.
    if (__prototype_z_enable_save_state && savedInstanceState != null) {
      ShopDetailsActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
    }
    setShowContentLoading(true);
    super.onCreate(savedInstanceState);
    mShopId = getIntent().getStringExtra(EXTRA_SHOP_ID);
    initViews();
    mPresenter.fetchShopDetails(mShopId);
  }

  /**
   * Repeats the load for the stored shop id after the base handling has run.
   */
  @Override protected void onSituationData() {
    super.onSituationData();
    mPresenter.fetchShopDetails(mShopId);
  }

  private void initViews() {

    ShopPagerAdapter adapter = new ShopPagerAdapter(getSupportFragmentManager(), mShopId);
    vpgContent.setAdapter(adapter);
    vpgContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        switchPageTabByPosition(position);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    // Any checked id other than rb_shop_info maps to page 0, and rb_shop_info maps to page 1. The
    // current-item check stops a loop: selecting a page checks its tab, and that tab's listener
    // would otherwise set the same page again.
    rgpTab.setOnCheckedChangeListener((group, checkedId) -> {
      int position = 0;
      switch(checkedId) {
        case R.id.rb_shop_info:
          position = 1;
          break;
      }
      if(vpgContent.getCurrentItem() != position) {
        vpgContent.setCurrentItem(position);
      }

    });

  }

  private void switchPageTabByPosition(int position) {
    // Relies on the tab group's child order matching the page order: child 0 for page 0, child 1
    // for page 1.
    rgpTab.check(rgpTab.getChildAt(position).getId());
  }

  @Override public void updateShopViews(ShopHomeData shopHomeData) {
    setTitle(shopHomeData.getShopDetails().getShopName());
    // Stamps the activity's shop id onto the data before it is posted on the event bus.
    shopHomeData.setShopId(mShopId);
    // The banner plays automatically with a delay of 4000 ms between images.
    banner.setImages(shopHomeData.getBannerList()).setImageLoader(new ImageLoader() {
      @Override public void displayImage(final Context context, Object o, ImageView imageView) {
        // Each item is cast to BannerBean because the list given to setImages is the banner list.
        ShopHomeData.BannerBean b = (ShopHomeData.BannerBean)o;
        if(imageView != null) {
          ImageUtils.dealWeightHeightBackground(context, imageView, b.getImagePath(), 350, -1, -1);
        }
      }
    }).setOnBannerListener((position) -> {
      // Exceptions from the cast, the list lookup or the navigation are caught and printed, so a
      // bad banner entry does not crash the page.
      try {
        UINavUtils.navToGoodsInfoActivity(ShopDetailsActivity.this,
            ((ShopHomeData.BannerBean) banner.getImages().get(position)).getGoodsId());
      }catch (Exception e){
        e.printStackTrace();
      }
    }).
        autoPlay(true).setDelayTime(4000).setBannerStyle(1).setIndicatorGravity(6).start();

    // A plain post rather than postSticky, so only subscribers registered at this moment, such as
    // fragments the pager has already created, receive it.
    EventBus.getDefault().post(shopHomeData);
  }



  @Override protected int getLayout() {
    return R.layout.activity_shop_details;
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    // Saving does not check the flag that gates restoring in onCreate.
    ShopDetailsActivityAutoSaveState.onSaveInstanceState(this, outState);
    super.onSaveInstanceState(outState);
  }

  /**
   * Every position, including any outside the range, returns a new ShopGoodsFragment for the same
   * shop id. getCount fixes the number of pages at two.
   */
  static class ShopPagerAdapter extends FragmentStatePagerAdapter {

    private String mShopId;

    ShopPagerAdapter(FragmentManager fm, String shopId) {
      super(fm);
      mShopId = shopId;
    }

    @Override public Fragment getItem(int position) {
      switch(position) {
        case 0:
        case 1:
        default:
          return ShopGoodsFragment.newInstance(mShopId);
      }
    }

    @Override
    public
    int getCount() {
      return 2;
    }
  }

}
