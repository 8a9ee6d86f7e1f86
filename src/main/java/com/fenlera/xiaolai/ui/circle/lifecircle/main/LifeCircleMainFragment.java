/*
 * Hosts the life-circle screen: a ViewPager with a recommend tab and an attention tab under a
 * MagicIndicator title strip, plus a search button. Pages live in a child fragment manager, so
 * this fragment passes its own visibility on to the current page on hide, show, resume and pause
 * through setUserVisibleHint. It also forwards gallery return transitions to the current page, and
 * selectedPage lets callers switch tabs by type.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.PageFragmentAdapter;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.mvp.newMvpPart.BasePresenter3;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateFragment;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.BoldColorTransitionPagerTitleView;
import com.fenlera.xiaolai.widget.GalleryTransitionHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LifeCircleMainFragment extends BaseStateFragment implements GalleryTransitionHelper.ReenterListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    /**
     * Tab titles. Their order must match the order of fragments added in initView.
     */
    private static final String[] CHANNELS = new String[]{"推荐", "关注"};
    /**
     * The TYPE values double as ViewPager page indices.
     */
    public static final int TYPE_RECOMMEND = 0;
    public static final int TYPE_ATTENTION = 1;

    public static LifeCircleMainFragment newInstance() {
        return new LifeCircleMainFragment();
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    /**
     * Turns off the base class's page statistics for this host, logs the entry event, and installs
     * the title bar layout.
     */
    @Override
    protected void beforeBindButterKnife() {
        super.beforeBindButterKnife();
        setNeedStatistics(false);
        StatisticManager.onStatisticEvent("Enter_LifeCircle");
        getContentLayout().setCustomTitleBar(R.layout.title_life_circle);
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CircleRecommendFragment.newInstance());
        fragments.add(CircleAttentionFragment.newInstance());
        // The child fragment manager keeps the two pages nested under this fragment's lifecycle.
        PageFragmentAdapter pageFragmentAdapter = new PageFragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pageFragmentAdapter);
        initMagicIndicator();
        mIvSearch.setVisibility(View.VISIBLE);
        mIvSearch.setOnClickListener(v -> UINavUtils.gotoCircleSearchActivity(getContext()));
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the two titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorTransitionPagerTitleView(context);
                // Normal and selected colors are both white, so the selected tab is marked by the
                // indicator line.
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setSelectedColor(Color.WHITE);

                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimenPixelSize(R.dimen.sp_17));
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 19dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ResUtils.getDimenPixelSize(R.dimen.dp_19));
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        // On each page change the indicator slides to the new tab over 300 ms with an overshoot.
        // Title taps call setCurrentItem, which reaches this listener as well.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(mMagicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0F));
        fragmentContainerHelper.setDuration(300);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    /**
     * Any type other than TYPE_ATTENTION falls to the recommend tab. The indicator is moved
     * directly as well as through the ViewPager.
     */
    public void selectedPage(int type) {
        switch (type) {
            case TYPE_RECOMMEND:
            default:
                mMagicIndicator.onPageSelected(0);
                mViewPager.setCurrentItem(TYPE_RECOMMEND);
                break;
            case TYPE_ATTENTION:
                StatisticManager.onStatisticEvent("Click_LifeCcircle_FocusOn");
                mMagicIndicator.onPageSelected(1);
                mViewPager.setCurrentItem(TYPE_ATTENTION);
                break;
        }
    }

    @Override
    public void onReenter(int requestCode, Intent data) {
        // Reads the current page from the adapter's fragment list. Pages that do not implement
        // ReenterListener ignore the event.
        Fragment fragment = ((PageFragmentAdapter) mViewPager.getAdapter()).getItem(mViewPager.getCurrentItem());
        if (fragment instanceof GalleryTransitionHelper.ReenterListener) {
            GalleryTransitionHelper.ReenterListener reenterListener = (GalleryTransitionHelper.ReenterListener) fragment;
            reenterListener.onReenter(requestCode, data);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_life_circle_main2;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding this fragment marks the current page as not visible, and showing it marks the
        // page visible.
        Fragment fragment = ((PageFragmentAdapter) mViewPager.getAdapter()).getItem(mViewPager.getCurrentItem());
        fragment.setUserVisibleHint(!hidden);
    }

    /**
     * True until the first onResume, so the initial visibility of the pages is left to the
     * ViewPager.
     */
    private boolean mIsFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        // 首次onResume不处理子Fragment的可见性
        if (mIsFirst) {
            mIsFirst = false;
            return;
        }
        // When this fragment is not visible to the user, resuming does not mark the current page
        // as visible.
        if (!isSupportVisible())
            return;

        Fragment fragment = ((PageFragmentAdapter) mViewPager.getAdapter()).getItem(mViewPager.getCurrentItem());
        fragment.setUserVisibleHint(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause marks the current page as not visible; onResume restores it after the first
        // resume.
        Fragment fragment = ((PageFragmentAdapter) mViewPager.getAdapter()).getItem(mViewPager.getCurrentItem());
        fragment.setUserVisibleHint(false);
    }

    @Override
    public BasePresenter3 createPresenter() {
        // This host has no presenter of its own; each page has its own.
        return null;
    }
}
