/*
 * Base activity that wraps its content in a layout with a title bar and a switchable state area.
 * onCreate builds a ContentLayoutHelper, wraps the activity with it, and keeps the StateLayout and
 * BarLayout it produces. The to* methods forward to that StateLayout, and generateView supplies a
 * view per state from the generator returned by getStateViewGenerator, a DefaultStateViewGenerator
 * unless overridden. Title-bar setters do nothing while no BarLayout exists, and a left-bar click
 * finishes the activity.
 */
package com.fenlera.xiaolai.mvp.newMvpPart;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.widget.contentlayout.BarLayout;
import com.fenlera.xiaolai.widget.contentlayout.ContentLayout;
import com.fenlera.xiaolai.widget.contentlayout.ContentLayoutHelper;
import com.fenlera.xiaolai.widget.contentlayout.DefaultStateViewGenerator;
import com.fenlera.xiaolai.widget.contentlayout.StateLayout;
import com.fenlera.xiaolai.widget.contentlayout.Stateful;

/**
 * 带有加载状态的Activity
 * @param <P>
 */

public abstract class BaseStateActivity<P extends BaseStatePresenter> extends MVPBaseActivity2<P> implements BaseStateView,ContentLayoutHelper.StateViewGenerator,ContentLayoutHelper.BarClickListener{

    /**state layout*/
    private ContentLayout mContentLayout;
    private StateLayout mStateLayout;
    private BarLayout mBarLayout;
    protected ContentLayoutHelper mContentLayoutHelper;
    private ContentLayoutHelper.StateViewGenerator mStateViewGenerator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before the helper is built so that generateView, which forwards to this generator,
        // has a target once the layout is wrapped. It runs after super.onCreate, and the default
        // version reads mPresenter.
        mStateViewGenerator = getStateViewGenerator();
        mContentLayoutHelper = new ContentLayoutHelper(this,getDefaultState());
        mContentLayoutHelper.setBarClickListener(this);
        // contentMarginTop, 74 dp by default, is passed to the wrap call.
        mContentLayout = mContentLayoutHelper.wrapContentLayout(this,contentMarginTop());
        mStateLayout = mContentLayout.getStateLayout();
        mBarLayout = mContentLayout.getBarLayout();
        // The state layout's default inset handling receives the window insets with the top set to
        // 0 and the left, right and bottom kept, so no top system inset is applied to it.
        ViewCompat.setOnApplyWindowInsetsListener(mStateLayout, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return ViewCompat.onApplyWindowInsets(mStateLayout, insets.replaceSystemWindowInsets(
                        insets.getSystemWindowInsetLeft(),
                        /* Top */ 0,
                        insets.getSystemWindowInsetRight(),
                        insets.getSystemWindowInsetBottom()));
            }
        });
    }

    protected void setTitle(String title){
        if(getBarLayout()!=null) {
            getBarLayout().getTitleCenter().setText(title);
        }
    }

    /**
     * Overrides Activity.setTitle so the text lands in the bar's centre title rather than the
     * window title; the String overload above does the same.
     */
    @Override
    public void setTitle(CharSequence title) {
        if(getBarLayout()!=null) {
            getBarLayout().getTitleCenter().setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if(getBarLayout()!=null) {
            getBarLayout().getTitleCenter().setText(titleId);
        }
    }

    protected void setRightText(String text){
        if(getBarLayout()!=null) {
            getBarLayout().getTitleRight().setText(text);
        }
    }

    public void setRightText(@StringRes int textId){
        if(getBarLayout()!=null) {
            getBarLayout().getTitleRight().setText(textId);
        }
    }

    protected void setRightImage(@DrawableRes int resId){
        if(getBarLayout()!=null) {
            // The drawable goes on the left side of the right title text with its intrinsic
            // bounds, and any other compound drawables on it are cleared.
            getBarLayout().getTitleRight().setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable(resId), null, null, null);
        }
    }

    protected void setAllTitleBarBackground(@ColorInt int color){
        if(getBarLayout()!=null) {
            getBarLayout().getBarRoot().setBackgroundColor(color);
        }
    }

    /**
     * Switches the bar to a light look: content-coloured background, black back icon, primary font
     * colour for centre and right text, and light status-bar mode.
     */
    protected void setAllTitleBarWhite(){
        if(getBarLayout()!=null) {
            getBarLayout().getBarRoot().setBackgroundColor(getResources().getColor(R.color.v2ColorContent));
            setLeftImage(R.mipmap.top_icon_left_black);
            getBarLayout().getTitleCenter().setTextColor(ResUtils.getColor(R.color.v2ColorFontPrimary));
            getBarLayout().getTitleRight().setTextColor(ResUtils.getColor(R.color.v2ColorFontPrimary));
            ActivityUtils.StatusBarLightMode(this);
        }
    }

    protected void setLeftImage(@DrawableRes int resId){
        if(getBarLayout()!=null) {
            getBarLayout().getTitleLeft().setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable(resId), null, null, null);
        }
    }

    /**
     * Subclasses override this to change the value given to wrapContentLayout; the default
     * converts 74 dp to pixels.
     */
    protected int contentMarginTop(){
        return DisplayUtils.dp2px(74);
    }

    @Override
    public void toState(@Stateful.STATE int state) {
        // The to* methods need onCreate to have run, since mStateLayout is set there.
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
        // Built with this activity, the presenter cast to BaseStatePresenter and the
        // showDefaultStateViewFinishButton flag, then bound to this activity.
        DefaultStateViewGenerator generator = new DefaultStateViewGenerator(this,(BaseStatePresenter)mPresenter,showDefaultStateViewFinishButton());
        generator.bindActivity(this);
        return generator;
    }

    protected DefaultStateViewGenerator getDefaultStateViewGenerator(){
        // Reuses the generator from onCreate when it is a DefaultStateViewGenerator; otherwise a
        // new one is built on every call and not stored, configured by
        // isShowDefaultStateViewFinishButton.
        if(mStateViewGenerator instanceof DefaultStateViewGenerator){
            return (DefaultStateViewGenerator)mStateViewGenerator;
        }else {
           DefaultStateViewGenerator generator = new DefaultStateViewGenerator(getContext(),(BaseStatePresenter)mPresenter,isShowDefaultStateViewFinishButton());
            generator.bindActivity(this);
            return generator;
        }
    }

    protected boolean showDefaultStateViewFinishButton(){
        return true;
    }

    @Override
    public View generateView(StateLayout stateLayout, @Stateful.STATE int state) {
        View view = null;
        // Values -2, -1, 1 and 3 go straight to mStateViewGenerator; 2 goes through
        // generateEmptyView so subclasses can replace just the empty view; any other value returns
        // null.
        switch (state) {
            case -2:
                view = mStateViewGenerator.generateView(stateLayout, state);
                break;
            case -1:
                view = mStateViewGenerator.generateView(stateLayout, state);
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
        // Default empty view: asks the stored generator for state 2.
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
        // Tapping the left bar container closes the activity; the right container does nothing
        // unless a subclass overrides it.
        finish();
    }

    @Override
    public void onRightContainerClick(View view) {

    }

    @Stateful.STATE
    protected int getDefaultState(){
       return 1;
    }

    protected boolean isShowDefaultStateViewFinishButton(){
        return true;
    }
}
