/*
 * Butter Knife binding for FansListActivity. It finds the required fragment container in the
 * activity's view tree and assigns it to the activity field. Unbinding clears that field and the
 * target, then delegates to the base activity binding.
 */
package com.fenlera.xiaolai.ui.circle.myfans;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class FansListActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private FansListActivity target;

    @UiThread
    public FansListActivity_ViewBinding(FansListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FansListActivity_ViewBinding(FansListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FansListActivity target = this.target;
        // A second unbind throws here, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlContainer = null;

        super.unbind();
    }
}
