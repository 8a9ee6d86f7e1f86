/*
 * Connects PersonalCenterFragment to its inflated layout. The constructor looks up each view by
 * id, writes the annotated fields into the fragment and attaches click listeners, and unbind
 * undoes both. All thirteen click targets forward to the single onViewClicked, which tells them
 * apart by view id. The avatar is both a field and a click target, so it is found once, cast to
 * CircleImageView and then wired. References to the clickable views are kept in this object so
 * that unbind can remove their listeners; the constructor runs once, then unbind at most once.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.CircleImageView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It is set to null by unbind, which doubles as the
   * already-unbound flag checked there.
   */
  private PersonalCenterFragment target;

  /**
   * Click views are held only so that unbind can detach their listeners. Apart from the avatar,
   * none of them is also a fragment field.
   */
  private View ivAvatarView;
  private View ivPersonSettingView;
  private View llDynamicView;
  private View clFansView;
  private View llAttentionView;
  private View llCreditView;
  private View llPersonalOrderView;
  private View llPersonalShopCarView;
  private View llAddressManageView;
  private View llPersonalTopicView;
  private View llPersonalBusinessCenterView;
  private View llPersonalBusinessJoinView;
  private View llEnterprisePhoneView;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    // Views without click handling are plain lookups. The AsType variants also check that the view
    // is of the given class.
    target.compatPrimaryDark = Utils.findRequiredView(source, R.id.compat_primary_dark, "field 'compatPrimaryDark'");
    target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fansNum'", TextView.class);
    target.dynamicNum = Utils.findRequiredViewAsType(source, R.id.dynamic_num, "field 'dynamicNum'", TextView.class);
    target.attentionNum = Utils.findRequiredViewAsType(source, R.id.attention_num, "field 'attentionNum'", TextView.class);
    target.tvShopCart = Utils.findRequiredViewAsType(source, R.id.tv_shopCart, "field 'tvShopCart'", TextView.class);
    target.tvMyTopic = Utils.findRequiredViewAsType(source, R.id.tv_my_topic, "field 'tvMyTopic'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.mFansUnreadView = Utils.findRequiredView(source, R.id.view_fans_unread, "field 'mFansUnreadView'");
    // The description names both a field and a method because this one id serves both.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener filters quick repeated clicks, then doClick forwards the clicked
    // view to the fragment so that its id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each block finds a click-only view, remembers it and installs the same
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_person_setting, "method 'onViewClicked'");
    ivPersonSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "method 'onViewClicked'");
    llDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fans, "method 'onViewClicked'");
    clFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onViewClicked'");
    llAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit, "method 'onViewClicked'");
    llCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_order, "method 'onViewClicked'");
    llPersonalOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_shop_car, "method 'onViewClicked'");
    llPersonalShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_manage, "method 'onViewClicked'");
    llAddressManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_topic, "method 'onViewClicked'");
    llPersonalTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_business_center, "method 'onViewClicked'");
    llPersonalBusinessCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_business_join, "method 'onViewClicked'");
    llPersonalBusinessJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_phone, "method 'onViewClicked'");
    llEnterprisePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // A second unbind fails with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // Clearing the fields stops the fragment from holding the old views. Touching any of them
    // after this gives a NullPointerException.
    target.compatPrimaryDark = null;
    target.tvPersonalName = null;
    target.tvCompany = null;
    target.tvIndustry = null;
    target.fansNum = null;
    target.dynamicNum = null;
    target.attentionNum = null;
    target.tvShopCart = null;
    target.tvMyTopic = null;
    target.tvPhoto = null;
    target.tvCredit = null;
    target.mFansUnreadView = null;
    target.ivAvatar = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // fragment, so a view that kept one would keep the fragment reachable.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivPersonSettingView.setOnClickListener(null);
    ivPersonSettingView = null;
    llDynamicView.setOnClickListener(null);
    llDynamicView = null;
    clFansView.setOnClickListener(null);
    clFansView = null;
    llAttentionView.setOnClickListener(null);
    llAttentionView = null;
    llCreditView.setOnClickListener(null);
    llCreditView = null;
    llPersonalOrderView.setOnClickListener(null);
    llPersonalOrderView = null;
    llPersonalShopCarView.setOnClickListener(null);
    llPersonalShopCarView = null;
    llAddressManageView.setOnClickListener(null);
    llAddressManageView = null;
    llPersonalTopicView.setOnClickListener(null);
    llPersonalTopicView = null;
    llPersonalBusinessCenterView.setOnClickListener(null);
    llPersonalBusinessCenterView = null;
    llPersonalBusinessJoinView.setOnClickListener(null);
    llPersonalBusinessJoinView = null;
    llEnterprisePhoneView.setOnClickListener(null);
    llEnterprisePhoneView = null;
  }
}
