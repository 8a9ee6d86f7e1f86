/*
 * Shop search screen: the user types a shop name or place, or taps a history chip, and the
 * activity asks MedicalSearchPresenter for one page of matching shops. The request uses the
 * latitude, longitude and city code passed in through newIntent. The fields key and pageIndex hold
 * the current query and page. Every new search clears mAdapter and resets pageIndex to 1;
 * pull-down repeats page 1 and pull-up asks for the next page. The presenter answers through the
 * SearchView callbacks, which fill or clear the history chips, append results, or swap the results
 * area for empty, no-network or fault views.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalEShopBean;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalSearchHistory;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.chipslayoutmanager.ChipsLayoutManager;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import java.util.LinkedList;
import java.util.List;

public class MedicalSearchActivity extends MVPBaseActivity<MedicalExaminationListContract.SearchView, MedicalSearchPresenter> implements MedicalExaminationListContract.SearchView {
    private EditText etContent;
    private LinearLayout llBack;
    private LinearLayout llSearch;
    /**
     * Backing list for historyAdapter. showHistory appends into it and gives the same list to the
     * adapter, so clearing it also empties the chips.
     */
    List<MedicalSearchHistory> history = new LinkedList<>();
    HistoryAdapter historyAdapter;
    SearchResultAdapter mAdapter;
    private static final String EXTRA_LATITUDE = "EXTRA_LATITUDE";
    private static final String EXTRA_LONGITUDE = "EXTRA_LONGITUDE";
    private static final String EXTRA_CITY_CODE = "EXTRA_CITY_CODE";
    private String latitude;
    private String longitude;
    private String cityCode;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rv_search_title)
    RecyclerView rvSearchTitle;
    /**
     * The last submitted query. It stays empty until a search runs and is reused by
     * pull-to-refresh and onSituationData.
     */
    String key="";
    /**
     * The 1-based page of the current query. Pull-up raises it before the request, and
     * loadMoreFailed lowers it again.
     */
    int pageIndex = 1;
    @BindView(R.id.no_history)
    TextView noHistory;
    @BindView(R.id.medical_search_result_history)
    LinearLayout medicalSearchResultHistory;
    @BindView(R.id.rcv_medical_result)
    RecyclerView rcvMedicalResult;
    @BindView(R.id.prl_medcial_search)
    PullToRefreshLayout prlMedicalSearch;

    public MedicalSearchActivity() {
    }

    /**
     * Builds an explicit intent from the package and class name, so callers need no Context. The
     * three values may be null and are read back unchanged in onCreate.
     */
    public static Intent newIntent(String latitude, String longitude, String cityCode) {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getContext().getPackageName(), MedicalSearchActivity.class.getName());
        intent.putExtra(EXTRA_LATITUDE, latitude);
        intent.putExtra(EXTRA_LONGITUDE, longitude);
        intent.putExtra(EXTRA_CITY_CODE, cityCode);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_medical_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom title layout is set before the back, search and input views are looked up by
        // id. Those three views are not bound by @BindView and get this activity as their click
        // listener.
        setCustomTitleView(R.layout.custom_search);
        latitude = getIntent().getStringExtra(EXTRA_LATITUDE);
        longitude = getIntent().getStringExtra(EXTRA_LONGITUDE);
        cityCode = getIntent().getStringExtra(EXTRA_CITY_CODE);
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        etContent = (EditText) findViewById(R.id.et_content);
        etContent.setHint("输入商店名、地点");
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        llBack.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        initview();
        initRefresh();
        // The results area stays hidden until the first search, while the saved history is
        // requested right away.
        prlMedicalSearch.setVisibility(View.GONE);
        mPresenter.fecthHistory();
    }

    @Override
    public MedicalSearchPresenter createPresenter() {
        return new MedicalSearchPresenter();
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        prlMedicalSearch.setVisibility(View.VISIBLE);
        mAdapter.clear();
        pageIndex=1;
        mPresenter.search(key, pageIndex, latitude, longitude, cityCode);
    }

    @Override
    @OnClick({R.id.iv_del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                mPresenter.clearHistory();
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.ll_search:
                hideKeyboard();
                // Only a completely empty field is refused with a toast. Otherwise the text
                // becomes key, the list is cleared, page 1 is requested and the history panel is
                // hidden.
                if (etContent.getText().toString().equals("")){
                    ToastUtils.showMessageShort("不能搜索空");
                }else {
                    prlMedicalSearch.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    key = etContent.getText().toString();
                    pageIndex = 1;
                    mPresenter.search(key,pageIndex, latitude, longitude, cityCode);
                    medicalSearchResultHistory.setVisibility(View.GONE);
                }

                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void initRefresh() {
        prlMedicalSearch.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                mAdapter.clear();
                pageIndex = 1;
                mPresenter.search(key,pageIndex, latitude, longitude, cityCode);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                pageIndex++;
                mPresenter.search(key,pageIndex, latitude, longitude, cityCode);
            }
        });
    }

    private void initview() {
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                llSearch.performClick();
                return true;
            }
        });
        historyAdapter = new HistoryAdapter();
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setOrientation(1)
                .build();
        rvSearchTitle.setLayoutManager(chipsLayoutManager);
        rvSearchTitle.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(rvSearchTitle) {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping a chip searches its saved text directly and copies it into the input
                // field. A later pull-to-refresh or search-button press then uses that same query.
                pageIndex = 1;
                hideKeyboard();
                prlMedicalSearch.setVisibility(View.VISIBLE);
                mAdapter.clear();
                key = historyAdapter.getItem(position).getSearchContent();
                mPresenter.search(key,pageIndex, latitude, longitude, cityCode);
                etContent.setText(key);
                medicalSearchResultHistory.setVisibility(View.GONE);
            }
        });
        mAdapter = new SearchResultAdapter();
        // Result rows are separated by half-dp dividers in the common divider colour, with header
        // dividers turned off.
        DividerDecoration dividerDecoration = new DividerDecoration(this, 1, R.color.common_divider_color);
        dividerDecoration.setHeaderDividersEnabled(false);
        dividerDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        rcvMedicalResult.addItemDecoration(dividerDecoration);
        rcvMedicalResult.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(rcvMedicalResult) {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the shop detail screen with the tapped row's shopId converted to a string.
                UINavUtils.navToMEShopDetail(getContext(),String.valueOf(mAdapter.getItem(position).getShopId()));
            }
        });

    }

    @Override
    public void showHistory(List<MedicalSearchHistory> list) {
            // The incoming list is appended to history rather than replacing it. The no-history
            // label shows only when the combined list is empty.
            history.addAll(list);
            if (history.size()>0){
                noHistory.setVisibility(View.GONE);
            }else {
                noHistory.setVisibility(View.VISIBLE);
            }
            historyAdapter.setDataSet(history);
            historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearHistorySuccess() {
        // After history is cleared, showHistory gets that same empty list, so nothing is added
        // back, the chips disappear and the no-history label appears.
        history.clear();
        showHistory(history);
    }

    @Override
    public void showResult(List<MedicalEShopBean.DataListBean> list) {
        // Both the page loader and the refresh indicator are stopped before the data is checked.
        completeLoading();
        prlMedicalSearch.completeRefresh();
        // A null or empty page on page 1 shows the blank state through showEmpty; on a later page
        // it only shows a toast. pageIndex is not lowered in that second case, so the next pull-up
        // asks for the page after it.
        if (list==null||list.size()==0){
            if (pageIndex==1){
                showEmpty();
            }else {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
        }else {
            hideNoData();
            // Non-empty pages are appended, so any path that starts a new query must clear
            // mAdapter first, as each search path in this class does.
            mAdapter.addCollection(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoNet() {
        completeLoading();
        prlMedicalSearch.setVisibility(View.GONE);
        showNoNetWork();
    }

    @Override
    public void loadMoreFailed() {
        // Undoes the pull-up increment: a failed page 3 leaves pageIndex at 2, so the next pull-up
        // requests page 3 again.
        pageIndex--;
        prlMedicalSearch.completePullUpRefresh();
    }

    @Override
    public void showError() {
        // Unlike showNoNet, this stops the pull-up indicator before hiding the results and showing
        // the fault page.
        prlMedicalSearch.completePullUpRefresh();
        prlMedicalSearch.setVisibility(View.GONE);
        showPageFault();
    }

    @Override
    public void hideKeyboard() {
        // The keyboard is hidden through the window token of the focused view; if nothing has
        // focus, nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
            }
        }
    }
    /**
     * Called from showResult for an empty first page: stops pull-up, hides the results area and
     * shows the blank image through showNoData.
     */
    public void showEmpty(){
        prlMedicalSearch.completePullUpRefresh();
        prlMedicalSearch.setVisibility(View.GONE);
        showNoData(R.mipmap.common_img_blank_10);
    }
    /**
     * Chip adapter for saved queries. Each chip shows getSearchContent and uses the adapter's
     * mOnItemClickListener, which initview sets to rerun that query.
     */
    static class HistoryAdapter extends BaseAdapter<MedicalSearchHistory> {

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_search_title;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new HistoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            MedicalSearchHistory history = getItem(position);
            historyViewHolder.tvItemTopic.setText(history.getSearchContent());
            historyViewHolder.itemView.setOnClickListener(mOnItemClickListener);

        }
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_topic)
        TextView tvItemTopic;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adapter for shop rows. onBindViewHolder fills in the name, the address, an optional
     * distance, the logo and one product line.
     */
    public static class SearchResultAdapter extends BaseAdapter<MedicalEShopBean.DataListBean> {

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_medical_shop;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new SearchResultAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final SearchResultAdapter.ViewHolder mHolder = (SearchResultAdapter.ViewHolder) holder;
            final MedicalEShopBean.DataListBean info=getItem(position);
            mHolder.title.setText(info.getShopName());
            mHolder.adress.setText(info.getAddress());
            // Distance is hidden when the city code is 300100. Otherwise values of 1000 or more go
            // through the km string as value/1000.0 (2500 becomes 2.5), and smaller values go
            // through the m string unchanged.
            if (info.getCityCode()==300100){
                mHolder.distance.setVisibility(View.GONE);
            }else {
                mHolder.distance.setVisibility(View.VISIBLE);
                String distanceText="";
                if (info.getDistance()>=1000){
                    distanceText= ResUtils.getString(R.string.medical_shop_distance_km,info.getDistance()/1000.0);
                }else {
                    distanceText= ResUtils.getString(R.string.medical_shop_distance_m,info.getDistance());
                }
                mHolder.distance.setText(distanceText);
            }
            ImageUtils.dealWeightHeightBackground(mHolder.itemView.getContext(), mHolder.image, info.getShopLogo(), 169, -1, -1);
            // With no product name, the address row takes the container's layout params and the
            // product container is hidden. With a product name, the address row takes
            // center_temp's params and the container is shown.
            if (info.getProductName()==null||info.getProductName().equals("")){
                RelativeLayout.LayoutParams prams = (RelativeLayout.LayoutParams) mHolder.container.getLayoutParams();
                mHolder.container_adress.setLayoutParams(prams);
                mHolder.container.setVisibility(View.GONE);
            }else {
                RelativeLayout.LayoutParams prams = (RelativeLayout.LayoutParams) mHolder.center_temp.getLayoutParams();
                mHolder.container_adress.setLayoutParams(prams);
                mHolder.container.setVisibility(View.VISIBLE);
            }
            // show the group icon only when the shop name is not ellipsized
            mHolder.title.post(() -> {
                // Posting defers this until the TextView has been laid out, because before that
                // getLayout can return null. A null Layout or zero lines leaves the drawables
                // unchanged.
                Layout layout = mHolder.title.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        // Only the last line's ellipsis count is checked. A truncated name loses
                        // any compound drawable; an untruncated one gets the group icon at its end
                        // only when the row has a product name.
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            mHolder.title.setCompoundDrawables(null, null, null, null);
                        } else if (info.getProductName() != null && !info.getProductName().equals("")) {
                            Drawable drawable = mHolder.itemView.getContext().getResources().getDrawable(R.mipmap.examination_group);
                            mHolder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        }
                    }
                }
            });

            // The container is emptied first because a recycled holder still holds the previous
            // row's product view. The loop then adds exactly one line, since size is 1.
            mHolder.container.removeAllViews();
            int size=1;
            for (int index = 0; index < size; index++) {
                View view= LayoutInflater.from(mHolder.itemView.getContext()).inflate(R.layout.item_medical_shop_item,mHolder.container,false);
                TextView title= (TextView) view.findViewById(R.id.tv_medical_name);
                TextView price= (TextView) view.findViewById(R.id.tv_medical_pricie);
                title.setText(info.getProductName());
                // The price is shown as the plain string form of getProductPrice, with no
                // formatting.
                price.setText(info.getProductPrice()+"");
                mHolder.container.addView(view);
            }
            // Every row uses the adapter's mOnItemClickListener, which the activity sets to open
            // the shop detail.
            mHolder.itemView.setOnClickListener(mOnItemClickListener);
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.medical_shop_name)
            TextView title;
            @BindView(R.id.medical_shop_adress)
            TextView adress;
            @BindView(R.id.medical_shop_distance)
            TextView distance;
            @BindView(R.id.view_item_container)
            LinearLayout container;
            @BindView(R.id.view_item_adress)
            LinearLayout container_adress;
            @BindView(R.id.medical_shop_center)
            LinearLayout center_temp;
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
