/*
 * Hosts a two-page circle screen: a ViewPager holding a recommend page and an attention page,
 * switched by a MagicIndicator tab strip in the custom title bar, with two ways into search.
 * initViews builds the pages, the adapter and the tab strip. Tab clicks and selectedPage move the
 * ViewPager, and each page selection is passed on to animate the indicator. Hidden, resume and
 * pause changes and gallery re-entry results are forwarded to whichever page is current. Index 0
 * is recommend and 1 is attention throughout, so the page list, the tab titles and the TYPE
 * constants must keep that order.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.PageFragmentAdapter;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.mvp.MVPTitleBarFragment;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.GalleryTransitionHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LifeCircleFragment extends MVPTitleBarFragment<LifeCircleContract.View, LifeCirclePresenter> implements LifeCircleContract.View, GalleryTransitionHelper.ReenterListener {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;


    /**
     * These values double as ViewPager page indices in selectedPage, so they must match the order
     * in which pages are added in initViews.
     */
    public static final int TYPE_RECOMMEND = 0;//推荐
    public static final int TYPE_ATTENTION = 1;//关注

    private MagicIndicator magicIndicator;
    private ImageView mSearch;


    public static LifeCircleFragment newInstance() {
        Bundle args = new Bundle();
        LifeCircleFragment fragment = new LifeCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_life_circle3;
    }

    /**
     * LifeCirclePresenter does nothing beyond attaching the view, so this host screen loads no
     * data itself.
     */
    @Override
    public LifeCirclePresenter createPresenter() {
        return new LifeCirclePresenter();
    }


    @Override
    public void initViews() {
        setNeedStatistics(false);
        StatisticManager.onStatisticEvent("Enter_LifeCircle");
        setColorPrimaryDark(Color.parseColor("#FF4D4D"));
        setLeftTitleImage(0);
        setRightTitleImage(0);
        setCustomTitleView(R.layout.title_life_circle);

        // These are looked up by hand rather than through @BindView, and only after
        // setCustomTitleView has installed the title layout.
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mSearch = (ImageView) findViewById(R.id.iv_search);

        // Pages are added in TYPE order. The child fragment manager ties their lifecycle to this
        // fragment.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(LifeCircleRecommendFragment.newInstance());
        fragmentList.add(LifeCircleAttentionFragment.newInstance());
        FragmentManager fragmentManager = getChildFragmentManager();
        PageFragmentAdapter pageFragmentAdapter = new PageFragmentAdapter(fragmentManager, fragmentList);
        viewPager.setAdapter(pageFragmentAdapter);

        initMagicIndicator();

        // The title-bar icon and the ll_search row open the same search screen. The icon is shown
        // only while the app bar is fully collapsed.
        mSearch.setOnClickListener(view -> {
            UINavUtils.gotoCircleSearchActivity(getContext());
        });

        //标题栏完全折叠时才显示搜索按钮
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses. With a scroll range of 300 px, an offset of -300 shows the icon and
                // -120 hides it.
                if (-verticalOffset == appBarLayout.getTotalScrollRange()) {
                    mSearch.setVisibility(View.VISIBLE);
                } else {
                    mSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * This instance field can read CHANNELS even though it is declared below, because static
     * fields are initialised at class load, before any instance exists. The list's order must
     * match the pages.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private static final String[] CHANNELS = new String[]{"推荐", "关注"};

    /**
     * Page selections reach the indicator through FragmentContainerHelper. Tab clicks only move
     * the ViewPager, which then fires that same selection callback.
     */
    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, tabs keep their own widths instead of splitting the screen width
        // evenly.
        commonNavigator.setAdjustMode(false); // 自适应屏幕
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The normal and selected colours are both white, so the colour transition shows
                // no change and only the indicator line marks the selected tab.
                colorTransitionPagerTitleView.setNormalColor(Color.WHITE);
                colorTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2); // 固定线宽
                // The 19 dp line width is converted to pixels for the screen density, for example
                // 57 px at density 3.0.
                indicator.setLineWidth(UIUtil.dip2px(context, 19));
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // Only onPageSelected is forwarded. The line therefore jumps to the new tab when a page is
        // selected, animated over 300 ms with overshoot, instead of following the finger during a
        // swipe.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });

    }

    /**
     * The search row and the collapsed-bar icon both open search; gotoCircleSearchActivity logs
     * the event.
     */
    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        UINavUtils.gotoCircleSearchActivity(getContext());
    }


    /**
     * The indicator is updated directly and again through the ViewPager's selection callback. Any
     * value other than TYPE_ATTENTION lands on the recommend page, and only the attention case
     * logs a click event.
     */
    public void selectedPage(int type) {
        switch (type) {
            case TYPE_RECOMMEND:
                magicIndicator.onPageSelected(0);
                viewPager.setCurrentItem(TYPE_RECOMMEND);
                break;
            case TYPE_ATTENTION:
                StatisticManager.onStatisticEvent("Click_LifeCcircle_FocusOn");
                magicIndicator.onPageSelected(1);
                viewPager.setCurrentItem(TYPE_ATTENTION);
                break;
            default:
                magicIndicator.onPageSelected(0);
                viewPager.setCurrentItem(TYPE_RECOMMEND);
                break;
        }
    }

    @Override
    public void onReenter(int requestCode, Intent data) {
        // The cast relies on the adapter set in initViews. The result is forwarded only if the
        // current page implements ReenterListener, as the recommend page does.
        Fragment currentFragment = ((PageFragmentAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
        if (currentFragment instanceof GalleryTransitionHelper.ReenterListener) {
            ((GalleryTransitionHelper.ReenterListener) currentFragment).onReenter(requestCode, data);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //当外层fragment为“显示”状态时，则传递给内层当前显示的fragment“显示”状态即setUserVisibleHint(true);
        //当外层fragment为“隐藏”状态时，则传递给内层当前显示的fragment“隐藏”状态即setUserVisibleHint(false);
        ((PageFragmentAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem()).setUserVisibleHint(!hidden);

    }

    /**
     * The first onResume is skipped. Later resumes mark the current page visible only when
     * isSupportVisible() holds.
     */
    private boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst){
            isFirst = false;
        }else {
            if (isSupportVisible()) {
                //当外层fragment为“显示”状态时，则传递给内层当前显示的fragment“显示”状态即setUserVisibleHint(true);
                ((PageFragmentAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem()).setUserVisibleHint(true);
            }
        }

    }

    /**
     * Every pause marks the current inner page not visible. The non-first resume branch above
     * restores it, so the two must stay paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((PageFragmentAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem()).setUserVisibleHint(false);
    }

}
