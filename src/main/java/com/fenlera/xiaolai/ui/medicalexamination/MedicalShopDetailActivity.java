/*
 * Shows one medical shop, with a banner, name, address, call button and one tab per package
 * category, each tab holding a MedicalShopDetailFragment. onCreate reads the shop id from the
 * intent or the saved state and asks the presenter for the detail and the categories together. The
 * tabs need the detail's first image, so initTab parks early categories in pendingCates, and
 * showShopDetail replays them once the detail is in. A MedicalOrderEvent on the default EventBus
 * closes the screen; the activity registers in onCreate and unregisters in onDestroy.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalOrderEvent;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalShopCateBean;
import com.fenlera.xiaolai.bean.medicalexamnation.ShopDetaiBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ShareUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.CallDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MedicalShopDetailActivity extends MVPBaseActivity<MedicalShopDetailContract.View, MedicalShopDetailPresenter>
        implements
        MedicalShopDetailContract.View {

    /**
     * The same key is used for the launching intent's extra and for the saved-state bundle.
     */
    public static final String EXTRA_SHOP_ID = "shop_id";

    @BindView(R.id.img_medical_shop)
    ImageView banner;
    @BindView(R.id.medical_shop_adress)
    TextView   medicalShopAdress;
    @BindView(R.id.medical_shop_name)
    TextView   medicalShopName;
    @BindView(R.id.medical_shop_detail_imgnum)
            TextView   medicalShopDetailImgnum;
    @BindView(R.id.medical_shop_call)
    LinearLayout   medicalShopCall;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @BindView(R.id.viewpage)
    ViewPager      viewpage;
    @BindView(R.id.title_back)
    LinearLayout   titleBack;

    /**
     * Built by initDialog from the loaded detail's contact phone.
     */
    CallDialog dialog;
    private String shop_id = "";
    private FragmentStatePagerItemAdapter mPagerAdapter;
    private ShopDetaiBean detail  = new ShopDetaiBean();
    /**
     * Set only by showShopDetail, and it decides whether initTab builds tabs now or defers them.
     */
    private boolean detailLoaded = false;
    /**
     * Holds categories that arrived before the detail; showShopDetail consumes them and resets
     * this to null.
     */
    private List<MedicalShopCateBean> pendingCates;
    /**
     * Filled with every image url of the detail and passed to the photo screen.
     */
    List<String> PhotoData = new ArrayList<>();

    ShareUtils shareUtils=new ShareUtils();

    @Override
    public MedicalShopDetailPresenter createPresenter() {
        return new MedicalShopDetailPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the id lets a recreated activity refetch the same shop without the intent.
        outState.putString(EXTRA_SHOP_ID,shop_id);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        setHasFragment(true);
        // shop_id is null if the intent was started without the extra.
        if(savedInstanceState==null) shop_id = getIntent().getStringExtra(EXTRA_SHOP_ID);
        else shop_id=savedInstanceState.getString(EXTRA_SHOP_ID);

        setTitle("商铺详情");
        setTitleBarVisibility(View.GONE);
        // Both requests run at once, so the category list can arrive before or after the detail;
        // initTab and showShopDetail handle either order.
        mPresenter.fecthShopDetail(shop_id);
        mPresenter.fetchCategory(shop_id);

        EventBus.getDefault().register(this);

    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Any MedicalOrderEvent posted while this screen is registered closes it.
     */
    @Subscribe
    public void onSubscribeOnDefault(MedicalOrderEvent msg) {
        finish();
    }


    @SuppressLint("MissingPermission")
    private void initDialog(){
        dialog= CallDialog.newInstance(detail.getContactPhone());
        dialog.setOnClickListener((view, phone) -> {
            dialog.dismiss();
            // An empty phone only closes the dialog, and no call is started.
            if (phone.equals("")) {
                return;
            }
            // ACTION_CALL places the call directly instead of opening the dialer, and the lint
            // check for the call permission is suppressed on this method.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
            startActivity(intent);
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_medical_shop_detail;
    }

    @Override
    public void initTab(List<MedicalShopCateBean> cates) {
        // A null or empty list only shows a toast; it is not stored as pending, so no tabs appear.
        if (cates == null || cates.size() == 0) {
            ToastUtils.showMessageShort("没有体检套餐分类");
            return;
        }
        // The detail is not in yet, so the list is kept and this call builds nothing.
        if (!detailLoaded) {
            pendingCates = cates;
            return;
        }
        // Keeps up to two pages on each side of the current one alive.
        viewpage.setOffscreenPageLimit(2);
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        for (MedicalShopCateBean cate : cates) {
            String title = cate.getCateTitle();
            Bundler b = new Bundler().putString("CATE_id", cate.getCateId() + "");
            // Every category gets the same banner url (the detail's first image), or null when the
            // shop has no images.
            String url = detail.getImageNum() == 0 ? null : detail.getImagesList().get(0).getImageUrl();
            // Each fragment receives its category id as a decimal string under "CATE_id", along
            // with "img_url".
            creator.add(title, MedicalShopDetailFragment.class, b.putString("img_url", url).get());
        }
        mPagerAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(),
                creator.create());
        viewpage.setAdapter(mPagerAdapter);

        // The tab strip inflates item_order_tab for each tab and puts the page title into its
        // tab_name view.
        viewpagertab.setCustomTabView(R.layout.item_order_tab, R.id.tab_name);
        viewpagertab.setViewPager(viewpage);
        viewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    //商铺详情
    @Override
    public void showShopDetail(ShopDetaiBean shop) {
        // Ends the content loading that was switched on before super.onCreate.
        completeLoading();
        detail = shop;
        detailLoaded = true;
        // With no images the count label is hidden; with 5 images it reads "5张", and the first
        // image is loaded into the banner at height 219.
        if (shop.getImageNum() == 0) {
            medicalShopDetailImgnum.setVisibility(View.GONE);
        } else {
            medicalShopDetailImgnum.setVisibility(View.VISIBLE);
            medicalShopDetailImgnum.setText(shop.getImageNum()+"张");
            ImageUtils.dealWeightHeightBackground(getContext(),banner, shop.getImagesList().get(0).getImageUrl(), 219, -1, -1);
        }

        // The dialog is built only now, because it needs the phone number from the detail.
        initDialog();
        for (ShopDetaiBean.ImagesListBean item : shop.getImagesList()) {
            PhotoData.add(item.getImageUrl());
        }
        medicalShopName.setText(shop.getShopName());
        medicalShopAdress.setText(shop.getAddress());
        if (pendingCates != null) {
            List<MedicalShopCateBean> cates = pendingCates;
            // Cleared before the replay so the stored list is used only once.
            pendingCates = null;
            // detailLoaded is already true here, so this call builds the tabs.
            initTab(cates);
        }
    }



    @OnClick({R.id.img_medical_shop, R.id.medical_shop_adress,R.id.medical_shop_call,R.id.title_back})
    public void onViewClicked(View view) {
        // One handler serves the banner, address, call row and back button, which are told apart
        // by view id.
        switch (view.getId()) {

            default:
                break;
            case R.id.medical_shop_call:
                dialog.show(getSupportFragmentManager(),"call_dialog");
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.medical_shop_adress:
                // Navigation needs both coordinates non-null and non-empty; otherwise only a toast
                // is shown.
                if(detail != null && detail.getLatitude() != null && !detail.getLatitude().equals("") && detail.getLongitude() != null && !detail.getLongitude().equals(""))
                UINavUtils.navToMedicalAdress(getContext(),detail.getLatitude(),detail.getLongitude(),detail.getShopName(),detail.getAddress());
                else ToastUtils.showMessageShort("位置信息获取错误");
                break;

            case R.id.img_medical_shop:
                // Before the detail loads, PhotoData is still empty, so the photo screen gets no
                // urls.
                UINavUtils.navToMedicalShopPhoto(getContext(), shop_id, PhotoData);
                break;

        }
    }
}
