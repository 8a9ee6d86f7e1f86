/*
 * Shows the areas under one city and, when the user picks one, saves a combined "city area"
 * location to the server before closing. onCreate takes cityName and cityCode from a saved Bundle
 * or the launching intent, then initView asks the presenter for the areas under cityCode and sets
 * up the list adapter. The presenter calls back showCitySelectData with the list. After a save
 * succeeds it calls showEditCitySelectData, which broadcasts the new location and closes both this
 * screen and CitySelectActivity.
 */
package com.fenlera.xiaolai.ui.circle.cityselect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.circle.cityselect.adapter.ProvinceAndCitySelectAdapter;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityAreaSelectActivity extends MVPBaseActivity<CityAreaSelectContract.View, CityAreaSelectPresenter>
        implements CityAreaSelectContract.View {
    /**
     * Checked in onCreate before cityName and cityCode are restored from a saved Bundle.
     */
    private static boolean __prototype_z_enable_save_state = true;
    @BindView(R.id.rv_city_select)
    RecyclerView rvCitySelect;
    private ProvinceAndCitySelectAdapter adapter;
    @AutoRestore
    String cityName;
    @AutoRestore
    String cityCode;
    @Override
    public CityAreaSelectPresenter createPresenter() {
        return new CityAreaSelectPresenter();
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_city_select;
    }
    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        // Values restored here are overwritten right after by the intent extras, because both
        // assignments below run unconditionally.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            CityAreaSelectActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        setTitle(R.string.city_select);
        cityName = getIntent().getStringExtra("CITY");
        cityCode = getIntent().getStringExtra("CITYCODE");
        initView();
    }
    private void initView() {
        // The fetch starts before the adapter is created, and its result reaches the adapter only
        // through showCitySelectData.
        mPresenter.fetchCitySelectData(cityCode);
        adapter = new ProvinceAndCitySelectAdapter(true);
        rvCitySelect.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCitySelect.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The saved location is the parent city name, a space, then the tapped area name, so
            // "Hangzhou" and "Xihu" give "Hangzhou Xihu".
            mPresenter.fetchEditCitySelect(cityName+" "+adapter.getItem(position).getCityName());
        });
    }
    @Override
    public void showCitySelectData(List<CitySelectBean> data) {
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void showEditCitySelectData(String cityName) {
        //发送消息
        EventBus.getDefault().post(new MessageEventBean(cityName, 1));
        // Also finishes the city list screen through its static instance, so the user leaves both
        // pickers at once.
        CitySelectActivity.instance.finish();
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        CityAreaSelectActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

}
