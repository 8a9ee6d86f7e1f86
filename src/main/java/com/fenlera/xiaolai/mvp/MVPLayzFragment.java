/*
 * A base fragment that ties an MVP presenter to a lazily loaded page and manages loading, empty,
 * error and no-network states around the subclass content. onCreate creates and attaches the
 * presenter. onCreateView inflates a base container, optionally adds a loading bar and a status
 * view, adds the subclass layout, binds ButterKnife and calls initViews. lazyLoad runs once a view
 * exists and the visible hint is true, whichever comes last. The status view's button leads to a
 * retry, and onDestroyView detaches the presenter, closes the dialog and unbinds.
 */
package com.fenlera.xiaolai.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.dialog.LoadingDialog;

/**
 * The fragment casts itself to V when attaching, so subclasses must implement V.
 */
public abstract class MVPLayzFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends LazyFragment implements BaseView, View.OnClickListener {

    private static final String TAG_LOADING_DIALOG = MVPLayzFragment.class.getName() + ".loadingdialog";

    //基本布局
    private ViewGroup contentView;

    //正常显示视图
    private View mContentView;

    /**
     * Created only when mShowLoading is set before the view is built; otherwise it stays null and
     * every loading method skips it.
     */
    private ContentLoadingProgressBar mLoadingView;

    //数据异常显示视图
    private View mView;

    //数据加载进度条
    private LoadingDialog mLoadingDialog;
    /**
     * Presenter
     **/
    protected T mPresenter;

    private Unbinder mUnbinder;

    //是否显示内容加载视图
    private boolean mShowLoading = false;

    //是否初始化界面
    private boolean isInitView = false;

