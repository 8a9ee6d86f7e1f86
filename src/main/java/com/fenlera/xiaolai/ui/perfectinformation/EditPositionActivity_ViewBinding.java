/*
 * Wires the edit-position screen's views and clicks to the activity. The constructor finds each
 * required view by id, stores it in the activity's field, and sends clicks on the cancel container
 * and the title-bar container to onClick. unbind clears all of it and throws if called a second
 * time.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class EditPositionActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private EditPositionActivity target;

    private View llCancelView;
    private View llBaseRightTitlebarContainerView;

    @UiThread
    public EditPositionActivity_ViewBinding(EditPositionActivity target) {
        // With no root given, views are searched for from the window's decor view, which covers
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPositionActivity_ViewBinding(final EditPositionActivity target, View source) {
        // The base binding attaches its views first and is released last, in super.unbind.
        super(target, source);

        this.target = target;

        View view;
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", AutoCompleteTextView.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onClick'");
        target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        llCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This container is bound only for its click; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.ll_base_right_titlebar_container, "method 'onClick'");
        llBaseRightTitlebarContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditPositionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPosition = null;
        target.ivCancel = null;
        target.llCancel = null;

        // Each listener is removed before its reference is dropped, so the released activity
        // receives no more clicks through it.
        llCancelView.setOnClickListener(null);
        llCancelView = null;
        llBaseRightTitlebarContainerView.setOnClickListener(null);
        llBaseRightTitlebarContainerView = null;

        super.unbind();
    }
}
