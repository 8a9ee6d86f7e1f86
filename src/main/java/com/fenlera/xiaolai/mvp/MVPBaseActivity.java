/*
 * Base activity for screens driven by a presenter: it builds a shared shell with a status-bar
 * spacer, a title bar and a content container, then inflates the subclass layout into that
 * container. In onCreate the order is: inject the background library, set the shell layout,
 * restore saved loading state, build the spinner, the empty/error panel and the content view, bind
 * views, create and attach the presenter, wire title-bar clicks and size the bars. The spinner,
 * the panel (mView) and the content view share one container, and the BaseView callbacks
 * (showNoData, showPageFault, showNoNetWork, completeLoading and others) switch their visibility.
 * Retry taps show the spinner and call onSituationData, which subclasses override to reload. The
 * remaining methods restyle the title bar or add views to its left and right containers.
 */
package com.fenlera.xiaolai.mvp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.widget.WindowInsetsFrameLayout;
import com.fenlera.xiaolai.widget.dialog.LoadingDialog;
import com.noober.background.BackgroundLibrary;

/**
 * V is the view type the presenter is bound to; the activity passes itself as V, so a subclass is
 * expected to implement V.
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseActivity implements BaseView, View.OnClickListener {
    public static final String EXTRA_CONTENT_LOADING = "isloading";
    /**
     * One tag is used both to show the dialog and to find it again after recreation, so a restored
     * dialog is reused instead of being shown twice.
     */
    private static final String TAG_LOADING_DIALOG = MVPBaseActivity.class.getName() + ".loadingdialog";
    private WindowInsetsFrameLayout baseParentContainer;
    protected T mPresenter;
    private ContentLoadingProgressBar mLoadingView;
    @BindView(R.id.compat_primary_dark)
    View compatPrimaryDark;
    @BindView(R.id.ll_base_left_titlebar_container)
    protected LinearLayout mLeftBar;
    @BindView(R.id.tv_base_right_titlebar)
    public TextView mRightBarButton;
    @BindView(R.id.tv_base_center_titlebar)
    public TextView mTitle;
    @BindView(R.id.tv_base_left_titlebar)
    public TextView mLeftBarButton;
    @BindView(R.id.ll_base_right_titlebar_container)
    LinearLayout mRightBar;
    @BindView(R.id.ll_base_right_titlebar_container2)
    LinearLayout mRightBar2;

    @BindView(R.id.tv_base_right_titlebar2)
    public TextView mRightBarButton2;
    @BindView(R.id.rl_bar)
    ViewGroup mRealTitleBar;
    @BindView(R.id.tv_title_bar_line)
    TextView mTitleBarLine;
    @BindView(R.id.rl_title_bar)
    public ViewGroup mTitleBar;
    protected View mContentView;
    /**
     * When true, the spinner and panel are built up front and the content starts hidden; it must
     * be set before initBaseContentView runs in onCreate, and a saved value wins on recreation.
     */
    private boolean mShowLoading = false;
    private Unbinder unbinder;
    private LoadingDialog mLoadingDialog;
    private View mCustomView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before any layout is inflated, so its hook is in place for the shell and content
        // layouts.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mvp_base);
        ActivityUtils.setTranslucentStatus(this, true);
        // On recreation the flag is restored and the dialog fragment that the fragment manager
        // brought back is picked up again, so disProgressDialog can still dismiss it.
        if (savedInstanceState != null) {
            mShowLoading = savedInstanceState.getBoolean(EXTRA_CONTENT_LOADING, mShowLoading);
            mLoadingDialog = (LoadingDialog) getSupportFragmentManager().findFragmentByTag(TAG_LOADING_DIALOG);
        }
        // Content views are built with findViewById before binding; the bound title-bar fields are
        // still null here and only usable after the bind call.
        initBaseContentView();
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        // The cast is unchecked because of generic erasure, so nothing here verifies that the
        // activity really implements V.
        mPresenter.attachView((V) this);
        // Taps on the left container reach onClick, which goes back.
        mLeftBar.setOnClickListener(this);
        mRightBar.setOnClickListener(this);
        initTitleBar();
    }

    /**
     * Heights come from the application object; an override that skips super keeps whatever
     * heights the layout declares.
     */
    protected void initTitleBar() {
        int bar_height = MyApplication.getInstance().getCompatStatusBarHeight();
        int real_bar_height = MyApplication.getInstance().getTitleBarHeight();
        ViewGroup.LayoutParams titleBarParams = mTitleBar.getLayoutParams();
        titleBarParams.height = real_bar_height;
        mTitleBar.setLayoutParams(titleBarParams);
        ViewGroup.LayoutParams statusBarParams = compatPrimaryDark.getLayoutParams();
        statusBarParams.height = bar_height;
        compatPrimaryDark.setLayoutParams(statusBarParams);
    }

    /**
     * Without content loading, neither the spinner nor the panel is created here; the panel is
     * then built on demand by showNoData, showPageFault or showNoNetWork, and mLoadingView stays
     * null.
     */
    protected void initBaseContentView() {
        baseParentContainer = findViewById(R.id.base_content_container);
        if (mShowLoading) {
            mLoadingView = (ContentLoadingProgressBar) LayoutInflater.from(this)
                    .inflate(R.layout.layout_base_content_loading, baseParentContainer, false);
            baseParentContainer.addView(mLoadingView);
            mLoadingView.show();
            createNoDataNetwork();
        }
        createAddContentView();
    }
    private View mView;
    /**
     * When built during content loading the panel starts invisible so only the spinner shows; when
     * built on demand with the flag false it is visible at once.
     */
    private void createNoDataNetwork() {
        mView = LayoutInflater.from(this).inflate(R.layout.layout_no_network, baseParentContainer, false);
        mView.findViewById(R.id.tvData).setOnClickListener(this);
        baseParentContainer.addView(mView);
        if (mShowLoading) {
            mView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing until the panel exists; the button's taps go to onClick, which forwards them to
     * the presenter before retrying.
     */
    @Override
    public void showButton(String content) {
        if (mView != null) {
            TextView textView = mView.findViewById(R.id.tv_btn);
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
            textView.setOnClickListener(this);
        }
    }

    protected abstract @LayoutRes
    int getLayout();

    /**
     * The container is passed only so layout params are made for it; the view is then added
     * explicitly and hidden while content loading is on.
     */
    private void createAddContentView() {
        mContentView = inflate(getLayout(), baseParentContainer);
        if (mContentView != null) {
            baseParentContainer.addView(mContentView);
            if (mShowLoading) {
                mContentView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public View inflate(@LayoutRes int resource, ViewGroup root) {
        return LayoutInflater.from(this).inflate(resource, root, false);
    }

    public void setShowContentLoading(boolean showContentLoading) {
        this.mShowLoading = showContentLoading;
    }

    /**
     * The null check keeps at most one dialog; the reference is cleared on dismissal so the next
     * call shows a fresh one.
     */
    @Override
    public void showProgressDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance();
            mLoadingDialog.show(getSupportFragmentManager(), TAG_LOADING_DIALOG);
        }
    }

    @Override
    public void disProgressDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }

    }

    /**
     * The spinner is both hidden and set GONE so it takes no space; drawable is a resource id used
     * as the panel image background, and the content view's visibility is left unchanged.
     */
    @Override
    public void showNoData(int drawable) {
        if (mLoadingView != null) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
        if(mView == null) {
            createNoDataNetwork();
        }

        mView.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.tvData).setBackground(getResources().getDrawable(drawable));
    }

    /**
     * The two listeners set here replace onClick routing for the panel button: refresh hides the
     * panel, shows the spinner and calls onSituationData without the presenter callback that
     * onClick makes, and back behaves like the system back key.
     */
    @Override
    public void showPageFault() {
        if (mLoadingView != null) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
        if(mView == null) {
            createNoDataNetwork();
        }
        mView.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.tvData).setBackground(getResources().getDrawable(R.mipmap.common_img_blank_6));
        TextView textView = mView.findViewById(R.id.tv_btn);
        textView.setVisibility(View.VISIBLE);
        textView.setText("刷新");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mView.setVisibility(View.INVISIBLE);
                showLoadingView();
                onSituationData();
            }
        });

        TextView back = mView.findViewById(R.id.tv_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void hideNoData() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    /**
     * Reload hook for every retry path; the default does nothing, so a retry only shows the
     * spinner, and only if one was created.
     */
    protected void onSituationData() {

    }

    @Override
    public void showNoNetWork() {
        if (mLoadingView != null) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
        if(mView == null) {
            createNoDataNetwork();
        }
        mView.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.tvData).setBackground(getResources().getDrawable(R.mipmap.common_img_blank_8));
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Has no effect when the activity started without content loading, since mLoadingView is then
     * null.
     */
    @Override
    public void showLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.show();
        }
    }

    @Override
    public void hideContentLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
    }

    @Override
    public void hideContentView() {
        if (mContentView != null) {
            mContentView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reverses the loading state: spinner hidden, panel GONE and content made visible again after
     * createAddContentView hid it.
     */
    @Override
    public void completeLoading() {
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
        hideNoData();
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subclasses that override onClick must call super to keep back and retry handling. A tvData
     * tap always comes from the panel, so mView is non-null there.
     */
    @CallSuper
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_base_left_titlebar_container:
                onBackPressed();
                break;
            case R.id.tv_btn:
                mPresenter.clickBaseButton(view);
                showLoadingView();
                onSituationData();
                break;
            case R.id.tvData:
                mView.setVisibility(View.INVISIBLE);
                showLoadingView();
                onSituationData();
                break;
        }
    }

    /**
     * Applies a preset: light title bar, normal text colors, a dark back icon, a status-bar color
     * and a visible divider line.
     */
    public void setStatusBarStype() {
        setColorPrimary(getResources().getColor(R.color.common_window_background));
        setTitleBarVisibility(View.VISIBLE);
        setRightTitleTextColor(getResources().getColor(R.color.common_text_color_normal));
        setLeftTitleTextColor(getResources().getColor(R.color.common_text_color_normal));
        setTitleColor(getResources().getColor(R.color.common_text_color_normal));
        setLeftTitleImage(R.mipmap.top_icon_left_black);

        setColorPrimaryDark(getResources().getColor(R.color._b3b3b3));
        setTitleBarLineVisibility(View.VISIBLE);
        // The divider color is parsed from a fixed hex string instead of a color resource.
        setTitleBarLineColor(Color.parseColor("#e3e3e3"));
    }

    public void setColorPrimaryDark(@ColorInt int color) {
        compatPrimaryDark.setBackgroundColor(color);
    }

    /**
     * Colors the status-bar spacer and the title bar together, unlike setColorPrimary and
     * setColorPrimaryDark, which each set one of them.
     */
    public void setAllTitleColor(@ColorInt int color) {
        compatPrimaryDark.setBackgroundColor(color);
        mTitleBar.setBackgroundColor(color);
    }

    public void setTitle(@NonNull String title) {
        mTitle.setText(title);
    }

    @Override
    public void setTitleColor(@NonNull int color) {
        mTitle.setTextColor(color);
    }


    @Override
    public void setTitle(@StringRes int title) {
        mTitle.setText(title);
    }

    public void setTitleBackground(@DrawableRes int colorres) {
        mTitleBar.setBackgroundResource(colorres);
    }

    public void setTitleBarLineColor(@ColorInt int color) {
        mTitleBarLine.setBackgroundColor(color);
    }

    public void setColorPrimary(@ColorInt int colorPrimary) {
        mTitleBar.setBackgroundColor(colorPrimary);
    }

    /**
     * Adds the custom view beside the default title children without changing any heights.
     */
    public void setCustomTitleView(@LayoutRes int viewId) {
        setCustomTitleView(LayoutInflater.from(getContext()).inflate(viewId, mRealTitleBar, false));
    }

    /**
     * Clears every child of the inner bar, including the default title views, hides the status-bar
     * spacer and lets both bars wrap the new view's height.
     */
    public void setCustomTitleView(@LayoutRes int viewId, int height) {
        mRealTitleBar.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(viewId, mRealTitleBar, false);
        ViewGroup.LayoutParams realTitleBarParams = mRealTitleBar.getLayoutParams();
        realTitleBarParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mRealTitleBar.setLayoutParams(realTitleBarParams);
        compatPrimaryDark.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = mTitleBar.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTitleBar.setLayoutParams(layoutParams);
        setCustomTitleView(view);
    }

    /**
     * Keeps at most one custom view; a previous one is removed before the new one is added.
     */
    public void setCustomTitleView(@NonNull View view) {
        if (mCustomView != null) {
            mRealTitleBar.removeView(mCustomView);
        }
        mRealTitleBar.addView(view);
        mCustomView = view;
    }

    /**
     * The divider line follows the bar, so hiding the bar also hides the line.
     */
    public void setTitleBarVisibility(int visibility) {
        mTitleBar.setVisibility(visibility);
        mTitleBarLine.setVisibility(visibility);
    }

    public void setTitleBarLineVisibility(int visibility) {
        mTitleBarLine.setVisibility(visibility);
    }

    public void setLeftTitleText(@NonNull String left) {
        mLeftBarButton.setText(left);
    }

    public void setLeftTitleText(@StringRes int left) {
        mLeftBarButton.setText(left);
    }

    public void setRightTitleText(@NonNull String right) {
        mRightBarButton.setText(right);
    }

    public void setRightTitleTextColor(@ColorInt int ColorInt) {
        mRightBarButton.setTextColor(ColorInt);
    }

    public void setLeftTitleTextColor(@ColorInt int ColorInt) {
        mLeftBarButton.setTextColor(ColorInt);
    }

    public void setRightTitleText(@StringRes int right) {
        mRightBarButton.setText(right);
    }

    /**
     * The drawable goes left of the text with 5dp spacing; setting compound drawables replaces all
     * four sides, so any earlier right image is cleared.
     */
    public void setRightTextImage(@StringRes int text, @DrawableRes int drawable) {
        mRightBarButton.setText(text);
        mRightBarButton.setCompoundDrawablesWithIntrinsicBounds(
                drawable, 0, 0, 0);
        mRightBarButton.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_5));
    }

    public void setRightTextImage(@DrawableRes int drawable) {
        mRightBarButton.setText("");
        mRightBarButton.setCompoundDrawablesWithIntrinsicBounds(
                drawable, 0, 0, 0);
        mRightBarButton.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_5));
    }

    public void setRightTextImage2(@DrawableRes int drawable) {
        mRightBarButton2.setText("");
        mRightBarButton2.setCompoundDrawablesWithIntrinsicBounds(
                drawable, 0, 0, 0);
        mRightBarButton2.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_5));
    }

    public void setLeftTextImage2(@DrawableRes int drawable) {
        mLeftBarButton.setText("");
        mLeftBarButton.setCompoundDrawablesWithIntrinsicBounds(
                drawable, 0, 0, 0);
        mLeftBarButton.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_5));
    }

    public void setLeftTitleImage(@DrawableRes int drawable) {
        mLeftBarButton.setCompoundDrawablesWithIntrinsicBounds(
                drawable, 0, 0, 0);
    }

    /**
     * The image goes on the right side and clears any left drawable set before.
     */
    public void setRightTitleImage(@DrawableRes int drawable) {
        mRightBarButton.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, drawable, 0);
    }

    /**
     * Added buttons get no click listener here; only a tap on the container outside them reaches
     * onClick.
     */
    public Button addLeftButton(@NonNull String content) {
        Button button = new Button(this);
        button.setText(content);
        mLeftBar.addView(button);
        return button;
    }

    /**
     * Zero minimums and a transparent background let the given pixel width and height hold instead
     * of the default button size and frame.
     */
    public ImageButton addLeftImage(int width, int height) {
        ImageButton imageButton = new ImageButton(getContext());
        mLeftBar.addView(imageButton, width, height);
        imageButton.setMinimumHeight(0);
        imageButton.setMinimumWidth(0);
        imageButton.setBackgroundResource(android.R.color.transparent);
        return imageButton;
    }

    public Button addRightButton(@NonNull String content) {
        Button button = new Button(this);
        button.setText(content);
        mRightBar.addView(button);
        return button;
    }

    /**
     * Layout params exist only after addView, which is why they are read and changed after adding;
     * the button fills the bar height and is centered.
     */
    public Button addRightButton() {
        Button button = new Button(this);
        button.setBackgroundColor(Color.TRANSPARENT);
        mRightBar.addView(button);
        button.setMinWidth(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setMinimumWidth(0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        return button;
    }

    public Button addRightButton(int width, int height) {
        Button button = new Button(getContext());
        mRightBar.addView(button, width, height);
        return button;
    }

    public ImageButton addRightImage(int width, int height) {
        ImageButton imageButton = new ImageButton(getContext());
        mRightBar.addView(imageButton, width, height);
        imageButton.setMinimumHeight(0);
        imageButton.setMinimumWidth(0);
        imageButton.setBackgroundResource(android.R.color.transparent);
        return imageButton;
    }

    /**
     * Saving the flag lets a recreated activity rebuild the same initial layout with the content
     * hidden behind the spinner.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(EXTRA_CONTENT_LOADING, mShowLoading);
        super.onSaveInstanceState(outState);
    }

    /**
     * The presenter is detached first so it stops calling into this view, the dialog is dismissed,
     * and view fields are unbound last.
     */
    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
        disProgressDialog();
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Called once from onCreate after binding; the result must not be null because attachView is
     * called on it directly.
     */
    public abstract T createPresenter();
}
