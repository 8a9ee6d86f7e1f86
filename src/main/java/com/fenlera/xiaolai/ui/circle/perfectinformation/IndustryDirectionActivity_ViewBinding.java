package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

/**
 * Binds IndustryDirectionActivity's industry RecyclerView by id, searching the window's decor view
 * when no root is given. A missing view fails at bind time through findRequiredViewAsType. unbind
 * nulls that field, and a second call throws IllegalStateException because target has already been
 * cleared.
 */
public class IndustryDirectionActivity_ViewBinding implements Unbinder {
  private IndustryDirectionActivity target;

  @UiThread
  public IndustryDirectionActivity_ViewBinding(IndustryDirectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryDirectionActivity_ViewBinding(IndustryDirectionActivity target, View source) {
    this.target = target;

    target.rvItemIndustry = Utils.findRequiredViewAsType(source, R.id.rv_item_industry, "field 'rvItemIndustry'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryDirectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemIndustry = null;
  }
}
