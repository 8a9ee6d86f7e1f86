/*
 * Builds a fragment screen with a status-bar spacer, a title bar and a content area, and drives
 * what the content area shows for a presenter. onCreate creates the presenter and attaches this
 * fragment to it as its view. onCreateView inflates the shared frame and stacks an optional
 * loading spinner, an error panel and the subclass layout from getLayout() in one FrameLayout. It
 * then binds the title bar fields and calls initTitleBar and initViews. The presenter moves the
 * content area between loading, no-data, no-network, page-fault and content states through the
 * BaseView methods, and subclasses use the setter and add methods to restyle or extend the title
 * bar.
 */
package com.fenlera.xiaolai.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.widget.dialog.LoadingDialog;

/**
 * 带加载框,无网络提示等
 */
public abstract class MVPTitleBarFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseFragment implements BaseView, View.OnClickListener {
    /**
     * Tag under which the loading dialog is added to the child fragment manager, so
     * showProgressDialog and disProgressDialog refer to the same dialog.
     */
    public final static String TAG_LOADING_DIALOG = MVPTitleBarFragment.class.getName() + ".loadingdialog";
    /**
     * Created and attached in onCreate, so it is already set when onCreateView and the click
     * handlers run.
     */
    public T mPresenter;
    /**
     * 根布局
     */
    protected View mRootView;
    @BindView(R.id.ll_base_left_titlebar_container)
    LinearLayout mLeftBar;
    @BindView(R.id.ll_base_right_titlebar_container)
    LinearLayout mRightBar;
    @BindView(R.id.rl_bar)
    RelativeLayout mRealTitleBar;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.tv_title_bar_line)
    TextView mTitleBarLine;
    @BindView(R.id.tv_base_center_titlebar)
    TextView mTitle;
    @BindView(R.id.tv_base_left_titlebar)
    TextView mLeftBarButton;
    @BindView(R.id.tv_base_right_titlebar)
    TextView mRightBarButton;
    @BindView(R.id.compat_primary_dark)
    View compatPrimaryDark;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    /**
     * Read once at view creation to decide whether the spinner is stacked over hidden content. It
     * is saved under "isloading" so it survives recreation. setShowContentLoading only takes
     * effect if it is called before onCreateView.
     */
    private boolean mShowLoading = false;
    /**
     * Only created when mShowLoading is true at view creation, which is why every loading method
     * checks it for null and otherwise does nothing.
     */
    private ContentLoadingProgressBar mLoadingView;
    /**
     * The no-data / no-network panel. It is reset on each view creation and, when loading was off,
     * built lazily by the show methods.
     */
    private View mView;
    private FrameLayout baseContentContainer;
    private View mContentView;

    @Override
    public void showButton(String name) {
        // The retry button is inside the panel, so this does nothing until the panel exists.
        if (mView != null){
            TextView textView = mView.findViewById(R.id.tv_btn);
            textView.setVisibility(View.VISIBLE);
            textView.setText(name);
            textView.setOnClickListener(this);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so the flag is in the bundle that onCreate reads back.
        outState.putBoolean("isloading",mShowLoading);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        // The unchecked cast relies on the subclass implementing V, the view type its presenter
        // expects.
        mPresenter.attachView((V) this);
        if (savedInstanceState != null){
            mShowLoading = savedInstanceState.getBoolean("isloading",mShowLoading);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.activity_mvp_base, container, false);
        // Attaching here again re-links the presenter when the view is recreated after
        // onDestroyView detached it while the fragment instance survived.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // The content is placed into the container before binding, so the subclass layout is
        // already inside mRootView when ButterKnife.bind looks up views.
        initBaseContentView();
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Both bar containers go to this fragment's onClick, which dispatches on the clicked
        // view's id.
        mLeftBar.setOnClickListener(this);
        mRightBar.setOnClickListener(this);
        // Must run after bind, because it reads compatPrimaryDark and mTitleBar.
        initTitleBar();
        initViews();
        return mRootView;
    }

    /**
     * 初始化状态栏与标题栏高度
     */
    protected void initTitleBar() {
        // The heights come from the application object rather than from the layout, so the spacer
        // and bar match the sizes it reports.
        ViewGroup.LayoutParams params = compatPrimaryDark.getLayoutParams();
        params.height = MyApplication.getInstance().getCompatStatusBarHeight();
        compatPrimaryDark.setLayoutParams(params);
        ViewGroup.LayoutParams titleBarParams = mTitleBar.getLayoutParams();
        titleBarParams.height = MyApplication.getInstance().getTitleBarHeight();
        mTitleBar.setLayoutParams(titleBarParams);
    }

    /**
     * 初始化内容布局
     */
    private void initBaseContentView() {
        // Children are added in the order spinner, panel, content, and the FrameLayout draws later
        // children on top. With loading on, the container holds three children and only the
        // spinner is visible. completeLoading later hides the spinner, sets the panel GONE and
        // shows the content.
        baseContentContainer = mRootView.findViewById(R.id.base_content_container);
        // Cleared so a panel from an earlier view is never reused after recreation.
        mView = null;
        if (mShowLoading) {
            mLoadingView = (ContentLoadingProgressBar)
                    LayoutInflater.from(getContext()).inflate(R.layout.layout_base_content_loading, baseContentContainer, false);
            baseContentContainer.addView(mLoadingView);
            mLoadingView.show();
            createNoDataNetwork();
        }
        createAddContentView();
    }

    private void createNoDataNetwork() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_network, baseContentContainer, false);
        mView.setOnClickListener(this);
        baseContentContainer.addView(mView);
        // With loading on, the panel starts hidden; the show methods make it visible later.
        if (mShowLoading) {
            mView.setVisibility(View.INVISIBLE);
        }
    }

    private void createAddContentView() {
        // Passing the container only supplies layout params, because inflate does not attach;
        // hence the explicit addView.
        mContentView = inflate(getLayout(), baseContentContainer);
        if (mContentView != null) {
            baseContentContainer.addView(mContentView);
            // The content stays hidden until completeLoading makes it visible.
            if (mShowLoading) {
                mContentView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 加载view
     *
     * @param resId this argument must not be null, must be a valid layout resource
     * @param root  view的父View
     * @return
     */
    public View inflate(@LayoutRes int resId, ViewGroup root) {
        return LayoutInflater.from(getContext()).inflate(resId, root, false);
    }

    @Override
    public void onClick(View v) {
        // A tvData click hides the panel, shows the spinner and calls the onSituationData hook. A
        // tv_btn click removes the panel from layout, shows the spinner and hands the click to the
        // presenter.
        switch (v.getId()) {
            case R.id.ll_base_left_titlebar_container:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
            case R.id.tvData:
                mView.setVisibility(View.INVISIBLE);
                showLoadingView();
                onSituationData();
                break;
            case R.id.tv_btn:
                mView.setVisibility(View.GONE);
                showLoadingView();
                mPresenter.clickBaseButton(v);
        }
    }

    /**
     * Empty hook for subclasses, called after a tvData click has switched back to the spinner.
     */
    protected void onSituationData() {

    }

    //隐藏标题栏
    public void hideTitleBar() {
        // Hides only the bar; setTitleBarVisibility also hides the divider line.
        if (mTitleBar != null) {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    /**
     * 设置内容加载
     *
     * @param showContentLoading
     */
    public void setShowContentLoading(boolean showContentLoading) {
        this.mShowLoading = showContentLoading;
    }

    public void showProgressDialog() {
        // The null check stops a second call from showing another dialog while one is up.
        // disProgressDialog clears the field, so the next call creates a new one.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newInstance();
            mLoadingDialog.show(getChildFragmentManager(), TAG_LOADING_DIALOG);
        }
    }

    public void disProgressDialog() {
        if (mLoadingDialog != null) {
            // Allowing state loss lets this run from onDestroyView after the state has been saved.
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }

    private void showRefush() {
        if (mView != null) {
            TextView textView = mView.findViewById(R.id.tv_btn);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(this);
        }
    }

    @Override
    public void showNoData(int src) {
        // The spinner is hidden and also set GONE, so it takes no space under the panel.
        if (mLoadingView != null) {
            mLoadingView.hide();
            mLoadingView.setVisibility(View.GONE);
        }
        // If loading was off at view creation the panel does not exist yet, so it is built here.
        // It is then made visible even if it was created hidden.
        if (mView == null) {
            createNoDataNetwork();
        }
        mView.setVisibility(View.VISIBLE);
        TextView textView = mView.findViewById(R.id.tvData);
        // The caller's drawable resource id becomes the background of tvData.
        textView.setBackground(getResources().getDrawable(src));
    }

    @Override
    public void hideNoData() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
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
        TextView textView = mView.findViewById(R.id.tvData);
        textView.setBackground(getResources().getDrawable(R.mipmap.common_img_blank_8));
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
        TextView textView = mView.findViewById(R.id.tvData);
        textView.setBackground(getResources().getDrawable(R.mipmap.common_img_blank_6));
    }

    /**
     * 显示加载中
     */
    @Override
    public void showLoadingView() {
        // Sets VISIBLE directly, because the error methods leave the spinner GONE, and then calls
        // show().
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.show();
        }
    }

    /**
     * 隐藏加载中........
     */
    @Override
    public void hideContentLoadingView() {
        // Hides only the spinner and leaves the content and panel as they are, unlike
        // completeLoading.
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
    }

    /**
     * 隐藏内容
     */
    @Override
    public void hideContentView() {
        if (mContentView != null) {
            mContentView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 加载完成 使网络数据真实显示ui
     */
    @Override
    public void completeLoading() {
        // Ends with the spinner hidden, the panel GONE and the content VISIBLE, whatever state
        // came before.
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
        hideNoData();
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重写findViewByID方法, 在根布局中查找 view
     *
     * @param resId
     * @return View
     */
    @Override
    public View findViewById(@IdRes int resId) {
        // Returns null before onCreateView has inflated the root.
        return mRootView != null ? mRootView.findViewById(resId) : null;

    }

    /**
     * 初始化view
     */
    public abstract void initViews();

    public void setColorPrimaryDark(@ColorInt int color) {
        compatPrimaryDark.setBackgroundColor(color);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitle(@StringRes int res) {
        mTitle.setText(res);
    }

    public void setTitleBackground(@DrawableRes int drawableRes) {
        mTitleBar.setBackgroundResource(drawableRes);
    }

    public void setColorPrimary(@ColorInt int color) {
        mTitleBar.setBackgroundColor(color);
    }

    private View mCustomView;

    public void setCustomTitleView(@LayoutRes int res) {
        // Inflated against mRealTitleBar only for its layout params; the View overload then adds
        // it.
        View view = LayoutInflater.from(getContext()).inflate(res, mRealTitleBar, false);
        setCustomTitleView(view);
    }

    public void setCustomTitleView(View view) {
        // Only one custom view is kept: the previous one is removed before the new one is added
        // and remembered.
        if (mCustomView != null) {
            mRealTitleBar.removeView(mCustomView);
        }
        mRealTitleBar.addView(view);
        mCustomView = view;
    }

    public void setTitleBarVisibility(int visibility) {
        mTitleBar.setVisibility(visibility);
        mTitleBarLine.setVisibility(visibility);
    }

    public void setLeftTitleVisibility(int visibility) {
        mLeftBar.setVisibility(visibility);
    }

    public void setLeftTitleText(@NonNull String text) {
        mLeftBarButton.setText(text);
    }

    public void setLeftTitleText(@StringRes int res) {
        mLeftBarButton.setText(res);
    }

    public void setRightTitleText(@NonNull String text) {
        mRightBarButton.setText(text);
    }

    public void setRightTitleTextColor(@ColorInt int color) {
        mRightBarButton.setTextColor(color);
    }

    public void setRightTitleText(@StringRes int res) {
        mRightBarButton.setText(res);
    }

    /**
     * The resource goes in the left drawable slot, and 0 leaves the other slots empty;
     * setRightTitleImage uses the right slot instead.
     */
    public void setLeftTitleImage(@DrawableRes int drawableRes) {
        mLeftBarButton.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setRightTitleImage(@DrawableRes int drawableRes) {
        mRightBarButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    public Button addLeftButton(@NonNull String text) {
        return addLeftButton(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Button addLeftButton(@NonNull String text, int width, int height) {
        Button button = new Button(getContext());
        button.setText(text);
        // Added at the requested size. Both minimum setters, TextView's and View's, are then
        // zeroed so the button's default minimums cannot enlarge it. The one-argument overload
        // passes WRAP_CONTENT for both sizes.
        mLeftBar.addView(button, width, height);
        button.setMinWidth(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setMinimumWidth(0);
        return button;
    }

    public ImageButton addLeftImage(int width, int height) {
        ImageButton button = new ImageButton(getContext());
        mLeftBar.addView(button, width, height);
        button.setMinimumHeight(0);
        button.setMinimumWidth(0);
        // A transparent background leaves only the image the caller sets on the returned button.
        button.setBackgroundResource(android.R.color.transparent);
        return button;
    }

    public ImageButton addRightImage(int width, int height) {
        ImageButton button = new ImageButton(getContext());
        mRightBar.addView(button, width, height);
        button.setMinimumHeight(0);
        button.setMinimumWidth(0);
        button.setBackgroundResource(android.R.color.transparent);
        return button;
    }

    public Button addRightButton(@NonNull String text) {
        return addRightButton(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public Button addRightButton(@NonNull String text, int width, int height) {
        Button button = new Button(getContext());
        button.setText(text);
        mRightBar.addView(button, width, height);
        button.setMinWidth(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setMinimumWidth(0);
        return button;
    }


    /**
     * 获取layout
     *
     * @return LayoutRes
     */
    @LayoutRes
    protected abstract int getLayout();

    /**
     * 创建presenter
     *
     * @return
     */
    public abstract T createPresenter();


    /**
     * 释放视图层 通知 presenter view生命周期结束 防止内存泄漏
     */
    @Override
    public void onDestroyView() {
        // Detaches first so the presenter stops calling into views that are going away, then
        // dismisses any dialog.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        disProgressDialog();
        // The unbind that follows nulls the bound fields, so the title bar setters must not be
        // called after this point.
        super.onDestroyView();
        // 解除绑定
        mUnbinder.unbind();
    }
}
