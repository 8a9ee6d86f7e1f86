/*
 * Shows company staff in item_company_staff rows and, depending on a mode set at construction or
 * through setType, lets the user pick none, one or several of them. Row clicks and the public
 * doSelect methods both end in doSingleSelect or doMultiSelect, which update the shared selection
 * state (one item or a LinkedHashSet), refresh the affected rows, then report to the matching
 * listener. convert reads that same state to tick each row's check view, so a selection changed
 * through the setters needs a refresh to show.
 */
package com.fenlera.xiaolai.ui.company.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.company.StaffInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedHashSet;
import java.util.Set;

public class StaffAdapter extends BaseQuickAdapter<StaffInfo, BaseExtendViewHolder> {


    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

        /** 普通 默认 */
        int NORMAL        = 1;
        /** 选择通讯录 单个选择*/
        int SINGLE_SELECT = 2;
        /** 选择通讯录 多个选择 */
        int MULTI_SELECT  = 3;

    }

    /** 数据类型 */
    private int          mType;
    /** 当单选模式时，被选中的选项 */
    @Nullable
    private StaffInfo    mSelectedItem;
    /** 当多选模式时，被选中的选项 */
    private Set<StaffInfo>  mSelectedItems;
    /** 单选模式时，监听器 */
    private OnSingleSelectChangeListener mOnSingleSelectChangeListener;
    /** 多选模式时，监听器 */
    private OnMultiSelectChangeListener  mOnMultiSelectChangeListener;


    public StaffAdapter() {
        this(Type.NORMAL);
    }

    /**
     * Only MULTI_SELECT creates the selection set here; in the other modes it stays null until
     * setType or setSelectedItems supplies one, so the multi-select methods need that set first.
     */
    public StaffAdapter(@Type int type) {
        super(R.layout.item_company_staff);
        mType = type;
        if (mType == Type.MULTI_SELECT) {
            mSelectedItems = new LinkedHashSet<>();
        }

        // The listener reads mType at click time, so a later setType changes click behaviour; in
        // NORMAL mode clicks do nothing here, and a later setOnItemClickListener call replaces
        // this toggling.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mType == Type.SINGLE_SELECT) {
                    doSingleSelect(position);
                } else if (mType == Type.MULTI_SELECT) {
                    doMultiSelect(position);
                }
            }
        });
    }


    @Override
    protected void convert(BaseExtendViewHolder holder, StaffInfo item) {
        holder.setAvatarUrl(R.id.avatar, item.getEmployeePhoto())
              .setText(R.id.name, item.getUserName());

        StringBuilder departmentBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getDepartment())) {
            departmentBuilder.append(item.getDepartment());
            if (!TextUtils.isEmpty(item.getPositionName())) {
                departmentBuilder.append("·").append(item.getPositionName());
            }
        } else {
            if (!TextUtils.isEmpty(item.getPositionName())) {
                departmentBuilder.append(item.getPositionName());
            }
        }
        holder.setText(R.id.department, departmentBuilder.toString());

        if (item.getEmpType() == 1) {     //管理员 ： 1 =是管理员
            holder.setGone(R.id.manager, true);
        } else {
            holder.setGone(R.id.manager, false);
        }
        holder.setGone(R.id.check, isSelectMode())
              .setChecked(R.id.check, isSelected(item));
    }

    /** 检查position位置的实体数据是否被选中 */
    public boolean isSelected(int position) {
        return isSelected(getItem(position));
    }

    /** 检查实体数据是否被选中 */
    public boolean isSelected(StaffInfo item) {
        if (!isSelectMode()) {
            return false;
        }
        // 当单选模式时，被选中的选项
        if (mType == Type.SINGLE_SELECT && mSelectedItem != null && mSelectedItem == item) {
            return true;
        }
        // 当多选模式时，被选中的选项
        if (mType == Type.MULTI_SELECT && mSelectedItems.contains(item)) {
            return true;
        }
        return false;
    }

    /**
     * 选择模式
     *
     * @return {@code true-单选 or 多选}
     */
    public boolean isSelectMode() {
        return mType != Type.NORMAL;
    }

    /** 对position位置的item进行选择操作，即：如果为未选中则变成选中，如果为已选中则取消选中 */
    public void doSelect(int position) {
        if (mType == Type.SINGLE_SELECT) {
            doSingleSelect(position);
        } else if (mType == Type.MULTI_SELECT) {
            doMultiSelect(position);
        }
    }

    /** 对item进行选择操作，即：如果为未选中则变成选中，如果为已选中则取消选中 */
    public void doSelect(StaffInfo item) {
        if (mType == Type.SINGLE_SELECT) {
            doSingleSelect(item);
        } else if (mType == Type.MULTI_SELECT) {
            doMultiSelect(item);
        }
    }

    /** 单选 */
    public void doSingleSelect(int position) {
        // Example with no header: item 2 selected, clicking 5 gives oldIndex 2, newIndex 5,
        // refreshes both rows and reports onChange(item5, 2, 5); clicking 5 again clears the
        // selection, refreshes only row 5 and reports onChange(null, 5, -1).
        int oldIndex = getData().indexOf(mSelectedItem);
        int newIndex = position;
        if (isSelected(position)) {
            mSelectedItem = null;
            newIndex = -1;
        } else {
            mSelectedItem = getItem(position);
        }

        // Data indices are shifted by the header count because adapter positions count header
        // views before the data rows.
        if (oldIndex > -1) {
            notifyItemChanged(getHeaderLayoutCount() + oldIndex);
        }
        if (newIndex > -1) {
            notifyItemChanged(getHeaderLayoutCount() + newIndex);
        }

        if (mOnSingleSelectChangeListener != null) {
            mOnSingleSelectChangeListener.onChange(mSelectedItem, oldIndex, newIndex);
        }
    }

    /** 单选 */
    public void doSingleSelect(StaffInfo item) {
        doSingleSelect(getData().indexOf(item));
    }

    /** 多选 */
    public void doMultiSelect(int position) {
        // Toggles membership of the item at this data position, refreshes that one row and reports
        // the adapter's own set together with the item's new state.
        StaffInfo item = getItem(position);
        if (isSelected(item)) {
            mSelectedItems.remove(item);
        } else {
            mSelectedItems.add(item);
        }
        notifyItemChanged(position + getHeaderLayoutCount());

        if (mOnMultiSelectChangeListener != null) {
            mOnMultiSelectChangeListener.onChange(mSelectedItems, item, mSelectedItems.contains(item));
        }
    }

    /** 全选 或者 全不选 */
    public void doMultiSelectAll(boolean isSelectAll) {
        // Select-all adds every data item to whatever the set already holds, and the set drops
        // duplicates; deselect empties it completely, including items no longer in the data.
        if (isSelectAll) {
            mSelectedItems.addAll(getData());
        } else {
            mSelectedItems.clear();
        }
        // Every row is redrawn, and the listener gets a null changedItem because no single item
        // changed.
        notifyDataSetChanged();
        if (mOnMultiSelectChangeListener != null) {
            mOnMultiSelectChangeListener.onChange(mSelectedItems, null, isSelectAll);
        }
    }

    /** 多选 */
    public void doMultiSelect(StaffInfo item) {
        doMultiSelect(getData().indexOf(item));
    }

    public int getType() {
        return mType;
    }

    /**
     * The type change does not refresh rows, so check views keep their old state until a notify
     * call rebinds them.
     */
    public void setType(int type) {
        // Switching to multi-select creates the selection set if none exists; changing the type
        // never clears the selection set or the single selection.
        mType = type;
        if (mType == Type.MULTI_SELECT && mSelectedItems == null) {
            mSelectedItems = new LinkedHashSet<>();
        }
    }

    /**
     * Returns the adapter's own set, so later selection changes show up in it and changes made
     * through it alter the adapter's selection.
     */
    public Set<StaffInfo> getSelectedItems() {
        return mSelectedItems;
    }

    /**
     * The given set is stored as is and doMultiSelect and doMultiSelectAll modify it afterwards;
     * no rows are refreshed.
     */
    public void setSelectedItems(Set<StaffInfo> selectedItems) {
        mSelectedItems = selectedItems;
    }

    @Nullable
    public StaffInfo getSelectedItem() {
        return mSelectedItem;
    }

    /**
     * Sets the single selection without refreshing rows or calling the listener; pass an instance
     * from the data list, since isSelected compares by identity.
     */
    public void setSelectedItem(@Nullable StaffInfo selectedItem) {
        mSelectedItem = selectedItem;
    }

    public OnSingleSelectChangeListener getOnSingleSelectChangeListener() {
        return mOnSingleSelectChangeListener;
    }

    public void setOnSingleSelectChangeListener(
            OnSingleSelectChangeListener onSingleSelectChangeListener) {
        mOnSingleSelectChangeListener = onSingleSelectChangeListener;
    }

    public OnMultiSelectChangeListener getOnMultiSelectChangeListener() {
        return mOnMultiSelectChangeListener;
    }

    public void setOnMultiSelectChangeListener(
            OnMultiSelectChangeListener onMultiSelectChangeListener) {
        mOnMultiSelectChangeListener = onMultiSelectChangeListener;
    }

    /**
     * oldPosition is -1 when the previous selection was null or not found in the data, and
     * newPosition is -1 when the click cleared the selection; neither includes the header offset.
     */
    public interface OnSingleSelectChangeListener {

        /**
         * 单选模式选择的item变化的回调
         *
         * @param selectedItem 当前被选中的item
         * @param oldPosition 之前选中的item在Data中的索引
         * @param newPosition 当前选中的item在Data中的索引
         */
        void onChange(@Nullable StaffInfo selectedItem, int oldPosition, int newPosition);
    }

    /**
     * changedItem is null after doMultiSelectAll, whose isSelected then tells whether everything
     * was selected or cleared.
     */
    public interface OnMultiSelectChangeListener {

        /**
         * 多选模式item选中状态变化的回调
         * @param selectedItems 当前被选中的item集合
         * @param changedItem 当前变化的item，即：当前选中的或者取消选中的item
         * @param isSelected 当前变化的item是否被选中
         */
        void onChange(@NonNull Set<StaffInfo> selectedItems, StaffInfo changedItem, boolean isSelected);
    }

}
