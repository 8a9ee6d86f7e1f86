/*
 * Shows one shop's goods as two linked lists: categories on the left, and on the right a flat list
 * where each category's title row is followed by its goods. showListData flattens the fetched
 * categories into shared lists that both adapters and the header decoration read. Tapping a
 * category scrolls the right list to that title row. Scrolling the right list reports the current
 * category back through the decoration's check listener, so the left selection follows. Goods
 * already in the cart are passed once to the host activity, which must implement
 * OnFragmentInteractionListener and also receives every add or decrease.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.CheckListener;
import com.fenlera.xiaolai.widget.recyclerview.decoration.ItemHeaderDecoration;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DeliveryDetailFragment extends MVPBaseFragment<DeliveryDetailFragmentContract.View, DeliveryDetailFragmentPresenter> implements DeliveryDetailFragmentContract.View {

    public static final String ARG_TYPE_ID = "ARG_TYPE_ID";
    /**
     * Shop id used for fetching; stays 1 when the fragment has no arguments.
     */
    private int SHOP_ID = 1;

    @BindView(R.id.rcv_left)
    RecyclerView rvSort;
    @BindView(R.id.rcv_right)
    RecyclerView mRv;

    private SortAdapter mSortAdapter;
    private List<String> mStringList;

    private LinearLayoutManager mLinearLayoutManager;
    private DetailAdapter mAdapter;
    private List<DeliverDetailBean> mSortBean;
    private List<DeliverDetailBean.RightBean> mDatas;
    private ItemHeaderDecoration mDecoration;
    private CheckListener checkListener;

    /**
     * Set by a left-list tap so the next scroll-driven check does not override the tapped
     * selection.
     */
    private boolean isMoved;

    private OnFragmentInteractionListener mListener;
    private int targetPosition;

    private LinearLayoutManager mManager;

    /**
     * Set when the target row was below the screen and needs a second alignment once scrolling
     * reports back.
     */
    private boolean move = false;
    private int mIndex = 0;

    /**
     * Goods whose count is above zero, sent to the host after loading.
     */
    private List<DeliveryShopGood.GoodBean> ForActivity;

    private Context mContext;

    public DeliveryDetailFragment() {
        // The list instances are made once and later filled in place, because the adapters and the
        // decoration keep these same references.
        mDatas = new ArrayList<>();
        mSortBean = new ArrayList<>();
        mStringList = new ArrayList<>();

        move = false;

        ForActivity = new LinkedList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        if (getArguments() != null) {
            // The argument's value is read as the shop id.
            SHOP_ID = getArguments().getInt(ARG_TYPE_ID);
        }
    }

    @Override
    protected DeliveryDetailFragmentPresenter createPresenter() {
        return new DeliveryDetailFragmentPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        initData();
        initView();

        // Views are set up before the fetch so the loaded data goes into adapters that already
        // exist.
        mPresenter.fetchListData(SHOP_ID);
    }

    private void initData() {
        mSortAdapter = new SortAdapter(mContext);
        mSortAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(rvSort) {
            @Override
            public void onItemClick(View itemView, int position) {
                isMoved = true;
                targetPosition = position;
                setChecked(position, true);
            }
        });
        mSortAdapter.setDataSet(mStringList);
        rvSort.setAdapter(mSortAdapter);
        mRv.addOnScrollListener(new RecyclerViewListener());
    }

    private void setChecked(int pos, boolean isClick) {

        // On a tap, count becomes the right-list index of the category's title row: the goods of
        // all earlier categories plus one title row for each. For categories of 3 and 2 goods and
        // pos 2, currentPos is 5 and count is 7; pos 0 skips the loop and gives 0.
        int currentPos = 0, count = 0;
        if (isClick) {
            mSortAdapter.setCheckedPosition(pos);
            for (int i = 0; i < pos; i++) {
                currentPos += mSortBean.get(i).getRightBeans().size();
                count = currentPos + pos;
            }
            setData(count);

            // The decoration's current tag is static, so it is shared by every instance.
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));
        } else {
            // A false isClick comes from the decoration while the right list scrolls. Right after
            // a tap, that call only clears isMoved and leaves the tapped selection in place.
            if (isMoved) {
                isMoved = false;
            } else {
                mSortAdapter.setCheckedPosition(pos);
            }
            ItemHeaderDecoration.setCurrentTag(String.valueOf(pos));
        }

        moveToCenter(pos);
    }

    private void moveToCenter(int position) {
        //将点击的position转换为当前屏幕上可见的item的位置以便于计算距离顶部的高度，从而进行移动居中
        View childAt = rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            // Scrolling by the item's top minus half the list height brings that top to the
            // middle: top 900 in a list 1000 high scrolls by 400.
            int y = (childAt.getTop() - rvSort.getHeight() / 2);
            rvSort.smoothScrollBy(0, y);
        }
    }


    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Refetches with the same shop id.
        mPresenter.fetchListData(SHOP_ID);
    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvSort.setLayoutManager(mLinearLayoutManager);

        mManager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(mManager);
        mAdapter = new DetailAdapter(mContext);
        // Add and decrease events go straight to the host; mListener is set in onAttach.
        mAdapter.setDLsitener((isAdd, good) -> mListener.OnAddOrDec(isAdd, good));
        mAdapter.setDataSet(mDatas);
        mRv.setAdapter(mAdapter);
        mDecoration = new ItemHeaderDecoration(mContext, mDatas);
        mRv.addItemDecoration(mDecoration);
        // The decoration calls this with isClick false as the visible category changes.
        checkListener = (position, isClick) -> setChecked(position, isClick);
        mDecoration.setCheckListener(checkListener);
    }

    public void setData(int index) {
        mIndex = index;
        // Stopping any fling first keeps it from carrying the list past the target.
        mRv.stopScroll();
        smoothMoveToPosition(index);
    }

    private void smoothMoveToPosition(int n) {
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        // There are three cases. A row at or above the first visible one is jumped to directly and
        // lands at the top. A visible row is scrolled by its own top offset. A row below the
        // screen is only brought into view by scrollToPosition, so move asks the scroll listener
        // to pull it up to the top afterwards.
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRv.getChildAt(n - firstItem).getTop();
            mRv.scrollBy(0, top);
        } else {
            mRv.scrollToPosition(n);
            move = true;
        }
    }


    //监听mRv的滚动联动
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Whichever of the two callbacks sees move first does the final alignment and clears
            // the flag, so the alignment runs once.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                // The target row may still not be attached, so the index is checked against the
                // attached children.
                if (n >= 0 && n < mRv.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    mRv.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                move = false;
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                if (n >= 0 && n < mRv.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    mRv.scrollBy(0, top);
                }
            }
        }
    }

    public interface OnFragmentInteractionListener {
        void OnAddOrDec(boolean isAdd, DeliveryShopGood.GoodBean bean);

        void AddalreadyDataToActivity(List<DeliveryShopGood.GoodBean> list);
    }

    /**
     * posi is an index into the flat right list, title rows included.
     */
    public void setAddSuccessCount(int posi, int num) {
        mDatas.get(posi).getFoods().setCount(num);
        mAdapter.notifyItemChanged(posi);
    }

    public void setAddSuccessFromActivityCount(int posi, String num) {
        // Integer.valueOf throws NumberFormatException when the text is not a whole number.
        mDatas.get(posi).getFoods().setCount(Integer.valueOf(num));
        mAdapter.notifyItemChanged(posi);
    }

    public void clearAllCount() {
        for (DeliverDetailBean.RightBean bean : mDatas
                ) {
            // Title rows are never given foods, so any exception while resetting a row is ignored
            // and the loop goes on.
            try {
                bean.getFoods().setCount(0);
            } catch (Exception e) {

            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showListData(List<DeliveryShopGood> list) {
        completeLoading();
        if (list != null && list.size() > 0) {
            DeliverDetailBean bean;
            // all counts every row added to the right list, titles included, so it is the index a
            // good takes there when the list started empty: the first category's goods get 1, 2
            // and so on.
            int all = 0;
            for (int i = 0; i < list.size(); i++) {
                DeliveryShopGood shopGood = list.get(i);
                // Empty categories are skipped entirely, so left-list positions and mSortBean
                // indexes stay equal.
                if (shopGood.getDishList() != null && shopGood.getDishList().size() > 0) {
                    bean = new DeliverDetailBean();
                    List<DeliverDetailBean.RightBean> rightBeans = new ArrayList<>();
                    DeliverDetailBean.RightBean rightBean = new DeliverDetailBean.RightBean();
                    rightBean.setIsTitle(true);
                    rightBean.setTitleName(shopGood.getDishClassName());
                    // The tag is the category's index, read before the bean is added to mSortBean,
                    // and it matches the category's left-list position.
                    rightBean.setTag("" + mSortBean.size());
                    mDatas.add(rightBean);
                    mStringList.add(shopGood.getDishClassName());
                    all++;
                    for (DeliveryShopGood.GoodBean good : shopGood.getDishList()
                            ) {
                        DeliverDetailBean.RightBean foodBean = new DeliverDetailBean.RightBean();
                        foodBean.setIsTitle(false);
                        foodBean.setTitleName(shopGood.getDishClassName());
                        foodBean.setTag("" + mSortBean.size());
                        foodBean.setFoods(good);
                        rightBeans.add(foodBean);
                        mDatas.add(foodBean);

                        if (good.getCount() > 0) {
                            DeliveryShopGood.GoodBean good1 = new DeliveryShopGood.GoodBean();
                            // the item's position in the right list is carried in dishDesc
                            good.setDishDesc("" + all);
                            ForActivity.add(good);
                        }
                        all++;
                    }
                    bean.setRightBeans(rightBeans);
                    mSortBean.add(bean);
                }
            }
            // Categories were fetched but none had dishes, so the blank image is shown.
            if (mStringList.size() == 0) {
                showNoData(R.mipmap.common_img_blank_0);
            } else {
                mSortAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                if (ForActivity != null && ForActivity.size() > 0){
                    // The host gets the goods already in the cart, each carrying its right-list
                    // position in dishDesc.
                    mListener.AddalreadyDataToActivity(ForActivity);
                }
            }

        } else {
            // A null or empty response is shown as a page fault.
            showPageFault();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching fails with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so the fragment keeps no reference to its host.
        mListener = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_delivery_detail;
    }
}
