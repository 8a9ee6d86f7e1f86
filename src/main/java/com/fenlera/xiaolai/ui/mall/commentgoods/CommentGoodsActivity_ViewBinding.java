/*
 * Binds CommentGoodsActivity's comment RecyclerView and comment button from a root view, and
 * forwards debounced button clicks to target.onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind clears both fields and the click listener, and it may
 * run only once.
 */
package com.fenlera.xiaolai.ui.mall.commentgoods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class CommentGoodsActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private CommentGoodsActivity target;

    /**
     * Holds the button view so unbind can detach its click listener after the target field is
     * cleared.
     */
    private View view2131361912;

    @UiThread
    public CommentGoodsActivity_ViewBinding(CommentGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentGoodsActivity_ViewBinding(final CommentGoodsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.rcvGoodsComments = Utils.findRequiredViewAsType(source, R.id.rcv_goods_comments, "field 'rcvGoodsComments'", RecyclerView.class);
        // findRequiredView fails when the id is missing from source, and the quoted text names the
        // field and method in the failure message.
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onClick'");
        target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
        view2131361912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CommentGoodsActivity target = this.target;
        // The first unbind sets target to null, so a second call throws here instead of touching
        // the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvGoodsComments = null;
        target.btnComment = null;

        view2131361912.setOnClickListener(null);
        view2131361912 = null;

        super.unbind();
    }
}
