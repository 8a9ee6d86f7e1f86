/*
 * Finds the activity's views in the given root and stores them in its annotated fields. It also
 * routes clicks on the select-all checkbox and the confirm button to onViewClick through
 * debouncing listeners. unbind reverses all of this and can run only once per binding.
 */
package com.fenlera.xiaolai.ui.mall.shoppingcart.v2;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class ShoppingCartActivity2_ViewBinding extends MVPBaseActivity_ViewBinding {
    private ShoppingCartActivity2 target;

    private View view2131361984;
    private View view2131361907;

    @UiThread
    public ShoppingCartActivity2_ViewBinding(ShoppingCartActivity2 target) {
        // Uses the window's decor view as the root to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartActivity2_ViewBinding(final ShoppingCartActivity2 target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
        target.mPrlItems = Utils.findRequiredViewAsType(source, R.id.prl_items, "field 'mPrlItems'", PullToRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'mCbSelectAll' and method 'onViewClick'");
        target.mCbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
        // The view is kept so unbind can detach its click listener; the same is done for the
        // confirm button.
        view2131361984 = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // double tap triggers onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.mTvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'mTvAmountTitle'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm_order, "field 'mBtnConfirmOrder' and method 'onViewClick'");
        target.mBtnConfirmOrder = Utils.castView(view, R.id.btn_confirm_order, "field 'mBtnConfirmOrder'", Button.class);
        view2131361907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.mTvCartTitle = Utils.findRequiredViewAsType(source, R.id.tv_cart_title, "field 'mTvCartTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ShoppingCartActivity2 target = this.target;
        // A second call to unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvItems = null;
        target.mPrlItems = null;
        target.mCbSelectAll = null;
        target.mTvAmountTitle = null;
        target.mTvAmount = null;
        target.mTvHint = null;
        target.mBtnConfirmOrder = null;
        target.mTvCartTitle = null;

        // Detaches the click listeners so the views no longer call into the released activity.
        view2131361984.setOnClickListener(null);
        view2131361984 = null;
        view2131361907.setOnClickListener(null);
        view2131361907 = null;

        // The superclass then releases the bindings it made in its own constructor.
        super.unbind();
    }
}
