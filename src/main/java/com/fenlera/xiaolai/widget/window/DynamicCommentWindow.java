/*
 * A comment box that pops up from the bottom of the screen. The constructor inflates the layout,
 * binds the edit field and sets up the window. `reply` can insert a topic span into the field, and
 * `show` opens the window over the parent view, gives the field focus and raises the soft
 * keyboard. The post button reads the text without its spans, rejects empty input with a toast,
 * and passes the rest to the listener. `reply` and `setOnCommentListener` return the window, so
 * they can be chained before `show`.
 */
package com.fenlera.xiaolai.widget.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.KeyboardUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.TopicEditText;
import com.fenlera.xiaolai.widget.span.TopicSpan;

public class DynamicCommentWindow extends PopupWindow {
    @BindView(R.id.et_comment)
    TopicEditText mEtComment;

    private View mParentView;
    private OnCommentListener mOnCommentListener;

    public DynamicCommentWindow(Context context, View view) {
        super(context);
        this.mParentView = view;
        setContentView(LayoutInflater.from(context).inflate(R.layout.window_dynamic_comment, null, false));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must follow `setContentView`, because it looks up `et_comment` inside the
        // content view; `mEtComment` stays null until then, so the calls below depend on this
        // order.
        ButterKnife.bind(this,getContentView());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        mEtComment.setSpanMustInFirst(true);
        mEtComment.setCanSelectedWhenMustInFirst(false);
        // `ColorDrawable(0)` is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public DynamicCommentWindow reply(TopicSpan.TopicObject topicObject) {
        mEtComment.insertTopic(topicObject);
        return this;
    }

    public DynamicCommentWindow setOnCommentListener(OnCommentListener onCommentListener) {
        this.mOnCommentListener = onCommentListener;
        return this;
    }

    public void show() {
        // A `PopupWindow` that is already showing ignores `showAtLocation`, so dismissing first
        // makes a repeat call open the window again at the bottom.
        if (isShowing()) {
            dismiss();
        }
        showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
        mEtComment.requestFocus();
        KeyboardUtils.showSoftInput(mEtComment);
    }

    public TopicEditText getCommentEditText(){
        return mEtComment;
    }

    @OnClick(R.id.btn_post_comment)
    public void onClick() {
        // Span text is left out, so a comment holding only a reply topic counts as empty: it gets
        // the toast and nothing is sent.
        if (mEtComment.getTextExcludeSpans().length() == 0){
            ToastUtils.showMessageShort("说些什么吧");
            return;
        }
        // The listener is optional, and the window is not dismissed here; closing it after a post
        // is up to the caller.
        if (mOnCommentListener!=null){
            mOnCommentListener.onComment(mEtComment.getTextExcludeSpans());
        }
    }

    public interface OnCommentListener {
        void onComment(String comment);
    }
}
