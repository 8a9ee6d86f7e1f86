/*
 * Ties MedicalShopDetailActivity's @BindView fields and its @OnClick handler to the views of its
 * layout. The banner, address, call row and back row are stored in fields and given debouncing
 * click listeners that forward to onViewClicked, which then switches on the view id. The tab
 * strip, pager, name and image count are only stored. Each clickable view is also kept in a
 * private field so that unbind can detach its listener after nulling the activity's fields; a
 * second unbind throws.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MedicalShopDetailActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private MedicalShopDetailActivity target;

  /**
   * The banner view, kept so its listener can be removed.
   */
  private View view2131362303;

  /**
   * The address view, kept so its listener can be removed.
   */
  private View view2131362609;

  /**
   * The call row, kept so its listener can be removed.
   */
  private View view2131362610;

  /**
   * The back row, kept so its listener can be removed.
   */
  private View view2131363045;

  @UiThread
  public MedicalShopDetailActivity_ViewBinding(MedicalShopDetailActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalShopDetailActivity_ViewBinding(final MedicalShopDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails with the quoted description if the id is missing, and castView then
    // verifies the ImageView type.
    view = Utils.findRequiredView(source, R.id.img_medical_shop, "field 'banner' and method 'onViewClicked'");
    target.banner = Utils.castView(view, R.id.img_medical_shop, "field 'banner'", ImageView.class);
    view2131362303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which branches on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_shop_adress, "field 'medicalShopAdress' and method 'onViewClicked'");
    target.medicalShopAdress = Utils.castView(view, R.id.medical_shop_adress, "field 'medicalShopAdress'", TextView.class);
    view2131362609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name is display-only, so it gets a typed lookup and no listener.
    target.medicalShopName = Utils.findRequiredViewAsType(source, R.id.medical_shop_name, "field 'medicalShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.medical_shop_call, "field 'medicalShopCall' and method 'onViewClicked'");
    target.medicalShopCall = Utils.castView(view, R.id.medical_shop_call, "field 'medicalShopCall'", LinearLayout.class);
    view2131362610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip and pager are only stored; the activity connects them in initTab.
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", LinearLayout.class);
    view2131363045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup searches by id independently, so binding the image count last has no effect on
    // the others.
    target.medicalShopDetailImgnum = Utils.findRequiredViewAsType(source, R.id.medical_shop_detail_imgnum, "field 'medicalShopDetailImgnum'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalShopDetailActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.medicalShopAdress = null;
    target.medicalShopName = null;
    target.medicalShopCall = null;
    target.viewpagertab = null;
    target.viewpage = null;
    target.titleBack = null;
    target.medicalShopDetailImgnum = null;

    // Listeners are detached through the private references, because the activity's fields are
    // already null.
    view2131362303.setOnClickListener(null);
    view2131362303 = null;
    view2131362609.setOnClickListener(null);
    view2131362609 = null;
    view2131362610.setOnClickListener(null);
    view2131362610 = null;
    view2131363045.setOnClickListener(null);
    view2131363045 = null;

    // The parent binding is released after this class's own views.
    super.unbind();
  }
}
