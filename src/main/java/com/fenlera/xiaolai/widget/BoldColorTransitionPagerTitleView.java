/*
 * Tab title for a pager indicator that shows its text in bold while its tab is selected and in
 * normal weight otherwise.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class BoldColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {

	public BoldColorTransitionPagerTitleView(Context context) {
		super(context);
	}

	@Override
	public void onSelected(int index, int totalCount) {
		// defaultFromStyle yields the default font family, so this also replaces any custom
		// typeface set earlier.
		setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	}

	@Override
	public void onDeselected(int index, int totalCount) {
		setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
	}
}
