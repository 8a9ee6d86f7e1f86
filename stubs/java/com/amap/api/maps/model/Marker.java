// Stand-in for AMap's Marker (com.amap.api.maps.model): its info window is the view the map's InfoWindowAdapter gives, shown in the map view.
package com.amap.api.maps.model;

import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;

public class Marker {
    private final MarkerOptions options;
    private final ViewGroup mapView;
    private final AMap map;
    private boolean showing;

    public Marker(AMap map, ViewGroup mapView, MarkerOptions options) {
        this.map = map;
        this.mapView = mapView;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (showing || adapter == null) return;
        showing = true;
        View v = adapter.getInfoWindow(this);
        if (v == null) v = adapter.getInfoContents(this);
        if (v != null && v.getParent() == null) mapView.addView(v);
    }
}
