/*
 * Connects the comment window to its layout. The constructor stores the `et_comment` view in the
 * window's field and gives the post button a debouncing listener that calls the window's
 * `onClick`. `unbind` releases both references again.
 */
package com.fenlera.xiaolai.widget.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.TopicEditText;

public class DynamicCommentWindow_ViewBinding implements Unbinder {
  private DynamicCommentWindow target;

  private View mBtnPostComment;

  @UiThread
  public DynamicCommentWindow_ViewBinding(final DynamicCommentWindow target, View source) {
    this.target = target;

    // This lookup is required, so a layout without `et_comment`, or with a view that is not a
    // `TopicEditText`, fails here instead of leaving the field null.
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", TopicEditText.class);
    mBtnPostComment = Utils.findRequiredView(source, R.id.btn_post_comment, "method 'onClick'");
    mBtnPostComment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentWindow target = this.target;
    // Clearing `target` lets `unbind` succeed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtComment = null;

    // The anonymous listener holds the window, so removing it lets the button stop referencing the
    // window.
    mBtnPostComment.setOnClickListener(null);
    mBtnPostComment = null;
  }
}
