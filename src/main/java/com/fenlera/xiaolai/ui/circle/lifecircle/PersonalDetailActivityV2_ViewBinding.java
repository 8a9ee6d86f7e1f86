/*
 * Binds the personal-detail activity's views once the base binding has run. It looks up the
 * dynamics list and the bar container in the given root view and stores them in the activity's
 * fields. Clicks on the bar container go to the activity's onClick through a debouncing listener.
 * unbind undoes all of this once: it clears the fields and the listener, then delegates to the
 * base class.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class PersonalDetailActivityV2_ViewBinding extends MVPBaseActivity_ViewBinding {
  private PersonalDetailActivityV2 target;

  private View view7f0a03c7;

  @UiThread
  public PersonalDetailActivityV2_ViewBinding(PersonalDetailActivityV2 target) {
    // This constructor uses the window's decor view as the lookup root, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailActivityV2_ViewBinding(final PersonalDetailActivityV2 target, View source) {
    super(target, source);

    this.target = target;

    target.mRvPersonalDynamics = Utils.findRequiredViewAsType(source, R.id.rv_personal_dynamics, "field 'mRvPersonalDynamics'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.rl_bar_container, "field 'mRlBarContainer' and method 'onClick'");
    target.mRlBarContainer = Utils.castView(view, R.id.rl_bar_container, "field 'mRlBarContainer'", RelativeLayout.class);
    // The bar container is kept here so that unbind can detach the listener from the same view.
    view7f0a03c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDetailActivityV2 target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPersonalDynamics = null;
    target.mRlBarContainer = null;

    view7f0a03c7.setOnClickListener(null);
    view7f0a03c7 = null;

    super.unbind();
  }
}
