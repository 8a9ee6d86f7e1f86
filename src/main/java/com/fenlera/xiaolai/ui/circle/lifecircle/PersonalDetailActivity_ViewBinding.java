/*
 * Connects PersonalDetailActivity's @BindView fields and its onHeadClick handler to views in the
 * layout. The constructor looks up each required view by id and casts it to the field's type. For
 * the avatar, the three count labels and the chat button, it also installs a debouncing click
 * listener that calls onHeadClick. Those five clickable views are kept in this object's own fields
 * so that unbind can detach their listeners. unbind clears every field set here and all five
 * listeners, and may run only once; the title bar views are not bound here, since the activity
 * finds them in initTitle.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.ConcernLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
  private PersonalDetailActivity target;

  private View view2131362405;

  private View view2131363278;

  private View view2131363282;

  private View view2131363280;

  private View view2131361944;

  @UiThread
  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
    // With no explicit root, lookups search the whole window from the decor view, so the content
    // layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mRvPersonalDynamics = Utils.findRequiredViewAsType(source, R.id.rv_personal_dynamics, "field 'mRvPersonalDynamics'", RecyclerView.class);
    target.mRlPersonalDynamics = Utils.findRequiredViewAsType(source, R.id.rl_personal_dynamics, "field 'mRlPersonalDynamics'", SmartRefreshLayout.class);
    target.personalScroll = Utils.findRequiredViewAsType(source, R.id.personal_scroll, "field 'personalScroll'", NestedScrollView.class);
    // For clickable views the view is found first and then cast, so the same instance can be both
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_personal_avatar, "field 'mIvPersonalAvatar' and method 'onHeadClick'");
    target.mIvPersonalAvatar = Utils.castView(view, R.id.iv_personal_avatar, "field 'mIvPersonalAvatar'", ImageView.class);
    view2131362405 = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first, so a fast double tap reaches onHeadClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_article_count, "field 'mTvPersonalArticleCount' and method 'onHeadClick'");
    target.mTvPersonalArticleCount = Utils.castView(view, R.id.tv_personal_article_count, "field 'mTvPersonalArticleCount'", TextView.class);
    view2131363278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_fans_count, "field 'mTvPersonalFansCount' and method 'onHeadClick'");
    target.mTvPersonalFansCount = Utils.castView(view, R.id.tv_personal_fans_count, "field 'mTvPersonalFansCount'", TextView.class);
    view2131363282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_concern_count, "field 'mTvPersonalConcernCount' and method 'onHeadClick'");
    target.mTvPersonalConcernCount = Utils.castView(view, R.id.tv_personal_concern_count, "field 'mTvPersonalConcernCount'", TextView.class);
    view2131363280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeadClick(clicked);
      }
    });
    // The follow layout gets no listener here; the activity sets its own in initView.
    target.mConcernLayout = Utils.findRequiredViewAsType(source, R.id.concern_layout, "field 'mConcernLayout'", ConcernLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_personal_chat, "field 'mBtnPersonalChat' and method 'onHeadClick'");
    target.mBtnPersonalChat = Utils.castView(view, R.id.btn_personal_chat, "field 'mBtnPersonalChat'", Button.class);
    view2131361944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeadClick(clicked);
      }
    });
    target.mTvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'mTvPersonalName'", TextView.class);
    target.mTvPersonalCompanyPosition = Utils.findRequiredViewAsType(source, R.id.tv_personal_company_position, "field 'mTvPersonalCompanyPosition'", TextView.class);
    target.mTvPersonalDescription = Utils.findRequiredViewAsType(source, R.id.tv_personal_description, "field 'mTvPersonalDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields finds null.
    target.mRvPersonalDynamics = null;
    target.mRlPersonalDynamics = null;
    target.personalScroll = null;
    target.mIvPersonalAvatar = null;
    target.mTvPersonalArticleCount = null;
    target.mTvPersonalFansCount = null;
    target.mTvPersonalConcernCount = null;
    target.mConcernLayout = null;
    target.mBtnPersonalChat = null;
    target.mTvPersonalName = null;
    target.mTvPersonalCompanyPosition = null;
    target.mTvPersonalDescription = null;

    // Listeners are removed from the stored views so that those views no longer refer to the
    // activity through this binding.
    view2131362405.setOnClickListener(null);
    view2131362405 = null;
    view2131363278.setOnClickListener(null);
    view2131363278 = null;
    view2131363282.setOnClickListener(null);
    view2131363282 = null;
    view2131363280.setOnClickListener(null);
    view2131363280 = null;
    view2131361944.setOnClickListener(null);
    view2131361944 = null;
  }
}
