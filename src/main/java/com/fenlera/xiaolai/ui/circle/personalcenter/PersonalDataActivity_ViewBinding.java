/*
 * Connects PersonalDataActivity's annotated fields to views in its layout and routes row clicks to
 * its onClick. The constructor looks up each view by id and assigns it to the matching field. For
 * the nine LinearLayout rows it also installs a debouncing listener that calls target.onClick with
 * the clicked view. Those row views are kept in their own fields so unbind can detach the
 * listeners before clearing every field, leaving the activity with no references to its views.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.CircleImageView;

@SuppressWarnings("unchecked")
public class PersonalDataActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private PersonalDataActivity target;

	/**
	 * Row views are kept here only so unbind can remove the listeners installed below.
	 */
	private View llHeadView;
	private View llNameView;
	private View llSexView;
	private View llAddressView;
	private View llPhoneView;
	private View llSignatureView;
	private View llCompanyNameView;
	private View llIndustryDirectionView;
	private View llPositionView;

	@UiThread
	public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
		// Uses the window's decor view as the root, so every id is searched in the activity's
		// whole content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
		this.target = target;

		// A required lookup fails with an exception naming the field when the id is not in the
		// layout, so a renamed id surfaces at binding time rather than as a later null.
		target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'",
				CircleImageView.class);
		View view;
		// The description names both the field and onClick because this one view serves both;
		// castView then checks that it is a LinearLayout.
		view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
		target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
		llHeadView = view;
		// DebouncingOnClickListener drops a second click that arrives before the first has been
		// handled, so a double tap does not open a screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// The clicked view is passed through unchanged, and onClick tells the rows apart
				// by view id.
				target.onClick(clicked);
			}
		});
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
				TextView.class);
		// The name row follows the head row's pattern: required lookup, cast, keep the view,
		// attach the forwarding listener.
		view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onClick'");
		target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
		llNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
		target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
		llSexView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
		target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
		llAddressView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
		target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
		llPhoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_signature, "field 'llSignature' and method 'onClick'");
		target.llSignature = Utils.castView(view, R.id.ll_signature, "field 'llSignature'", LinearLayout.class);
		llSignatureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_company_name, "field 'llCompanyName' and method 'onClick'");
		target.llCompanyName = Utils.castView(view, R.id.ll_company_name, "field 'llCompanyName'",
				LinearLayout.class);
		llCompanyNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.tvIndustryDirection = Utils.findRequiredViewAsType(source, R.id.tv_industry_direction, "field 'tvIndustryDirection'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_industry_direction, "field 'llIndustryDirection' and method 'onClick'");
		target.llIndustryDirection = Utils.castView(view, R.id.ll_industry_direction, "field 'llIndustryDirection'",
				LinearLayout.class);
		llIndustryDirectionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_position, "field 'llPosition' and method 'onClick'");
		target.llPosition = Utils.castView(view, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
		llPositionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PersonalDataActivity target = this.target;
		// A second call throws instead of doing nothing, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		// After unbinding the activity holds no views, so any later use of these fields meets
		// null.
		target.ivHead = null;
		target.llHead = null;
		target.tvName = null;
		target.llName = null;
		target.tvSex = null;
		target.llSex = null;
		target.tvAddress = null;
		target.llAddress = null;
		target.tvPhone = null;
		target.llPhone = null;
		target.tvSignature = null;
		target.llSignature = null;
		target.tvCompanyName = null;
		target.llCompanyName = null;
		target.tvIndustryDirection = null;
		target.llIndustryDirection = null;
		target.tvPosition = null;
		target.llPosition = null;

		// Listeners are removed before the stored views are dropped, so the views no longer call
		// into the activity.
		llHeadView.setOnClickListener(null);
		llHeadView = null;
		llNameView.setOnClickListener(null);
		llNameView = null;
		llSexView.setOnClickListener(null);
		llSexView = null;
		llAddressView.setOnClickListener(null);
		llAddressView = null;
		llPhoneView.setOnClickListener(null);
		llPhoneView = null;
		llSignatureView.setOnClickListener(null);
		llSignatureView = null;
		llCompanyNameView.setOnClickListener(null);
		llCompanyNameView = null;
		llIndustryDirectionView.setOnClickListener(null);
		llIndustryDirectionView = null;
		llPositionView.setOnClickListener(null);
		llPositionView = null;
	}
}
