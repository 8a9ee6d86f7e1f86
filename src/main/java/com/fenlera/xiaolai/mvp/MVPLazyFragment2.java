/*
 * Abstract fragment base that delegates its status screens to a LoadService. The service is
 * registered on the subclass layout, and its layout is what onCreateView returns. The show methods
 * switch the service between its loading, empty, error, timeout and success callbacks. Lazy
 * loading follows the same two-flag rule as the other lazy base: lazyLoad runs once per view
 * creation, once the view is built and the user-visible hint is true. The presenter is created in
 * onCreate, attached again for each view, and detached in onDestroyView.
 */
package com.fenlera.xiaolai.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.manager.loadsir.callback.Callback;
import com.fenlera.xiaolai.manager.loadsir.callback.EmptyAndRefreshCallback;
import com.fenlera.xiaolai.manager.loadsir.callback.ErrorAndRefreshCallback;
import com.fenlera.xiaolai.manager.loadsir.callback.LoadingCallback;
import com.fenlera.xiaolai.manager.loadsir.callback.TimeoutAndRefreshCallback;
import com.fenlera.xiaolai.manager.loadsir.core.LoadService;
import com.fenlera.xiaolai.manager.loadsir.core.LoadSir;
import com.fenlera.xiaolai.widget.dialog.LoadingDialog;

public abstract class MVPLazyFragment2<V extends BaseView2, T extends BasePresenterImpl2<V>> extends LazyFragment implements BaseView2 {

    private static final String TAG_LOADING_DIALOG = MVPLazyFragment2.class.getName() + ".loadingdialog";
    protected T mPresenter;
    /**
     * Set in onCreateView; all status methods do nothing while it is null.
     */
    protected LoadService mBaseLoadService;

    @Override
    public Context getContext() {
        return super.getContext();
    }

    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    private View mContentView;
    /**
     * isInitView is true from view creation until lazyLoad runs; isVisible follows the last
     * user-visible hint.
     */
    private boolean isInitView = false;
    private boolean isVisible = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This container serves only as the parent for inflating the content with its layout
        // params; it is not returned.
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.fragment_base_status, container, false);
        mContentView = LayoutInflater.from(getContext()).inflate(getLayout(), contentView, false);
        // Must run before the return below, which reads the load layout from the registered
        // service.
        initBaseContentView(mContentView);
        // Binds against the content view, the subclass layout.
        mUnbinder = ButterKnife.bind(this, mContentView);
        // Re-attached for every view, since onDestroyView detaches it.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initViews();
        isInitView = true;
        // If the visible hint came first, lazyLoad runs here, before the view is returned.
        isCanLoadData();
        // The view handed to the framework comes from the LoadService, not from the status
        // container.
        return mBaseLoadService.getLoadLayout();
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
     * Runs lazyLoad once per view creation. A later view loads again if the fragment is still
     * visible.
     */
    private void isCanLoadData() {
        if (!isInitView) {
            return;
        }
        // Once lazyLoad has run, further hints change nothing until the next onCreateView sets
        // isInitView again.
        if (isVisible) {
            lazyLoad();
            isInitView = false;
        }
    }

    /**
     * 懒加载
     */
    protected abstract void lazyLoad();

    /**
     * 创建baseView
     */
    private void initBaseContentView(View mContentView) {
        mBaseLoadService = LoadSir.getDefault().register(mContentView, new
                Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // The null check matters only before registration returns. On reload the
                        // loading callback is shown, then success, and only then the subclass hook
                        // runs.
                        if (mBaseLoadService != null) {
                            mBaseLoadService.showCallback(LoadingCallback.class);
                            mBaseLoadService.showSuccess();
                            onNetReload(v);
                        }
                    }
                });
    }

    @Override
    public void showSuccessView() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showSuccess();
        }
    }

    /**
     * 网络重新加载
     *
     * @param v
     */
    protected abstract void onNetReload(View v);

    /**
     * 获取layout
     *
     * @return layout
     */
    @LayoutRes
    protected abstract int getLayout();

    @Override
    public void showProgressDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance();
            // Shown through the child fragment manager, so the dialog belongs to this fragment
            // rather than to the activity.
            mLoadingDialog.show(getChildFragmentManager(), TAG_LOADING_DIALOG);
        }
    }

    @Override
    public void disProgressDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissAllowingStateLoss();
            // Cleared so the next showProgressDialog can create a new dialog.
            mLoadingDialog = null;
        }
    }

    @Override
    public void showLoadingView() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(LoadingCallback.class);
        }
    }

    /**
     * 无数据重试
     */
    @Override
    public void showNoData() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(EmptyAndRefreshCallback.class);
        }
    }

    /**
     * 页面出错
     */
    @Override
    public void showPageFault() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(ErrorAndRefreshCallback.class);
        }
    }

    /**
     * 超时重试
     */
    @Override
    public void showNoNetWork() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showCallback(TimeoutAndRefreshCallback.class);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // Detached before super; unbinding last needs mUnbinder from onCreateView.
            mPresenter.detachView();
        }
        disProgressDialog();
        super.onDestroyView();
        mUnbinder.unbind();
    }

    protected void initViews() {
    }

    protected abstract T createPresenter();

}
