/*
 * Binds MineSearchActivity's list, refresh layout and search field, and routes clicks on the back
 * and search views to its single onClick. Each click view is kept in a field, so that unbind can
 * detach its listener. DebouncingOnClickListener drops rapid repeat clicks, so a double tap on
 * search sends one request. Unbind clears the activity fields and both listeners, and throws if
 * called a second time.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineSearchActivity_ViewBinding implements Unbinder {
	private MineSearchActivity target;

	/**
	 * Kept only so unbind can remove the click listener set on this view.
	 */
	private View view2131362465;
	private View view2131362547;

	@UiThread
	public MineSearchActivity_ViewBinding(MineSearchActivity target) {
		// With no explicit source, views are looked up from the whole window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MineSearchActivity_ViewBinding(final MineSearchActivity target, View source) {
		this.target = target;

		// Each required lookup fails immediately if the layout lacks the id or the view has
		// another type.
		target.mRcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'mRcvDataList'",
			RecyclerView.class);
		target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'",
			SmartRefreshLayout.class);
		target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'",
			EditText.class);

		view2131362465 = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
		view2131362465.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});

		view2131362547 = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
		view2131362547.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	/**
	 * Unlike the other binding, there is no base binding here, so this method must clear
	 * everything itself.
	 */
	@Override
	@CallSuper
	public void unbind() {
		MineSearchActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRcvDataList = null;
		target.mSrlContent = null;
		target.mEtContent = null;

		view2131362465.setOnClickListener(null);
		view2131362465 = null;
		view2131362547.setOnClickListener(null);
		view2131362547 = null;
	}
}
