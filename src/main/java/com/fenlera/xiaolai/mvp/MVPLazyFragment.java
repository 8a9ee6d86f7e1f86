/*
 * Abstract fragment base with the same layered status view as the plain MVP base: a progress bar,
 * a no-data/no-network overlay and the subclass layout inside a status container, plus BaseView
 * methods that toggle them. Instead of a helper, it keeps two flags, view built and user-visible.
 * It calls the abstract lazyLoad exactly once per view creation, at whichever of onCreateView or a
 * visible hint comes second. The presenter is created and attached in onCreate, attached again for
 * each new view, and detached in onDestroyView. Overlay taps hide it, show progress, and either
 * reload via onSituationData or notify the presenter.
 */
package com.fenlera.xiaolai.mvp;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public abstract class MVPLazyFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends LazyFragment implements BaseView, View.OnClickListener {

    private static final String TAG_LOADING_DIALOG = MVPLazyFragment.class.getName() + ".loadingdialog";
    protected T mPresenter;
    private ContentLoadingProgressBar mLoadingView;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    private View mContentView, mView;
    /**
     * Must be set before onCreateView; it is persisted under "isloading" so the layers look the
     * same after recreation.
     */
    private boolean mShowLoading = false;
    private ViewGroup contentView;
    /**
     * True from the end of onCreateView until lazyLoad has run for that view.
     */
    private boolean isInitView = false;
    /**
     * Set by setUserVisibleHint(true) and cleared by a hidden hint.
     */
    private boolean isVisible = false;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("isloading", mShowLoading);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mShowLoading = savedInstanceState.getBoolean("isloading", mShowLoading);
        }
        mPresenter = createPresenter();
        // This runs once per fragment instance. onCreateView attaches again unconditionally, which
        // relies on mPresenter having been set here.
        mPresenter.attachView((V) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the framework attaches the returned container.
        contentView = (ViewGroup) inflater.inflate(R.layout.fragment_base_status, container, false);
        mPresenter.attachView((V) this);
        // Reset so that overlay calls for the new view never reach the old view's overlay.
        mView = null;
        initBaseContentView();
        // Binding follows layer creation so the subclass layout's views exist when fields are
        // bound.
        mUnbinder = ButterKnife.bind(this, contentView);
        initViews();
        // The flag is set before the check. If the visible hint already arrived, lazyLoad runs
        // now, before the view is returned.
        isInitView = true;
        isCanLoadData();
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            // Before the view exists this only records visibility; onCreateView performs the load
            // later.
            isCanLoadData();
        } else {
            // A false hint does not reset isInitView, so a view that was never loaded still loads
            // the next time it becomes visible.
            isVisible = false;
        }
    }

    /**
     * Example: hint(true) then onCreateView loads in onCreateView; onCreateView then hint(true)
     * loads in setUserVisibleHint; later hints do nothing. After the view is recreated, it loads
     * again if the fragment is still visible.
     */
    private void isCanLoadData() {
        if (!isInitView) {
            return;
        }
        if (isVisible) {
            lazyLoad();
            // isInitView is cleared so that lazyLoad cannot run twice for the same view.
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
    private void initBaseContentView() {
        // With loading on, the child order is progress bar, overlay, content; otherwise content
        // alone.
        if (mShowLoading) {
            mLoadingView = (ContentLoadingProgressBar) LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_base_content_loading, contentView, false);
            contentView.addView(mLoadingView);
            mLoadingView.show();
            createNoDataNetwork();
        }
        createAddContentView();
    }

    /**
     * 创建无内容无网络无数据
     */
    protected void createNoDataNetwork() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_network, contentView, false);
        mView.setOnClickListener(this);
        mView.setVisibility(View.GONE);
        contentView.addView(mView);
        // Starts INVISIBLE rather than GONE in loading mode, keeping its layout space.
        if (mShowLoading) {
            mView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showButton(String str) {
        // No-op until the overlay exists.
        if (mView != null) {
            TextView mBtn = mView.findViewById(R.id.tv_btn);
            mBtn.setVisibility(View.VISIBLE);
            mBtn.setText(str);
            mBtn.setOnClickListener(this);
        }
    }

    /**
     * 创建内容View
     */
    protected void createAddContentView() {
        mContentView = LayoutInflater.from(getContext()).inflate(getLayout(), contentView, false);
        if (mContentView != null) {
            contentView.addView(mContentView);
            // Hidden until completeLoading shows it.
            if (mShowLoading) {
                mContentView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 获取layout
     *
     * @return layout
     */
    @LayoutRes
    protected abstract int getLayout();

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void showProgressDialog() {
        // Skipped while detached from an activity, and skipped when a dialog from an earlier call
        // is still held.
        if (mLoadingDialog == null && getActivity() != null) {
            mLoadingDialog = LoadingDialog.newInstance();
            mLoadingDialog.show(getActivity().getSupportFragmentManager(), TAG_LOADING_DIALOG);
        }
    }

    @Override
    public void disProgressDialog() {
        if (mLoadingDialog != null) {
            // The field is cleared so that a later showProgressDialog creates a new dialog.
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }

    /**
     * Affects only the next view creation.
     */
    public void setShowContentLoading(boolean showLoading) {
        mShowLoading = showLoading;
    }

    @Override
    public void showLoadingView() {
        // mLoadingView is null when loading mode was off at view creation, so the call does
        // nothing.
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

    /**
     * 完成加载
     */
    @Override
    public void completeLoading() {
        // Clears the progress bar and overlay, then reveals the content.
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
        hideNoData();
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideContentView() {
        if (mContentView != null) {
            mContentView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void showNoData(int resId) {
        if (mLoadingView != null) {
            // The progress bar is made GONE so it takes no space. The overlay is created on demand
            // and, being added last, covers the content.
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
        if (mView == null) {
            createNoDataNetwork();
        }
        mView.setVisibility(View.VISIBLE);
        // Here the no-data state also reveals the retry button, as the fault and no-network states
        // do.
        showRefush();
        View linearLayout = mView.findViewById(R.id.tvData);
        // resId must name a drawable, or Resources.NotFoundException is thrown.
        Drawable drawable = getResources().getDrawable(resId);
        linearLayout.setBackground(drawable);

    }

    @Override
    public void hideNoData() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPageFault() {
        if (mLoadingView != null) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
        if (mView == null) {
            createNoDataNetwork();
        }
        mView.setVisibility(View.VISIBLE);
        showRefush();
        View linearLayout = mView.findViewById(R.id.tvData);
        // Only the background drawable differs between the fault and no-network states.
        Drawable drawable = getResources().getDrawable(R.mipmap.common_img_blank_6);
        linearLayout.setBackground(drawable);
    }

    @Override
    public void showNoNetWork() {
        if (mLoadingView != null) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
        if (mView == null) {
            createNoDataNetwork();
        }
        mView.setVisibility(View.VISIBLE);
        showRefush();
        View linearLayout = mView.findViewById(R.id.tvData);
        Drawable drawable = getResources().getDrawable(R.mipmap.common_img_blank_8);
        linearLayout.setBackground(drawable);
    }

    private void showRefush() {
        if (mView != null) {
            TextView mBtn = mView.findViewById(R.id.tv_btn);
            mBtn.setVisibility(View.VISIBLE);
            mBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // Detach precedes super and unbind; mUnbinder was set in onCreateView.
            mPresenter.detachView();
        }
        disProgressDialog();
        super.onDestroyView();
        mUnbinder.unbind();
    }

    protected void initViews() {
    }

    protected abstract T createPresenter();

    @Override
    public void onClick(View v) {
        // An overlay tap reloads through the onSituationData hook. A button tap hands control to
        // the presenter, and the hook is not called.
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

    protected void onSituationData() {
        //重新加载网络
    }

}
