/*
 * Connects WishDetailsActivity's annotated fields to the views in its layout and routes taps on
 * the avatar, praise button and post button to the activity's onClick. The constructor fills every
 * field by id, failing on a missing or wrongly typed view. It keeps each clickable view in a field
 * so that unbind can later remove its listener. unbind clears all fields, detaches those listeners
 * and then hands over to the base binding; it may run only once.
 */
package com.fenlera.xiaolai.ui.wishdetails;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.widget.CircleImageView;

public class WishDetailsActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private WishDetailsActivity target;

  private View view7f0f01db;

  private View view7f0f01e0;

  private View view7f0f01e2;

  @UiThread
  public WishDetailsActivity_ViewBinding(WishDetailsActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishDetailsActivity_ViewBinding(final WishDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup message names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view7f0f01db = view;
    // The debouncing listener filters rapid repeated taps before passing the view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvWishContent = Utils.findRequiredViewAsType(source, R.id.tv_wish_content, "field 'tvWishContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_praise, "field 'btnPraise' and method 'onClick'");
    target.btnPraise = Utils.castView(view, R.id.btn_praise, "field 'btnPraise'", Button.class);
    view7f0f01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvWishComments = Utils.findRequiredViewAsType(source, R.id.rcv_wish_comments, "field 'rcvWishComments'", RecyclerView.class);
    target.edtWishComment = Utils.findRequiredViewAsType(source, R.id.edt_wish_comment, "field 'edtWishComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_post_comment, "field 'btnPostComment' and method 'onClick'");
    target.btnPostComment = Utils.castView(view, R.id.btn_post_comment, "field 'btnPostComment'", Button.class);
    view7f0f01e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_comment_desc, "field 'tvCommentDesc'", TextView.class);
    target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WishDetailsActivity target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvWishContent = null;
    target.btnPraise = null;
    target.rcvWishComments = null;
    target.edtWishComment = null;
    target.btnPostComment = null;
    target.tvCommentDesc = null;
    target.prlContent = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes.
    view7f0f01db.setOnClickListener(null);
    view7f0f01db = null;
    view7f0f01e0.setOnClickListener(null);
    view7f0f01e0 = null;
    view7f0f01e2.setOnClickListener(null);
    view7f0f01e2 = null;

    // Base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
