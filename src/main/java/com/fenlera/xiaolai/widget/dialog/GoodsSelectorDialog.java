/*
 * Bottom-anchored dialog fragment that lists goods built from PayParamBean.ErrorGoodsBean entries
 * and, on confirm, hands the original entries and pay parameters back to a listener. Callers call
 * setData before the view is created, because onCreateView pushes the list into the adapter
 * through initData. The list is static, so every instance shares it, and it is cleared both by the
 * next setData and in onDestroyView. onStart works out a capped height, and onResume applies it
 * once the list has laid out.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.PayParamBean;
import com.fenlera.xiaolai.ui.mall.mallorder.MakeSureGoodsAdapter;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.ScreenUtil;
import com.fenlera.xiaolai.widget.recyclerview.decoration.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品选择弹出
 */

public class GoodsSelectorDialog extends DialogFragment {


    /**
     * Static, so one list backs all instances; its contents are replaced in place and the field is
     * never reassigned.
     */
    private static final List<OrderGoodsBean> data = new ArrayList<>();//商品信息
    private MakeSureGoodsAdapter mItemAdapter;// 商品信息适配器
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    Unbinder unbinder;
    /**
     * Screen height minus the dp_159 dimension, computed in onStart; onResume uses it as the
     * window height when the list is tall.
     */
    int height = 0;

    //传入参数部分
    private List<PayParamBean.ErrorGoodsBean> errorGoods;
    private String payParams;

    /**
     * The style is set in the constructor so it is in place before the dialog is created.
     */
    public GoodsSelectorDialog() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.GoodsSpecSelectorDialog);
    }

    /**
     * The arguments bundle is empty; the goods come only through setData.
     */
    public static GoodsSelectorDialog newInstance() {
        GoodsSelectorDialog orderDialog = new GoodsSelectorDialog();
        Bundle args = new Bundle();
        orderDialog.setArguments(args);
        return orderDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Example: on a 1920-pixel-tall screen where dp_159 resolves to 477 pixels, height
            // becomes 1443.
            height = ScreenUtil.getScreenSize(getActivity()).heightPixels;
            height -= getResources().getDimensionPixelSize(R.dimen.dp_159);

            // The window starts at full width and wraps its content; onResume may replace the
            // height once the list's own height is known.
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置居底部显示
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so it runs after layout, when getHeight returns the measured list height instead
        // of 0.
        rcvGoods.post(() -> {
            int Height = rcvGoods.getHeight();
            // A list taller than 565 pixels fixes the window at the height from onStart; a shorter
            // one lets the window keep wrapping its content.
            if (Height > 565) {
                Height = height;
            } else {
                Height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Height);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.window_goods_selector, container, false);
        // Binding must come before initViews, which uses rcvGoods.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // Shows whatever setData has already put in the static list; data set after this point is
        // not shown unless initData is called again.
        initData();
        return view;
    }

    private void initViews() {
        mItemAdapter = new MakeSureGoodsAdapter();
        rcvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvGoods.addItemDecoration(new VerticalSpaceItemDecoration((int) ResUtils.getDimens(R.dimen.dp_1), true, true));
        rcvGoods.setAdapter(mItemAdapter);
    }

    public void initData() {
        // The guard is needed because initData is public and can be called before onCreateView has
        // created the adapter.
        if (mItemAdapter != null) {
            mItemAdapter.setNewData(data);
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<PayParamBean.ErrorGoodsBean> errorGoods, String payParams) {
        this.payParams = payParams;
        this.errorGoods = errorGoods;
        // Clearing first means each call replaces the list rather than appending to it.
        data.clear();
        for (PayParamBean.ErrorGoodsBean et : errorGoods) {
            OrderGoodsBean orderGoods = new OrderGoodsBean();
            // The count is parsed with Integer.valueOf, so a non-numeric count throws
            // NumberFormatException and leaves the list partly filled.
            orderGoods.setGoodsCount(Integer.valueOf(et.getGoodsCount()));
            orderGoods.setGoodsId(et.getGoodsId());
            orderGoods.setGoodsName(et.getGoodsName());
            orderGoods.setGoodsPrice(et.getGoodsPrice());
            orderGoods.setGroupId(et.getGroupId());
            orderGoods.setPreviewImage(et.getPreviewImage());
            orderGoods.setSpecTitle(et.getSpecTitle());
            data.add(orderGoods);
        }
    }

    @OnClick(R.id.btn_enter)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_enter://确认
                // Always reports isConfirmed as true, passing the stored payParams and errorGoods;
                // the listener has to be set through setOnUpdataClickListener before the button is
                // tapped.
                mOnSureClickListener.onSureClickListener(payParams, true, errorGoods);
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views, then clears the shared list, which also empties it for any other
        // instance.
        unbinder.unbind();
        data.clear();
        super.onDestroyView();
    }

    /**
     * 确认回调接口
     */
    public interface OnSureClickListener {
        void onSureClickListener(String payParams, boolean isConfirmed, List<PayParamBean.ErrorGoodsBean> errorGoods);
    }

    private OnSureClickListener mOnSureClickListener;

    public void setOnUpdataClickListener(OnSureClickListener mOnSureClickListener) {
        this.mOnSureClickListener = mOnSureClickListener;
    }
}
