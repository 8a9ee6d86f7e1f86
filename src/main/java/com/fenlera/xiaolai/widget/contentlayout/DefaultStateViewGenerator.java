/*
 * Builds the placeholder views a StateLayout shows for the waiting, empty, no-connection, error
 * and custom states. generateView stores the requesting layout in mParent and picks a builder by
 * state. Every non-waiting view inflates layout_no_network; the views differ only in the image set
 * as tvData's background and in which buttons appear. The retry button sends mParent back to its
 * default state and then calls mPresenter.start(), so generateView must have run before any retry
 * click, including on views from the public generateCommonViewGroup overloads. The back button
 * finishes the activity given to bindActivity.
 */
package com.fenlera.xiaolai.widget.contentlayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.util.ResUtils;

public class DefaultStateViewGenerator implements ContentLayoutHelper.StateViewGenerator {
    /**
     * Set by the latest generateView call; the click listeners read this field when clicked, so
     * they act on whichever layout was stored last, not the one they were built for.
     */
    private StateLayout mParent;
    private Context mContext;
    private Activity mActivity;
    private BaseStatePresenter mPresenter;
    /**
     * When true, the no-connection, error, define and configurable views also show a back button;
     * the two-argument constructor passes true.
     */
    private boolean mShowFinishButton;

    public DefaultStateViewGenerator(Context context, BaseStatePresenter presenter) {
        this(context, presenter, true);
    }

    public DefaultStateViewGenerator(Context context,
                                     BaseStatePresenter mPresenter, boolean showFinishButton) {
        this.mContext = context;
        this.mPresenter = mPresenter;
        mShowFinishButton = showFinishButton;
    }

    /**
     * Optional; without it the back button is still shown when enabled, but clicking it does
     * nothing.
     */
    public void bindActivity(Activity activity){
        mActivity = activity;
    }

    /**
     * Returns null for any state without a case, such as STATE_NORMAL, so no placeholder is built
     * for normal content.
     */
    @Override
    public View generateView(StateLayout parent, @Stateful.STATE int state) {
        // Stored before dispatch because the builders inflate against it and their retry listeners
        // call back into it.
        mParent = parent;
        View view = null;
        switch (state) {
            case Stateful.STATE_WAITING:
                view = generateWaitingView();
                break;
            case Stateful.STATE_EMPTY:
                view = generateEmptyView();
                break;
            case Stateful.STATE_NO_CONNECTION:
                view = generateNoConnectionView();
                break;
            case Stateful.STATE_ERROR:
                view = generateErrorView();
                break;
            case Stateful.STATE_DEFINE:
                view = generateDefineView();
                break;
        }
        return view;
    }

