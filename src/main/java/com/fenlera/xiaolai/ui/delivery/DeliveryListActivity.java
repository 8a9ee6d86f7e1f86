/*
 * onCreate builds the list and the pull-to-refresh layout, then loads page 1. Pull-down reloads
 * from page 1 and pull-up asks for mPageIndex. fetchShops is the only loader, and its response
 * handler decides whether to clear, append or report the end. onSituationData retries from page 1,
 * and onDestroy cancels the model's requests.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.delivery.DeliveryShop;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.EmptyContract;
import com.fenlera.xiaolai.mvp.EmptyPresenter;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.delivery.model.DeliveryListModelImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;

import java.util.ArrayList;

/**
 * Takeaway entry: the shops near the user's last known position, 20 a page. The title bar opens
 * the shop search and the takeaway orders; a shop opens its page.
 */
public class DeliveryListActivity extends MVPBaseActivity<EmptyContract.View, EmptyPresenter>
        implements EmptyContract.View {

    private RecyclerView mRcvDataList;
    private PullToRefreshLayout mPrlContent;
    /**
     * The shop-list adapter from DeliverySearchActivity is reused here, so both screens draw shop
     * rows the same way.
     */
    private DeliverySearchActivity.DeliveryListAdapter mAdapter;
    private DeliveryListModelImpl mModel;
    /**
     * Next page to request, counted from 1.
     */
    private int mPageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        setTitle("外卖");
        setRightTextImage(R.mipmap.btn_icon_search);
        // The extra title-bar button opens the takeaway order list. The search icon above is
        // handled in onClick.
        addRightButton("订单").setOnClickListener(v -> UINavUtils.navToDeliveryOrderList(getContext()));
        mRcvDataList = findViewById(R.id.rcv_data_list);
        mPrlContent = findViewById(R.id.prl_content);
        mModel = new DeliveryListModelImpl(this);
        mAdapter = new DeliverySearchActivity.DeliveryListAdapter(this);
        mAdapter.setDataSet(new ArrayList<>());
        mRcvDataList.setLayoutManager(new LinearLayoutManager(this));
        mRcvDataList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(mRcvDataList) {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped shop's id is passed to its detail page.
                UINavUtils.navToDeliveryDetail(getContext(), mAdapter.getItem(position).getShopId());
            }
        });
        mPrlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                fetchShops(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                fetchShops(false);
            }
        });
        fetchShops(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_common_refresh_list;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void onDestroy() {
        // The model is cancelled before super.onDestroy, so pending responses do not reach a
        // destroyed activity.
        mModel.cancel();
        super.onDestroy();
    }

    @Override
    protected void onSituationData() {
        // A retry from the base screen's error state starts again from page 1.
        fetchShops(true);
    }

    private void fetchShops(boolean refresh) {
        if (refresh) {
            // A refresh resets to page 1 before the request, so the response handler below treats
            // it as the first page.
            mPageIndex = 1;
        }
        mModel.getDeliveryListNetword(this, mPageIndex, new SimpleSubscriber<BaseResponse>(this, false) {
            @Override
            public void onNext(BaseResponse response) {
                // The pull indicator is stopped on every successful response, whatever branch
                // follows.
                mPrlContent.completeRefresh();
                BasePageBean<DeliveryShop> page = JSON.parseObject((String) response.getData(),
                        new TypeReference<BasePageBean<DeliveryShop>>() {
                        });
                // Only an empty first page means no shops at all. The list is cleared so an
                // earlier result does not stay on screen behind the blank image.
                if (CollectionUtils.isEmpty(page.getDataList()) && mPageIndex == 1) {
                    mAdapter.getDataSet().clear();
                    mAdapter.notifyDataSetChanged();
                    showNoData(R.mipmap.common_img_blank_4);
                } else if (mPageIndex <= page.getPageCount()) {
                    hideNoData();
                    if (mPageIndex == 1) {
                        // Page 1 replaces the rows, and any later page is appended.
                        mAdapter.getDataSet().clear();
                    }
                    mAdapter.getDataSet().addAll(page.getDataList());
                    mAdapter.notifyDataSetChanged();
                    // The index moves on only after a page is shown, so a failed request retries
                    // the same page.
                    mPageIndex++;
                } else {
                    // mPageIndex is left unchanged, so every further pull-up asks for the same
                    // page again and shows this toast.
                    ToastUtils.showMessageShort("已经全部加载完毕");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The right title-bar container holds the search icon set in onCreate, and it opens the
        // shop search.
        if (v.getId() == R.id.ll_base_right_titlebar_container) {
            startActivity(new android.content.Intent(this, DeliverySearchActivity.class));
        }
    }
}