    //是否可见
    private boolean isVisible = false;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("isloading", mShowLoading);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            mShowLoading = savedInstanceState.getBoolean("isloading", mShowLoading);
        }
        // Created once per fragment instance rather than per view, so the same presenter is
        // reattached in onCreateView after view recreation.
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = (ViewGroup) inflater.inflate(R.layout.fragment_base_status, container, false);
        // Cleared because the old status view belonged to the previous view tree; it is rebuilt in
        // loading mode or when a status method needs it.
        mView = null;
        if (mUnbinder != null) {
            // The view is being recreated, so the presenter detached in onDestroyView is attached again.
            mPresenter.attachView((V) this);
        }
        // Must run before ButterKnife.bind because the subclass layout is only attached to
        // contentView inside it; binding earlier would miss its views.
        initBaseContentView();
        mUnbinder = ButterKnife.bind(this, contentView);
        initViews();
        // Set only after initViews, so lazyLoad never runs before the subclass has set up its
        // views.
        isInitView = true;
        isCanLoadData();
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;
        }
    }

    /**
     * Clearing isInitView makes lazyLoad run at most once per created view; later visibility
     * changes do nothing until onCreateView runs again.
     */
    private void isCanLoadData() {
        if (isInitView && isVisible) {
            lazyLoad();
            isInitView = false;
        }
    }

    private void initBaseContentView() {
        // In loading mode the progress bar and a hidden status view are created up front;
        // otherwise the status view is made on demand.
        if (mShowLoading) {
            mLoadingView = (ContentLoadingProgressBar) LayoutInflater.from(getContext()).inflate(R.layout.layout_base_content_loading, contentView, false);
            contentView.addView(mLoadingView);
            mLoadingView.show();
            createNoDataNetwork();
        }
        createAddContentView();
    }

    protected void createNoDataNetwork() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_network, contentView, false);
        mView.setOnClickListener(this);
        mView.setVisibility(View.GONE);
        contentView.addView(mView);
        if (mShowLoading) {
            mView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示刷新按钮
     */
    @Override
    public void showButton(String text) {
        // Does nothing until the status view exists, so call it after a status method has run or
        // in loading mode.
        if (null != mView) {
            TextView mButton = mView.findViewById(R.id.tv_btn);
            mButton.setVisibility(View.VISIBLE);
            mButton.setText(text);
            mButton.setOnClickListener(this);
        }
    }

    protected void createAddContentView() {
        mContentView = LayoutInflater.from(getContext()).inflate(getLayout(), contentView, false);
        if (null != mContentView) {
            contentView.addView(mContentView);
            if (mShowLoading) {
                mContentView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void showProgressDialog() {
        if (mLoadingDialog == null && getActivity() != null) {
            mLoadingDialog = LoadingDialog.newInstance();
            mLoadingDialog.show(getActivity().getSupportFragmentManager(), TAG_LOADING_DIALOG);
        }
    }

    @Override
    public void disProgressDialog() {
        if (mLoadingDialog != null) {
            // dismissAllowingStateLoss does not throw once state is saved; clearing the field lets
            // the next showProgressDialog create a new dialog.
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }

    /**
     * Must be called before onCreateView, because initBaseContentView reads the flag only while
     * building the view.
     */
    public void setShowContentLoading(boolean isLoading) {
        mShowLoading = isLoading;
    }

    @Override
    public void showLoadingView() {
        if (null != mLoadingView) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.show();
        }
    }

    @Override
    public void hideContentLoadingView() {
        if (null != mLoadingView) {
            mLoadingView.hide();
        }
    }

    @Override
    public void completeLoading() {
        if (null != mLoadingView) {
            mLoadingView.hide();
        }
        hideNoData();
        if (null != mContentView) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideContentView() {
        if (null != mContentView) {
            mContentView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showNoData(int drawable) {
        // Shared by the three status methods: drop the loading bar, build the status view if
        // needed, show it with its retry button, then set the image on tvData; drawable is a
        // resource id.
        if (null != mLoadingView) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
        if (mView == null) {
            createNoDataNetwork();
        }
        mView.setVisibility(View.VISIBLE);
        showRefush();
        mView.findViewById(R.id.tvData).setBackground(getResources().getDrawable(drawable));
    }

    @Override
    public void hideNoData() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPageFault() {
        if (null != mLoadingView) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
        if (mView == null) {
            createNoDataNetwork();
        }
        mView.setVisibility(View.VISIBLE);
        showRefush();
        mView.findViewById(R.id.tvData).setBackground(getResources().getDrawable(R.mipmap.common_img_blank_6));
    }

    @Override
    public void showNoNetWork() {
        if (null != mLoadingView) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
        if (mView == null) {
            createNoDataNetwork();
        }
        mView.setVisibility(View.VISIBLE);
        showRefush();
        mView.findViewById(R.id.tvData).setBackground(getResources().getDrawable(R.mipmap.common_img_blank_8));
    }

    private void showRefush() {
        if (null != mView) {
            TextView tv = mView.findViewById(R.id.tv_btn);
            tv.setVisibility(View.VISIBLE);
            tv.setOnClickListener(this);
        }
    }

    protected void onSituationData() {
    }

    @Override
    public void onClick(View v) {
        // Both cases hide the status view and show the loading bar before reloading; tvData calls
        // onSituationData, tv_btn passes the view to the presenter's clickBaseButton.
        switch (v.getId()) {
            case R.id.tvData:
                mView.setVisibility(View.GONE);
                showLoadingView();
                onSituationData();
                break;
            case R.id.tv_btn:
                mView.setVisibility(View.GONE);
                showLoadingView();
                mPresenter.clickBaseButton(v);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        disProgressDialog();
        super.onDestroyView();
        // Runs after super.onDestroyView; mUnbinder stays non-null afterwards, which is how
        // onCreateView detects a recreated view.
        mUnbinder.unbind();
    }

    @LayoutRes
    protected abstract int getLayout();

    protected void initViews() {
    }

    protected abstract T createPresenter();

    /**
     * Called once per created view, when it is first both built and visible; load data here.
     */
    protected abstract void lazyLoad();
}