    private View generateNoConnectionView(){
        View noNetwork = generateCommonViewGroup(mParent);
        View tvData = noNetwork.findViewById(R.id.tvData);
        tvData.setBackgroundResource(R.mipmap.common_img_blank_8);
        View tvBtn = noNetwork.findViewById(R.id.tv_btn);
        tvBtn.setVisibility(View.VISIBLE);
        // Retry switches the layout back to its default state (STATE_WAITING unless
        // setDefaultState changed it) before the presenter reloads.
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回主界面重试
                mParent.toState(mParent.getDefaultState());
                mPresenter.start();
            }
        });

        //返回按钮
        if (mShowFinishButton) {
            // Only looked up and shown when enabled; otherwise it keeps the visibility set in the
            // layout file.
            View tv_back = noNetwork.findViewById(R.id.tv_back);
            tv_back.setVisibility(View.VISIBLE);
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActivity != null) {
                        mActivity.finish();
                    }
                }
            });
        }

        return noNetwork;
    }

    /**
     * Same structure and buttons as the no-connection view; only the image differs.
     */
    private View generateErrorView() {
        View noNetwork = generateCommonViewGroup(mParent);
        View tvData = noNetwork.findViewById(R.id.tvData);
        tvData.setBackgroundResource(R.mipmap.common_img_blank_6);
        View tvBtn = noNetwork.findViewById(R.id.tv_btn);
        tvBtn.setVisibility(View.VISIBLE);
        tvBtn.setOnClickListener((v) -> {
            //返回主界面重试
            mParent.toState(mParent.getDefaultState());
            mPresenter.start();
        });

        //返回按钮
        if (mShowFinishButton) {
            View tv_back = noNetwork.findViewById(R.id.tv_back);
            tv_back.setVisibility(View.VISIBLE);
            tv_back.setOnClickListener((v) -> {
                if (mActivity != null) {
                    mActivity.finish();
                }
            });
        }

        return noNetwork;
    }


    /**
     * Built in code rather than inflated: a FrameLayout holding a centred indeterminate
     * ProgressBar tinted with the primary colour.
     */
    private View generateWaitingView() {
        View view = new FrameLayout(mContext);
        ProgressBar progressBar = new ProgressBar(mContext);
        ((FrameLayout) view).addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        int color = ResUtils.getColor(R.color.v2ColorPrimary);
        // API 21 and above accept a tint list on the indeterminate drawable; older versions get a
        // colour filter with SRC_IN, which keeps the drawable's shape and alpha and replaces its
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(color,
                    PorterDuff.Mode.SRC_IN);
        }
        return view;
    }

    /**
     * Starting view for STATE_DEFINE; StateLayout.showDefine may later swap its image and reveal
     * its buttons.
     */
    private View generateDefineView(){
        View noNetwork = generateCommonViewGroup(mParent);
        View tvData = noNetwork.findViewById(R.id.tvData);
        tvData.setBackgroundResource(R.mipmap.common_img_blank_0);
        View tvBtn = noNetwork.findViewById(R.id.tv_btn);
        tvBtn.setVisibility(View.VISIBLE);
        tvBtn.setOnClickListener((v) -> {
            //返回主界面重试
            mParent.toState(mParent.getDefaultState());
            mPresenter.start();
        });

        View tv_back = noNetwork.findViewById(R.id.tv_back);
        if (mShowFinishButton) {
            tv_back.setVisibility(View.VISIBLE);
            tv_back.setOnClickListener((v) -> {
                if (mActivity != null) {
                    mActivity.finish();
                }
            });
        }

        return noNetwork;
    }


    /**
     * Shows only the image; its buttons keep their layout-file visibility and get no listeners.
     */
    private View generateEmptyView() {
        View empty = generateCommonViewGroup(mParent);
        View tvData = empty.findViewById(R.id.tvData);
        tvData.setBackgroundResource(R.mipmap.common_img_blank_0);
        return empty;
    }

    /**
     * Unlike the private empty view, this one also shows the retry button and, when enabled, the
     * back button, because it goes through the three-argument builder.
     */
    public View generateEmptyView(ViewGroup parent, @DrawableRes int resId){
        return generateCommonViewGroup(parent, resId, null);
    }

    /**
     * attachToRoot is false, so the caller adds the view itself (StateLayout.setupView does); the
     * parent only supplies context and layout params.
     */
    public View generateCommonViewGroup(ViewGroup parent){
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_network, parent, false);
    }

    /**
     * Same setup as the three-argument overload, but tvData keeps the background from the layout
     * file.
     */
    public View generateCommonViewGroup(ViewGroup parent, ViewConfigurator configurator){
        View noNetwork = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_network, parent, false);
        TextView tvData = (TextView) noNetwork.findViewById(R.id.tvData);
        TextView tv_btn = (TextView) noNetwork.findViewById(R.id.tv_btn);
        tv_btn.setVisibility(View.VISIBLE);
        tv_btn.setOnClickListener((v) -> {
            //返回主界面重试
            mParent.toState(mParent.getDefaultState());
            mPresenter.start();
        });
        TextView tv_back = (TextView) noNetwork.findViewById(R.id.tv_back);
        if (mShowFinishButton) {
            tv_back.setVisibility(View.VISIBLE);
            tv_back.setOnClickListener((v) -> {
                if (mActivity != null) {
                    mActivity.finish();
                }
            });
        }

        // Runs after the defaults are applied, so the configurator can override text, images,
        // visibility or listeners of the three views.
        if (configurator != null) {
            configurator.onConfig(this, tvData, tv_btn, tv_back);
        }

        return noNetwork;
    }

    /**
     * Example: passing R.mipmap.common_img_blank_0 with a null configurator yields that image, a
     * visible retry button, and a back button only when mShowFinishButton is true.
     */
    public View generateCommonViewGroup(ViewGroup parent, @DrawableRes int resId, ViewConfigurator configurator){
        View noNetwork = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_network, parent, false);
        TextView tvData = (TextView) noNetwork.findViewById(R.id.tvData);
        tvData.setBackgroundResource(resId);
        TextView tvBtn = (TextView) noNetwork.findViewById(R.id.tv_btn);
        tvBtn.setVisibility(View.VISIBLE);
        tvBtn.setOnClickListener((v) -> {
            //返回主界面重试
            mParent.toState(mParent.getDefaultState());
            mPresenter.start();
        });
        TextView tv_back = (TextView) noNetwork.findViewById(R.id.tv_back);
        if (mShowFinishButton) {
            tv_back.setVisibility(View.VISIBLE);
            tv_back.setOnClickListener((v) -> {
                if (mActivity != null) {
                    mActivity.finish();
                }
            });
        }

        if (configurator != null) {
            configurator.onConfig(this, tvData, tvBtn, tv_back);
        }

        return noNetwork;
    }

    /**
     * Lets callers adjust the inflated view after the default setup; it receives the generator so
     * it can reuse its helpers.
     */
    public interface ViewConfigurator{
        void onConfig(DefaultStateViewGenerator generator, TextView tvData, TextView tv_btn, TextView tv_back);
    }
}
