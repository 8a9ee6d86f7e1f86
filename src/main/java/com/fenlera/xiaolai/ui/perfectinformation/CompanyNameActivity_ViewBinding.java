/*
 * Wires CompanyNameActivity's fields to its layout views and routes clicks on the ll_cancel view
 * to the activity's onClick. The constructor looks up each required view by id and fails if one is
 * missing or of the wrong type. It keeps the clickable view in view2131689680 so unbind can detach
 * its listener. unbind clears every field it set, then lets the superclass clear its own bindings.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class CompanyNameActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private CompanyNameActivity target;

    private View view2131689680;

    @UiThread
    public CompanyNameActivity_ViewBinding(CompanyNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyNameActivity_ViewBinding(CompanyNameActivity target, View source) {
        super(target, source);

        this.target = target;

        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        // One lookup serves both the llCancel field and the click handler, so its error message
        // names both.
        View view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onClick'");
        target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        view2131689680 = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks and forwards the
        // rest to doClick, which calls the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rcvSearchList = Utils.findRequiredViewAsType(source, R.id.rcv_search_list, "field 'rcvSearchList'", RecyclerView.class);
        target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CompanyNameActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etCompany = null;
        target.ivCancel = null;
        target.llCancel = null;
        target.rcvSearchList = null;
        target.prlRefreshList = null;

        // Detaching the listener stops the view from keeping a reference to the activity through
        // the click handler.
        view2131689680.setOnClickListener(null);
        view2131689680 = null;

        super.unbind();
    }
}
