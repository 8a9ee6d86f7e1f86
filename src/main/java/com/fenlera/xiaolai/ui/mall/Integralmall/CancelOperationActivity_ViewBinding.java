/*
 * Looks up the cancel-operation screen's views by id, stores them in the activity's fields and
 * routes the submit button's clicks to the activity's onClick; unbind later clears every field and
 * that listener. The one-argument constructor binds against the window's decor view, so the
 * activity's content must already be set when it runs.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class CancelOperationActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private CancelOperationActivity target;

    /**
     * Kept separately so unbind can still remove the click listener after the target's tvSubmit
     * field has been set to null.
     */
    private View viewTvSubmit;

    @UiThread
    public CancelOperationActivity_ViewBinding(CancelOperationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelOperationActivity_ViewBinding(final CancelOperationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
        target.tvTotelPrice = Utils.findRequiredViewAsType(source, R.id.tv_totel_price, "field 'tvTotelPrice'", TextView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        View view;
        // Required lookups throw if the id is missing from the layout. The description string
        // names both the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap on submit calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvStatic = Utils.findRequiredViewAsType(source, R.id.tv_static, "field 'tvStatic'", TextView.class);
        target.ivStatic = Utils.findRequiredViewAsType(source, R.id.iv_static, "field 'ivStatic'", ImageView.class);
    }

    @Override
    public void unbind() {
        CancelOperationActivity target = this.target;
        // A second unbind throws here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoodsList = null;
        target.tvTotelPrice = null;
        target.nsv = null;
        target.tvSubmit = null;
        target.tvStatic = null;
        target.ivStatic = null;

        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;

        // Super runs last, so the base class clears its own bindings after this class has cleared
        // its fields.
        super.unbind();
    }
}
