/*
 * Two-pane category screen: the left list shows first-level categories and the right list shows
 * second-level categories with their third-level children. The presenter delivers first-level data
 * to updateCategory, which selects the first entry and requests its details. Tapping another entry
 * clears the right list and requests that entry's details, which come back through updateDetail.
 * The selected position lives in CategoryAdapter and resets to zero whenever new data is set.
 */
package com.fenlera.xiaolai.ui.mall.shopcategory;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.mall.GoodsCategoryData;
import com.fenlera.xiaolai.bean.mall.GoodsFirstCategory;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;

import java.util.List;
import java.util.Objects;

public class ShopCategoryActivity extends BaseStateActivity<ShopCategoryContract.Presenter> implements ShopCategoryContract.View {

    private static final String TAG = "ShopCategoryActivity";

    @BindView(R.id.rcv_data_list)
    RecyclerView rcvDataList;
    @BindView(R.id.rcv_data_second_list)
    RecyclerView rcvDataList2;
    /**
     * Right-hand list adapter; CategoryAdapter's click handler clears it before fetching new
     * details.
     */
    private SecondAdapter mItemAdapter;
    private CategoryAdapter mCategoryAdapter;


    @Override
    public ShopCategoryContract.Presenter createPresenter() {
        return new ShopCategoryPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setAllTitleBarWhite();
        setTitle(R.string.shop_category);
        mCategoryAdapter = new CategoryAdapter();
        rcvDataList.setAdapter(mCategoryAdapter);
        mItemAdapter = new SecondAdapter();
        rcvDataList2.setAdapter(mItemAdapter);
    }

    @Override
    public void updateCategory(List<GoodsFirstCategory> list) {
        mCategoryAdapter.setNewData(list);
        // Needs a non-empty list, since get(0) would throw otherwise; the presenter calls this
        // only when data has at least one entry. Fetching index 0 matches the selection reset to 0
        // in setNewData.
        mPresenter.fetchDetail(list.get(0).getCategoryFrontId());
    }

    @Override
    public void updateDetail(List<GoodsCategoryData> list) {
        mItemAdapter.setNewData(list);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_shop_category;
    }

    public class CategoryAdapter extends BaseQuickAdapter<GoodsFirstCategory, BaseExtendViewHolder> {

        /**
         * Adapter position of the highlighted row. It starts at 0 so the first category is
         * selected, in step with the first detail request.
         */
        private int selected_position = 0;

        CategoryAdapter() {
            super(R.layout.item_shop_category);
            setOnItemClickListener((adapter, view, position) -> {
                // A tap on the row already selected is ignored, so no duplicate detail request
                // goes out.
                if (position == getSelected_position()) return;
                int old = getSelected_position();
                setSelectedPosition(position);
                // Both the old and new rows are redrawn so convert can move the highlight; going
                // from 0 to 2, for example, refreshes rows 0 and 2 only.
                notifyItemChanged(old);
                notifyItemChanged(position);
                //清空二级分类及以下
                mItemAdapter.setNewData(null);
                //更新二级数据
                mPresenter.fetchDetail(Objects.requireNonNull(getItem(position)).getCategoryFrontId());
            });
        }

        int getSelected_position() {
            return selected_position;
        }

        void setSelectedPosition(int selected_position) {
            this.selected_position = selected_position;
        }

        @Override
        public void setNewData(@Nullable List<GoodsFirstCategory> data) {
            selected_position = 0;
            super.setNewData(data);
        }

        @Override
        protected void convert(BaseExtendViewHolder helper, GoodsFirstCategory item) {
            helper.setText(R.id.category, item.getLevelTitle());
            // Compares against the holder's adapter position, so the highlight follows the row
            // actually being bound.
            if (selected_position == helper.getAdapterPosition()) {
                ((TextView) helper.getView(R.id.category)).setBackgroundResource(R.drawable.bg_shop_category_selected);
                helper.getView(R.id.indicator).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.category)).setTextColor(Color.parseColor("#ff4a4a"));
            } else {
                ((TextView) helper.getView(R.id.category)).setBackgroundResource(R.drawable.bg_shop_category_normal);
                helper.getView(R.id.indicator).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.category)).setTextColor(Color.parseColor("#000000"));
            }
        }
    }
}
