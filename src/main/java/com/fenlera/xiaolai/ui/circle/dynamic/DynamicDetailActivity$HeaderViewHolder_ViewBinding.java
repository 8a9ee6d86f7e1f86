/*
 * Binds the header holder's fields to views found under the given root, and sends clicks on four
 * of those views to the holder's onClick; unbind undoes both. The constructor looks up each view
 * by id and casts it to the field's declared type. It also keeps the four clickable views in its
 * own fields, so unbind can detach their listeners. Call the constructor once with the inflated
 * header. Call unbind at most once, because a second call throws.
 */
package com.fenlera.xiaolai.ui.circle.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.view.CollapsibleTextView;
import com.fenlera.xiaolai.widget.ConcernLayout;

public class DynamicDetailActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DynamicDetailActivity.HeaderViewHolder target;

  /**
   * The four click-view fields keep the exact views that received listeners. unbind can then clear
   * those listeners even after the holder's own fields are nulled.
   */
  private View clUserInfoClickView;

  private View tvContentClickView;

  private View addressClickView;

  private View itemTopicFollowClickView;

  @UiThread
  public DynamicDetailActivity$HeaderViewHolder_ViewBinding(DynamicDetailActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this lookup throw, with the field named in the
    // message. The header layout must therefore contain every id bound below.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.mConcernLayout = Utils.findRequiredViewAsType(source, R.id.concern_layout, "field 'mConcernLayout'", ConcernLayout.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", TextView.class);
    // Clickable views are first found untyped, so the same reference can be stored for unbind.
    // They are then cast for the holder field.
    view = Utils.findRequiredView(source, R.id.cl_user_info, "field 'mClUserInfo' and method 'onClick'");
    target.mClUserInfo = Utils.castView(view, R.id.cl_user_info, "field 'mClUserInfo'", ConstraintLayout.class);
    clUserInfoClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach the holder. The holder
    // forwards the view to the activity, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onClick'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", CollapsibleTextView.class);
    tvContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGvDynamicsPicture = Utils.findRequiredViewAsType(source, R.id.gv_dynamics_picture, "field 'mGvDynamicsPicture'", MyGridView.class);
    target.mViewGvPaddingTop = Utils.findRequiredView(source, R.id.gv_dynamics_picture_top_10, "field 'mViewGvPaddingTop'");
    target.mTvForwardSource = Utils.findRequiredViewAsType(source, R.id.tv_forward_source, "field 'mTvForwardSource'", CollapsibleTextView.class);
    target.mItemTopicImage = Utils.findRequiredViewAsType(source, R.id.item_topic_image, "field 'mItemTopicImage'", ImageView.class);
    target.mItemTopicContent = Utils.findRequiredViewAsType(source, R.id.item_topic_content, "field 'mItemTopicContent'", TextView.class);
    target.mItemTopicDetail = Utils.findRequiredViewAsType(source, R.id.item_topic_detail, "field 'mItemTopicDetail'", TextView.class);
    target.mItemTopic = Utils.findRequiredViewAsType(source, R.id.item_topic, "field 'mItemTopic'", ConstraintLayout.class);
    target.mLlForward = Utils.findRequiredViewAsType(source, R.id.ll_forward, "field 'mLlForward'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onClick'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMiscContainer = Utils.findRequiredViewAsType(source, R.id.misc_container, "field 'mMiscContainer'", LinearLayout.class);
    target.mTvDynamicCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_comment_count, "field 'mTvDynamicCommentCount'", TextView.class);
    target.mTvDynamicForwardCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_forward_count, "field 'mTvDynamicForwardCount'", TextView.class);
    target.mTvDynamicLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_like_count, "field 'mTvDynamicLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_topic_follow, "field 'itemTopicFollow' and method 'onClick'");
    target.itemTopicFollow = Utils.castView(view, R.id.item_topic_follow, "field 'itemTopicFollow'", ImageButton.class);
    itemTopicFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing use one reference. this.target is
    // nulled before the fields, so any later call fails fast.
    DynamicDetailActivity.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mConcernLayout = null;
    target.mNickname = null;
    target.mTime = null;
    target.mCompany = null;
    target.mClUserInfo = null;
    target.mTvContent = null;
    target.mGvDynamicsPicture = null;
    target.mViewGvPaddingTop = null;
    target.mTvForwardSource = null;
    target.mItemTopicImage = null;
    target.mItemTopicContent = null;
    target.mItemTopicDetail = null;
    target.mItemTopic = null;
    target.mLlForward = null;
    target.mAddress = null;
    target.mMiscContainer = null;
    target.mTvDynamicCommentCount = null;
    target.mTvDynamicForwardCount = null;
    target.mTvDynamicLikeCount = null;
    target.itemTopicFollow = null;

    // Clearing each listener releases the anonymous listener, which captures the holder. The views
    // then no longer keep the holder reachable.
    clUserInfoClickView.setOnClickListener(null);
    clUserInfoClickView = null;
    tvContentClickView.setOnClickListener(null);
    tvContentClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    itemTopicFollowClickView.setOnClickListener(null);
    itemTopicFollowClickView = null;
  }
}
