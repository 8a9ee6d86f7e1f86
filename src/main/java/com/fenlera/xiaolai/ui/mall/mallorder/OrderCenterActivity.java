/*
 * Order center screen: a ViewPager with five tabs, each a MallOrderListFragment told which order
 * list to show by the integer argument ARG_TYPE_ID. onCreate sets the title and then builds the
 * pager and tab strip in initTab after super.onCreate.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.order.MallOrderListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

/**
 * 订单中心界面
 */
public class OrderCenterActivity extends MVPBaseActivity<OrderCenterContract.View, OrderCenterPresenter>
        implements OrderCenterContract.View {

    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    /**
     * Adapter built from the five FragmentPagerItems; the state-saving adapter can drop off-screen
     * fragments and recreate them later from their argument bundles.
     */
    private FragmentStatePagerItemAdapter mPagerAdapter;

    @Override
    public OrderCenterPresenter createPresenter() {
        return new OrderCenterPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasFragment(true);
        setTitle(R.string.order_center);
        initTab();
    }


    /**
     * 初始化tab界面内容
     */
    private void initTab() {
        // Tab position fixes the argument: all is 0, awaiting payment 1, awaiting shipment 2,
        // awaiting receipt 3 and awaiting review 4. For example, choosing the third tab creates a
        // fragment with ARG_TYPE_ID 2.
        mPagerAdapter = new FragmentStatePagerItemAdapter(
                getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("全部", MallOrderListFragment.class, new Bundler().putInt("ARG_TYPE_ID", 0).get())
                        .add("待付款", MallOrderListFragment.class, new Bundler().putInt("ARG_TYPE_ID", 1).get())
                        .add("待发货", MallOrderListFragment.class, new Bundler().putInt("ARG_TYPE_ID", 2).get())
                        .add("待收货", MallOrderListFragment.class, new Bundler().putInt("ARG_TYPE_ID", 3).get())
                        .add("待评价", MallOrderListFragment.class, new Bundler().putInt("ARG_TYPE_ID", 4).get())
                        .create());

        viewpage.setAdapter(mPagerAdapter);
        viewpagertab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        // Each tab is inflated from item_order_tab, and its title goes into the tab_name view.
        // This must come before setViewPager, which builds the tabs from the adapter.
        viewpagertab.setCustomTabView(R.layout.item_order_tab, R.id.tab_name);
        viewpagertab.setViewPager(viewpage);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_center;
    }


}
