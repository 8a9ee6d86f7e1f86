package com.fenlera.xiaolai.mvp;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.util.ActivityUtils;

/**
 * Screen with the fixed title bar of MVPBaseActivity and the subclass layout in
 * base_content_container, without a presenter. Taps on the bar containers reach onClick.
 */
public abstract class BaseBarActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_title_bar)
    ViewGroup mTitleBar;
    @BindView(R.id.tv_title_bar_line)
    TextView mTitleBarLine;
    @BindView(R.id.ll_base_left_titlebar_container)
    LinearLayout mLeftBar;
    @BindView(R.id.ll_base_right_titlebar_container)
    LinearLayout mRightBar;
    @BindView(R.id.tv_base_center_titlebar)
    TextView mTitle;
    @BindView(R.id.tv_base_left_titlebar)
    TextView mLeftBarButton;
    @BindView(R.id.tv_base_right_titlebar)
    TextView mRightBarButton;
    @BindView(R.id.compat_primary_dark)
    View compatPrimaryDark;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mvp_base);
        ActivityUtils.setTranslucentStatus(this, true);
        ViewGroup container = findViewById(R.id.base_content_container);
        container.addView(LayoutInflater.from(this).inflate(getLayout(), container, false));
        unbinder = ButterKnife.bind(this);
        mLeftBar.setOnClickListener(this);
        mRightBar.setOnClickListener(this);
        initTitleBar();
    }

    protected void initTitleBar() {
        ViewGroup.LayoutParams titleBarParams = mTitleBar.getLayoutParams();
        titleBarParams.height = MyApplication.getInstance().getTitleBarHeight();
        mTitleBar.setLayoutParams(titleBarParams);
        ViewGroup.LayoutParams statusBarParams = compatPrimaryDark.getLayoutParams();
        statusBarParams.height = MyApplication.getInstance().getCompatStatusBarHeight();
        compatPrimaryDark.setLayoutParams(statusBarParams);
    }

    protected abstract @LayoutRes
    int getLayout();

    @CallSuper
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_base_left_titlebar_container) {
            onBackPressed();
        }
    }

    public void setTitle(@NonNull String title) {
        mTitle.setText(title);
    }

    @Override
    public void setTitle(@StringRes int title) {
        mTitle.setText(title);
    }

    public void setTitleTextColor(@ColorInt int color) {
        mTitle.setTextColor(color);
    }

    public void setRightTitleText(@NonNull String right) {
        mRightBarButton.setText(right);
    }

    public void setTitleBarVisibility(int visibility) {
        mTitleBar.setVisibility(visibility);
        mTitleBarLine.setVisibility(visibility);
    }

    public void setColorPrimary(@ColorInt int colorPrimary) {
        mTitleBar.setBackgroundColor(colorPrimary);
    }

    public void setColorPrimaryDark(@ColorInt int color) {
        compatPrimaryDark.setBackgroundColor(color);
    }

    public void setLeftTitleImage(@DrawableRes int drawable) {
        mLeftBarButton.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
