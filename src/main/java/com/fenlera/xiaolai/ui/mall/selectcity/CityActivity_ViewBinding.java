/*
 * Binds CityActivity's city RecyclerView and letter SlideBar fields to their views by id, after
 * the base binding runs, and clears both fields again on unbind.
 */
package com.fenlera.xiaolai.ui.mall.selectcity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.widget.SlideBar;

public class CityActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Searches the whole window through its decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so layout
    // changes must keep these ids.
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    target.mSbPinyin = Utils.findRequiredViewAsType(source, R.id.sb_pinyin, "field 'mSbPinyin'", SlideBar.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCity = null;
    target.mSbPinyin = null;

    super.unbind();
  }
}
