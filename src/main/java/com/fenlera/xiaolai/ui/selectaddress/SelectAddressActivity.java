/*
 * Lists place choices for a post and returns the tapped one. mPlaces and the adapter's rows share
 * indexes: row 0 is null for no place, then comes the caller's current choice if any, then a place
 * built from the device's location fix. showPlaces rebuilds the rows from mPlaces and rechecks a
 * row. The location client is started in onCreate and stopped in its first callback.
 */
package com.fenlera.xiaolai.ui.selectaddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the place shown with a post: "不显示位置" or the place where the device is. Answers RESULT_OK
 * with the chosen PoiItem as "poiItem", or without one to show no place; the caller's choice comes
 * in as "poiItem" and starts checked.
 */
public class SelectAddressActivity extends MVPBaseActivity<SelectAddressContract.View, SelectAddressPresenter>
        implements SelectAddressContract.View, AMapLocationListener {

    /**
     * Parallel to the adapter's rows. A null entry stands for "不显示位置".
     */
    private final List<PoiItem> mPlaces = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private ListView mLvAddress;
    private AMapLocationClient mLocationClient;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_address;
    }

    @Override
    public SelectAddressPresenter createPresenter() {
        return new SelectAddressPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("所在位置");
        mLvAddress = findViewById(R.id.lv_address);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice);
        mLvAddress.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mLvAddress.setAdapter(mAdapter);
        // The null row is added first, so position 0 means no place.
        mPlaces.add(null);
        PoiItem chosen = getIntent().getParcelableExtra("poiItem");
        if (chosen != null) {
            mPlaces.add(chosen);
        }
        // Checks the caller's choice at row 1, or row 0 when none came in.
        showPlaces(chosen == null ? 0 : 1);
        mLvAddress.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            // A null row returns RESULT_OK with no extra, which the caller reads as showing no
            // place.
            if (mPlaces.get(position) != null) {
                data.putExtra("poiItem", mPlaces.get(position));
            }
            setResult(RESULT_OK, data);
            finish();
        });
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    private void showPlaces(int checked) {
        mAdapter.clear();
        for (PoiItem place : mPlaces) {
            mAdapter.add(place == null ? "不显示位置" : place.getTitle());
        }
        mLvAddress.setItemChecked(checked, true);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Stopping on the first callback makes this a one-shot fix. A failed fix (non-zero error
        // code) leaves the list as it was.
        mLocationClient.stopLocation();
        if (location.getErrorCode() != 0) {
            return;
        }
        // The place is named by the city, used as both title and snippet, with the area code as
        // its id.
        PoiItem here = new PoiItem(location.getAdCode(), new LatLonPoint(location.getLatitude(), location.getLongitude()),
                location.getCity(), location.getCity());
        // Nothing is added when a listed place has the same title, for example when the caller's
        // choice is already named after this city.
        for (PoiItem place : mPlaces) {
            if (place != null && place.getTitle().equals(here.getTitle())) {
                return;
            }
        }
        mPlaces.add(here);
        // The checked position is read before showPlaces clears the adapter, so the check survives
        // the rebuild. With rows [none, chosen] and row 1 checked, the new place becomes row 2 and
        // row 1 stays checked.
        showPlaces(mLvAddress.getCheckedItemPosition());
    }

    @Override
    protected void onDestroy() {
        // Releases the location client.
        mLocationClient.onDestroy();
        super.onDestroy();
    }
}
