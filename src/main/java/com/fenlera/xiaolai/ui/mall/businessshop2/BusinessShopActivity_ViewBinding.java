/*
 * Connects the shop detail activity's fields to views in its layout and routes clicks on the logo
 * and the category button to the activity's onClick. The constructor resolves every required view
 * by id and fails if one is absent or of the wrong type. It keeps the two clickable views so
 * unbind can remove their listeners later. unbind may run only once; it nulls each field and each
 * listener.
 */
package com.fenlera.xiaolai.ui.mall.businessshop2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.view.RoundCornerImageView;

public class BusinessShopActivity_ViewBinding implements Unbinder {
    private BusinessShopActivity target;

    private View logoView;
    private View categoryView;

    @UiThread
    public BusinessShopActivity_ViewBinding(BusinessShopActivity target) {
        // Searches from the window's decor view, so all bound ids must already be present in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessShopActivity_ViewBinding(final BusinessShopActivity target, View source) {
        this.target = target;

        target.mIvShopDetailBackground = Utils.findRequiredViewAsType(source, R.id.iv_shop_detail_background, "field 'mIvShopDetailBackground'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.iv_shop_logo, "field 'mIvShopLogo' and method 'onClick'");
        target.mIvShopLogo = Utils.castView(view, R.id.iv_shop_logo, "field 'mIvShopLogo'", RoundCornerImageView.class);
        logoView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap runs onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mRbPrice = Utils.findRequiredViewAsType(source, R.id.rbPrice, "field 'mRbPrice'", RadioButton.class);
        // view is reused for the second clickable view; logoView already holds the first.
        view = Utils.findRequiredView(source, R.id.btnCategory, "field 'mBtnCategory' and method 'onClick'");
        target.mBtnCategory = Utils.castView(view, R.id.btnCategory, "field 'mBtnCategory'", Button.class);
        categoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRgpOrderType = Utils.findRequiredViewAsType(source, R.id.rgpOrderType, "field 'mRgpOrderType'", RadioGroup.class);
        target.mAblShopOrder = Utils.findRequiredViewAsType(source, R.id.abl_shop_order, "field 'mAblShopOrder'", AppBarLayout.class);
        target.mRcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'mRcvDataList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessShopActivity target = this.target;
        // A second call fails fast rather than touching an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvShopDetailBackground = null;
        target.mIvShopLogo = null;
        target.mTvShopName = null;
        target.mRbPrice = null;
        target.mBtnCategory = null;
        target.mRgpOrderType = null;
        target.mAblShopOrder = null;
        target.mRcvDataList = null;

        // Listeners are removed through the saved views because the target's fields were just
        // nulled.
        logoView.setOnClickListener(null);
        logoView = null;

        categoryView.setOnClickListener(null);
        categoryView = null;
    }
}
