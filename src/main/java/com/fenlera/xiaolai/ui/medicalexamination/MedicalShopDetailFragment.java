/*
 * Shows one category's products as a paged list that is refreshed by pulling down and extended by
 * pulling up. Each load asks the presenter for a page of cateId, and the presenter answers through
 * showGoods, showNonet or showFail. pageIndex is the only paging state: pull-down and
 * onSituationData reset it to 1 and request a replacing load, while pull-up raises it and requests
 * an appended one.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalEBean;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import java.util.List;

public class MedicalShopDetailFragment extends MVPBaseFragment<MedicalShopDetailContract.fragmentView,MedicalShopDetailFragmentPresenter> implements MedicalShopDetailContract.fragmentView {


    @BindView(R.id.rcv_msd)
    RecyclerView rcvMsd;
    @BindView(R.id.prl_msd)
    PullToRefreshLayout prlMsd;
    private MedicalEListAdapter adapter;
    /**
     * Page of the latest request; showGoods uses it to tell an empty first page from an empty
     * later one.
     */
    int pageIndex = 1;
    String cateId = "";
    public static final String CATE_ID = "CATE_id";
    public static final String IMG_URL = "img_url";
    String imgUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            cateId = getArguments().getString(CATE_ID);
            imgUrl = getArguments().getString(IMG_URL);
        }
    }

    @Override
    protected MedicalShopDetailFragmentPresenter createPresenter() {
        return new MedicalShopDetailFragmentPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview();
        initPrl();
        // initview and initPrl run first because the answer fills the adapter and ends the pull
        // gesture; true makes this first page replace any rows.
        mPresenter.fecthCateGoods(pageIndex,cateId,true);
    }

    private void initview() {
        adapter = new MedicalEListAdapter();
        DividerDecoration divider = new DividerDecoration(getContext(),
                1,
                R.color.common_divider_color);
        divider.setHeaderDividersEnabled(false);
        divider.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        rcvMsd.addItemDecoration(divider);
        rcvMsd.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(rcvMsd) {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes the adapter's current items, which are the beans added by
                // showGoods.
                MedicalEBean bean = adapter.getItem(position);
                UINavUtils.navToMEDetail(getContext(),bean.getProductId()+"",bean.getPreviewImage(),bean.getProductName());
            }
        });
    }

    private void initPrl() {
        prlMsd.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Back to page 1; the true flag makes showGoods drop the rows already shown.
                pageIndex = 1;
                mPresenter.fecthCateGoods(pageIndex,cateId,true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // After pages 1 and 2 this requests page 3 with false, so its rows are appended.
                pageIndex++;
                mPresenter.fecthCateGoods(pageIndex,cateId,false);
            }
        });

    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Shows the list again after showNonet, showEmpty or showFail hid it, then reloads from
        // page 1.
        prlMsd.setVisibility(View.VISIBLE);
        pageIndex = 1;
        mPresenter.fecthCateGoods(pageIndex,cateId,true);
    }

    @Override
    public void showGoods(List<MedicalEBean> list, boolean isPullDown) {
        // Both the page loading state and the pull gesture end before the result is examined,
        // whatever it holds.
        completeLoading();
        prlMsd.completeRefresh();
        if (isPullDown){
            adapter.clear();
        }
        // A null or empty list on page 1 shows the empty page; on a later page only a toast
        // appears and the loaded rows stay.
        if (list ==null || list.size() == 0){
            if (pageIndex == 1){
                showEmpty();
            } else {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
        }else {
            adapter.addCollection(list);
        }
        // One full refresh covers both the clear and the append.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showNonet() {
        prlMsd.setVisibility(View.GONE);
        showNoNetWork();
    }

    public void showEmpty(){
        prlMsd.setVisibility(View.GONE);
        showNoData(R.mipmap.common_img_blank_0);
    }
    @Override
    public void showFail() {
        prlMsd.setVisibility(View.GONE);
        showPageFault();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_medical_shop_detail;
    }

    public static class MedicalEListAdapter extends BaseAdapter<MedicalEBean>{


        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ViewHolder holder = (ViewHolder) viewHolder;
            MedicalEBean bean = getItem(position);
            holder.title.setText(bean.getProductName());
            // Concatenation turns the price into text exactly as the value prints.
            holder.price.setText("" + bean.getProductPrice());
            ImageUtils.dealWeightHeightBackground(holder.itemView.getContext(),holder.image,
                    bean.getPreviewImage(), 169,-1,-1);
            // Set again on each bind so that recycled rows keep the adapter's click listener.
            holder.itemView.setOnClickListener(mOnItemClickListener);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_medical_exam;
        }

        static class ViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.price)
            TextView price;
            public ViewHolder(View view){
                super(view);
                // The annotated fields stay null until this bind finishes.
                ButterKnife.bind(this,view);
            }
        }
    }

}
