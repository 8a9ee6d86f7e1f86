/*
 * Connects WhetherPublicActivity's annotated view fields and its Save click to the views under a
 * given root, and undoes all of it in unbind.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class WhetherPublicActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private WhetherPublicActivity target;

  private View titlebarContainerView;

  @UiThread
  public WhetherPublicActivity_ViewBinding(WhetherPublicActivity target) {
    // Searching from the window's decor view lets the lookups reach any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhetherPublicActivity_ViewBinding(final WhetherPublicActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here instead of
    // leaving a null field. The ids must match the activity's @BindView annotations.
    target.rgPublic = Utils.findRequiredViewAsType(source, R.id.rg_public, "field 'rgPublic'", RadioGroup.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.rb_four, "field 'rbFour'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_base_right_titlebar_container, "method 'onClick'");
    titlebarContainerView = view;
    // The debouncing listener filters rapid repeated taps before passing the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WhetherPublicActivity target = this.target;
    // unbind may run only once, because the first call clears target. The activity's fields and
    // the click listener are released before the base class releases its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgPublic = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rbFour = null;

    titlebarContainerView.setOnClickListener(null);
    titlebarContainerView = null;

    super.unbind();
  }
}
