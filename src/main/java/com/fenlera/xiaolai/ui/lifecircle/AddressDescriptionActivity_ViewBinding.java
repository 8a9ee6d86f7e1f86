/*
 * Wires the map view of AddressDescriptionActivity to its layout on top of the bindings the base
 * bar-activity binding sets up. The one-argument constructor binds against the window's decor
 * view. Unbind clears the map field before the parent clears its own.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.BaseBarActivity_ViewBinding;

public class AddressDescriptionActivity_ViewBinding extends BaseBarActivity_ViewBinding {
    private AddressDescriptionActivity target;

    @UiThread
    public AddressDescriptionActivity_ViewBinding(AddressDescriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressDescriptionActivity_ViewBinding(AddressDescriptionActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        AddressDescriptionActivity target = this.target;
        // Target is nulled on the first unbind, so a second call throws instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;

        super.unbind();
    }
}
