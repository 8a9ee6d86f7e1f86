/*
 * Binds MineTopicActivity's list and refresh-layout fields to their views and clears them again.
 * Both ids are looked up in the given source view, or in the window's decor view for the
 * one-argument constructor, and binding fails if either view is absent or has the wrong type.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineTopicActivity_ViewBinding implements Unbinder {
	private MineTopicActivity target;

	@UiThread
	public MineTopicActivity_ViewBinding(MineTopicActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MineTopicActivity_ViewBinding(MineTopicActivity target, View source) {
		this.target = target;

		target.mRcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'mRcvDataList'", RecyclerView.class);
		target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		MineTopicActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRcvDataList = null;
		target.mSrlContent = null;
	}
}
