/*
 * Binds FeedBackActivity's text fields and image view by id after the base binding has run. It
 * sends clicks on the image and on the right title-bar container to the activity's onClick. A
 * missing required view makes the constructor throw. unbind nulls the fields, removes both
 * listeners and then calls the base unbind; a second call throws.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private FeedBackActivity target;

    private View ivFeedClickView;
    private View containerClickView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        // Base-class views are bound first, before this class's lookups.
        super(target, source);

        this.target = target;

        View view;
        target.workContent = Utils.findRequiredViewAsType(source, R.id.workContent, "field 'workContent'", EditText.class);
        // One lookup serves both the ivFeed field and its click listener, so the view is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_feed, "field 'ivFeed' and method 'onClick'");
        target.ivFeed = Utils.castView(view, R.id.iv_feed, "field 'ivFeed'", ImageView.class);
        ivFeedClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The submit container only gets a click listener; no activity field is assigned for it.
        view = Utils.findRequiredView(source, R.id.ll_base_right_titlebar_container, "method 'onClick'");
        containerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workContent = null;
        target.ivFeed = null;
        target.etPhone = null;

        // Removing the listeners stops the views from keeping a reference to the cleared activity.
        ivFeedClickView.setOnClickListener(null);
        ivFeedClickView = null;
        containerClickView.setOnClickListener(null);
        containerClickView = null;

        // The base unbind runs only after this class has released its own bindings.
        super.unbind();
    }
}
