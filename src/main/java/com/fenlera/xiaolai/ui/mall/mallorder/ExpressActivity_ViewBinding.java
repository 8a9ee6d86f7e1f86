/*
 * Binds ExpressActivity's view fields to views looked up by id in a source view. It also routes
 * clicks on the copy view to target.onClick through Butterknife's debouncing listener, which drops
 * rapid repeat clicks. The one-argument constructor uses the window's decor view, so the whole
 * window is searched. unbind reverses this: it clears every field, detaches the listener, then
 * lets the base binding clear its own part.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

/**
 * <p>
 * 物流详情界面  ViewBinding
 * </p>
 *
 */
public class ExpressActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    /**
     * Set to null by unbind; calling unbind a second time then throws IllegalStateException.
     */
    private ExpressActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View viewTvExpressCopy;

    @UiThread
    public ExpressActivity_ViewBinding(ExpressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpressActivity_ViewBinding(final ExpressActivity target, View source) {
        // The base binding runs first, then this class binds its own fields.
        super(target, source);
        this.target = target;

        target.mIvGoodAvatar = Utils.findRequiredViewAsType(source, R.id.iv_good_avatar, "field 'mIvGoodAvatar'", ImageView.class);
        target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
        target.mTvExpressStatus = Utils.findRequiredViewAsType(source, R.id.tv_express_status, "field 'mTvExpressStatus'", TextView.class);
        target.mTvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'mTvExpressName'", TextView.class);
        target.mTvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'mTvExpressNo'", TextView.class);
        // Looked up as a plain View first because the same view is both cast to the field type and
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_express_copy, "field 'mTvExpressCopy' and method 'onClick'");
        target.mTvExpressCopy = Utils.castView(view, R.id.tv_express_copy, "field 'mTvExpressCopy'", TextView.class);
        viewTvExpressCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mRvExpress = Utils.findRequiredViewAsType(source, R.id.rv_express, "field 'mRvExpress'", RecyclerView.class);
        target.mClExpressContainer = Utils.findRequiredViewAsType(source, R.id.cl_express_container, "field 'mClExpressContainer'", ConstraintLayout.class);
        target.mCvRftExpress = Utils.findRequiredViewAsType(source, R.id.cv_rft, "field 'mCvRftExpress'", CardView.class);
        target.mRvExpressInfo = Utils.findRequiredViewAsType(source, R.id.rv_express_info, "field 'mRvExpressInfo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExpressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGoodAvatar = null;
        target.mTvGoodName = null;
        target.mTvExpressStatus = null;
        target.mTvExpressName = null;
        target.mTvExpressNo = null;
        target.mTvExpressCopy = null;
        target.mRvExpress = null;
        target.mClExpressContainer = null;
        target.mCvRftExpress = null;
        target.mRvExpressInfo = null;

        viewTvExpressCopy.setOnClickListener(null);
        viewTvExpressCopy = null;

        // The superclass is cleared last, after this class's own fields and listener.
        super.unbind();
    }
}
