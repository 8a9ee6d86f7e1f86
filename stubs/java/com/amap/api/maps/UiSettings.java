// Stand-in for AMap's UiSettings (com.amap.api.maps): the plain map view draws no logo, controls or gestures, so there is nothing to set.
package com.amap.api.maps;

public class UiSettings {
    public void setLogoPosition(int position) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
