/*
 * Binds the views of SendCoinToSingleActivity under a root view and wires the send button to its
 * onClick. The click goes through a debouncing listener, so rapid repeat taps are dropped. unbind
 * nulls the fields, detaches that listener and clears target, so a second unbind throws.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.CircleImageView;

public class SendCoinToSingleActivity_ViewBinding implements Unbinder {
	private SendCoinToSingleActivity target;

	/**
	 * The send button is kept here so unbind can remove its click listener.
	 */
	private View viewBtnSend;

	@UiThread
	public SendCoinToSingleActivity_ViewBinding(SendCoinToSingleActivity target) {
		// Using the decor view means the layout must already be set, or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SendCoinToSingleActivity_ViewBinding(final SendCoinToSingleActivity target, View source) {
		this.target = target;

		View view;
		target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.pointsTitle = Utils.findRequiredViewAsType(source, R.id.points_title, "field 'pointsTitle'", TextView.class);
		target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", EditText.class);
		// One lookup serves both the field and the click binding, so a missing id fails here with
		// a message naming both.
		view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
		target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
		viewBtnSend = view;
		// Debouncing drops clicks that arrive in quick succession, so one tap cannot start two
		// transfer orders.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SendCoinToSingleActivity target = this.target;
		// Guard against double unbind: the second call finds target already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivAvatar = null;
		target.tvName = null;
		target.pointsTitle = null;
		target.edtAmount = null;
		target.btnSend = null;

		// Removing the listener drops its reference to the activity, which the anonymous class
		// captured.
		viewBtnSend.setOnClickListener(null);
		viewBtnSend = null;
	}
}
