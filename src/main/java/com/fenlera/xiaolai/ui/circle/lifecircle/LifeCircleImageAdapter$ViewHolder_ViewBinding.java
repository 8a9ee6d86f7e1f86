/*
 * Binds the image field of a LifeCircleImageAdapter.ViewHolder to the item_image view inside the
 * given root using ButterKnife, and clears it again on unbind.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class LifeCircleImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LifeCircleImageAdapter.ViewHolder target;

    @UiThread
    public LifeCircleImageAdapter$ViewHolder_ViewBinding(LifeCircleImageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LifeCircleImageAdapter.ViewHolder target = this.target;
        // Target is set to null on the first unbind, so a second call throws instead of silently
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the reference lets the holder stop keeping the ImageView alive after unbinding.
        target.image = null;
    }
}
