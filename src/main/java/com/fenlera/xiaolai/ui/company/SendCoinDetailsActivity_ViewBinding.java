/*
 * Fills the @BindView fields of SendCoinDetailsActivity by looking up each id under a root view,
 * and nulls them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. Each lookup is required and type-checked. unbind clears target first, so a second
 * call throws instead of nulling twice.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;

public class SendCoinDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind; this doubles as the already-unbound marker.
	 */
	private SendCoinDetailsActivity target;

	@UiThread
	public SendCoinDetailsActivity_ViewBinding(SendCoinDetailsActivity target) {
		// Using the decor view means the layout must already be set, or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SendCoinDetailsActivity_ViewBinding(SendCoinDetailsActivity target, View source) {
		this.target = target;

		// Throws if the id is missing or the view is not a TextView. The quoted field name appears
		// in that error.
		target.tvStaffCount = Utils.findRequiredViewAsType(source, R.id.tv_staff_count, "field 'tvStaffCount'", TextView.class);
		target.prlStaff = Utils.findRequiredViewAsType(source, R.id.prl_staff, "field 'prlStaff'", PullToRefreshLayout.class);
		target.rcvStaff = Utils.findRequiredViewAsType(source, R.id.rcv_staff, "field 'rcvStaff'", RecyclerView.class);
		target.tvPointsAmount = Utils.findRequiredViewAsType(source, R.id.tv_points_amount, "field 'tvPointsAmount'", TextView.class);
		target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
		target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
		target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
		target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SendCoinDetailsActivity target = this.target;
		// Guard against double unbind: the second call finds target already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping each reference lets the views be collected while the activity object lives on.
		target.tvStaffCount = null;
		target.prlStaff = null;
		target.rcvStaff = null;
		target.tvPointsAmount = null;
		target.tvDatetime = null;
		target.tvData = null;
		target.tvBtn = null;
		target.tvBack = null;
	}
}
