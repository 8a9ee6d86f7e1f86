/*
 * Dialog that shows a list of strings as radio rows and reports the chosen one. Builder-style
 * setters configure it after construction. In immediate mode, the default, a row tap checks the
 * item, fires OnItemCheckedChangeListener and dismisses. setShouldConfirm(true) shows the bottom
 * bar, and the choice is then reported only through OnItemConfirmedListener when confirm is
 * tapped. The selection is stored as a string in the adapter and its position is found with
 * indexOf, so with duplicate strings the first match wins.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * @usege 列表选择对话框
 */

public class ListDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_items)
    RecyclerView mRvItems;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    private ItemAdapter mItemAdapter;
    /**
     * When false, rows show their text without the radio indicator.
     */
    private boolean mShowCheckButton = true;
    /**
     * In confirm mode a tap only moves the check: the dialog stays open and the checked-change
     * listener is not called.
     */
    private boolean mShouldConfirm = false;
    private OnItemCheckedChangeListener mOnItemCheckedChangeListener;
    private OnItemConfirmedListener mOnItemConfirmedListener;

    public ListDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the WRAP_CONTENT params passed to setContentView decide
        // the root size.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list, null, false);
        setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binds against the window's decor view, so it has to follow setContentView.
        ButterKnife.bind(this);

        mRvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        mItemAdapter = new ItemAdapter();
        mRvItems.setAdapter(mItemAdapter);
    }

    public ListDialog bindData(Collection<String> data) {
        // A List is passed through as it is; any other collection is copied into a new ArrayList
        // because the adapter takes a List.
        if (data instanceof List) {
            mItemAdapter.setNewData(((List) data));
        } else {
            mItemAdapter.setNewData(new ArrayList<>(data));
        }
        return this;
    }

    public ListDialog bindData(String... data) {
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        mItemAdapter.setNewData(Arrays.asList(data));
        return this;
    }

    public ListDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public ListDialog setOnItemCheckedChangeListener(OnItemCheckedChangeListener listener) {
        mOnItemCheckedChangeListener = listener;
        return this;
    }

    public ListDialog setOnItemConfirmedListener(OnItemConfirmedListener listener) {
        mOnItemConfirmedListener = listener;
        return this;
    }

    /**
     * Stores the string without checking that it is in the data; a value that is not in the list
     * leaves no row checked, and confirm then asks for a choice.
     */
    public ListDialog setDefaultSelected(String defaultSelect) {
        mItemAdapter.mSelectedItem = defaultSelect;
        mItemAdapter.notifyDataSetChanged();
        return this;
    }

    public ListDialog setShowCheckButton(boolean showCheckButton) {
        // Rows are refreshed only when the value actually changes.
        if (mShowCheckButton != showCheckButton) {
            mShowCheckButton = showCheckButton;
            mItemAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public ListDialog setShouldConfirm(boolean shouldConfirm) {
        mShouldConfirm = shouldConfirm;
        mViewDivider.setVisibility(shouldConfirm ? View.VISIBLE : View.GONE);
        mLlBottom.setVisibility(shouldConfirm ? View.VISIBLE : View.GONE);
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // indexOf returns -1 when nothing is selected or the selection is not in the data,
                // so confirm shows a toast and keeps the dialog open.
                if (mItemAdapter.getData().indexOf(mItemAdapter.mSelectedItem) < 0) {
                    ToastUtils.showMessageShort("请选择一项");
                    return;
                }
                if (mOnItemConfirmedListener != null) {
                    mOnItemConfirmedListener.onConfirmed(mItemAdapter.getData().indexOf(mItemAdapter.mSelectedItem), mItemAdapter.mSelectedItem);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // Centers the window once it is shown.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    private class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private String mSelectedItem;

        ItemAdapter() {
            super(R.layout.item_dialog_list);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String item = getItem(position);
                    // Tapping the row that is already checked skips doCheck, so no change event
                    // fires, but in immediate mode the dialog still dismisses.
                    if (!TextUtils.equals(item, mSelectedItem)) {
                        doCheck(item);
                    }
                    if (!mShouldConfirm) {
                        dismiss();
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.radioButton, item)
                    .setChecked(R.id.radioButton, TextUtils.equals(mSelectedItem, item));
            // Hides the radio indicator, leaving only the text, or restores it when shown.
            RadioButton radioButton = (RadioButton) helper.getView(R.id.radioButton);
            // The original indicator drawable is cached in the view's tag on first bind, so it can
            // be put back after being set to null; recycled rows would otherwise lose it once
            // hidden.
            if (radioButton.getTag(R.id.radioButton) == null) {
                radioButton.setTag(R.id.radioButton, CompoundButtonCompat.getButtonDrawable(radioButton));
            }
            radioButton.setButtonDrawable(mShowCheckButton ? (Drawable) radioButton.getTag(R.id.radioButton) : null);
        }

        void doCheck(String item) {
            // The old position is -1 when nothing was selected yet; the listener then receives -1
            // and a null old item.
            int oldCheckedPosition = getData().indexOf(mSelectedItem);
            int newCheckedPosition = getData().indexOf(item);

            // An item that is not in the data is ignored.
            if (newCheckedPosition < 0) {
                return;
            }

            // The listener runs before mSelectedItem changes, so it sees both values; example:
            // moving from "B" at 1 to "C" at 2 reports (1, "B", 2, "C").
            if (mOnItemCheckedChangeListener != null && !mShouldConfirm) {
                mOnItemCheckedChangeListener.onChanged(oldCheckedPosition, mSelectedItem, newCheckedPosition, item);
            }
            mSelectedItem = item;

            // Only the two affected rows are rebound, not the whole list.
            if (oldCheckedPosition >= 0) {
                notifyItemChanged(oldCheckedPosition);
            }
            notifyItemChanged(newCheckedPosition);
        }
    }

    public interface OnItemCheckedChangeListener {
        void onChanged(int oldCheckedPosition, String oldCheckedItem, int newCheckedPosition, String newCheckedItem);
    }

    public interface OnItemConfirmedListener {
        void onConfirmed(int confirmedPosition, String confirmedItem);
    }
}
