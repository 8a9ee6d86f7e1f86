/*
 * Fragment counterpart of the state activity: it wraps the view from its superclass in a
 * ContentLayout with a bar and a state area, forwards the to* calls to the StateLayout, and builds
 * state views through a DefaultStateViewGenerator unless getStateViewGenerator is overridden. The
 * wrapped layout is created on the first onCreateView and returned again on later ones, so its
 * fields and current state survive view recreation. Bar clicks do nothing by default.
 */
package com.fenlera.xiaolai.mvp.newMvpPart;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.WidgetUtils;
import com.fenlera.xiaolai.widget.contentlayout.BarLayout;
import com.fenlera.xiaolai.widget.contentlayout.ContentLayout;
import com.fenlera.xiaolai.widget.contentlayout.ContentLayoutHelper;
import com.fenlera.xiaolai.widget.contentlayout.DefaultStateViewGenerator;
import com.fenlera.xiaolai.widget.contentlayout.StateLayout;
import com.fenlera.xiaolai.widget.contentlayout.Stateful;

import org.greenrobot.eventbus.EventBus;

/**
 * 带有加载状态的Fragment
 * @param <P>
 */
public abstract class BaseStateFragment<P extends BaseStatePresenter> extends MVPBaseFragment2<P> implements BaseStateView,ContentLayoutHelper.StateViewGenerator,ContentLayoutHelper.BarClickListener{

    /**state layout*/
    private ContentLayout mContentLayout;

    private StateLayout mStateLayout;

    private BarLayout mBarLayout;

    protected ContentLayoutHelper mContentLayoutHelper;
    private ContentLayoutHelper.StateViewGenerator mStateViewGenerator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The wrapped layout and generator are built once per fragment instance and reused when
        // the view is created again; then the EventBus registration of super.onCreateView, undone
        // in onDestroyView, is made here.
        if(mContentLayout==null) {
            // Only on the first call is the superclass view created and wrapped; the generator is
            // set before the helper because generateView forwards to it.
            View view = super.onCreateView(inflater, container, savedInstanceState);
            mStateViewGenerator = getStateViewGenerator();
            mContentLayoutHelper = new ContentLayoutHelper(this, getDefaultState());
            mContentLayoutHelper.setBarClickListener(this);
            // Unlike the activity, the helper wraps the fragment's own view, with contentMarginTop
            // as the second argument.
            mContentLayout = mContentLayoutHelper.wrapContentLayout(view,contentMarginTop());
            mStateLayout = mContentLayout.getStateLayout();
            mBarLayout = mContentLayout.getBarLayout();
        } else if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        // A view can have only one parent, and adding one that still has a parent throws, so the
        // cached layout is detached from any previous parent before it is returned.
        WidgetUtils.removeFromParent(mContentLayout);
        return mContentLayout;
    }

    /**
     * Bar setters are no-ops while getBarLayout returns null, which holds before the first
     * onCreateView.
     */
    protected void setTitle(String title){
        if(getBarLayout()!=null) {
            getBarLayout().getTitleCenter().setText(title);
        }
    }

    protected void setRightText(String text){
        if(getBarLayout()!=null) {
            getBarLayout().getTitleRight().setText(text);
        }
    }

    protected void setRightImage(@DrawableRes int resId){
        if(getBarLayout()!=null) {
            getBarLayout().getTitleRight().setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable(resId), null, null, null);
        }
    }

    protected void setLeftImage(@DrawableRes int resId){
        if(getBarLayout()!=null) {
            getBarLayout().getTitleLeft().setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable(resId), null, null, null);
        }
    }

    /**
     * Default of 74 dp in pixels; override to change the value passed to wrapContentLayout.
     */
    protected int contentMarginTop(){
        return DisplayUtils.dp2px(74);
    }

    @Override
    public void toState(@Stateful.STATE int state) {
        // Needs a prior onCreateView, which sets mStateLayout; the other to* methods share this.
        mStateLayout.toState(state);
    }

    @Override
    public void toNoConnection() {
        mStateLayout.toNoConnection();
    }

    @Override
    public void toError() {
        mStateLayout.toError();
    }

    @Override
    public void toNormal() {
        mStateLayout.toNormal();
    }

    @Override
    public void toWaiting() {
        mStateLayout.toWaiting();
    }

    @Override
    public void toEmpty() {
        mStateLayout.toEmpty();
    }

    @Override
    public void toDefine(int state, boolean blocking) {
        mStateLayout.toDefine(state,blocking);
    }


    protected ContentLayoutHelper.StateViewGenerator getStateViewGenerator(){
        // Takes the context and the host activity from the fragment; onCreateView calls it while
        // the fragment is attached.
        DefaultStateViewGenerator generator = new DefaultStateViewGenerator(getContext(),(BaseStatePresenter)mPresenter,isShowDefaultStateViewFinishButton());
        generator.bindActivity(getActivity());
        return generator;
    }

    protected DefaultStateViewGenerator getDefaultStateViewGenerator(){
        // Returns the stored generator when it is the default type; otherwise a new, unstored one
        // on every call.
        if(mStateViewGenerator instanceof DefaultStateViewGenerator){
            return (DefaultStateViewGenerator)mStateViewGenerator;
        }else {
            DefaultStateViewGenerator generator = new DefaultStateViewGenerator(getContext(),(BaseStatePresenter)mPresenter,isShowDefaultStateViewFinishButton());
            generator.bindActivity(getActivity());
            return generator;
        }

    }

    protected boolean isShowDefaultStateViewFinishButton(){
        return true;
    }


    @Override
    public View generateView(StateLayout stateLayout, int state) {
        View view = null;
        // As in the activity, only 2 is routed through generateEmptyView; -2, -1, 1 and 3 go to
        // the stored generator, and other values yield null.
        switch (state) {
            case -2:
                view = mStateViewGenerator.generateView(stateLayout, state);
                break;
            case -1:
                view = mStateViewGenerator.generateView(stateLayout, -1);
                break;
            case 1:
                view = mStateViewGenerator.generateView(stateLayout, state);
                break;
            case 2:
                // empty state
                view = generateEmptyView(stateLayout);
                break;
            case 3:
                view = mStateViewGenerator.generateView(stateLayout, state);
                break;
        }
        return view;
    }

    protected View generateEmptyView(StateLayout stateLayout){
        return  mStateViewGenerator.generateView(stateLayout, 2);
    }

    public ContentLayout getContentLayout() {
        return mContentLayout;
    }

    public StateLayout getStateLayout() {
        return mStateLayout;
    }

    public BarLayout getBarLayout() {
        return mBarLayout;
    }

    @Override
    public void onLeftContainerClick(View view) {

    }

    @Override
    public void onRightContainerClick(View view) {

    }

    @Stateful.STATE
    protected int getDefaultState(){
        return 1;
    }
}
