/*
 * Connects StaffProfileActivity to its layout. The constructor looks up each annotated view by ID,
 * stores it in the activity's fields, and attaches click listeners that all forward to
 * onViewClick, which dispatches on the view ID. The button views are also kept here so unbind can
 * detach their listeners and clear the activity's fields, releasing references to the layout.
 * unbind may be called only once; a second call throws.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class StaffProfileActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which also serves as the already-unbound check.
     */
    private StaffProfileActivity target;

    private View btnOperation3View;
    private View btnOperation1View;
    private View btnOperation2View;
    private View btnAcceptView;
    private View btnRefuseView;

    @UiThread
    public StaffProfileActivity_ViewBinding(StaffProfileActivity target) {
        // Uses the window's decor view as the search root, so every bound view must be in the
        // activity's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StaffProfileActivity_ViewBinding(final StaffProfileActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the ID is missing or the view has another type, so a
        // layout that no longer matches the fields fails at bind time instead of later.
        target.mTvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'mTvStaffName'", TextView.class);
        target.mTvStaffPosition = Utils.findRequiredViewAsType(source, R.id.tv_staff_position, "field 'mTvStaffPosition'", TextView.class);
        target.mTvStaffDepart = Utils.findRequiredViewAsType(source, R.id.tv_staff_depart, "field 'mTvStaffDepart'", TextView.class);
        target.mTvStaffId = Utils.findRequiredViewAsType(source, R.id.tv_staff_id, "field 'mTvStaffId'", TextView.class);
        // btn_operation_3 is both a field and a click target, so the same view is cast into the
        // field and also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_operation_3, "field 'mBtnOperation3' and method 'onViewClick'");
        target.mBtnOperation3 = Utils.castView(view, R.id.btn_operation_3, "field 'mBtnOperation3'", Button.class);
        btnOperation3View = view;
        // The debouncing listener drops a repeat click that arrives before the main thread has
        // handled the previous one, so a quick double tap does not run onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mLlManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'mLlManager'", LinearLayout.class);
        target.mLlManageJoin = Utils.findRequiredViewAsType(source, R.id.ll_manage_join, "field 'mLlManageJoin'", LinearLayout.class);
        target.mIvStaffAvatar = Utils.findRequiredViewAsType(source, R.id.iv_staff_avatar, "field 'mIvStaffAvatar'", ImageView.class);
        target.mTvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'mTvManager'", TextView.class);
        // The remaining buttons have no fields; only their listeners are bound, and each view is
        // stored so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_operation_1, "method 'onViewClick'");
        btnOperation1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_operation_2, "method 'onViewClick'");
        btnOperation2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onViewClick'");
        btnAcceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onViewClick'");
        btnRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind hits the check above.
        this.target = null;

        target.mTvStaffName = null;
        target.mTvStaffPosition = null;
        target.mTvStaffDepart = null;
        target.mTvStaffId = null;
        target.mBtnOperation3 = null;
        target.mLlManager = null;
        target.mLlManageJoin = null;
        target.mIvStaffAvatar = null;
        target.mTvManager = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        btnOperation3View.setOnClickListener(null);
        btnOperation3View = null;
        btnOperation1View.setOnClickListener(null);
        btnOperation1View = null;
        btnOperation2View.setOnClickListener(null);
        btnOperation2View = null;
        btnAcceptView.setOnClickListener(null);
        btnAcceptView = null;
        btnRefuseView.setOnClickListener(null);
        btnRefuseView = null;
    }
}
