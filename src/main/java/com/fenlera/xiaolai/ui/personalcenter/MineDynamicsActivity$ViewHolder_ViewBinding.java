/*
 * Looks up each view of one dynamics row by id and stores it in the matching field of a
 * MineDynamicsActivity.ViewHolder, then clears those fields again on unbind. The holder's
 * constructor builds this binding through ButterKnife.bind, so the fields are filled before the
 * adapter reads them. unbind works once: it drops the target reference, and a second call throws.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.MyGridView;
import com.lsjwzh.widget.text.FastTextView;

public class MineDynamicsActivity$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; set to null by unbind, which is how a repeated unbind is detected.
     */
    private MineDynamicsActivity.ViewHolder target;

    @UiThread
    public MineDynamicsActivity$ViewHolder_ViewBinding(MineDynamicsActivity.ViewHolder target, View source) {


        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the row or the view has
        // another type, so a layout without one of these ids fails when the holder is built rather
        // than leaving a null field.
        target.tvDynamicsContent = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_content, "field 'tvDynamicsContent'", FastTextView.class);
        target.gvDynamicsPicture = Utils.findRequiredViewAsType(source, R.id.gv_dynamics_picture, "field 'gvDynamicsPicture'", MyGridView.class);
        target.itemTopicImage = Utils.findRequiredViewAsType(source, R.id.item_topic_image, "field 'itemTopicImage'", ImageView.class);
        target.itemTopicContent = Utils.findRequiredViewAsType(source, R.id.item_topic_content, "field 'itemTopicContent'", TextView.class);
        target.itemTopic = Utils.findRequiredViewAsType(source, R.id.item_topic, "field 'itemTopic'", LinearLayout.class);
        target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        // Bound as a CheckBox, so one view carries both the praise count text and the liked state.
        target.tvPraseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraseNum'", CheckBox.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MineDynamicsActivity.ViewHolder target = this.target;
        // Guards against a second unbind, because the target has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.tvDynamicsContent = null;
        target.gvDynamicsPicture = null;
        target.itemTopicImage = null;
        target.itemTopicContent = null;
        target.itemTopic = null;
        target.itemAddress = null;
        target.tvShareNum = null;
        target.tvCommentNum = null;
        target.tvPraseNum = null;

    }
}
