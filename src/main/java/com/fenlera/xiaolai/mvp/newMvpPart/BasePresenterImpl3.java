/*
 * Base presenter that is also its own LifecycleOwner, so the ApiStore it creates can follow the
 * presenter's attach and detach. attachView marks the registry CREATED and stores the view.
 * detachView marks it DESTROYED, disposes the RxJava2 and RxJava1 containers filled by
 * addDisposables and addSubscriptions, and drops the view.
 */
package com.fenlera.xiaolai.mvp.newMvpPart;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.support.annotation.NonNull;

import com.fenlera.xiaolai.http.newHttp.ApiStore;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenterImpl3<V extends BaseView3> implements BasePresenter3<V>,LifecycleOwner {

    /**
     * A field initializer, so the registry already exists when the constructor body passes this
     * presenter to ApiStore.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    private V mView;//与Presenter绑定的View


    protected ApiStore mApiStore;

    private CompositeDisposable mDisposables;//RXjava2的CompositeDisposable
    private CompositeSubscription mSubscriptions;//RXjava CompositeSubscription

    public BasePresenterImpl3() {
        this.mApiStore = new ApiStore(this);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void attachView(V view) {
        mLifecycleRegistry.markState(Lifecycle.State.CREATED);
        this.mView = view;
    }


    @Override
    public void detachView() {
        mLifecycleRegistry.markState(Lifecycle.State.DESTROYED);
        if (null != mDisposables&& mDisposables.size()>0&& !mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        if (null != mSubscriptions&& mSubscriptions.hasSubscriptions()&& !mSubscriptions.isUnsubscribed()) {
            mSubscriptions.unsubscribe();
        }
        // Nulling both containers means a later addDisposables or addSubscriptions builds new ones
        // instead of adding to a disposed container.
        mSubscriptions = null;
        mDisposables = null;
        mView = null;
    }

    @Override
    public V getView() {
        return mView;
    }


    public ApiStore getApiStore(){
        return mApiStore;
    }

    protected void addDisposables(Disposable... disposables){
        if(null != disposables){
            // A disposed CompositeDisposable disposes anything added to it at once, so a disposed
            // one is replaced before adding. An empty varargs call still creates the container and
            // adds nothing.
            if(null == mDisposables||mDisposables.isDisposed()){
                mDisposables = new CompositeDisposable();
            }
            mDisposables.addAll(disposables);
        }
    }


    protected void addSubscriptions(Subscription... subscriptions){
        if(null != subscriptions){
            // Same rule for RxJava1: an unsubscribed CompositeSubscription would unsubscribe new
            // entries immediately.
            if(null == mSubscriptions||mSubscriptions.isUnsubscribed()){
                mSubscriptions = new CompositeSubscription();
            }
            mSubscriptions.addAll(subscriptions);
        }
    }

}
