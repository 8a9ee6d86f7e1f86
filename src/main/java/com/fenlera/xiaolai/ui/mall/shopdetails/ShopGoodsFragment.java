/*
 * Shows a shop's goods as two linked lists: the shop's categories on the left and a paged goods
 * list for the selected category on the right, under one header row. Loading starts in initViews
 * with the category request. updateShopInfoLeft fills the categories and starts a pull refresh,
 * whose listener asks for page 1 of the selected category, and updateShopInfoViews appends the
 * goods that come back. The selected category position, pageIndex and the header title are shared
 * by the click handlers, the refresh listener and both callbacks.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.ShopGoodsLeft;
import com.fenlera.xiaolai.bean.mall.ShopGoodsRight;
import com.fenlera.xiaolai.bean.mall.ShopHomeData;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.StringUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.RoundCornerImageView;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopGoodsFragment extends MVPBaseFragment<ShopGoodsContract.View, ShopGoodsPresenter> implements
        ShopGoodsContract.View {
    private static final String TAG = "ShopGoodsFragment";
    /**
     * Gates the restore in onActivityCreated; while it is true, a non-null saved Bundle overwrites
     * mShopId.
     */
    private static boolean __prototype_z_enable_save_state = true;
    @BindView(R.id.rcv_category)
    RecyclerView  rcvCategory;
    @BindView(R.id.rcv_goods)
    RecyclerView  rcvGoods;
    @BindView(R.id.prl_shop_goods)
    PullToRefreshLayout  prlShopGoods;
    Unbinder unbinder;
    /**
     * Shop id sent with every request. It is read from the "shopId" argument in onCreate and also
     * written to and read from saved state through ShopGoodsFragmentAutoSaveState.
     */
    @AutoRestore
    String mShopId;
    private CategoryAdapter mCategoryAdapter;
    private GoodsItemAdapter mGoodsItemAdapter;
    private boolean mIsSettingPosition;
    /**
     * 1-based goods page last requested. A pull-down or a new category list resets it to 1, each
     * pull-up raises it by 1, and updateShopInfoViews lowers it to the total when it is larger.
     */
    private int pageIndex = 1;

    /**
     * Stores the shop id under the "shopId" argument, which onCreate copies into mShopId.
     */
    public static ShopGoodsFragment newInstance(String shopId) {

        Bundle args = new Bundle();
        ShopGoodsFragment fragment = new ShopGoodsFragment();
        args.putString("shopId", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so ShopHomeData events arrive only while the
        // fragment is started; the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShopId = getArguments().getString("shopId");
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected ShopGoodsPresenter createPresenter() {
        return new ShopGoodsPresenter();
    }

    @Subscribe
    public void onShopHomeEvent(ShopHomeData shopHomeData) {
        // TextUtils.equals treats two nulls as equal, so an event without a shop id matches while
        // mShopId is still null.
        if (TextUtils.equals(shopHomeData.getShopId(), mShopId)) {

        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mCategoryAdapter = new CategoryAdapter();
        mCategoryAdapter.setDataSet(new ArrayList<>());
        // Category click handler: it resolves the tapped row and drops the click when the view is
        // not in a holder or the row has no adapter position.
        mCategoryAdapter.setSelectedListener(v -> {
            RecyclerView.ViewHolder vh = rcvCategory.findContainingViewHolder(v);
            if (vh == null || vh.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            int clickPosition = vh.getAdapterPosition();
            // The old category's goods are removed at once; the refresh listener also clears the
            // list and reloads from page 1.
            mGoodsItemAdapter.clear();
            //每次点击刷新请求
            prlShopGoods.doPullRefreshing(true, 100);
            // The refresh listener picks cateId from getSelectedPosition, so this value decides
            // which category the reload asks for. notifyDataSetChanged then redraws every row,
            // which moves the highlight and the dividers.
            mCategoryAdapter.setSelectedPosition(clickPosition);
            // The header row takes the title of the tapped category.
            mGoodsItemAdapter.setStick_head(mCategoryAdapter.getItem(clickPosition).getCateTitle());
            mCategoryAdapter.notifyDataSetChanged();
        });
        rcvCategory.setAdapter(mCategoryAdapter);
        mGoodsItemAdapter = new GoodsItemAdapter();
        mGoodsItemAdapter.setDataSet(new ArrayList<>());
        rcvGoods.setAdapter(mGoodsItemAdapter);
        mGoodsItemAdapter.setOnItemClickListener(v -> {
            RecyclerView.ViewHolder vh = rcvGoods.findContainingViewHolder(v);
            // Position 0 is the header row, so positions at or below 0 are ignored, and that
            // includes NO_POSITION (-1).
            if (vh == null || vh.getAdapterPosition() <= 0) {
                return;
            }
            if (vh.getItemViewType() != GoodsItemAdapter.VIEW_TYPE_GOODS) {
                return;
            }
            // Example: adapter position 3 maps to data item 2, because the header occupies
            // position 0.
            int clickPosition = vh.getAdapterPosition();
            //去掉头部 减1
            ShopGoodsRight.DataListBean item = mGoodsItemAdapter.getItem(clickPosition - 1);
            UINavUtils.navToGoodsInfoActivity(getActivity(), item.getGoodsId(), item.getGoodsName());
        });
        prlShopGoods.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-down restarts paging: page 1, an empty goods list, then a request for the
                // selected category.
                pageIndex = 1;
                mGoodsItemAdapter.clear();
                // Needs a category at the selected position; the cast narrows the stored long to
                // an int index.
                mPresenter.frcthListById(mShopId, mCategoryAdapter.getItem((int) mCategoryAdapter.getSelectedPosition()).getCateId(), pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-up asks for the next page without clearing, so updateShopInfoViews
                // appends it. For example, after pages 1 and 2 have loaded, pageIndex becomes 3.
                pageIndex++;
                mPresenter.frcthListById(mShopId, mCategoryAdapter.getItem((int) mCategoryAdapter.getSelectedPosition()).getCateId(), pageIndex);
            }
        });
        // The category list comes back in updateShopInfoLeft, which then starts the first goods
        // page.
        mPresenter.fecthLeftList(mShopId);
    }

    /**
     * Stops the loading indicators, then replaces the categories. A non-empty list resets to page
     * 1, starts a pull refresh that loads goods for the selected category, and titles the header
     * with the first category. A null or empty list shows the blank image and hides the goods
     * area.
     */
    @Override
    public void updateShopInfoLeft(List<ShopGoodsLeft> shopGoodsLeftList) {
        completeLoading();
        prlShopGoods.completeRefresh();
        if (shopGoodsLeftList != null && shopGoodsLeftList.size() > 0) {
            mCategoryAdapter.clear();
            mCategoryAdapter.addCollection(shopGoodsLeftList);
            //更新完开始第一页
            pageIndex = 1;
            prlShopGoods.doPullRefreshing(true, 100);
            mGoodsItemAdapter.setStick_head(shopGoodsLeftList.get(0).getCateTitle());
        } else {
            showNoData(R.mipmap.common_img_blank_1);
            prlShopGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateShopInfoViews(ShopGoodsRight shopGoodsRight) {
        completeLoading();
        prlShopGoods.completeRefresh();
        // A null response only stops the loading indicators.
        if (shopGoodsRight != null) {
            //如果商品为空且当前不为第一页  就显示加载完成的提示
            if (shopGoodsRight.getDataList() != null
                    && (shopGoodsRight.getDataList().size() != 0 || pageIndex != 1)) {
                // Data is kept when the page has items or is past page 1. Page 1 with 0 items
                // takes the else branch and its empty-category toast, while page 3 with 0 items
                // appends nothing and shows the all-loaded toast.
                prlShopGoods.setVisibility(View.VISIBLE);
                mGoodsItemAdapter.addCollection(shopGoodsRight.getDataList());
                if (shopGoodsRight.getDataList() == null || shopGoodsRight.getDataList().size() == 0) {
                    ToastUtils.showMessageShort("已全部加载完毕");
                }
                //防止后台删除数据 导致pageIndex 比总页数大
                if (pageIndex > shopGoodsRight.getTotal()) {
                    // Example: pageIndex 5 with getTotal() 3 becomes 3, so the next pull-up asks
                    // for page 4.
                    pageIndex = shopGoodsRight.getTotal();
                }
            } else {
                ToastUtils.showMessageShort("该分类商品为空");
            }
            // Runs in both branches, so the header row is redrawn even when no goods were added.
            mGoodsItemAdapter.notifyDataSetChanged();

        }
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_shop_goods;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            ShopGoodsFragmentAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // mShopId is saved before the base class writes its own state.
        ShopGoodsFragmentAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Left-hand category list. It highlights the row at mSelectedPosition and uses one click
     * listener, set by the fragment, for all rows.
     */
    static class CategoryAdapter extends BaseAdapter<ShopGoodsLeft> {

        /**
         * Index of the highlighted category, held as a long and compared with int positions. It
         * starts at 0, so the first category stays selected until a click changes it.
         */
        private long               mSelectedPosition;
        private View.OnClickListener mListener;
        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            ShopGoodsLeft item = getItem(position);
            vh.category.setText(item.getCateTitle());
            int color;
            if (mSelectedPosition == position) {

                color = holder.itemView.getResources().getColor(R.color.shop_details_category_text_color_selected);
                vh.category.setBackgroundResource(R.drawable.bg_shop_category_selected);
                vh.divider.setVisibility(View.GONE);
            }
            else {
                color = holder.itemView.getResources().getColor(R.color.shop_details_category_text_color_normal);
                // Dividers are hidden on the last row and on the row directly above the selection.
                // For example, with selection 2, rows 1 and 2 show no divider.
                if (isLast(position) || mSelectedPosition == position + 1) {
                    vh.divider.setVisibility(View.GONE);
                }
                else {
                    vh.divider.setVisibility(View.VISIBLE);
                }
                vh.category.setBackgroundResource(R.drawable.bg_shop_category_normal);
            }
            vh.category.setTextColor(color);
            // The listener is set on the text view, and the fragment finds the row from that view
            // with findContainingViewHolder.
            vh.category.setOnClickListener(mListener);
        }

        /**
         * A null data set also counts as last, so no divider is shown in that case.
         */
        private boolean isLast(int i) {
            return mDataSet == null || mDataSet.size() - 1 == i;
        }

        public long getSelectedPosition() {
            return mSelectedPosition;
        }

        public void setSelectedPosition(long selectedPosition) {
            mSelectedPosition = selectedPosition;
        }
        public void setSelectedListener(View.OnClickListener listener){
            mListener = listener;
        }


        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_category;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.category)
            TextView category;
            @BindView(R.id.divider)
            View     divider;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Goods list with one extra header row at position 0 that shows stick_head, so data item i
     * sits at adapter position i + 1. It also acts as a sticky-header adapter.
     */
    static class GoodsItemAdapter extends BaseAdapter<ShopGoodsRight.DataListBean> implements
            StickyRecyclerHeadersAdapter<HeaderSectionHolder> {
        static final int VIEW_TYPE_GOODS  = 0;
        static final int VIEW_TYPE_HEADER = 1;
        private View.OnClickListener mOnItemClickListener;

        public void setStick_head(String stick_head) {
            this.stick_head = stick_head;
        }

        /**
         * Title for the header row. It starts empty, and the fragment sets it to a category title.
         */
        private String stick_head = "";

        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            switch (viewType) {
                case VIEW_TYPE_HEADER:
                    return new HeaderSectionHolder(view);
                case VIEW_TYPE_GOODS:
                default:
                    return new ViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Goods rows read the data item one before the adapter position, since position 0 is
            // the header.
            if (holder instanceof ViewHolder) {
                ViewHolder vh = (ViewHolder) holder;
                //去掉头部
                ShopGoodsRight.DataListBean item = getItem(position - 1);
                ImageUtils.dealWeightHeightBackground(vh.itemView.getContext(), vh.image, item
                        .getPreviewImage(), 11, -1, -1);
                vh.name.setText(item.getGoodsName());
                vh.desc.setText(item.getGoodsDesc());
                // The price is turned into a string by concatenation before StringUtils.formatCoin
                // formats it.
                vh.price.setText(StringUtils.formatCoin(item.getGoodsPrice() + ""));
                vh.divider.setVisibility( View.VISIBLE);
            }
            else {
                HeaderSectionHolder headerSectionHolder = (HeaderSectionHolder) holder;
                headerSectionHolder.header.setText(stick_head);
                headerSectionHolder.divider.setVisibility(View.VISIBLE);
            }
            // Header and goods rows share one click listener; the fragment filters out the header
            // by position and view type.
            holder.itemView.setOnClickListener(mOnItemClickListener);
        }

        /**
         * Every position returns id 0, so all rows fall under a single sticky header.
         */
        @Override
        public long getHeaderId(int position) {

            return 0;
        }


        /**
         * Inflates the sticky header view, which is separate from the in-list header row at
         * position 0.
         */
        @Override
        public HeaderSectionHolder onCreateHeaderViewHolder(ViewGroup parent) {
            //分类头部
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_category_header, parent, false);
            return new HeaderSectionHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderSectionHolder holder, int position) {

        }

        /**
         * Adds 1 for the header row, so an empty data set still gives one row and the header
         * always shows.
         */
        @Override
        public int getItemCount() {
            return super.getItemCount() + 1;
        }


        public void setOnItemClickListener(View.OnClickListener listener) {
            mOnItemClickListener = listener;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            switch (viewType) {
                case VIEW_TYPE_HEADER:
                    return R.layout.item_goods_category_header;
                case VIEW_TYPE_GOODS:
                default:
                    return R.layout.item_shop_goods;
            }
        }

        /**
         * newViewHolder and getItemLayoutId switch on these two types, and any unknown type falls
         * back to a goods row.
         */
        @Override
        public int getItemViewType(int position) {

            if (position == 0) {
                return VIEW_TYPE_HEADER;
            }
            else {
                return VIEW_TYPE_GOODS;
            }
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            RoundCornerImageView image;
            @BindView(R.id.name)
            TextView             name;
            @BindView(R.id.desc)
            TextView             desc;
            @BindView(R.id.price)
            TextView             price;
            @BindView(R.id.divider)
            View                 divider;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Holder for the header view, used both for the in-list row at position 0 and for the sticky
     * header.
     */
    static class HeaderSectionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header)
        TextView header;
        @BindView(R.id.divider)
        View     divider;

        HeaderSectionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
