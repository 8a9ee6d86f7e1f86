/*
 * Wires PublishCircleActivity's views after the base class binds its own. Each field is looked up
 * by id in the source view and cast to its type, failing with the named field if the view is
 * missing. Clicks on the position text view go to the activity's onClick through a debouncing
 * listener. unbind() clears the same fields, detaches that listener and then lets the superclass
 * unbind, and it can run only once per binding.
 */
package com.fenlera.xiaolai.ui.publishcircle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class PublishCircleActivity_ViewBinding extends MVPBaseActivity_ViewBinding {

    private PublishCircleActivity target;
    /**
     * Kept so that unbind() can remove the click listener after the activity's field has been
     * cleared.
     */
    private View tvPositionView;

    @UiThread
    public PublishCircleActivity_ViewBinding(PublishCircleActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishCircleActivity_ViewBinding(PublishCircleActivity target, View source) {
        super(target, source);
        this.target = target;

        target.edtPublishContent = Utils.findRequiredViewAsType(source, R.id.edt_publish_content,
                "field 'edtPublishContent'", CustomSelectionEditText.class);
        target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcv_images, "field 'rcvImages'",
                RecyclerView.class);
        // Looked up as a plain View first because the same view serves both the tvPosition field
        // and the click handler.
        View view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onClick'");
        target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
        tvPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.vwDivider = Utils.findRequiredView(source, R.id.vw_divider, "field 'vwDivider'");
        target.tvTopics = Utils.findRequiredViewAsType(source, R.id.tv_topics, "field 'tvTopics'", TextView.class);
        target.rcvTopics = Utils.findRequiredViewAsType(source, R.id.rcv_topics, "field 'rcvTopics'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        PublishCircleActivity target = this.target;
        // A second call throws, because target is set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtPublishContent = null;
        target.rcvImages = null;
        target.tvPosition = null;
        target.vwDivider = null;
        target.tvTopics = null;
        target.rcvTopics = null;

        tvPositionView.setOnClickListener(null);
        tvPositionView = null;

        super.unbind();
    }
}
