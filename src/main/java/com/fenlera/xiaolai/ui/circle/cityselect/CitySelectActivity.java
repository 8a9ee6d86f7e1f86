/*
 * Runs a two-level location picker in one fragment container: a province list, and for most
 * provinces a city list added on top. Taps from either list arrive in onProvinceListener, which
 * either saves a name through CitySelectPresenter or opens the city level. After a successful save
 * the presenter calls showEditCitySelectData, which posts the name and closes the screen.
 * selectedData holds the province between the two taps, and back steps from cities to provinces
 * before leaving.
 */
package com.fenlera.xiaolai.ui.circle.cityselect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;

import org.greenrobot.eventbus.EventBus;

public class CitySelectActivity extends BaseStateActivity<CitySelectContract.Presenter> implements CitySelectContract.View, ProvinceSelectFragment.OnProvinceListener {
    ProvinceSelectFragment citySelectFragment;

    private FragmentManager mFm;

    ProvinceSelectFragment provinceSelectFragment;

    /**
     * Province picked at the first level, read when a city is tapped to build the saved string; it
     * is set only on the branch that opens the city list.
     */
    CitySelectBean selectedData;

    /**
     * Static handle to the live picker, set in onCreate and cleared in onDestroy.
     */
    public static CitySelectActivity instance = null;

    @BindView(R.id.rv_city_select)
    RecyclerView rvCitySelect;

    @Override
    public CitySelectContract.Presenter createPresenter() {
        return new CitySelectPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so a finishing old instance cannot wipe the
        // reference held by a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void initView() {
        setTitle(R.string.city_select);
        mFm = getSupportFragmentManager();
        // Looks the province fragment up by tag first so a restored fragment is reused rather than
        // a second one being stacked in the container.
        provinceSelectFragment = (ProvinceSelectFragment) mFm.findFragmentByTag("province");
        if (provinceSelectFragment == null) {
            provinceSelectFragment = ProvinceSelectFragment.newInstance(null);
            mFm.beginTransaction()
                    .add(R.id.fragment_container, provinceSelectFragment, "province")
                    .commit();
        } else if (mFm.findFragmentByTag("city") != null) {
            // The chosen province is not kept across recreation, so start again from provinces.
            mFm.beginTransaction()
                    .remove(mFm.findFragmentByTag("city"))
                    .show(provinceSelectFragment)
                    .commit();
        }
    }

    @Override
    public void showEditCitySelectData(String cityName) {
        // Posts the saved name on the default EventBus for any subscriber, then logs the change
        // and closes the picker.
        EventBus.getDefault().post(new MessageEventBean(cityName,1));
        StatisticManager.onStatisticEvent("Change_My_PersonalData","所在地",null);
        finish();
    }

    @Override
    public void onProvinceListener(CitySelectBean selectedData, boolean isSelectCity) {
        // The tapped item is the parameter, while this.selectedData is the stored province, so
        // choosing province A and then city B saves "A B".
        if (isSelectCity){
           //固定格式为"省（直辖市）城市名"
            mPresenter.fetchEditCitySelect(this.selectedData.getCityName()+" "+selectedData.getCityName());
        }else {
            // These eight names are saved as the whole location at once with no city level; the
            // adapter hides the arrow for the same list, so both lists must match.
            if (selectedData.getCityName().equals("北京市")
                    ||selectedData.getCityName().equals("上海市")
                    ||selectedData.getCityName().equals("重庆市")
                    ||selectedData.getCityName().equals("天津市")
                    ||selectedData.getCityName().equals("台湾")
                    ||selectedData.getCityName().equals("澳门")
                    ||selectedData.getCityName().equals("香港")
                    ||selectedData.getCityName().equals("海外")){
                mPresenter.fetchEditCitySelect(selectedData.getCityName());
            }else {
                this.selectedData = selectedData;
                setTitle(selectedData.getCityName());
                // The city list is built with the province code, so its presenter loads that
                // province's children and its adapter shows no arrows.
                citySelectFragment = ProvinceSelectFragment.newInstance(selectedData.getCityCode());
                mFm.beginTransaction()
                        .hide(provinceSelectFragment)
                        .commit();
                // Added under tag "city", which initView looks for after recreation, and slid in
                // with the custom animations.
                mFm.beginTransaction()
                        .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                        .add(R.id.fragment_container, citySelectFragment, "city")
                        .commit();
            }
        }
    }

    @Override
    public void onLeftContainerClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Two or more fragments means the city list is on top, so back removes it, reshows the
        // provinces and restores the title instead of finishing.
        if (mFm.getFragments().size() >= 2) {
            mFm.beginTransaction()
                    .show(provinceSelectFragment)
                    .commit();
            mFm.beginTransaction()
                    .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                    .remove(citySelectFragment)
                    .commit();
            setTitle(R.string.city_select);

        } else {
            finish();
        }
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_city_select;
    }
}
