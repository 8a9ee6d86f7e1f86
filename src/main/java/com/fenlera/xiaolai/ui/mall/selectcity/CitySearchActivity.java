/*
 * Searches cities by name or pinyin and returns the chosen one to CityActivity. The search button
 * and the keyboard action both start presenter.fetchCities, and the presenter answers with
 * showCities or whenEmpty. Tapping a result does not return at once. It asks the presenter to save
 * it to history, and only saveHistorySuccess sets RESULT_OK with the city under RET_CITY and
 * finishes. The pull-to-refresh layout is used only as a container for the list.
 */
package com.fenlera.xiaolai.ui.mall.selectcity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.CityFromServer;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.mall.selectcity.adapter.CityAdapter;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import java.util.List;

public class CitySearchActivity extends MVPBaseActivity<CitySearchContract.CitySearchView, CitySearchPresenter> implements CitySearchContract.CitySearchView {
    /**
     * Holds the same string as CityActivity.RET_CITY, which reads this result.
     */
    public static final String RET_CITY = "RET_CITY";

    // views
    private EditText mEtSearch;
    private Button mBtnSearch;
    // content view
    @BindView(R.id.rcv_data_list)
    RecyclerView mRcvDataList;
    @BindView(R.id.prl_content)
    PullToRefreshLayout mPrlContent;

    // adapter
    private CityAdapter mCityAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public CitySearchPresenter createPresenter() {
        return new CitySearchPresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // Blank input shows a short toast and returns without querying.
                if (TextUtils.isEmpty(getString(mEtSearch))) {
                    ToastUtils.showMessageShort("不能搜索空");
                    return;
                }
                mPresenter.fetchCities(getString(mEtSearch));
                break;
        }
    }

    private void initView() {
        setCustomTitleView(R.layout.title_search_city_search);
        setRightTitleImage(0);
        ActivityUtils.StatusBarLightMode(this);
        setColorPrimaryDark(getResources().getColor(R.color.white));

        mEtSearch = (EditText) findViewById(R.id.search_keyword);
        mEtSearch.setHint("输入城市名或拼音查询");
        // Any editor action, including the keyboard's search or enter key, is routed through the
        // button so the blank check applies too. Returning true consumes the event.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // mBtnSearch is assigned further down in initView; this runs later, on a key
                // press, so the field is set by then.
                mBtnSearch.performClick();
                return true;
            }
        });


        findViewById(R.id.back).setOnClickListener(this);
        mBtnSearch = (Button) findViewById(R.id.search);
        mBtnSearch.setOnClickListener(this);

        // Both pull directions are off, so the list only changes through showCities and whenEmpty.
        mPrlContent.setPullUpRefreshEnabled(false);
        mPrlContent.setPullDownRefreshEnabled(false);

        mCityAdapter = new CityAdapter();
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Waits for saveHistorySuccess before returning the city; if saving never reports
                // success, the screen stays open.
                mPresenter.saveHistory(mCityAdapter.getItem(position));
            }
        });


        mRcvDataList.setLayoutManager(new LinearLayoutManager(this));
        mRcvDataList.addItemDecoration(new DividerDecoration(this, 1));
        mRcvDataList.setAdapter(mCityAdapter);
    }

    @Override
    public void showCities(List<CityFromServer.CityBean> cities) {
        // Removes the blank image that an earlier empty search may have left.
        hideNoData();
        mCityAdapter.setNewData(cities);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_common_refresh_list;
    }

    @Override
    public void whenEmpty() {
        // Null clears the adapter so results from the previous query don't stay visible under the
        // blank image.
        mCityAdapter.setNewData(null);
        showNoData(R.mipmap.common_img_blank_10);
    }

    @Override
    public void saveHistorySuccess(CityFromServer.CityBean city) {
        Intent intent = new Intent();
        intent.putExtra(RET_CITY, city);
        setResult(RESULT_OK, intent);
        finish();
    }

}
