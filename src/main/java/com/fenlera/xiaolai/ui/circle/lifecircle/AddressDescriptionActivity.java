/*
 * Shows one place on a fixed, non-interactive AMap map, with a marker whose custom info window
 * carries the place's name and address. onCreate reads the address, the location text and the
 * coordinates from saved state or from the launching intent, then asks for location permission.
 * The map is set up only in onGrant when that permission comes back granted; otherwise the screen
 * shows a message and closes. The same four values are written back in onSaveInstanceState, and
 * the MapView's create, resume, pause, save and destroy calls are forwarded from the matching
 * activity callbacks.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.mvp.BaseBarActivity;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;

public class AddressDescriptionActivity extends BaseBarActivity implements AMap.InfoWindowAdapter, RuntimePermissionHelper.OnGrantPermissionListener {

    /**
     * Inflated on the first getInfoWindow call and reused for every later one.
     */
    private View infoWindow = null;
    private AMap aMap;
    @BindView(R.id.mapview) MapView mMapView;
    private String address;
    private String location;
    /**
     * Coordinates of the place; each defaults to 0.0 when the intent carries none.
     */
    private double lat;
    private double lng;
    private LatLng latLng;
    private RuntimePermissionHelper mPermissionHelper;

    @Override public int getLayout() {
        return R.layout.activity_address_description;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionHelper = new RuntimePermissionHelper(this, this);
        setTitle(R.string.address_description);
        // The MapView gets the saved state here, before its map is taken in initView.
        mMapView.onCreate(savedInstanceState);
        // After recreation the values come from the bundle written in onSaveInstanceState, under
        // the same saved_ keys.
        if (savedInstanceState != null) {
            location = savedInstanceState.getString("saved_location");
            address = savedInstanceState.getString("saved_address");
            lat = savedInstanceState.getDouble("saved_lat");
            lng = savedInstanceState.getDouble("saved_lng");
        } else {
            address = getIntent().getStringExtra("address");
            location = getIntent().getStringExtra("location");
            lat = getIntent().getDoubleExtra("lat", 0.00);
            lng = getIntent().getDoubleExtra("lng", 0.00);
        }
        // The map is only built once this request resolves, in onGrant for
        // REQUEST_LOCATION_PERMISSION.
        mPermissionHelper.grantPermissions(Constants.REQUEST_LOCATION_PERMISSION, Constants.LOCATION_PERMISSIONS);
    }

    private void initView() {
        // The null check stops the camera, settings and marker from being set up twice if a grant
        // arrives again.
        if (aMap == null) {
            aMap = mMapView.getMap();
            latLng = new LatLng(lat, lng);
            // Centres the map on the place at zoom level 15.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15.0f);
            aMap.moveCamera(cameraUpdate);
            UiSettings uiSettings = aMap.getUiSettings();
            //设置LOGO位置
            uiSettings.setLogoPosition(0);
            //设置缩放按钮是否显示
            uiSettings.setZoomControlsEnabled(false);
            //设置我的位置回到地图中心
            uiSettings.setMyLocationButtonEnabled(false);
            //设置所有手势不生效
            uiSettings.setAllGesturesEnabled(false);
            // Set before the marker is added, so showInfoWindow below builds the window through
            // getInfoWindow.
            aMap.setInfoWindowAdapter(this);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.draggable(true);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(getResources(), R.mipmap.local_dot)));
            aMap.addMarker(markerOptions).showInfoWindow();
        }
    }

    /**
     * 监听自定义infowindow窗口的infocontents事件回调
     */
    @Override
    public View getInfoContents(Marker marker) {
        // Returns null; the whole window comes from getInfoWindow.
        return null;
    }

    /**
     * 监听自定义infowindow窗口的infowindow事件回调
     */
    @Override
    public View getInfoWindow(Marker marker) {

        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(
                    R.layout.custom_info_window, null);
        }
        // Fills the reused view with the current texts before it is returned.
        render(marker, infoWindow);
        ViewTreeObserver vto = infoWindow.getViewTreeObserver();
        // Widths can only be read after layout has measured the view, so the work waits for the
        // next global layout. The listener removes itself at once, so it runs only once per
        // getInfoWindow call.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                infoWindow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LogUtils.i("width", infoWindow.getMeasuredWidth() + "");
                ViewGroup.LayoutParams layoutParams = infoWindow.getLayoutParams();
                int screenWidth = DisplayUtils.getScreenWidth();
                int width = infoWindow.getMeasuredWidth();
                LogUtils.i("screenWidth", screenWidth + "");
                // Caps the window at screen width: a measured 1200 px on a 1080 px screen becomes
                // 1080.
                if (width > screenWidth) {
                    width = screenWidth;
                }
                layoutParams.width = width;
                infoWindow.setLayoutParams(layoutParams);

                TextView mAddressTitle = infoWindow.findViewById(R.id.address_title);
                TextView mAddressDetails = infoWindow.findViewById(R.id.address_details);
                LinearLayout.LayoutParams mAddresstitleLp = (LinearLayout.LayoutParams) mAddressTitle.getLayoutParams();
                // Both text views get screen width minus 33 dp. At density 3 that is 1080 - 99 =
                // 981 px.
                mAddresstitleLp.width = screenWidth - DisplayUtils.dp2px(33);
                mAddressTitle.setLayoutParams(mAddresstitleLp);
                LinearLayout.LayoutParams mAddressdetailLp = (LinearLayout.LayoutParams) mAddressDetails.getLayoutParams();
                mAddressdetailLp.width = screenWidth - DisplayUtils.dp2px(33);
                mAddressDetails.setLayoutParams(mAddressdetailLp);
            }
        });
        return infoWindow;
    }

    /**
     * 自定义infowinow窗口
     */
    public void render(Marker marker, View view) {
        marker.showInfoWindow();
        TextView mAddressDetails = view.findViewById(R.id.address_details);
        TextView mAddressTitle = view.findViewById(R.id.address_title);
        // The address goes into the details line and the location text into the title.
        mAddressDetails.setText(address);
        mAddressTitle.setText(location);
    }

    @Override protected void onDestroy() {
        // Guards the case where the view was never bound.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper reports the outcome back through onGrant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionHelper != null) {
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override public void onGrant(int requestCode, int grantCode, String[] permissions) {
        switch (requestCode) {
            case Constants.REQUEST_LOCATION_PERMISSION:
                // A grantCode of 0 counts as granted; any other value shows a toast and closes the
                // screen.
                if (grantCode == 0) {
                    initView();
                } else {
                    ToastUtils.showMessageShort(R.string.location_permission_denied);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its own state into the same bundle as the four place values.
        mMapView.onSaveInstanceState(outState);
        outState.putString("saved_location", location);
        outState.putString("saved_address", address);
        outState.putDouble("saved_lat", lat);
        outState.putDouble("saved_lng", lng);
    }
}
