/*
 * Turns this LinearLayout into a four-tab sort bar for newest, sales, price and category, and
 * passes each tab tap to an OnFilterClickListener as a position plus a sort code. Tabs are
 * restyled only when the host later calls show(position). onClick, show and the hide methods share
 * filterPosition, lastFilterPosition, isShowing and isClickPrice, and every hide path sets both
 * positions back to -1. The category tab opens a PopupWindow holding a three-column grid built
 * from the static data list, so setFilterData must be called first. Picking a grid item renames
 * the tab and dismisses the popup.
 */
package com.fenlera.xiaolai.widget.stickyHeaderListView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.ShopGroupBean;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The view is its own click listener for the four tabs and the mask, so onClick dispatches on the
 * view id.
 */
public class FilterView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.tv_newest_title)
    TextView tvNewestTitle;
    @BindView(R.id.ll_newest)
    LinearLayout llNewest;
    @BindView(R.id.tv_sales_title)
    TextView tvSalesTitle;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.iv_price_arrow)
    ImageView ivPriceArrow;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @BindView(R.id.view_mask_bg)
    View viewMaskBg;
    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.fl_filter)
    FrameLayout flFilter;
    @BindView(R.id.ll_newest_line)
    LinearLayout llNewestLine;
    @BindView(R.id.ll_sales_line)
    LinearLayout llSalesLine;
    @BindView(R.id.ll_price_line)
    LinearLayout llPriceLine;
    @BindView(R.id.ll_category_line)
    LinearLayout llCategoryLine;
    @BindView(R.id.fl)
    FrameLayout fl;


    /**
     * 最新排序
     */
    public final static int POSITION_NEWEST = 0;

    /**
     * 销量排序
     */
    public final static int POSITION_SALES = 1;

    /**
     * 价格排序
     */
    public final static int POSITION_PRICE = 2;

    /**
     * 分类排序
     */
    public final static int POSITION_CATEGORY = 3;

    /**
     * 综合排序
     */
    private static final String SORT_NEWEST = "0";
    /**
     * 销量排序
     */
    private static final String SORT_SALES = "1";
    /**
     * 价格低到高
     */
    private static final String PRICE_DOWN = "2";
    /**
     * 价格高到低
     */
    private static final String PRICE_UP = "3";
    /**
     * 不排序
     */
    public static final String SORT_NULL = "-1";
    /**
     * Price direction toggle. onClick reads it to choose the sort code, then show(POSITION_PRICE)
     * sets the arrow icon from it and flips it. If show runs after each tap, price taps alternate,
     * starting with PRICE_UP.
     */
    public boolean isClickPrice = false;

    private Context mContext;
    //当前点中的view的位置
    private int filterPosition = -1;

    /**
     * Position last passed to show, or -1 when none is held; show compares against it before
     * acting.
     */
    private int lastFilterPosition = -1;

    /**
     * Set true by show and false by the category branch and by every hide method; read through
     * isShowing().
     */
    private boolean isShowing = false;

    private OnItemNewestClickListener onItemNewestClickListener;
    private OnItemSalesClickListener onItemSalesClickListener;
    private OnItemPriceClickListener onItemPriceClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnFilterClickListener onFilterClickListener;
    private FilterAdapter mFilterAdapter;
    private GridLayoutManager mGlm;
    /**
     * Static, so every FilterView instance shares one category list; it is filled only by
     * setFilterData and read when the category popup is built.
     */
    private static List<ShopGroupBean> data = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private View mContentView;

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Set by a category tap and cleared once show builds the popup, so show(POSITION_CATEGORY)
     * opens a popup only after a fresh category tap.
     */
    private boolean isClick = false;

    private void init(Context context) {
        mContext = context;
        // Inflating with this as root attaches the layout to this view and returns this, so
        // ButterKnife resolves the bound ids inside FilterView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_layout, this);

        ButterKnife.bind(this, view);
        initView();
        initListener();
    }

    private void initView() {
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        rvFilter.setVisibility(GONE);
    }


    private void initListener() {
        llNewest.setOnClickListener(this);
        llSales.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        llCategory.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        // Returning true consumes every touch on the content panel, so touches there are not
        // passed on to views beneath it.
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A tab tap only records filterPosition and reports it with its sort code; styling happens
        // later, when show is called with that position.
        switch (v.getId()) {
            case R.id.ll_newest:
                //综合排序
                filterPosition = POSITION_NEWEST;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition, SORT_NEWEST);
                }
                break;
            case R.id.ll_sales:
                //销量排序
                filterPosition = POSITION_SALES;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition, SORT_SALES);
                }
                break;
            case R.id.ll_price:
                //价格排序
                filterPosition = POSITION_PRICE;
                if (onFilterClickListener != null) {
                    // The rotation and the callback run only when a listener is set. The code is
                    // read before show flips isClickPrice: with it false the listener gets
                    // PRICE_UP ("3"), and after show flips it to true the next tap sends
                    // PRICE_DOWN ("2").
                    rotateArrowDown(POSITION_PRICE);
                    onFilterClickListener.onFilterClick(filterPosition, isClickPrice ? PRICE_DOWN : PRICE_UP);
                }
                break;
            case R.id.ll_category:
                //分类
                isClick = true;
                filterPosition = POSITION_CATEGORY;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition, SORT_NULL);
                }
                break;
            case R.id.view_mask_bg:
                hideView();
                break;
        }
    }


    /**
     * Restores default title colours, the neutral price icon and hidden underlines; the popup and
     * the position fields are left untouched.
     */
    public void resetViewStatus() {
        tvNewestTitle.setTextColor(mContext.getResources().getColor(R.color.v2ColorFontPrimary));
        tvSalesTitle.setTextColor(mContext.getResources().getColor(R.color.v2ColorFontPrimary));
        tvPriceTitle.setTextColor(mContext.getResources().getColor(R.color.v2ColorFontPrimary));
        tvCategoryTitle.setTextColor(mContext.getResources().getColor(R.color.v2ColorFontPrimary));
        ivPriceArrow.setImageResource(R.mipmap.shop_search_icon_order);
        llNewestLine.setVisibility(INVISIBLE);
        llSalesLine.setVisibility(INVISIBLE);
        llPriceLine.setVisibility(INVISIBLE);
        llCategoryLine.setVisibility(INVISIBLE);
    }

    /**
     * Adds hideView, so positions are reset and any open popup is dismissed as well.
     */
    public void resetAllStatus() {
        resetViewStatus();
        hideView();
    }

    /**
     * 设置分类tab标题的文字
     *
     * @param categoryName 分类名称
     */
    public void setCategoryName(String categoryName) {
        // Skips setText when the text is unchanged. The null check covers calls made after the
        // bindings have been cleared.
        if (tvCategoryTitle != null && !TextUtils.equals(categoryName, tvCategoryTitle.getText())) {
            tvCategoryTitle.setText(categoryName);
        }
    }

    /**
     * 显示该view
     *
     * @param postion 要显示的位置
     */
    public void show(int postion) {
        // Every branch below leaves lastFilterPosition at -1 again, through hideView or directly,
        // so tapping the same tab twice still passes this guard.
        if (lastFilterPosition == postion) {
            return;
        }

        isShowing = true;
        // Category opens a popup rather than picking a sort, so the current tab styling is kept.
        if (postion != POSITION_CATEGORY) {
            resetViewStatus();
        }
        lastFilterPosition = postion;
        switch (postion) {
            case POSITION_NEWEST:
                tvNewestTitle.setTextColor(mContext.getResources().getColor(R.color._fd4b4b));
                llNewestLine.setVisibility(VISIBLE);
                // Dismisses any open category popup and resets both positions to -1 right after
                // they were set.
                hideView();
                break;

            case POSITION_SALES:
                tvSalesTitle.setTextColor(mContext.getResources().getColor(R.color._fd4b4b));
                llSalesLine.setVisibility(VISIBLE);
                hideView();
                break;

            case POSITION_PRICE:
                tvPriceTitle.setTextColor(mContext.getResources().getColor(R.color._fd4b4b));
                llPriceLine.setVisibility(VISIBLE);
                // hideView puts back the neutral price icon, so it must run before the up/down
                // icon is set below; in the other order the chosen icon would be overwritten.
                hideView();
                if (isClickPrice) {
                    ivPriceArrow.setImageResource(R.mipmap.mall_icon_price_down);
                } else {
                    ivPriceArrow.setImageResource(R.mipmap.mall_icon_price_up);
                }
                isClickPrice = !isClickPrice;
                break;

            case POSITION_CATEGORY:
                // The category branch clears its state directly, because the selection is made
                // inside the popup rather than on the tab.
                isShowing = false;
                filterPosition = -1;
                lastFilterPosition = -1;

                if (isClick) {
                    mContentView = LayoutInflater.from(mContext).inflate(R.layout.view_filter_category, null);
                    mContentView.measure(0, 0);
                    // The two -1 values are MATCH_PARENT for width and height, and true makes the
                    // popup focusable.
                    mPopupWindow = new PopupWindow(mContentView, -1, -1, true);
                    mPopupWindow.setTouchable(true);
                    ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.half_transparent));
                    mPopupWindow.setBackgroundDrawable(dw);
                    mPopupWindow.setOutsideTouchable(true);
                    // 设置好参数之后再show
                    showAsDropDown(mPopupWindow, llCategory, 0, 0);
                    RecyclerView rv_filter = (RecyclerView) mContentView.findViewById(R.id.rv_filter);
                    // Three columns, scrolling vertically.
                    mGlm = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                    rv_filter.setLayoutManager(mGlm);
                    mFilterAdapter = new FilterAdapter();
                    rv_filter.setAdapter(mFilterAdapter);
                    // The dp_22 dimension is cast to an int pixel spacing for the grid decoration.
                    int dimens = (int) ResUtils.getDimens(R.dimen.dp_22);
                    rv_filter.addItemDecoration(new GridSpacingDecoration(dimens, false));
                    // The grid shows the shared static list, so an empty list gives an empty grid.
                    mFilterAdapter.setNewData(data);
                    mFilterAdapter.setOnItemLabelClickListener(new FilterAdapter.OnItemLabelClickListener() {
                        @Override
                        public void onItemLabelClick(ShopGroupBean mShopGroup, int position) {
                            // An item tap notifies the category listener, shows the group name on
                            // the tab and closes the popup.
                            if (onItemCategoryClickListener != null) {
                                onItemCategoryClickListener.onItemCategoryClick(mShopGroup, position);
                            }
                            tvCategoryTitle.setText(mShopGroup.getGroupName());

                            hideCategoryView();
                        }
                    });
                    // Cleared so that a later show(POSITION_CATEGORY) without a new tap does not
                    // build a second popup.
                    isClick = false;
                }
                break;
        }
    }

    /**
     * 在API 24及以上，手动设置高度为锚点下方到屏幕底部的距离
     */
    public void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff) {

        // On API 24 and above the height is the screen height minus the anchor's visible bottom.
        // For example, heightPixels 1920 with the anchor bottom at 400 gives a 1520 px popup that
        // ends at the screen bottom. Below API 24 the MATCH_PARENT height from the constructor is
        // kept.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            window.setHeight(height);
            window.showAsDropDown(anchor, xoff, yoff);
        } else {
            window.showAsDropDown(anchor, xoff, yoff);
        }
    }

    public void viewShowAnimation(final View view) {
        //先拿到高度再执行动画。
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the animation starts only once, on the first layout pass, when
                // the height is known.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                //获取dialog显示组件的高度
                panelHeight = view.getHeight();
                //实现先在屏幕外不可见，代码执行完后执行动画。
                ObjectAnimator.ofFloat(view, "translationY", -panelHeight, 0.0F).setDuration(200).start();
            }
        });
    }

    /**
     * 隐藏动画
     */
    public void hideShowAnimation(final View view) {
        // Reverses the show slide using panelHeight from the last viewShowAnimation; if that never
        // ran, panelHeight is 0 and the view does not move.
        ObjectAnimator.ofFloat(view, "translationY", 0.0F, -panelHeight).setDuration(200).start();
    }

    /**
     * 隐藏该view
     */
    public void hide() {
        // Full reset: rotates the price arrow back if either position is price, clears tab
        // styling, resets positions and hides the inline panel views. Unlike hideView, it does not
        // dismiss the popup.
        isShowing = false;
        rotateArrowDown(filterPosition);
        rotateArrowDown(lastFilterPosition);
        resetViewStatus();
        filterPosition = -1;
        lastFilterPosition = -1;
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        rvFilter.setVisibility(GONE);
    }

    /**
     * Resets the positions and the price icon and dismisses any popup, but leaves tab colours and
     * underlines as they are.
     */
    public void hideView() {
        isShowing = false;
        filterPosition = -1;
        lastFilterPosition = -1;
        ivPriceArrow.setImageResource(R.mipmap.shop_search_icon_order);
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    /**
     * Same as hideView except that the price icon is kept.
     */
    public void hideCategoryView() {
        isShowing = false;

        filterPosition = -1;
        lastFilterPosition = -1;
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * 返回选中的位置
     */
    public int getFilterPosition() {
        return filterPosition;
    }

    /**
     * After show(POSITION_PRICE) this holds the flipped value, which is the direction the next
     * price tap will request (true gives PRICE_DOWN).
     */
    public boolean getPriceUpOrDown() {
        return isClickPrice;
    }


    /**
     * 箭头向上动画
     */
    private void rotateArrowUp(int position) {
        // Only the price tab has an arrow; any other position does nothing.
        switch (position) {
            case POSITION_PRICE:
                rotateArrowUpAnimation(ivPriceArrow);
                break;
        }
    }

    /**
     * 箭头向下动画
     */
    private void rotateArrowDown(int position) {
        switch (position) {
            case POSITION_PRICE:
                rotateArrowDownAnimation(ivPriceArrow);
                break;
        }
    }

    /**
     * @param imageView 需要执行动画的imageView
     */
    public static void rotateArrowUpAnimation(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Rotates the image from 0 to 180 degrees around its centre over 200 ms.
        RotateAnimation rotate = new RotateAnimation(
                0,
                180,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        //动画时间
        rotate.setDuration(200);
        // fillAfter keeps the end rotation after the animation finishes; without it the arrow
        // would snap back.
        rotate.setFillAfter(true);
        imageView.startAnimation(rotate);
    }

    /**
     * 执行箭头向下动画
     */
    public static void rotateArrowDownAnimation(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Mirror of the up animation: 180 degrees back to 0 around the centre.
        RotateAnimation rotate = new RotateAnimation(
                180,
                0,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        //动画时间
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        imageView.startAnimation(rotate);
    }

    /**
     * Written by viewShowAnimation after layout and read by hideShowAnimation; stays 0 until a
     * show animation has run.
     */
    private int panelHeight;//动态获取dialog高

    public interface OnItemNewestClickListener {
        void onItemNewestClick(int position);
    }

    public void setOnItemNewestClickListener(OnItemNewestClickListener onItemNewestClickListener) {
        this.onItemNewestClickListener = onItemNewestClickListener;
    }

    public interface OnItemSalesClickListener {
        void onItemSalesClick(int position);
    }

    public void setOnItemSalesClickListener(OnItemSalesClickListener onItemSalesClickListener) {
        this.onItemSalesClickListener = onItemSalesClickListener;
    }

    public interface OnItemPriceClickListener {
        void onItemPriceClick(int position);
    }

    public void setOnItemPriceClickListener(OnItemPriceClickListener onItemPriceClickListener) {
        this.onItemPriceClickListener = onItemPriceClickListener;
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(ShopGroupBean shopGroup, int position);
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    public interface OnFilterClickListener {
        /**
         * Receives a POSITION_* value and a sort code: "0" for newest, "1" for sales, "2" or "3"
         * for price, and SORT_NULL for category.
         */
        void onFilterClick(int filterPosition, String sortValue);
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    /**
     * Clears the shared list and copies the given groups in after a new "全部" entry with id "0",
     * marked as clicked. The entry is inserted into the caller's list too, so the list must be
     * mutable, and passing the same list twice leaves it with two such entries.
     */
    public static void setFilterData(List<ShopGroupBean> shopGroup) {
        data.clear();
        ShopGroupBean shopGroupBean = new ShopGroupBean();
        shopGroupBean.setGroupName("全部");
        shopGroupBean.setGroupId("0");
        shopGroupBean.setClick(true);
        shopGroup.add(0, shopGroupBean);
        data.addAll(shopGroup);
    }
}
