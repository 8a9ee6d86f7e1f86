/*
 * Shows one shop location on an AMap map and offers navigation to it through the first installed
 * map app found. Coordinates, name and address arrive as strings in the launching intent, or in
 * the saved state after recreation. They are kept in fields that both the marker code and the info
 * window adapter read. onCreate fills those fields, creates the map view, fetches the map in
 * showMap and then places the marker in showMark. The marker's info window holds the click that
 * picks an app and fires a view intent, and lifecycle callbacks are forwarded to the map view.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.LngLat;
import com.fenlera.xiaolai.util.BDToGCJ02;

import java.io.File;

public class ShowMapActivity extends AppCompatActivity {

  private final String GAODE_MAP_NAVI_URI = "androidamap://viewMap?sourceApplication=";
  private final String GOOGLE_MAP_NAVI_URI = "google.navigation:q=";
  private final String BAIDU_MAP_APP = "com.baidu.BaiduMap";
  private final String GAODE_MAP_APP = "com.autonavi.minimap";
  private final String GOOGLE_MAP_APP = "com.google.android.apps.maps";
  private final String QQ_MAP_APP = "com.tencent.map";
  /**
   * Draws the whole marker popup: getInfoWindow returns a custom view and getInfoContents returns
   * null. The view is inflated on first use and reused afterwards, and render rebinds its text and
   * click listener on every call.
   */
  private AMap.InfoWindowAdapter madapter = new AMap.InfoWindowAdapter() {

    View infoWindow = null;

    @Override
    public View getInfoWindow(final Marker marker) {
      if (infoWindow == null) {
        infoWindow = LayoutInflater.from(ShowMapActivity.this)
            .inflate(R.layout.map_pop, null);
      }
      render(marker, infoWindow);
      return infoWindow;
    }

    /**
     * 自定义infowinfow窗口
     */
    public void render(final Marker marker, View view) {
      TextView title = (TextView) view.findViewById(R.id.map_pop_adress);
      TextView snippet = (TextView) view.findViewById(R.id.map_pop_road);
      TextView navi = (TextView) view.findViewById(R.id.map_pop_navi);
      // 设置标题
      title.setText(shop_name);
      // 设置地址
      snippet.setText(Adress);
      //点击导航
      navi.setOnClickListener(v -> {

        // The stored strings are parsed and passed through BDToGCJ02.bd_encrypt; only the Baidu
        // branch and the web fallback use the converted pair, while the other apps get the raw
        // strings.
        LngLat bdLngLat = new LngLat();
        bdLngLat.setLantitude(Double.valueOf(latitude));
        bdLngLat.setLongitude(Double.valueOf(lontitude));
        LngLat gcjLngLat = BDToGCJ02.bd_encrypt(bdLngLat);
        // Apps are tried in a fixed order and only the first one found is launched; if none of the
        // four package directories exists, the coordinates go to a web geocoder page opened by any
        // ACTION_VIEW handler.
        if (isInstallByRead(GAODE_MAP_APP)) {
          goNaviByGaoDeMap(latitude, lontitude, "\u55f2\u54afi");
        } else if (isInstallByRead(BAIDU_MAP_APP)) {
          goBaiduMap(gcjLngLat.getLantitude() + "", gcjLngLat.getLongitude() + "");
        } else if (isInstallByRead(QQ_MAP_APP)) {
          goQQMap(latitude, lontitude);
        } else if (isInstallByRead(GOOGLE_MAP_APP)) {
          goGoogleMap(latitude, lontitude);
        } else {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(
              "http://api.map.baidu.com/geocoder?location=" + gcjLngLat.getLantitude() + ","
                  + gcjLngLat.getLongitude() + "&output=html&src=yourCompanyName|yourAppName"));
          startActivity(intent);
        }
      });
    }

    @Override
    public View getInfoContents(Marker marker) {
      return null;
    }
  };
  @BindView(R.id.ll_base_left_titlebar_container)
  LinearLayout llBaseLeftTitlebarContainer;
  MapView mapView;
  /**
   * Coordinates are kept as text and parsed with Double.valueOf when used, so a null extra throws
   * NullPointerException and an empty or non-numeric one throws NumberFormatException.
   */
  String latitude = "";
  String lontitude = "";
  String shop_name = "";
  String Adress = "";
  AMap aMap = null;
  /**
   * These key names are shared by the launching intent and the saved state bundle, so callers must
   * start this activity with these exact names.
   */
  public static final String LATITUDE = "latitude";
  public static final String LONGTITUDE = "lontitude";
  public static final String SHOP_NAME = "shop_name";
  public static final String ADRESS = "shop_adress";

  @Override
  public void onSaveInstanceState(Bundle outState) {

    // Saving the four strings lets onCreate rebuild from the bundle instead of the intent; the map
    // view's own state goes into the same bundle.
    outState.putString(LATITUDE, latitude);
    outState.putString(LONGTITUDE, lontitude);
    outState.putString(SHOP_NAME, shop_name);
    outState.putString(ADRESS, Adress);
    mapView.onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show_map);
    ButterKnife.bind(this);
    // A fresh launch reads the intent, while a recreation reads the bundle written in
    // onSaveInstanceState.
    if (savedInstanceState == null) {
      latitude = getIntent().getStringExtra(LATITUDE);
      lontitude = getIntent().getStringExtra(LONGTITUDE);
      shop_name = getIntent().getStringExtra(SHOP_NAME);

      Adress = getIntent().getStringExtra(ADRESS);
    } else {
      latitude = savedInstanceState.getString(LATITUDE);
      lontitude = savedInstanceState.getString(LONGTITUDE);
      shop_name = savedInstanceState.getString(SHOP_NAME);

      Adress = savedInstanceState.getString(ADRESS);
    }
    mapView = (MapView) findViewById(R.id.map);
    // The map view must get onCreate before showMap calls getMap. The fields above must be filled
    // before showMark opens the info window, because the adapter reads shop_name and Adress when
    // it renders.
    mapView.onCreate(savedInstanceState);
    showMap();
    showMark();
  }

  /**
   * 显示标记
   */

  private void showMark() {
    // For example, latitude "30.5" and lontitude "114.3" become LatLng(30.5, 114.3); the camera
    // jumps there at zoom 17 with bearing 0 before the marker is added.
    LatLng latLng = new LatLng(
        Double.valueOf(latitude)
            .doubleValue(), Double.valueOf(lontitude)
        .doubleValue());
    final CameraUpdate cameraUpdate =
        CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng)
            .zoom(17)//设置缩放级别
            .bearing(0)//设置地图偏转方向
            .build());
    aMap.moveCamera(cameraUpdate);
    MarkerOptions markerOption = new MarkerOptions();
    markerOption.position(latLng);
    markerOption.icon(BitmapDescriptorFactory.fromBitmap(
        BitmapFactory.decodeResource(this.getResources(), R.mipmap.local_dot)));
    // Opening the info window at once makes the map call the adapter's getInfoWindow, so the popup
    // with the navigation button shows without a tap.
    aMap.addMarker(markerOption)
        .showInfoWindow();
  }

  /**
   * 显示地图
   */

  private void showMap() {
    // The null check keeps the existing map object if showMap runs again; the adapter must be set
    // here, before showMark opens the window.
    if (aMap == null) {
      // 地图对象
      aMap = mapView.getMap();
    }
    aMap.setInfoWindowAdapter(madapter);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mapView.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
  }

  @OnClick(R.id.ll_base_left_titlebar_container)
  public void onViewClicked() {
    // The title bar's left container acts as a back button and closes this screen.
    finish();
  }

  /**
   * 判断是否安装目标应用
   *
   * @param packageName 目标应用安装后的包名
   * @return 是否已安装目标应用
   */
  public boolean isInstallByRead(String packageName) {
    // Treats an app as installed when a directory named after its package exists under /data/data;
    // no package manager query is made.
    return new File("/data/data/" + packageName).exists();
  }

  /**
   * 调用高德地图导航功能
   */
  private void goNaviByGaoDeMap(String dlat, String dlon, String dname) {
    // Builds a viewMap URI with the source name SmallLife, the raw destination latitude and
    // longitude, dev set to 0 and the given POI name, then limits the intent to that app's
    // package.
    StringBuilder stringBuffer =
        new StringBuilder().append(GAODE_MAP_NAVI_URI)
            .append("SmallLife")
            .append("&lat=")
            .append(dlat)
            .append("&lon=")
            .append(dlon)
            .append("&dev=")
            .append(0)
            .append("&poiname=")
            .append(dname);
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(stringBuffer.toString()));
    intent.setPackage(GAODE_MAP_APP);
    startActivity(intent);
  }

  private void goBaiduMap(String endlatitude, String endlontitude) {
    // Unlike the other launchers, this sets no package, so the system resolves the baidumap scheme
    // to any handler that accepts it.
    Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse("baidumap://map/navi?location=" + endlatitude + "," + endlontitude));
    startActivity(intent);
  }

  private void goQQMap(String endlatitude, String endlontitude) {
    // Requests a driving route plan with empty from fields and the given coordinates as tocoord.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
        "qqmap://map/routeplan?type=drive&from=&fromcoord=&to=目的地&tocoord=" + endlatitude + ","
            + endlontitude + "&policy=0&referer=appName"));
    startActivity(intent);
  }

  private void goGoogleMap(String endLatitude, String endLontitude) {

    // Builds the same prefix as GOOGLE_MAP_NAVI_URI inline and pins the intent to the package held
    // in GOOGLE_MAP_APP.
    String uriString = "google.navigation:q=" + endLatitude + "," + endLontitude;
    Uri gmmIntentUri = Uri.parse(uriString);
    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
    mapIntent.setPackage("com.google.android.apps.maps");
    startActivity(mapIntent);
  }
}
