/*
 * Connects a CircleDetailsActivity to the views in its layout and routes clicks back to it, then
 * undoes all of it on unbind. The constructor looks up each required view by id and stores it in
 * the activity's field. For the seven clickable views it also keeps the view locally and attaches
 * a debouncing listener that forwards to target.onClick. unbind clears the activity fields,
 * detaches those listeners and finally lets the superclass clear its own bindings; it may be
 * called only once.
 */
package com.fenlera.xiaolai.ui.circledetails;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.util.MyGridView;
import com.lsjwzh.widget.text.FastTextView;

public class CircleDetailsActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
     */
    private CircleDetailsActivity target;

    /**
     * Kept only so unbind can still reach the clickable views after it has nulled the activity's
     * fields, and remove their listeners.
     */
    private View followView;
    private View userInfoContainerView;
    private View addressView;
    private View itemTopicView;
    private View btnShareView;
    private View btnPraiseView;
    private View btnSendView;

    @UiThread
    public CircleDetailsActivity_ViewBinding(CircleDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleDetailsActivity_ViewBinding(final CircleDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws with an exception whose message includes the quoted
        // description when the id is missing or the view has the wrong type, so every id here must
        // exist in the activity's layout.
        target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, ("field 'prlContent'"), PullToRefreshLayout.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
        // For clickable views the plain view is fetched first, so the same instance can be cast to
        // the field's type, saved for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.follow, "field 'tvFollow' and method 'onClick'");
        target.tvFollow = Utils.castView(view, R.id.follow, "field 'tvFollow'", TextView.class);
        followView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. Every bound view shares
        // target.onClick, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'tvCompany'", TextView.class);
        // The user-info container is both a field and a click target, using the same onClick
        // handler as the follow view.
        view = Utils.findRequiredView(source, R.id.user_info_container, "field 'userInfoContainer' and method 'onClick'");
        target.userInfoContainer = Utils.castView(view, R.id.user_info_container, "field 'userInfoContainer'", RelativeLayout.class);
        userInfoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvDynamicsContent = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_content, "field 'tvDynamicsContent'", FastTextView.class);
        target.gvDynamicsPicture = Utils.findRequiredViewAsType(source, R.id.gv_dynamics_picture, "field 'gvDynamicsPicture'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.address, "field 'tvAddress'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.itemTopicImage = Utils.findRequiredViewAsType(source, R.id.item_topic_image, "field 'itemTopicImage'", ImageView.class);
        target.itemTopicContent = Utils.findRequiredViewAsType(source, R.id.item_topic_content, "field 'itemTopicContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_topic, "field 'itemTopic' and method 'onClick'");
        target.itemTopic = Utils.castView(view, R.id.item_topic, "field 'itemTopic'", LinearLayout.class);
        itemTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.miscContainer = Utils.findRequiredViewAsType(source, R.id.misc_container, "field 'miscContainer'", ViewGroup.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_reply_num, "field 'tvCommentNum'", TextView.class);
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_share_num, "field 'tvShareNum'", TextView.class);
        target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_praise_num, "field 'tvPraiseNum'", TextView.class);
        target.tvNoCommentData = Utils.findRequiredViewAsType(source, R.id.tv_no_comment_data, "field 'tvNoCommentData'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.rcvCommentList = Utils.findRequiredViewAsType(source, R.id.rcv_comment_list, "field 'rcvCommentList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageButton.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_praise, "field 'btnPraise' and method 'onClick'");
        target.btnPraise = Utils.castView(view, R.id.btn_praise, "field 'btnPraise'", ImageButton.class);
        btnPraiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The containers and the comment input below are bound without listeners; among the bottom
        // controls only the send button gets one.
        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", FrameLayout.class);
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * The target reference is taken and cleared first, then the fields, then the listeners, then
     * the superclass bindings.
     */
    @Override
    public void unbind() {
        CircleDetailsActivity target = this.target;
        // A second call throws instead of silently repeating, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means any later use of them in the activity sees null instead of a
        // detached view.
        target.prlContent = null;
        target.avatar = null;
        target.tvTime = null;
        target.tvFollow = null;
        target.nickname = null;
        target.tvCompany = null;
        target.userInfoContainer = null;
        target.tvDynamicsContent = null;
        target.gvDynamicsPicture = null;
        target.tvAddress = null;
        target.itemTopicImage = null;
        target.itemTopicContent = null;
        target.itemTopic = null;
        target.miscContainer = null;
        target.tvCommentNum = null;
        target.tvShareNum = null;
        target.tvPraiseNum = null;
        target.tvNoCommentData = null;
        target.linearLayout = null;
        target.rcvCommentList = null;
        target.btnShare = null;
        target.btnPraise = null;
        target.buttonContainer = null;
        target.edtComment = null;
        target.llButton = null;
        target.btnSend = null;

        // Each listener is removed through the locally saved view because the activity fields
        // above were just cleared; the saved references are then dropped too.
        followView.setOnClickListener(null);
        followView = null;
        userInfoContainerView.setOnClickListener(null);
        userInfoContainerView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        itemTopicView.setOnClickListener(null);
        itemTopicView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        btnPraiseView.setOnClickListener(null);
        btnPraiseView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;

        // The superclass unbinds last, after this class's own bindings are gone.
        super.unbind();
    }
}
