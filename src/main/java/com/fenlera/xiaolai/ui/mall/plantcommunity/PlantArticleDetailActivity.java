/*
 * Shows one article in a web view under a title bar that fades in as the page scrolls. It also has
 * a like button and a button that opens a dialog of the article's goods. newIntent packs the
 * title, content id, article number and page URL as extras, and onCreate reads them. onCreate
 * hands the ids to PlantArticleDetailPresenter and asks it for the goods and the like state. The
 * answers arrive through showArticleGoods and showLike, which make the matching buttons visible.
 */
package com.fenlera.xiaolai.ui.mall.plantcommunity;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.WidgetUtils;
import com.fenlera.xiaolai.widget.ObservableX5WebView;
import com.fenlera.xiaolai.widget.dialog.MallPlantArticleGoodDialog;

import java.util.List;
import java.util.Locale;

public class PlantArticleDetailActivity extends MVPBaseActivity<PlantArticleDetailContract.View, PlantArticleDetailPresenter> implements PlantArticleDetailContract.View {

    /**
     * These extra keys are shared by newIntent and the reads in onCreate and initView, so a key
     * changed in one place breaks the hand-off.
     */
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_CONTENT_ID = "EXTRA_CONTENT_ID";
    private static final String EXTRA_ARTICLE_NO = "EXTRA_ARTICLE_NO";
    private static final String EXTRA_ARTICLE_URL = "EXTRA_ARTICLE_URL";

    /**
     * This is the scroll distance over which the title bar goes from transparent to opaque. It is
     * resolved once, when the class loads.
     */
    private static final int TITLE_VISIBLE_HEIGHT = ResUtils.getDimenPixelSize(R.dimen.dp_100);

    /**
     * A single shared evaluator blends the back icon's tint between white and black.
     */
    private static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();

    @BindView(R.id.wv_article)
    ObservableX5WebView mWvArticle;
    @BindView(R.id.ib_like)
    ImageButton mIbLike;
    @BindView(R.id.ib_share)
    ImageButton mIbShare;
    @BindView(R.id.btn_show_good)
    Button mBtnShowGood;
    @BindView(R.id.rl_bar_container)
    RelativeLayout mRlBarContainer;
    /**
     * This view has no annotation binding; initView looks it up inside the bar container.
     */
    TextView mTvBaseCenterTitlebar;

    private MallPlantArticleGoodDialog mGoodDialog;

    public static Intent newIntent(String title, String contentId, String articleNo, String articleUrl) {
        Intent intent = new Intent();
        // The intent is built from a class name rather than a Context, so callers need none; the
        // package comes from MyApplication.
        intent.setClassName(MyApplication.getPackageNameStatic(), PlantArticleDetailActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_CONTENT_ID, contentId);
        bundle.putString(EXTRA_ARTICLE_NO, articleNo);
        bundle.putString(EXTRA_ARTICLE_URL, articleUrl);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    public PlantArticleDetailPresenter createPresenter() {
        return new PlantArticleDetailPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.StatusBarLightMode(this);
        initView();
        String contentId = getIntent().getStringExtra(EXTRA_CONTENT_ID);
        String articleNo = getIntent().getStringExtra(EXTRA_ARTICLE_NO);
        // The ids are handed over before the two calls below, which ask for this article's goods
        // and like state.
        mPresenter.setId(contentId, articleNo);
        mPresenter.getArticleGoods();
        mPresenter.queryIsLiked();
    }

    private void initView() {
        // Both bar views are looked up inside this layout's own bar container. mLeftBarButton is
        // reassigned here, so setupTitleColor tints this bar's back button.
        mTvBaseCenterTitlebar = mRlBarContainer.findViewById(R.id.tv_base_center_titlebar);
        mLeftBarButton = mRlBarContainer.findViewById(R.id.tv_base_left_titlebar);
        mRlBarContainer.findViewById(R.id.ll_base_left_titlebar_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRlBarContainer.setBackgroundResource(R.color.v2ColorContent);
        // The base title bar is hidden and this layout's bar container is used instead.
        setTitleBarVisibility(View.GONE);
        // The bar starts fully transparent, with a white back icon and clear title and background,
        // which matches scroll position zero.
        setupTitleColor(0f);
        mTvBaseCenterTitlebar.setText(getIntent().getStringExtra(EXTRA_TITLE));

        mWvArticle.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                // Scroll maps to a value from 0 to 1. Halfway through TITLE_VISIBLE_HEIGHT the
                // alpha is 0.5, and any scroll at or beyond that height stays at 1.
                float alpha = Math.min(1, (float) scrollY / TITLE_VISIBLE_HEIGHT);
                setupTitleColor(alpha);
            }

            @Override
            public void onDownMotionEvent() {
            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
            }
        });

        WidgetUtils.initX5WebView(mWvArticle, true);
        mWvArticle.loadUrl(getIntent().getStringExtra(EXTRA_ARTICLE_URL));

        mGoodDialog = new MallPlantArticleGoodDialog(this);
    }

    private void setupTitleColor(float alpha) {

        // An alpha of 0.5 gives 127 after truncation, and an alpha of 1 gives 255.
        int intAlpha = (int) (255 * alpha);

        for (Drawable drawable : mLeftBarButton.getCompoundDrawables()) {
            if (drawable != null) {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // users of the same resource.
                Drawable mutate = drawable.mutate();
                // 左上角返回图标颜色变化
                DrawableCompat.setTint(mutate, (int) ARGB_EVALUATOR.evaluate(alpha, 0xFFFFFFFF, 0xFF000000));
            }
        }
        mTvBaseCenterTitlebar.setTextColor(Color.argb(intAlpha, 0, 0, 0));
        // The background is mutated for the same reason before its alpha is set. At 0 the bar is
        // clear and at 255 it is opaque.
        mRlBarContainer.getBackground().mutate().setAlpha(intAlpha);

    }

    @OnClick({R.id.btn_show_good, R.id.ib_share, R.id.ib_like})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ib_like:
                mPresenter.likeArticle();
                break;
            case R.id.ib_share:

                break;
            case R.id.btn_show_good:
                // Nothing happens until showArticleGoods has given the dialog a non-empty list.
                // The statistics event is sent only when the dialog actually opens.
                if (CollectionUtils.isEmpty(mGoodDialog.getData())) {
                    return;
                }
                StatisticManager.onStatisticEvent("LookOver_Shop_Seeding_Goods");
                mGoodDialog.show();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mall_plant_article;
    }


    @Override
    public void showLike(boolean liked) {
        mIbLike.setVisibility(View.VISIBLE);
        // The selected state carries the liked flag, so the button's state drawable decides how it
        // looks.
        mIbLike.setSelected(liked);
    }

    @Override
    public void showArticleGoods(List<OrderGoodsBean> list) {
        mBtnShowGood.setVisibility(View.VISIBLE);
        mGoodDialog.bindData(list);
        // The label shows the count; for example, a list of 3 goods reads 商品(3). Locale.CHINA
        // fixes the digit formatting.
        mBtnShowGood.setText(String.format(Locale.CHINA, "商品(%d)", list.size()));
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy runs. The null check covers a field
        // that was never bound or has already been cleared.
        if (mWvArticle != null) {
            mWvArticle.destroy();
        }
        super.onDestroy();
    }
}
