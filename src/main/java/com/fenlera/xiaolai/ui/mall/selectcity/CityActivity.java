/*
 * Shows a city picker: a list of all cities grouped by initial letter, under a header that holds
 * the GPS city, recent history cities and hot cities, with a letter slide bar beside it for
 * jumping. onCreate reads the GPS city from the intent, builds the views, then asks the presenter
 * for three data sets, which come back through showCities, showHistoryCities or whenHistoryEmpty,
 * and showHotCities. Every way of picking a city ends in pickCity, which returns the city under
 * RET_CITY. Those ways are a list row, a history or hot cell, the GPS row, or a result from
 * CitySearchActivity. mPinyinTreeMap is rebuilt in showCities, and the header decoration, the
 * scroll listener and the slide bar all read it.
 */
package com.fenlera.xiaolai.ui.mall.selectcity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.mall.CityFromServer;
import com.fenlera.xiaolai.bean.mall.CityHistory;
import com.fenlera.xiaolai.bean.mall.HotCity;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.mall.selectcity.adapter.CityAdapter;
import com.fenlera.xiaolai.ui.mall.selectcity.adapter.HistoryCityAdapter;
import com.fenlera.xiaolai.ui.mall.selectcity.adapter.HotCityAdapter;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.widget.SlideBar;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.fenlera.xiaolai.widget.recyclerview.decoration.GridSpacingDecoration;
import com.fenlera.xiaolai.widget.recyclerview.decoration.HeaderDecoration;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CityActivity extends MVPBaseActivity<CityContract.CityView, CityPresenter> implements CityContract.CityView {
    /**
     * Key for the city this activity returns. onActivityResult also reads CitySearchActivity's
     * result with it, which works because both constants hold the same string.
     */
    public static final String RET_CITY = "RET_CITY";
    /** GPS自动定位得到的城市信息 */
    private static final String EXTRA_GPS_CITY = "GPS_CITY";
    /** 跳转到搜索界面的请求码 */
    private static final int REQ_CODE_SEARCH = 100;

    // views
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.sb_pinyin)
    SlideBar mSbPinyin;

    /**
     * Added to mCityAdapter as a header, so every city's adapter position is shifted by the header
     * count.
     */
    private View mHeaderView;

    private LinearLayoutManager mCityLayoutManager;
    private CityAdapter mCityAdapter;
    /**
     * Kept so showCities can remove the previous listener before adding a new one, so listeners
     * don't stack if cities are delivered more than once.
     */
    private RecyclerView.OnScrollListener mCityScrollListener;

    // headerView
    private TextView mTvCityGps;
    private TextView mTvHistoryCityTitle;
    private RecyclerView mRvHistoryCity;
    private RecyclerView mRvHotCity;
    private HistoryCityAdapter mHistoryAdapter;
    private HotCityAdapter mHotAdapter;

    // title
    private ImageButton mIbtnBack;
    private LinearLayout mLLSearchCity;

    /**
     * TreeMap keeps the letters sorted, so the slide bar lists them in order. Each value is the
     * adapter position, header included, of the first city with that letter. Example: with one
     * header and cities B, B, C this holds {B=1, C=3}.
     */
    private Map<String, Integer> mPinyinTreeMap = new TreeMap<>();
    /**
     * Null when the launch intent had no GPS extra; tapping the GPS row then finishes without
     * setting a result.
     */
    private CityFromServer.CityBean mCity;


    /**
     * Packs the GPS name and code into a parcelable CityBean under EXTRA_GPS_CITY. The caller must
     * start it for a result to receive RET_CITY.
     */
    public static Intent newIntent(String gpsCityName, String gpsCityCode) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getContext().getPackageName(), CityActivity.class.getName());
        CityFromServer.CityBean city = new CityFromServer.CityBean();
        city.setCityName(gpsCityName);
        city.setCityCode(gpsCityCode);
        intent.putExtra(EXTRA_GPS_CITY, city);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any fetch so the GPS row can be picked as soon as the header is shown.
        mCity = getIntent().getParcelableExtra(EXTRA_GPS_CITY);
        // Views and adapters must exist before the fetches below, whose callbacks write into them.
        initView();
        // The three requests are independent and may answer in any order; each one fills only its
        // own part of the screen.
        mPresenter.fetchCities();
        mPresenter.fetchHistoryCities();
        mPresenter.fetchHotCities();
    }

    @Override
    public CityPresenter createPresenter() {
        return new CityPresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_search_city:
                // 跳转到搜索Activity
                Intent intent = new Intent(this, CitySearchActivity.class);
                startActivityForResult(intent, REQ_CODE_SEARCH);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_city_gps:
                pickCity(mCity);
                break;
        }
    }

    /**
     * A null city finishes without calling setResult, so the caller gets the default
     * RESULT_CANCELED and no RET_CITY extra.
     */
    private void pickCity(CityFromServer.CityBean city) {
        if (city == null) {
            finish();
            return;
        }
        Intent ret = new Intent();
        ret.putExtra(RET_CITY, city);
        setResult(RESULT_OK, ret);
        finish();
    }

    /**
     * History entries keep the city name in searchContent; copying it into a CityBean lets history
     * picks use the same return path as the others.
     */
    private void pickCityFromHistory(CityHistory cityHistory) {
        CityFromServer.CityBean city = new CityFromServer.CityBean();
        city.setCityName(cityHistory.getSearchContent());
        city.setCityCode(cityHistory.getCityCode());
        pickCity(city);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled search, other request codes and a missing intent. A search result
        // with no city still reaches pickCity as null and just finishes.
        if (resultCode != RESULT_OK || requestCode != REQ_CODE_SEARCH || data == null) {
            return;
        }
        pickCity(data.<CityFromServer.CityBean>getParcelableExtra(RET_CITY));
    }

    private void initView() {
        mCityLayoutManager = new LinearLayoutManager(this);
        mRvCity.setLayoutManager(mCityLayoutManager);
        // Must run first, because addHeaderView below needs mHeaderView to be inflated.
        initHeaderView();

        mCityAdapter = new CityAdapter();
        mCityAdapter.addHeaderView(mHeaderView);
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pickCity(mCityAdapter.getItem(position));
            }
        });
        mRvCity.setAdapter(mCityAdapter);

        // Reads the extra again only to fill the GPS label; a missing extra leaves the label
        // empty.
        CityFromServer.CityBean gpsCity = (CityFromServer.CityBean) getIntent().getParcelableExtra(EXTRA_GPS_CITY);
        mTvCityGps.setText(gpsCity == null ? null : gpsCity.getCityName());

        // Set before the back button and search box are looked up below, since the lookups search
        // the activity's view tree by id.
        setCustomTitleView(R.layout.title_search_mall_city);
        setColorPrimaryDark(getResources().getColor(R.color.white));
        ActivityUtils.StatusBarLightMode(this);
        mIbtnBack = (ImageButton) findViewById(R.id.back);
        mIbtnBack.setOnClickListener(this);
        mLLSearchCity = (LinearLayout) findViewById(R.id.ll_search_city);
        mLLSearchCity.setOnClickListener(this);
        setLeftTitleImage(0);
        setRightTitleImage(0);
    }


    private void initHeaderView() {
        // Inflated against mRvCity without attaching, so it gets RecyclerView layout params while
        // the adapter does the attaching.
        mHeaderView = getLayoutInflater().inflate(R.layout.header_mall_city, mRvCity, false);
        mTvCityGps = (TextView) mHeaderView.findViewById(R.id.tv_city_gps);
        // Clicks on the GPS row go to onClick, which picks mCity.
        mHeaderView.findViewById(R.id.ll_city_gps).setOnClickListener(this);

        mTvHistoryCityTitle = (TextView) mHeaderView.findViewById(R.id.tv_history_city_title);
        mRvHistoryCity = (RecyclerView) mHeaderView.findViewById(R.id.rv_history_city);
        mRvHotCity = (RecyclerView) mHeaderView.findViewById(R.id.rv_hot_city);

        // History and hot cities share the same layout: a four-column grid with 15dp spacing.
        mRvHistoryCity.setLayoutManager(new GridLayoutManager(this, 4));
        mHistoryAdapter = new HistoryCityAdapter();
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityHistory itemData = mHistoryAdapter.getItem(position);
                pickCityFromHistory(itemData);
            }
        });
        mRvHistoryCity.addItemDecoration(new GridSpacingDecoration((int) ResUtils.getDimens(R.dimen.dp_15), true));
        mRvHistoryCity.setAdapter(mHistoryAdapter);

        mRvHotCity.setLayoutManager(new GridLayoutManager(this, 4));
        mHotAdapter = new HotCityAdapter();
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotCity itemData = mHotAdapter.getItem(position);
                CityFromServer.CityBean city = new CityFromServer.CityBean();
                city.setCityCode(itemData.getCityCode());
                city.setCityName(itemData.getCityName());
                pickCity(city);
            }
        });
        mRvHotCity.addItemDecoration(new GridSpacingDecoration((int) ResUtils.getDimens(R.dimen.dp_15), true));
        mRvHotCity.setAdapter(mHotAdapter);
    }

    @Override
    public void showHistoryCities(List<CityHistory> cityHistories) {
        // Shown again here in case an earlier whenHistoryEmpty hid them.
        mTvHistoryCityTitle.setVisibility(View.VISIBLE);
        mRvHistoryCity.setVisibility(View.VISIBLE);
        mHistoryAdapter.setNewData(cityHistories);
    }

    @Override
    public void whenHistoryEmpty() {
        // view gone
        mTvHistoryCityTitle.setVisibility(View.GONE);
        mRvHistoryCity.setVisibility(View.GONE);
    }

    @Override
    public void showHotCities(List<HotCity> hotCities) {
        mHotAdapter.setNewData(hotCities);
    }

    @Override
    public void showCities(List<CityFromServer.CityBean> cities) {
        mCityAdapter.setNewData(cities);
        // 这里调用addItemDecoration后会自动出现header
        mPinyinTreeMap.clear();
        // Cities are expected to arrive grouped by initial. Only a letter's first occurrence is
        // recorded, so the positions mark the start of each group.
        int size = cities.size();
        for (int i = 0; i < size; i++) {
            // Upper-cased so "b" and "B" share one key and match the slide bar's letters.
            String pinyin = cities.get(i).getInitial().toUpperCase();
            if (!mPinyinTreeMap.containsKey(pinyin)) {
                // Offset by the header count so the value is a RecyclerView position. Example:
                // with one header, the city at index 2 is stored as position 3.
                mPinyinTreeMap.put(pinyin, mCityAdapter.getHeaderLayoutCount() + i);
            }
        }
        HeaderDecoration headerDecoration = new HeaderDecoration(mPinyinTreeMap);
        headerDecoration.setHeaderTextXOffset((int) ResUtils.getDimens(R.dimen.dp_12));
        headerDecoration.setHeaderBackgroundColor(Color.TRANSPARENT);
        headerDecoration.setHeaderTextColor(ResUtils.getColor(R.color.common_text_color_normal));

        // Clears every earlier decoration so repeated calls don't stack letter headers or
        // dividers; the loop runs from the end so the indexes stay valid while removing.
        if (mRvCity.getItemDecorationCount() > 0) {
            for (int i = mRvCity.getItemDecorationCount() - 1; i >= 0; i--) {
                mRvCity.removeItemDecorationAt(i);
            }
        }
        mRvCity.addItemDecoration(headerDecoration);
        mRvCity.addItemDecoration(new DividerDecoration(this, 1));

        if (mCityScrollListener != null) {
            mRvCity.removeOnScrollListener(mCityScrollListener);
        }
        mCityScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 更新sideBar选中项
                int position = mCityLayoutManager.findFirstVisibleItemPosition();
                if (!mPinyinTreeMap.containsValue(position)) {
                    return;
                }
                // Reverse lookup by scanning the entries. Each value is the first position of
                // exactly one letter, so the first match is the only one.
                String key = null;
                for (Map.Entry<String, Integer> entry : mPinyinTreeMap.entrySet()) {
                    if (entry.getValue() == position) {
                        key = entry.getKey();
                        break;
                    }
                }
                if (key == null) {
                    return;
                }
                mSbPinyin.setSelected(key, false);
            }
        };
        mRvCity.addOnScrollListener(mCityScrollListener);
        initSlideBar();
    }

    private void initSlideBar() {
        // The array is sized to the map, and toArray fills it in the TreeMap's sorted key order.
        String[] pinyins = new String[mPinyinTreeMap.size()];
        mPinyinTreeMap.keySet().toArray(pinyins);
        // Cleared first so a second showCities call doesn't add the letters twice.
        mSbPinyin.clear();
        mSbPinyin.addItems(pinyins);
        mSbPinyin.setOnBarTouchListener(new SlideBar.OnBarTouchListener() {
            @Override
            public void onTouchDown(int location, String item) {
                int position = mPinyinTreeMap.get(item);
                // Puts the letter's first city at the very top. Example: with {B=1, C=3}, touching
                // C scrolls to position 3.
                mCityLayoutManager.scrollToPositionWithOffset(position, 0);
            }

            @Override
            public void onTouchUp() {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mall_city;
    }
}
