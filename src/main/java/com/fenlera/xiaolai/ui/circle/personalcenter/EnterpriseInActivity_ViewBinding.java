/*
 * Wires the business join screen's back view, share view and right title text to
 * EnterpriseInActivity.onViewClicked. The base binding runs first, then each view is found by id,
 * stored in a field where one exists, and given a debouncing click listener. unbind clears this
 * class's fields and listeners before handing over to the base unbind. It throws on a second call.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class EnterpriseInActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private EnterpriseInActivity target;

    private View titleBackClickView;
    private View titleShareClickView;
    private View titleRightClickView;

    @UiThread
    public EnterpriseInActivity_ViewBinding(EnterpriseInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseInActivity_ViewBinding(final EnterpriseInActivity target, View source) {
        // The base class binds its own views before this class looks up the title views.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", LinearLayout.class);
        titleBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.title_share, "field 'share'", LinearLayout.class);
        titleShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view gets a click listener only; no field of the activity is assigned for it.
        view = Utils.findRequiredView(source, R.id.tv_base_right_titlebar, "method 'onViewClicked'");
        titleRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnterpriseInActivity target = this.target;
        // Clearing target first makes any later unbind call fail right away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.share = null;

        // Every view that got a listener in the constructor has it removed here, so none keeps the
        // activity reachable.
        titleBackClickView.setOnClickListener(null);
        titleBackClickView = null;
        titleShareClickView.setOnClickListener(null);
        titleShareClickView = null;
        titleRightClickView.setOnClickListener(null);
        titleRightClickView = null;

        // Called last, so this class's bindings are gone before the base class releases its own.
        super.unbind();
    }
}
