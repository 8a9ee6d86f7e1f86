/*
 * Wires the settings screen's views into a SettingActivity. The constructor finds each row by id,
 * stores it in the activity's field and sends its clicks to the activity's single onClick; unbind
 * undoes all of this. Each clickable view is also kept in a view7f… field of this object, so
 * unbind can detach its listener after the activity's fields are cleared. The base binding runs
 * first when this object is built and last when it is unbound, so each instance is built once and
 * unbound exactly once.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private SettingActivity target;

    /**
     * view7f0904ac through view7f080685 each hold one clicked view, the same object that is stored
     * in an activity field. Keeping them here lets unbind remove listeners even after the
     * activity's fields are nulled.
     */
    private View view7f0904ac;

    private View view7f0904b0;

    private View view7f0904a4;

    private View view7f0904ad;

    private View view7f0904a5;

    private View view7f0904ae;

    private View view7f0904a9;

    private View view7f080685;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Binds against the window's decor view, so every id is searched across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // The base binding sets up its own views first, and this class then adds the settings
        // rows.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // id is absent. castView throws if the view found is not a LinearLayout. Either way a
        // layout change fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.ll_account_management, "field 'llAccountManagement' and method 'onClick'");
        target.llAccountManagement = Utils.castView(view, R.id.ll_account_management, "field 'llAccountManagement'", LinearLayout.class);
        view7f0904ac = view;
        // DebouncingOnClickListener drops repeat clicks that arrive while one is still being
        // handled. Every row forwards to the same target.onClick, which must tell the rows apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_privacy_settings, "field 'llPrivacySettings' and method 'onClick'");
        target.llPrivacySettings = Utils.castView(view, R.id.ll_privacy_settings, "field 'llPrivacySettings'", LinearLayout.class);
        view7f0904b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notification_settings, "field 'llNotificationSettings' and method 'onClick'");
        target.llNotificationSettings = Utils.castView(view, R.id.ll_notification_settings, "field 'llNotificationSettings'", LinearLayout.class);
        view7f0904a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvCache gets no listener; clicks on the cache row are wired through llClearCache
        // instead.
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onClick'");
        target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
        view7f0904ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_help_center, "field 'llHelpCenter' and method 'onClick'");
        target.llHelpCenter = Utils.castView(view, R.id.ll_help_center, "field 'llHelpCenter'", LinearLayout.class);
        view7f0904a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_problem_feedback, "field 'llProblemFeedback' and method 'onClick'");
        target.llProblemFeedback = Utils.castView(view, R.id.ll_problem_feedback, "field 'llProblemFeedback'", LinearLayout.class);
        view7f0904ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onClick'");
        target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
        view7f0904a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The logout view is bound for clicks only: no activity field receives it, so view7f080685
        // is the only reference kept.
        view = Utils.findRequiredView(source, R.id.out_login, "method 'onClick'");
        view7f080685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind fails here instead of nulling fields of an activity this object no
        // longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are cleared first, so the activity keeps no views after
        // unbinding.
        target.llAccountManagement = null;
        target.llPrivacySettings = null;
        target.llNotificationSettings = null;
        target.tvCache = null;
        target.llClearCache = null;
        target.llHelpCenter = null;
        target.llProblemFeedback = null;
        target.llAboutUs = null;

        // Removing each listener releases the anonymous class that still references the activity.
        view7f0904ac.setOnClickListener(null);
        view7f0904ac = null;
        view7f0904b0.setOnClickListener(null);
        view7f0904b0 = null;
        view7f0904a4.setOnClickListener(null);
        view7f0904a4 = null;
        view7f0904ad.setOnClickListener(null);
        view7f0904ad = null;
        view7f0904a5.setOnClickListener(null);
        view7f0904a5 = null;
        view7f0904ae.setOnClickListener(null);
        view7f0904ae = null;
        view7f0904a9.setOnClickListener(null);
        view7f0904a9 = null;
        view7f080685.setOnClickListener(null);
        view7f080685 = null;

        // The base binding is released last, the reverse of the constructor's order.
        super.unbind();
    }
}
