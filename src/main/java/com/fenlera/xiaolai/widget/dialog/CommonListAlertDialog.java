/*
 * A bottom-anchored, full-width dialog listing string options in a RecyclerView, with a separate
 * cancel button. The constructor sets the layout, binds the views and builds the adapter, so
 * bindOptions and setOnOptionClickListener can be chained right after get(context). Tapping a row
 * reports its position and text to the listener and then dismisses; the cancel button dismisses
 * without notifying anyone.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import java.util.Arrays;

public class CommonListAlertDialog extends Dialog {
    @BindView(R.id.rv_options)
    RecyclerView mRvOptions;
    private OnOptionClickListener mOnOptionClickListener;
    private Adapter mAdapter;

    public CommonListAlertDialog(@NonNull Context context) {
        super(context, R.style.CommonListAlertDialog);
        setContentView(R.layout.dialog_common_list_alert);
        // Binding must come before initView, which configures mRvOptions.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
    }

    public static CommonListAlertDialog get(Context context) {
        return new CommonListAlertDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs when the dialog is first created, after the constructor; the window may be null, in
        // which case the default placement stays.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams wl = window.getAttributes();
        // Pins the dialog to the bottom edge, stretched to the full screen width, with a height
        // that follows the list.
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    private void initView() {

        mAdapter = new Adapter();
        // The listener is optional; the dialog closes after any row tap either way.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnOptionClickListener != null) {
                    // With bindOptions("A", "B"), tapping the second row reports position 1 and
                    // option "B".
                    mOnOptionClickListener.onClicked(position, mAdapter.getItem(position));
                }
                dismiss();
            }
        });
        mRvOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvOptions.setAdapter(mAdapter);
        // Dividers are drawn between rows but not after the last one, at the height given by
        // common_divider_height.
        DividerDecoration dividerDecoration = new DividerDecoration(getContext(), LinearLayout.VERTICAL, R.drawable.divider_conversation_list);
        dividerDecoration.setFooterDividersEnabled(false);
        dividerDecoration.setHeight(getContext().getResources().getDimensionPixelSize(R.dimen.common_divider_height));
        mRvOptions.addItemDecoration(dividerDecoration);
    }

    public CommonListAlertDialog bindOptions(String... options) {
        // A null array clears the list; calling with no arguments passes an empty array and also
        // gives an empty list.
        if (options == null) {
            mAdapter.setNewData(null);
        } else {
            // Arrays.asList gives a fixed-size list backed by the caller's array rather than a
            // copy of it.
            mAdapter.setNewData(Arrays.asList(options));
        }

        return this;
    }

    public CommonListAlertDialog setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        mOnOptionClickListener = onOptionClickListener;
        return this;
    }

    @OnClick(R.id.btn_cancel)
    public void onClick() {
        dismiss();
    }

    @Override
    public void show() {

        super.show();
    }

    /**
     * One item_common_list_alert row per option; convert writes the option string into btn_option.
     */
    private static class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_common_list_alert);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            baseViewHolder.setText(R.id.btn_option, s);
        }
    }

    public interface OnOptionClickListener {
        void onClicked(int position, String option);
    }
}
