/*
 * A full-screen popup that shows shop groups as a three-column grid of checkable buttons, with
 * exactly one selected. `bindData` loads the list and selects its first entry. `show` refuses to
 * open while no data is bound and otherwise places the window under the parent view. Tapping a
 * grid item moves the selection, redraws the old and new cells, and reports both indexes and items
 * to the listener. Tapping the mask view dismisses the window. The selection lives in the inner
 * adapter and is compared by reference.
 */
package com.fenlera.xiaolai.widget.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.ShopGroupBean;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.GridSpacingDecoration;

import java.util.List;

public class ShopCategoryWindow extends PopupWindow {

    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;

    /**
     * `show` casts this to `Activity` on API 24 and above, so the window must be built with an
     * `Activity` context there.
     */
    private Context mContext;
    private View mParentView;

    private InnerAdapter mInnerAdapter;
    private OnItemCheckedChangeListener mOnItemCheckedChangeListener;

    public ShopCategoryWindow(Context context, View parentView) {
        super(context);
        this.mContext = context;
        this.mParentView = parentView;
        setContentView(LayoutInflater.from(context).inflate(R.layout.window_shop_category, null, false));
        initView(context);
    }

    private void initView(Context context) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // An animation style of 0 turns off the enter and exit animations.
        setAnimationStyle(0);
        mInnerAdapter = new InnerAdapter();
        mRvCategory.setLayoutManager(new GridLayoutManager(context, 3));
        mRvCategory.setAdapter(mInnerAdapter);
        mRvCategory.addItemDecoration(new GridSpacingDecoration(DisplayUtils.dp2px(21.0F), true, 0));
    }

    public void show() {
        // The check reads the adapter's data, so `bindData` must have been called with a non-empty
        // list before `show` does anything beyond a toast.
        if (CollectionUtils.isEmpty(mInnerAdapter.getData())) {
            ToastUtils.showShort("数据为空");
        } else {
            if (Build.VERSION.SDK_INT >= 24) {
                // place the window right below the parent view, filling the rest of the screen
                int[] location = new int[2];
                mParentView.getLocationInWindow(location);
                // Example: screen height 1920, parent top at y=200 and parent height 100 give a
                // window 1620 tall placed at y=300, from the parent's bottom edge down to the
                // screen's bottom.
                this.setHeight(DisplayUtils.getScreenHeight() - location[1] - mParentView.getHeight());
                showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + mParentView.getHeight());
            } else {
                // Below API 24 the window is anchored as a drop-down under the parent and keeps
                // the `MATCH_PARENT` height set in `initView`.
                showAsDropDown(mParentView);
            }
            update();
        }
    }

    public void bindData(List<ShopGroupBean> shopGroupBeanList) {
        // A null or empty list only shows a toast; whatever data and selection were bound before
        // stay in place.
        if (CollectionUtils.isEmpty(shopGroupBeanList)) {
            ToastUtils.showShort("数据为空");
        } else {
            // The selection is set before `setNewData`, so the first draw already shows the first
            // item as checked; each rebind resets the selection to the new list's first entry.
            mInnerAdapter.mSelectedItem = shopGroupBeanList.get(0);
            mInnerAdapter.setNewData(shopGroupBeanList);
        }
    }

    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener onItemCheckedChangeListener) {
        this.mOnItemCheckedChangeListener = onItemCheckedChangeListener;
    }

    @OnClick(R.id.view_mask)
    public void onClick() {
        dismiss();
    }

    public interface OnItemCheckedChangeListener {
        void onChanged(int lastIndex, ShopGroupBean lastItem, int currentIndex, ShopGroupBean currentItem);
    }

    /**
     * Adapter that keeps the single selected group and redraws only the cells whose checked state
     * changes.
     */
    private class InnerAdapter extends BaseQuickAdapter<ShopGroupBean, BaseViewHolder> {

        private ShopGroupBean mSelectedItem;

        InnerAdapter() {
            super(R.layout.item_filter_button2);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ShopGroupBean shopGroupBean = getItem(position);
                    // `indexOf` matches with `equals`. Example: with item 0 selected, tapping
                    // position 2 gives `lastIndex` 0, redraws cells 0 and 2, and reports (0,
                    // item0, 2, item2). If the old selection is not in the data, `lastIndex` is -1
                    // and only the tapped cell is redrawn.
                    int lastIndex = getData().indexOf(mSelectedItem);
                    ShopGroupBean lastItem = mSelectedItem;
                    mSelectedItem = shopGroupBean;
                    if (lastIndex > -1) {
                        notifyItemChanged(lastIndex);
                    }
                    notifyItemChanged(position);
                    if (mOnItemCheckedChangeListener != null) {
                        mOnItemCheckedChangeListener.onChanged(lastIndex, lastItem, position, mSelectedItem);
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopGroupBean item) {
            helper.setChecked(R.id.cb_category, isChecked(item))
                    .setText(R.id.cb_category, item.getGroupName());
        }

        private boolean isChecked(ShopGroupBean item) {
            // Reference comparison, so a distinct object that equals the selection is not drawn as
            // checked, even though `indexOf` above would match it.
            return mSelectedItem == item;
        }
    }
}
