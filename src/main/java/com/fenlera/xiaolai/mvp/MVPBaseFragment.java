/*
 * Abstract fragment base for the presenter-view pattern. It builds a root status container and
 * stacks up to three children inside it: a progress bar, a no-data/no-network overlay, and the
 * subclass layout from getLayout(). The BaseView methods switch which of these children is
 * visible. The presenter is created and attached in onCreate, attached again for each new view,
 * and detached in onDestroyView. The loading flag survives state saves. Visibility and resume
 * events are forwarded to a LazyLoadHelper, and taps on the overlay hide it, show progress and
 * call the onSituationData hook.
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
import com.fenlera.xiaolai.util.LazyLoadHelper;
import com.fenlera.xiaolai.widget.dialog.LoadingDialog;

public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>>
        extends BaseFragment implements BaseView, View.OnClickListener, LazyLoadHelper.ILazyLoadable {

    private static final String TAG_LOADING_DIALOG = MVPBaseFragment.class.getName() + ".loadingdialog";
    protected T mPresenter;
    private ContentLoadingProgressBar mLoadingView;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    private View mContentView, mView;
    /**
     * Read only while the view is being built, so it must be set before onCreateView. When true,
     * the progress bar and the overlay are created eagerly and the content starts hidden.
     */
    private boolean mShowLoading = false;
    private ViewGroup contentView;
    /**
     * Lazy-load state lives in the helper, which is fed from onResume, setUserVisibleHint and
     * onHiddenChanged below.
     */
    private LazyLoadHelper mLazyLoadHelper = new LazyLoadHelper(this, this);

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so that a recreated fragment rebuilds the same layers, with the progress bar on
        // top, as before the state save.
        outState.putBoolean("isloading", mShowLoading);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the default, so a bundle without the key leaves the flag
            // unchanged.
            mShowLoading = savedInstanceState.getBoolean("isloading", mShowLoading);
        }
        // The presenter belongs to the fragment instance; it is attached here and again on each
        // view creation.
        mPresenter = createPresenter();
        // The cast is unchecked: through erasure it is only checked against BaseView, so a
        // subclass that does not implement V fails only later, when the presenter uses it as V.
        mPresenter.attachView((V) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = (ViewGroup) inflater.inflate(R.layout.fragment_base_status, container, false);
        // Cleared so that an overlay from a destroyed view is never touched; the show methods
        // re-create it on demand.
        mView = null;
        // The layers must be added before ButterKnife.bind, so that views in the subclass layout
        // exist when fields are bound.
        initBaseContentView();
        mUnbinder = ButterKnife.bind(this, contentView);
        // onDestroyView detaches the presenter, so it is attached again for the new view.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // Runs after binding, so subclasses can use their bound fields here.
        initViews();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mLazyLoadHelper.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mLazyLoadHelper.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mLazyLoadHelper.onHiddenChanged(hidden);
    }

    /**
     * 创建baseView
     */
    private void initBaseContentView() {
        // With loading on, the children are added in this order: progress bar, overlay, content.
        // With loading off, content is the only child.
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
        // Inflated with the container as parent only for layout params, then added explicitly as
        // the last child.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_network, contentView, false);
        mView.setOnClickListener(this);
        mView.setVisibility(View.GONE);
        contentView.addView(mView);
        // In loading mode the overlay starts INVISIBLE, which keeps its layout space, rather than
        // GONE.
        if (mShowLoading) {
            mView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showButton(String str) {
        // Does nothing until the overlay exists, which with loading off means until a showNoData,
        // showPageFault or showNoNetWork call.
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
            // Stays hidden until completeLoading makes it visible.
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
        // Only one dialog at a time; repeated calls do nothing until disProgressDialog clears the
        // field. It needs an attached activity.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance();
            mLoadingDialog.show(getActivity().getSupportFragmentManager(), TAG_LOADING_DIALOG);
        }
    }


    @Override
    public void disProgressDialog() {
        if (mLoadingDialog != null) {
            // Allowing state loss lets this run from onDestroyView after the state has been saved;
            // nulling the field lets the next showProgressDialog create a fresh dialog.
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }

    /**
     * Takes effect only at the next onCreateView; an existing view keeps its layers.
     */
    public void setShowContentLoading(boolean showLoading) {
        mShowLoading = showLoading;
    }

    @Override
    public void showLoadingView() {
        // mLoadingView is null when loading mode was off at view creation, so this and the other
        // loading calls are then no-ops.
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
        // Ends any status: progress hidden, overlay gone, content visible.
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

    private void showRefush() {
        // Shows the button with its existing text, unlike showButton, which also sets the text.
        if (mView != null) {
            TextView mBtn = mView.findViewById(R.id.tv_btn);
            mBtn.setVisibility(View.VISIBLE);
            mBtn.setOnClickListener(this);
        }
    }

    @Override
    public void showNoData(int resId) {
        // The progress bar is set to GONE as well as hidden, so it takes no space behind the
        // overlay. The content's visibility is left as it is.
        if (mLoadingView != null) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
        if (mView == null) {
            // An overlay created here is appended after the content, so it is drawn on top of it.
            createNoDataNetwork();
        }
        mView.setVisibility(View.VISIBLE);
        View relativeLayout = mView.findViewById(R.id.tvData);
        // resId must name a drawable; the framework throws Resources.NotFoundException otherwise.
        Drawable drawable = getResources().getDrawable(resId);
        relativeLayout.setBackground(drawable);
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
        // Unlike showNoData, the fault and no-network states also reveal the retry button.
        showRefush();
        View linearLayout = mView.findViewById(R.id.tvData);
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

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // Detached before super so the presenter stops calling this view first. Unbinding
            // comes last, after the framework has torn down the view.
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
        // Both the overlay and its button route here, and both hide the overlay and show progress
        // before reloading. The button also notifies the presenter before the hook runs.
        switch (v.getId()) {
            case R.id.tvData://无网络无数据点击
                mView.setVisibility(View.GONE);
                showLoadingView();
                onSituationData();
                break;
            case R.id.tv_btn://点击按钮加载内容
                mView.setVisibility(View.GONE);
                showLoadingView();
                mPresenter.clickBaseButton(v);
                onSituationData();
                break;
        }
    }

    protected void onSituationData() {
        //重新加载网络
    }

    /**
     * The status container built in onCreateView; it is null before the first view is created.
     */
    public ViewGroup getRootView() {
        return contentView;
    }

    /**
     * 是否可以懒加载
     *
     * @return 懒加载
     */
    @Override
    public boolean isLazyLoad() {
        // Returns false, so subclasses must override this to opt into helper-driven lazy entry.
        return false;
    }

    /**
     * 懒加载进入回调
     *
     * @param currentOnEnter 是否进入
     */
    @Override
    public void onLazyEnter(boolean currentOnEnter) {

    }


}
