/*
 * Base presenter that holds its view through a WeakReference, so the presenter never keeps the
 * view alive. It also owns a list of models registered with addModel. detachView cancels the API
 * subscriptions keyed to this presenter in RxApiManager, cancels and removes every model, and
 * forgets the view. After that, getView returns null and isViewAttached is false, so callers
 * should check before using the view.
 */
package com.fenlera.xiaolai.mvp;

import android.view.View;

import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 基本Presenter的实现类；
 */

public class BasePresenterImpl<T> implements BasePresenter<T> {

    private WeakReference<T> weakReference;

    private LinkedList<BaseModel> mModels;

    public BasePresenterImpl(){
        mModels = new LinkedList<>();
    }

    /**
     * No-op by default; subclasses override it to handle the base button.
     */
    @Override
    public void clickBaseButton(View view) {

    }

    @Override
    public boolean isViewAttached() {
        // Also false when the view has been garbage-collected without a detach.
        return weakReference != null && weakReference.get() != null;
    }

    @Override
    public boolean isViewDetached() {
        return weakReference == null || weakReference.get() == null;
    }

    @Override
    public void attachView(T view) {
        LogUtils.d("BasePresenterImpl", "attachView");
        weakReference = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        LogUtils.d("BasePresenterImpl", "detachView");
        RxApiManager.get().cancel(this);//取消Api的订阅
        // Removing through the iterator empties the list as each model is cancelled, so a repeated
        // detach cancels nothing twice.
        Iterator<BaseModel> iterator = mModels.iterator();
        while (iterator.hasNext()) {
            BaseModel model = iterator.next();
            model.cancel();
            iterator.remove();
        }
        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }
    }

    @Override
    public T getView() {
        if (weakReference != null) {
            return weakReference.get();
        } else {
            return null;
        }
    }

    protected void addModel(BaseModel... basemodel) {
        Collections.addAll(mModels, basemodel);
    }
}
