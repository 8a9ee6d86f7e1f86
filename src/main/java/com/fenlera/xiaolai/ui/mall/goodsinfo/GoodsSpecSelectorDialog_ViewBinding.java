/*
 * Binds the goods-spec dialog's views and click handlers to the dialog object and releases them
 * again. The constructor resolves six display fields and two button fields from the inflated
 * source view. It routes clicks on the enter, add and close buttons to the dialog's single
 * onClick, where the clicked view tells them apart. unbind must run once, after the dialog no
 * longer needs its views.
 */
package com.fenlera.xiaolai.ui.mall.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.view.GoodsCountEditText;

public class GoodsSpecSelectorDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private GoodsSpecSelectorDialog target;

  /**
   * The button roots are kept here only so unbind can detach their click listeners.
   */
  private View btnEnterView;

  private View btnAddView;

  /**
   * The close button has no field on the dialog, so this is the only reference kept to it.
   */
  private View btnSelectorCloseView;

  @UiThread
  public GoodsSpecSelectorDialog_ViewBinding(final GoodsSpecSelectorDialog target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.rcvSpecs = Utils.findRequiredViewAsType(source, R.id.rcv_specs, "field 'rcvSpecs'", RecyclerView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.edtGoodsCount = Utils.findRequiredViewAsType(source, R.id.edt_goods_count, "field 'edtGoodsCount'", GoodsCountEditText.class);
    // Looked up as a plain View first so that one instance gets both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onClick'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
    btnEnterView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before handing the view to the dialog's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a listener is bound here; the dialog gets no field for the close button.
    view = Utils.findRequiredView(source, R.id.btn_selector_close, "method 'onClick'");
    btnSelectorCloseView = view;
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
    GoodsSpecSelectorDialog target = this.target;
    // Fails on a second call instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.rcvSpecs = null;
    target.tvGoodsCount = null;
    target.edtGoodsCount = null;
    target.btnEnter = null;
    target.btnAdd = null;

    // Removing the listeners stops these views from holding the anonymous callbacks, which
    // reference the dialog.
    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnSelectorCloseView.setOnClickListener(null);
    btnSelectorCloseView = null;
  }
}
