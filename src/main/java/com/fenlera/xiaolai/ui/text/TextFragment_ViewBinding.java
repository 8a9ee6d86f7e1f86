/*
 * Binds the fragment's tvData field to the ImageView with id tvData inside a given root view; the
 * lookup fails if that view is missing or of another type. unbind clears the field and nulls the
 * target, so a second unbind throws IllegalStateException.
 */
package com.fenlera.xiaolai.ui.text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class TextFragment_ViewBinding implements Unbinder {
    private TextFragment target;

    @UiThread
    public TextFragment_ViewBinding(TextFragment target, View source) {
        this.target = target;

        target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvData = null;
    }
}
