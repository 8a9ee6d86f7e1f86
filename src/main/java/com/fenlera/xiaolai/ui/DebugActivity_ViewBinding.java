/*
 * Butter Knife view binding for DebugActivity. On top of the base bar bindings, it looks up the
 * required et_url EditText into mEtUrl, failing if the view is absent, and unbind clears that
 * field and the target. The one-argument constructor searches from the window's decor view, and a
 * second unbind throws.
 */
package com.fenlera.xiaolai.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.BaseBarActivity_ViewBinding;

public class DebugActivity_ViewBinding extends BaseBarActivity_ViewBinding {
    private DebugActivity target;

    @UiThread
    public DebugActivity_ViewBinding(DebugActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DebugActivity_ViewBinding(DebugActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
    }

    @Override
    public void unbind() {
        DebugActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mEtUrl = null;
            super.unbind();
        }
    }
}
