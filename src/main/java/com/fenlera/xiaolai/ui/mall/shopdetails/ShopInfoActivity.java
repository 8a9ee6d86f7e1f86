/*
 * Shows one shop's details. onCreate reads the shop id from the launching intent and asks the
 * presenter to fetch that shop. The presenter later calls updateShopInfoViews, which fills in the
 * name, rating, description, logo and cover image. mShopId is written to the saved-state bundle
 * and read back on recreation through ShopInfoActivityAutoSaveState. The back row closes the
 * screen.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.ShopInfoBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.view.RoundCornerImageView;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

public class ShopInfoActivity extends MVPBaseActivity<ShopInfoContract.View,ShopInfoPresenter> implements ShopInfoContract.View {
    public static final String EXTRA_SHOP_ID = "shop_info_id";
    // 是否启用自动状态保存/恢复
    private static boolean __prototype_z_enable_save_state = true;
    @BindView(R.id.mback)
    LinearLayout leftContainer;
    @BindView(R.id.shop_info_bg)
    ImageView shopInfoBg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_info_rating)
    TextView shopInfoRating;
    @AutoRestore
    String mShopId;
    @BindView(R.id.shop_info_intro)
    TextView shopInfoIntro;
    @BindView(R.id.shop_logo)
    RoundCornerImageView shopLogo;

    @Override
    protected int getLayout() {
        return R.layout.fragment_shop_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A saved bundle exists only when the activity is being recreated. The restore runs before
        // super.onCreate, so the field is set before any base-class setup.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            ShopInfoActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        // Set before super.onCreate runs.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        setTitleBarVisibility(View.GONE);
        mShopId=getIntent().getStringExtra(EXTRA_SHOP_ID);
        // Null when the intent carries no EXTRA_SHOP_ID; then no request is made and the views
        // keep their layout defaults.
        if (mShopId!=null){
            mPresenter.fetchShopInfo(mShopId);
        }
    }


    @Override
    public ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter();
    }

    @Override
    public void updateShopInfoViews(ShopInfoBean shopInfoBean) {
        shopName.setText(shopInfoBean.getShopName());
        ImageUtils.dealWeightHeightBackground(getContext(),shopLogo,shopInfoBean.getLogoUrl(),11,-1,-1);
        ImageUtils.dealWeightHeightBackground(getContext(),shopInfoBg,shopInfoBean.getMainConverUrl(),219,-1,-1);
        shopInfoRating.setText(shopInfoBean.getShopScore());
        shopInfoIntro.setText(shopInfoBean.getShopDesc());
    }

    @OnClick(R.id.mback)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper writes mShopId into outState before the superclass saves its own state.
        ShopInfoActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
