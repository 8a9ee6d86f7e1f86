/*
 * Shows the second level of the city picker and lists the areas of one parent city, given by a
 * name and a code. The presenter loads those areas. Tapping an area sends "parent area" to the
 * presenter to be saved. When the save succeeds, the text is posted on the default EventBus as a
 * MessageEventBean with code 1, and both this screen and the first-level CitySelectActivity are
 * finished.
 */
package com.fenlera.xiaolai.ui.cityselect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityAreaSelectActivity extends MVPBaseActivity<CityAreaSelectContract.View, CityAreaSelectPresenter> implements CityAreaSelectContract.View {


    @BindView(R.id.rv_city_select)
    RecyclerView rvCitySelect;

    /**
     * Row adapter borrowed from CitySelectActivity; it is built here with false, so the jump arrow
     * is hidden on every row.
     */
    private CitySelectActivity.CitySelectAdapter adapter;
    private String cityName = "";
    private String cityCode = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_city_select;
    }

    @Override
    public CityAreaSelectPresenter createPresenter() {
        return new CityAreaSelectPresenter();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.city_select);
        // A restored state takes priority over the intent extras, so a recreated screen queries
        // the same city again.
        if (savedInstanceState != null) {
            cityCode = savedInstanceState.getString("SAVED_CITYCODE");
            cityName = savedInstanceState.getString("SAVED_CITY");
        } else {
            cityName = getIntent().getStringExtra("CITY");
            cityCode = getIntent().getStringExtra("CITYCODE");
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("SAVED_CITYCODE", cityCode);
        outState.putString("SAVED_CITY", cityName);
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        // showCitySelectData writes to adapter, so no result may be delivered before the adapter
        // is created on the next line.
        mPresenter.fetchCitySelectData(cityCode);
        adapter = new CitySelectActivity.CitySelectAdapter(CityAreaSelectActivity.this, false);
        rvCitySelect.addItemDecoration(new DividerItemDecoration(CityAreaSelectActivity.this, DividerItemDecoration.VERTICAL));
        rvCitySelect.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position, citySelectBean) -> {
            // The parent name and the area name are joined by a single space; for example, parent
            // "A" and area "B" give the location "A B".
            mPresenter.fetchEditCitySelect(cityName + " " + citySelectBean.getCityName());
        });

    }


    @Override
    public void showCitySelectData(List<CitySelectBean> citySelectBean) {
        adapter.setData(citySelectBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEditCitySelectData(String location) {
        EventBus.getDefault().post(new MessageEventBean(location, 1));
        // Also closes the first-level picker through its static field, so the user returns past
        // both screens.
        CitySelectActivity.instance.finish();
        finish();
    }


}
