/*
 * Base activity that wires a layout, ButterKnife view binding, dialog providers and a presenter
 * into a fixed startup order. onCreate sets the status bar, content view and providers, then
 * passes the launch intent to initPreData and creates and attaches the presenter. onPostCreate
 * binds views, runs initView and initData, then starts the presenter. onDestroy undoes the binding
 * and detaches the presenter. The BaseView3 dialog and progress calls are delegated to the
 * providers, which subclasses may replace by overriding the two provide methods.
 */
package com.fenlera.xiaolai.mvp.newMvpPart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlera.xiaolai.mvp.BaseActivity;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.widget.dialog.CommonAlertDialogProvider;
import com.fenlera.xiaolai.widget.dialog.CommonProgressProvider;
import com.fenlera.xiaolai.widget.dialog.IAlertDialogProvider;
import com.fenlera.xiaolai.widget.dialog.IProgressProvider;
import com.fenlera.xiaolai.widget.dialog.OnDialogClickListener;

/**
 * Activity 基类
 * 管理了Presenter的Attach和Detach操作
 */
public abstract class MVPBaseActivity2<P extends BasePresenter3> extends BaseActivity implements BaseView3 {

    /**
     * Null when createPresenter returns null; every lifecycle call on it is guarded for that case,
     * so a subclass may run without a presenter.
     */
    protected P mPresenter;
    private Unbinder mUnbinder;
    private IAlertDialogProvider mAlertDialogProvider;
    private IProgressProvider mProgressProvider;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setTranslucentStatus(this, true);
        // The layout must be set here, before onPostCreate, because ButterKnife.bind looks up the
        // views inside the content view.
        int layoutId = getLayout();
        setContentView(layoutId);
        // Providers are built before initPreData and the presenter, so both may already show
        // dialogs or progress.
        mAlertDialogProvider = provideAlertDialog();
        mProgressProvider = provideProgressDialog();
        initPreData(getIntent());
        mPresenter = createPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        beforeBindButterKnife();
        // Binding runs in onPostCreate, after every subclass onCreate has finished;
        // beforeBindButterKnife is the hook for anything that must come before it.
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData();
        if (mPresenter != null) mPresenter.start();
    }
    
    protected void beforeBindButterKnife() {}

    protected abstract int getLayout();

    /**
     * 在 onCreate 中执行，如果需要使用 Presenter 的功能，最好使用 start() 方法
     */
    protected void initPreData(Intent intent) {}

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
    protected void onDestroy() {
        // Views are unbound and the presenter detached before super.onDestroy runs; both are
        // null-checked in case binding or createPresenter produced nothing.
        if (mUnbinder != null) mUnbinder.unbind();
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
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
        return new CommonAlertDialogProvider(this);
    }

    @Override
    public IProgressProvider provideProgressDialog() {
        return new CommonProgressProvider(this);
    }
}
