package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.BaseBarActivity_ViewBinding;

public class AccountManagementActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  private AccountManagementActivity target;

  private View view_ll_modification_phone;

  private View view_ll_blacklist;

  @UiThread
  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvModificationPhone = Utils.findRequiredViewAsType(source, R.id.tv_modification_phone, "field 'tvModificationPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_modification_phone, "field 'llModificationPhone' and method 'onClick'");
    target.llModificationPhone = Utils.castView(view, R.id.ll_modification_phone, "field 'llModificationPhone'", LinearLayout.class);
    view_ll_modification_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blacklist, "field 'llBlacklist' and method 'onClick'");
    target.llBlacklist = Utils.castView(view, R.id.ll_blacklist, "field 'llBlacklist'", LinearLayout.class);
    view_ll_blacklist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModificationPhone = null;
    target.llModificationPhone = null;
    target.llBlacklist = null;

    view_ll_modification_phone.setOnClickListener(null);
    view_ll_modification_phone = null;
    view_ll_blacklist.setOnClickListener(null);
    view_ll_blacklist = null;

    super.unbind();
  }
}
