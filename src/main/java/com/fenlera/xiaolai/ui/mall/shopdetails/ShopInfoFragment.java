/*
 * Shows the name and introduction of one shop and opens its certification page on click. The shop
 * id comes from the newInstance arguments, is read in onCreate, and is saved and restored through
 * ShopInfoFragmentAutoSaveState. Text arrives in two ways. ShopHomeData events posted on EventBus
 * between onStart and onStop are filtered by shop id. ShopInfoBean updates come through the view
 * contract from ShopInfoPresenter.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.mall.ShopHomeData;
import com.fenlera.xiaolai.bean.mall.ShopInfoBean;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.util.UINavUtils;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopInfoFragment extends MVPBaseFragment<ShopInfoContract.View, ShopInfoPresenter> implements ShopInfoContract.View {
    /**
     * Static switch that gates only the restore in onActivityCreated; saving in
     * onSaveInstanceState runs regardless.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @AutoRestore
    String mShopId;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_intro)
    TextView tvShopIntro;
    @BindView(R.id.tv_shop_cert)
    TextView tvShopCert;


    public static ShopInfoFragment newInstance(String shopId) {

        Bundle args = new Bundle();

        ShopInfoFragment fragment = new ShopInfoFragment();
        args.putString("shopId", shopId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments mShopId stays null, so only events whose shop id is also null will
            // match.
            mShopId = getArguments().getString("shopId");
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onShopHomeEvent(ShopHomeData shopData) {
        // TextUtils.equals tolerates nulls, and events for any other shop leave the views
        // unchanged.
        if (TextUtils.equals(shopData.getShopId(), mShopId)) {
            updateShopInfoViews(shopData);
        }
    }

    @Override
    protected ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    public void updateShopInfoViews(ShopHomeData shopData) {
        // Reads the nested details object and fills only the name and intro, leaving the
        // certification text as laid out.
        ShopHomeData.ShopDetailsBean details = shopData.getShopDetails();
        tvShopName.setText(getString(R.string.shop_home_name, details.getShopName()));
        tvShopIntro.setText(getString(R.string.shop_home_desc, details.getShopDesc()));
    }

    @Override
    public void updateShopInfoViews(ShopInfoBean shopInfoBean) {
        tvShopName.setText(getString(R.string.shop_home_name, shopInfoBean.getShopName()));
        tvShopIntro.setText(getString(R.string.shop_home_desc, shopInfoBean.getShopDesc()));
    }

    @OnClick({R.id.tv_shop_cert})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shop_cert:
                try {
                    // Token and shop id are added as already-encoded values, so they are not
                    // escaped again here.
                    HttpUrl httpUrl = HttpUrl.parse("http://api.example/api-mall/app-api/shop/auth_info.html").newBuilder()
                            .addEncodedQueryParameter("token", UserInfoManager.getInstance().getToken())
                            .addEncodedQueryParameter("shopId", mShopId)
                            .build();

                    UINavUtils.navToWebActivity(getActivity(), httpUrl.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Ids other than tv_shop_cert go to the base fragment's handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_shop_info;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            // This runs after onCreate, so when saved state exists the restored mShopId replaces
            // the value just read from the arguments.
            ShopInfoFragmentAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes mShopId into outState before the base class saves its own state.
        ShopInfoFragmentAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
