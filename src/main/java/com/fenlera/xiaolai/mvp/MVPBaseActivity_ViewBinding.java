/*
 * Binds the title-bar view fields of MVPBaseActivity by looking up each id in a source view,
 * failing with the given field description when a view is missing or has the wrong type, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * source, so it finds views anywhere in the activity's hierarchy.
 */
package com.fenlera.xiaolai.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MVPBaseActivity_ViewBinding implements Unbinder {
    private MVPBaseActivity target;

    @UiThread
    public MVPBaseActivity_ViewBinding(MVPBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MVPBaseActivity_ViewBinding(MVPBaseActivity target, View source) {
        this.target = target;

        target.compatPrimaryDark = Utils.findRequiredView(source, R.id.compat_primary_dark, "field 'compatPrimaryDark'");
        target.mLeftBarButton = Utils.findRequiredViewAsType(source, R.id.tv_base_left_titlebar, "field 'mLeftBarButton'", TextView.class);
        target.mLeftBar = Utils.findRequiredViewAsType(source, R.id.ll_base_left_titlebar_container, "field 'mLeftBar'", LinearLayout.class);
        target.mRightBarButton = Utils.findRequiredViewAsType(source, R.id.tv_base_right_titlebar, "field 'mRightBarButton'", TextView.class);
        target.mRightBar = Utils.findRequiredViewAsType(source, R.id.ll_base_right_titlebar_container, "field 'mRightBar'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_center_titlebar, "field 'mTitle'", TextView.class);
        target.mRealTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRealTitleBar'", ViewGroup.class);
        target.mTitleBarLine = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_line, "field 'mTitleBarLine'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mTitleBar'", ViewGroup.class);
        target.mRightBarButton2 = Utils.findRequiredViewAsType(source, R.id.tv_base_right_titlebar2, "field 'mRightBarButton2'", TextView.class);
        target.mRightBar2 = Utils.findRequiredViewAsType(source, R.id.ll_base_right_titlebar_container2, "field 'mRightBar2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MVPBaseActivity target = this.target;
        if (target == null) {
            // Unbinding works only once; a second call throws because target was cleared by the
            // first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields so a repeated call is detected even if clearing the
        // fields fails partway.
        this.target = null;

        target.compatPrimaryDark = null;
        target.mLeftBarButton = null;
        target.mLeftBar = null;
        target.mRightBarButton = null;
        target.mRightBar = null;
        target.mTitle = null;
        target.mRealTitleBar = null;
        target.mTitleBarLine = null;
        target.mTitleBar = null;
        target.mRightBarButton2 = null;
        target.mRightBar2 = null;
    }
}
