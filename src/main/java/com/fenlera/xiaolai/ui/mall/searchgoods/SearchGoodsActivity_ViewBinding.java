/*
 * Binds a SearchGoodsActivity's widget fields and click handlers to views found in a layout tree,
 * and later releases them. The constructor looks up each view by resource ID under the source
 * view, casts it to the field's type and stores it on the target. Six clickable views get a
 * debouncing listener that forwards to target.onViewClicked, and this object keeps its own
 * reference to each of those views. unbind must come after binding and runs once only: it nulls
 * the target's fields, detaches every listener and drops the stored views.
 */
package com.fenlera.xiaolai.ui.mall.searchgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.view.RoundCornerImageView;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings are already
     * cleared.
     */
    private SearchGoodsActivity target;

    /**
     * These six fields hold the views that received click listeners so that unbind can detach
     * them. For the back view they are the only reference, since it has no field on the target.
     */
    private View view2131362664;
    private View view2131361965;
    private View view2131361916;
    private View view2131362270;
    private View view2131362898;
    private View view2131361868;

    @UiThread
    public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set. Otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails if the ID is absent or the view has another type. The quoted text names
        // the field in that error message.
        target.rgpOrderType = Utils.findRequiredViewAsType(source, R.id.rgpOrderType, "field 'rgpOrderType'", RadioGroup.class);
        target.rbPrice = Utils.findRequiredViewAsType(source, R.id.rbPrice, "field 'rbPrice'", RadioButton.class);
        target.mAblShopOrder = Utils.findRequiredViewAsType(source, R.id.abl_shop_order, "field 'mAblShopOrder'", AppBarLayout.class);
        target.rcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'rcvDataList'", RecyclerView.class);
        target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", PullToRefreshLayout.class);
        target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", RoundCornerImageView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.shopDesc = Utils.findRequiredViewAsType(source, R.id.shop_desc, "field 'shopDesc'", TextView.class);
        // The view is found first and cast separately because the same instance is needed both for
        // the field and for the listener below.
        view = Utils.findRequiredView(source, R.id.btn_to_shop, "field 'btnToShop' and method 'onViewClicked'");
        target.btnToShop = Utils.castView(view, R.id.btn_to_shop, "field 'btnToShop'", Button.class);
        view2131361965 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession. All six
        // listeners call the same onViewClicked, so that method has to tell the views apart by v's
        // ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shopPreview = Utils.findRequiredViewAsType(source, R.id.shop_preview, "field 'shopPreview'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.part_search_shop, "field 'partSearchShop' and method 'onViewClicked'");
        target.partSearchShop = Utils.castView(view, R.id.part_search_shop, "field 'partSearchShop'", ConstraintLayout.class);
        view2131362664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
        view2131361916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.noHistory = Utils.findRequiredViewAsType(source, R.id.no_history, "field 'noHistory'", TextView.class);
        target.rcvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rcv_search_history, "field 'rcvSearchHistory'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.history_expand, "field 'historyExpand' and method 'onViewClicked'");
        target.historyExpand = Utils.castView(view, R.id.history_expand, "field 'historyExpand'", ImageView.class);
        view2131362270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvSearchHot = Utils.findRequiredViewAsType(source, R.id.rcv_search_hot, "field 'rcvSearchHot'", RecyclerView.class);
        target.searchHistoryView = Utils.findRequiredViewAsType(source, R.id.search_history_view, "field 'searchHistoryView'", NestedScrollView.class);
        target.mSearchKeyword = Utils.findRequiredViewAsType(source, R.id.search_keyword, "field 'mSearchKeyword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
        target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", Button.class);
        view2131362898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view is bound for its click only and no target field receives it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131361868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGoodsActivity target = this.target;
        // A second call throws, so unbind has to be called exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a repeated call fails at the check above
        // rather than partway through.
        this.target = null;

        // Nulling these fields lets the destroyed activity's views be released even if the target
        // object outlives them.
        target.rgpOrderType = null;
        target.rbPrice = null;
        target.mAblShopOrder = null;
        target.rcvDataList = null;
        target.prlContent = null;
        target.shopLogo = null;
        target.shopName = null;
        target.shopDesc = null;
        target.btnToShop = null;
        target.shopPreview = null;
        target.partSearchShop = null;
        target.btnDelete = null;
        target.noHistory = null;
        target.rcvSearchHistory = null;
        target.historyExpand = null;
        target.rcvSearchHot = null;
        target.searchHistoryView = null;
        target.mSearchKeyword = null;
        target.mSearch = null;

        // Removing the listeners matters because each anonymous listener holds the target
        // activity, and the view would otherwise keep it reachable.
        view2131361965.setOnClickListener(null);
        view2131361965 = null;
        view2131362664.setOnClickListener(null);
        view2131362664 = null;
        view2131361916.setOnClickListener(null);
        view2131361916 = null;
        view2131362270.setOnClickListener(null);
        view2131362270 = null;
        view2131362898.setOnClickListener(null);
        view2131362898 = null;
        view2131361868.setOnClickListener(null);
        view2131361868 = null;
    }
}
