/*
 * Base fragment with the same presenter, view-binding and dialog wiring as the activity base,
 * spread over the fragment lifecycle. onAttach builds the providers, passes any arguments to
 * initPreData, and creates and attaches the presenter. onViewCreated re-attaches it, binds views,
 * runs initView and initData, and starts the presenter unless lazy loading is on. Visibility
 * changes go to a LazyLoadHelper, which calls back onLazyEnter, where a lazily loading fragment
 * starts its presenter. EventBus registration is optional and paired between onCreateView and
 * onDestroyView.
 */
package com.fenlera.xiaolai.mvp.newMvpPart;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenlera.xiaolai.mvp.BaseFragment2;
import com.fenlera.xiaolai.util.LazyLoadHelper;
import com.fenlera.xiaolai.widget.dialog.CommonAlertDialogProvider;
import com.fenlera.xiaolai.widget.dialog.CommonProgressProvider;
import com.fenlera.xiaolai.widget.dialog.IAlertDialogProvider;
import com.fenlera.xiaolai.widget.dialog.IProgressProvider;
import com.fenlera.xiaolai.widget.dialog.OnDialogClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类
 * 管理了Presenter的Attach和Detach操作
 */
public abstract class MVPBaseFragment2<P extends BasePresenter3> extends BaseFragment2 implements BaseView3, LazyLoadHelper.ILazyLoadable {

    protected P mPresenter;
    private IAlertDialogProvider mAlertDialogProvider;
    private IProgressProvider mProgressProvider;
    /**
     * Built at field initialisation with this fragment passed for both constructor arguments; it
     * receives the hidden, resume and user-visible-hint events forwarded by the overrides below.
     */
    private LazyLoadHelper mLazyLoadHelper = new LazyLoadHelper(this, this);
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is available here because super.onAttach has already run, so the providers
        // are tied to the host activity.
        mAlertDialogProvider = provideAlertDialog();
        mProgressProvider = provideProgressDialog();
        // When the fragment has no arguments, initPreData is skipped entirely rather than called
        // with null.
        if (getArguments() != null) initPreData(getArguments());
        mPresenter = createPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
    }

    /**
     * 在 onAttach 中执行，可以把一些初始化的工作放在这里
     */
    protected void initPreData(Bundle data) {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached again because onDestroyView detaches the presenter while the fragment object
        // and its presenter survive, for example on the back stack, and onAttach is not repeated
        // when only the view is rebuilt.
        if (mPresenter != null) mPresenter.attachView(this);
        beforeBindButterKnife();
        ButterKnife.bind(this, view);
        initView();
        initData();
        // Example: with isLazyLoad false the presenter starts right here; with true, starting is
        // left to onLazyEnter.
        if (mPresenter != null && !isLazyLoad()) mPresenter.start();
    }

    protected void beforeBindButterKnife() {}

    @Override
    public abstract int getLayout();

    /**
     * 在 Presenter 的 start() 之前执行，可以把一些 UI 初始化的工作放在这里，例如 RecyclerView 的初始化
     */
    protected abstract void initView();

    /**
     * 在 initView() 之后、Presenter 的 start() 之前执行，可以把一些数据获取的工作放在这里
     */
    protected void initData() {}

    /**
     * 创建 Presenter
     */
    public abstract P createPresenter();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mLazyLoadHelper.onHiddenChanged(hidden);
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
    public void onDestroyView() {
        // isRegisterEventBus must return the same value here as in onCreateView, or registration
        // and unregistration go out of step.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroyView();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void showProgress(String hint) {
        mProgressProvider.showProgress(hint);
    }

    @Override
    public void hideProgress() {
        mProgressProvider.hideProgress();
    }


    @Override
    public void showDialog(String msg, @Nullable OnDialogClickListener listener) {
        mAlertDialogProvider.showDialog(msg, listener);
    }

    @Override
    public void showDialog(String title, String msg, @Nullable OnDialogClickListener listener) {
        mAlertDialogProvider.showDialog(title, msg, listener);
    }

    @Override
    public void showDialog(String title, String msg, String btnText, @Nullable OnDialogClickListener listener) {
        mAlertDialogProvider.showDialog(title, msg, btnText, listener);
    }

    @Override
    public IAlertDialogProvider provideAlertDialog() {
        return new CommonAlertDialogProvider(getActivity());
    }

    @Override
    public IProgressProvider provideProgressDialog() {
        return new CommonProgressProvider(getActivity());
    }


    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onLazyEnter(boolean firstEnter) {
        // A lazily loading fragment starts its presenter only when the helper reports an entry
        // with firstEnter false; with the default isLazyLoad of false nothing happens here.
        if (!firstEnter && isLazyLoad()) {
            mPresenter.start();
        }
    }
}
