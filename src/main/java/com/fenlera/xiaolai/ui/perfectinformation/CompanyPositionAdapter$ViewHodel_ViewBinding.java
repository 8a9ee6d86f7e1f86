/*
 * Connects a row holder to its layout. The constructor finds the required text view in the row and
 * stores it in the holder, and unbind clears it again.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CompanyPositionAdapter$ViewHodel_ViewBinding implements Unbinder {
    private CompanyPositionAdapter.ViewHodel target;

    @UiThread
    public CompanyPositionAdapter$ViewHodel_ViewBinding(CompanyPositionAdapter.ViewHodel target, View source) {
        this.target = target;

        target.tvItemCompany = Utils.findRequiredViewAsType(source, R.id.tv_item_company, "field 'tvItemCompany'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyPositionAdapter.ViewHodel target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemCompany = null;
    }
}
