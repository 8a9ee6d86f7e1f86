/*
 * Shows a bottom sheet style dialog that lists goods parameters as name/value rows under one
 * header row. The list comes from setMdata before the dialog is shown and is saved to, and
 * restored from, the instance state. onStart computes a maximum height and docks the window to the
 * bottom at full width. onResume then waits for the list to be laid out and resizes the window
 * between a fixed minimum and that maximum. The list, its divider and its data are set up once in
 * onCreateView.
 */
package com.fenlera.xiaolai.ui.mall.goodsinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.GoodsInfo;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.util.ScreenUtil;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodsParamDialog extends DialogFragment {
    private static final String TAG = "GoodsParamDialog";
    private static final String EXTRA_TYPE = "type";

    @BindView(R.id.rcv_param_dialog)
    RecyclerView rcvParamDialog;
    Unbinder unbinder;

    private List<GoodsInfo.MyGoodsSection> mGroupInfoList = new ArrayList<>();

    private List<GoodsInfo.GoodsParameterBean> mdata;
    /**
     * Maximum window height in pixels. It is set in onStart and read by the layout callback posted
     * in onResume, which runs later in the lifecycle.
     */
    int height = 0;

    private int type;

    /**
     * Has to be called before the view is created, because initView copies this list into the
     * adapter only once.
     */
    public void setMdata(List<GoodsInfo.GoodsParameterBean> mdata) {
        this.mdata = mdata;
    }

    public static GoodsParamDialog newInstance() {
        return new GoodsParamDialog();
    }

    public GoodsParamDialog() {
        // The style is set in the constructor so it is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.GoodsSpecSelectorDialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the list is taken from the saved state, under the key held in
        // EXTRA_TYPE, instead of from setMdata.
        if (savedInstanceState != null) {
            mdata = savedInstanceState.getParcelableArrayList(EXTRA_TYPE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(EXTRA_TYPE, (ArrayList) mdata);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();

            // Screen height minus a fixed dp_159 margin. For example, with a 1920 px screen and a
            // 300 px margin the cap is 1620 px.
            height = ScreenUtil.getScreenSize(getActivity()).heightPixels
                    - getResources().getDimensionPixelSize(R.dimen.dp_159);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the check until the RecyclerView has been laid out, so getHeight returns
        // its real measured height and not 0.
        rcvParamDialog.post(() -> {

            int listHeight = rcvParamDialog.getHeight();

            // With a cap of 1620, a list 1600 px tall exceeds 1520 and the window is fixed at
            // 1620. A list of 800 px falls through to wrap content, and one of 400 px is raised to
            // 660.
            if (listHeight > this.height - 100) {

                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, this.height);
            } else {

                // 660 is a raw pixel minimum, so a short list still opens as a sheet of at least
                // that height.
                if (rcvParamDialog.getHeight() >= 660)
                    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                else
                    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 660);
            }

        });


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_goods_param, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        ParamAdapter paramAdapter = new ParamAdapter();
        rcvParamDialog.setAdapter(paramAdapter);
        // Nested scrolling is turned off for the list.
        rcvParamDialog.setNestedScrollingEnabled(false);
        // Draws a shop_param_line divider whose thickness is overridden to 0.5 dp.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1, R.drawable.shop_param_line);
        dividerItemDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        rcvParamDialog.addItemDecoration(dividerItemDecoration);
        paramAdapter.clear();
        paramAdapter.addCollection(mdata);
        paramAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels whatever RxApiManager holds under this fragment before the views are unbound.
        RxApiManager.get().cancel(this);
        unbinder.unbind();
    }

    /**
     * Puts one header at position 0 ahead of the parameters, so every data row is shifted down by
     * one.
     */
    public static class ParamAdapter extends BaseAdapter<GoodsInfo.GoodsParameterBean> {
        private static final int viewHead = 0;
        private static final int viewNormal = 1;

        @Override
        public RecyclerView.ViewHolder newViewHolder(View itemView, int viewType) {
            // newViewHolder and getItemLayoutId both branch on the same view type, so the header
            // layout and the header holder always go together.
            if (viewType == viewHead) {
                return new ViewHolderHead(itemView);
            }
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder vhHolder = (ViewHolder) holder;
                // Subtracts one for the header. With three parameters, position 3 shows item 2.
                GoodsInfo.GoodsParameterBean goods = getItem(position - 1);
                vhHolder.paramName.setText(goods.getParaTitle());
                vhHolder.paramValue.setText(goods.getParaContent());
            } else {
                ViewHolderHead vh = (ViewHolderHead) holder;
            }

        }

        @Override
        public int getItemCount() {
            // Counts the header as well. Three parameters give 4 rows, and a null data set still
            // gives the header alone.
            return mDataSet != null ? mDataSet.size() + 1 : 1;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            if (viewType == viewHead)
                return R.layout.item_goods_param_head;
            return R.layout.item_goods_param;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header. Every other position returns 1, which matches
            // viewNormal.
            if (position == 0)
                return viewHead;
            return 1;
        }


        static class ViewHolderHead extends RecyclerView.ViewHolder {
            @BindView(R.id.item_goods_param_head)
            TextView paramName;

            ViewHolderHead(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.param_name)
            TextView paramName;
            @BindView(R.id.param_value)
            TextView paramValue;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
