/*
 * Builds a fragment whose bound title bar holds a city label, a search area and a category label,
 * and drives what its content area shows for a presenter. onCreate creates the presenter and
 * attaches this fragment to it. onCreateView inflates activity_mvp_base2, stacks an optional
 * loading view, an error panel and the subclass layout from getLayout() in one FrameLayout, and
 * binds the fields. It then re-attaches the presenter before initViews. The BaseView methods
 * switch between loading, no-data, no-network, page-fault and content, with the loading view
 * toggled purely through visibility.
 */
package com.fenlera.xiaolai.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.dialog.LoadingDialog;

/**
 * 带加载框,无网络提示等
 */
public abstract class MVPTitleBarFragment2<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseFragment implements BaseView, View.OnClickListener {
    /**
     * Tag under which the loading dialog is added to the child fragment manager.
     */
    public final static String TAG_LOADING_DIALOG = MVPTitleBarFragment2.class.getName() + ".loadingdialog";
    public T mPresenter;
    /**
     * 根布局
     */
    protected View mRootView;
    @BindView(R.id.rl_title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.tv_title_bar_line)
    TextView mTitleBarLine;
    @BindView(R.id.compat_primary_dark)
    View compatPrimaryDark;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    /**
     * Read once at view creation, saved under "isloading", and only effective if set before
     * onCreateView.
     */
    private boolean mShowLoading = false;
    /**
     * A plain view from layout_mall_progress. It stays null when loading was off at view creation,
     * so every caller of show and hide checks it first.
     */
    private View mLoadingView;
    /**
     * The no-data / no-network panel. It is reset per view and built lazily by the show methods
     * when loading was off.
     */
    private View mView;
    private FrameLayout baseContentContainer;
    private View mContentView;
    /**
     * Bound from the frame layout for subclasses to use, and nulled again by unbind.
     */
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.search_mall)
    LinearLayout searchMall;
    @BindView(R.id.tv_mall_category)
    TextView tvMallCategory;

    @Override
    public void showButton(String name) {
        if (mView != null) {
            TextView textView = mView.findViewById(R.id.tv_btn);
            textView.setVisibility(View.VISIBLE);
            textView.setText(name);
            textView.setOnClickListener(this);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so onCreate can read it back on recreation.
        outState.putBoolean("isloading", mShowLoading);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        // The unchecked cast relies on the subclass implementing V.
        mPresenter.attachView((V) this);
        if (savedInstanceState != null) {
            mShowLoading = savedInstanceState.getBoolean("isloading", mShowLoading);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        mRootView = inflater.inflate(R.layout.activity_mvp_base2, container, false);
        initBaseContentView();
        // Content is added before binding, so the subclass layout is already in mRootView when
        // ButterKnife.bind runs.
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Re-attaches once the view is bound, so a view recreated after onDestroyView's detach is
        // linked again; this relies on onCreate having created the presenter.
        mPresenter.attachView((V) this);
        initViews();
        return mRootView;
    }

    /**
     * 初始化内容布局
     */
    private void initBaseContentView() {
        // Children are stacked as loading view, panel, then content, and later children draw on
        // top. With loading on, only the loading view is visible until completeLoading hides it,
        // sets the panel GONE and shows the content.
        baseContentContainer = mRootView.findViewById(R.id.base_content_container);
        // Cleared so a panel from a previous view is never reused.
        mView = null;
        if (mShowLoading) {
            mLoadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mall_progress, baseContentContainer, false);
            baseContentContainer.addView(mLoadingView);
            show();
            createNoDataNetwork();
        }
        createAddContentView();
    }

    /**
     * show and hide only switch between VISIBLE and GONE, so hiding also removes the loading view
     * from layout.
     */
    private void show() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void hide() {
        mLoadingView.setVisibility(View.GONE);
    }

    private void createNoDataNetwork() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_network, baseContentContainer, false);
        mView.setOnClickListener(this);
        baseContentContainer.addView(mView);
        // Created hidden while loading is on; the show methods make it visible.
        if (mShowLoading) {
            mView.setVisibility(View.INVISIBLE);
        }
    }

    private void createAddContentView() {
        // Inflated without attaching, hence the explicit addView.
        mContentView = inflate(getLayout(), baseContentContainer);
        if (mContentView != null) {
            baseContentContainer.addView(mContentView);
            if (mShowLoading) {
                mContentView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 加载view
     *
     * @param resId this argument must not be null, must be a valid layout resource
     * @param root  view的父View
     * @return
     */
    public View inflate(@LayoutRes int resId, ViewGroup root) {
        return LayoutInflater.from(getContext()).inflate(resId, root, false);
    }

    @Override
    public void onClick(View v) {
        // A tvData click hides the panel, shows the loading view and calls onSituationData. A
        // tv_btn click removes the panel from layout and passes the click to the presenter.
        switch (v.getId()) {
            case R.id.ll_base_left_titlebar_container:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
            case R.id.tvData:
                mView.setVisibility(View.INVISIBLE);
                showLoadingView();
                onSituationData();
                break;
            case R.id.tv_btn:
                mView.setVisibility(View.GONE);
                showLoadingView();
                mPresenter.clickBaseButton(v);
        }
    }

    protected void onSituationData() {

    }

    //隐藏标题栏
    public void hideTitleBar() {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    /**
     * 设置内容加载
     *
     * @param showContentLoading
     */
    public void setShowContentLoading(boolean showContentLoading) {
        this.mShowLoading = showContentLoading;
    }

    public void showProgressDialog() {
        // The null check prevents a second dialog; disProgressDialog clears the field so the next
        // call creates a new one.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance();
            mLoadingDialog.show(getChildFragmentManager(), TAG_LOADING_DIALOG);
        }
    }

    public void disProgressDialog() {
        if (mLoadingDialog != null) {
            // Allowing state loss lets this run from onDestroyView after state has been saved.
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }

    private void showRefush() {
        if (mView != null) {
            TextView textView = mView.findViewById(R.id.tv_btn);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(this);
        }
    }

    @Override
    public void showNoData(int src) {
        if (mLoadingView != null) {
            hide();
            mLoadingView.setVisibility(View.GONE);
        }
        // When loading was off the panel is built here, then made visible even if it was created
        // hidden.
        if (mView == null) {
            createNoDataNetwork();
        }
        mView.setVisibility(View.VISIBLE);
        TextView textView = mView.findViewById(R.id.tvData);
        textView.setBackground(getResources().getDrawable(src));
    }

    @Override
    public void hideNoData() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoNetWork() {
        if (mLoadingView != null) {
            hide();
            mLoadingView.setVisibility(View.GONE);
        }
        if (mView == null) {
            createNoDataNetwork();
        }
        mView.setVisibility(View.VISIBLE);
        showRefush();
        TextView textView = mView.findViewById(R.id.tvData);
        textView.setBackground(getResources().getDrawable(R.mipmap.common_img_blank_8));
    }

    @Override
    public void showPageFault() {
        if (mLoadingView != null) {
            hide();
            mLoadingView.setVisibility(View.GONE);
        }
        if (mView == null) {
            createNoDataNetwork();
        }
        mView.setVisibility(View.VISIBLE);
        showRefush();
        TextView textView = mView.findViewById(R.id.tvData);
        textView.setBackground(getResources().getDrawable(R.mipmap.common_img_blank_6));
    }

    /**
     * 显示加载中
     */
    @Override
    public void showLoadingView() {
        // Restores visibility after the error methods set the loading view GONE.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            show();
        }
    }

    /**
     * 隐藏加载中........
     */
    @Override
    public void hideContentLoadingView() {
        if (mLoadingView != null) {
            hide();
        }
    }

    /**
     * 隐藏内容
     */
    @Override
    public void hideContentView() {
        if (mContentView != null) {
            mContentView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 加载完成 使网络数据真实显示ui
     */
    @Override
    public void completeLoading() {
        // Ends with the loading view GONE, the panel GONE and the content VISIBLE.
        if (mLoadingView != null) {
            hide();
        }
        hideNoData();
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重写findViewByID方法, 在根布局中查找 view
     *
     * @param resId
     * @return View
     */
    @Override
    public View findViewById(@IdRes int resId) {
        // Returns null before onCreateView has inflated the root.
        return mRootView != null ? mRootView.findViewById(resId) : null;

    }

    /**
     * 初始化view
     */
    public abstract void initViews();

    public void setColorPrimaryDark(@ColorInt int color) {
        compatPrimaryDark.setBackgroundColor(color);
    }


    public void setTitleBackground(@DrawableRes int drawableRes) {
        mTitleBar.setBackgroundResource(drawableRes);
    }

    public void setColorPrimary(@ColorInt int color) {
        mTitleBar.setBackgroundColor(color);
    }


    public void setTitleBarVisibility(int visibility) {
        // Hides the divider line together with the bar, unlike hideTitleBar.
        mTitleBar.setVisibility(visibility);
        mTitleBarLine.setVisibility(visibility);
    }


    /**
     * 获取layout
     *
     * @return LayoutRes
     */
    @LayoutRes
    protected abstract int getLayout();

    /**
     * 创建presenter
     *
     * @return
     */
    public abstract T createPresenter();


    /**
     * 释放视图层 通知 presenter view生命周期结束 防止内存泄漏
     */
    @Override
    public void onDestroyView() {
        // Detaches the presenter and dismisses any dialog before the view is torn down; the unbind
        // after super then nulls the bound fields.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        disProgressDialog();
        super.onDestroyView();
        // 解除绑定
        mUnbinder.unbind();
    }
}
