/*
 * Shows the first level of the city picker and defines the row adapter that both picker levels
 * use. On create it stores itself in a static field, asks the presenter for the top-level list and
 * wires row taps. Names in a fixed list are saved directly; any other name opens
 * CityAreaSelectActivity with its name and code. A successful save posts a MessageEventBean with
 * code 1 on the default EventBus and finishes this screen. The area screen uses the static field
 * to close this one after its own save.
 */
package com.fenlera.xiaolai.ui.cityselect;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.UINavUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitySelectActivity extends MVPBaseActivity<CitySelectContract.View, CitySelectPresenter> implements CitySelectContract.View {

    /**
     * Set in onCreate so the area screen can finish this one after a save. It is cleared in
     * onDestroy.
     */
    public static CitySelectActivity instance = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_city_select;
    }

    @Override
    public CitySelectPresenter createPresenter() {
        return new CitySelectPresenter();
    }

    @BindView(R.id.rv_city_select)
    RecyclerView rvCitySelect;

    private CitySelectAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.city_select);
        // Set before initView, so the field is ready before any row can be tapped.
        instance = this;
        initView();
        adapterClick();
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points here, so a newer instance that registered
        // meanwhile is kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void adapterClick() {
        adapter.setOnItemClickListener((view, position, mCitySelect) -> {
            // These seven names are saved as the whole location straight from this level; for
            // example, tapping 北京 saves "北京". Every other name opens the area screen.
            if (mCitySelect.getCityName().equals("北京") || mCitySelect.getCityName().equals("上海") ||
                    mCitySelect.getCityName().equals("重庆") || mCitySelect.getCityName().equals("天津") || mCitySelect.getCityName().equals("澳门")
                    || mCitySelect.getCityName().equals("香港") || mCitySelect.getCityName().equals("海外")) {
                mPresenter.fetchEditCitySelect(mCitySelect.getCityName());
            } else {
                // The area screen queries with the code and later puts this name in front of the
                // chosen area.
                UINavUtils.gotoCityAreaSelectActivity(getContext(), mCitySelect.getCityName(), mCitySelect.getCityCode());
            }
        });
    }

    private void initView() {
        // adapterClick runs after this method because it needs the adapter created below.
        mPresenter.fetchCitySelectData();
        adapter = new CitySelectAdapter(CitySelectActivity.this, true);
        rvCitySelect.addItemDecoration(new DividerItemDecoration(CitySelectActivity.this, DividerItemDecoration.VERTICAL));
        rvCitySelect.setAdapter(adapter);

    }


    @Override
    public void showCitySelectData(List<CitySelectBean> citySelectBean) {
        adapter.setData(citySelectBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEditCitySelectData(String location) {
        EventBus.getDefault().post(new MessageEventBean(location, 1));
        finish();
    }

    /**
     * ButterKnife fills the row views in the constructor through the matching ViewHolder binding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_province)
        TextView tvProvince;
        @BindView(R.id.iv_jump)
        ImageView ivJump;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Serves both picker levels, and the flag decides whether the jump arrow may show. setData
     * keeps the list by reference, so the owner calls notifyDataSetChanged afterwards.
     */
    public static class CitySelectAdapter extends RecyclerView.Adapter<CitySelectActivity.ViewHolder> {
        private List<CitySelectBean> mCitySelectBean;
        private Context mContext;
        /**
         * True on the first level, where the arrow shows except for four names; false on the area
         * level, where it is always hidden.
         */
        final boolean PROVINCE_CITY;
        private OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public CitySelectAdapter(Context context, boolean PROVINCE_CITY) {
            this.mContext = context;
            this.PROVINCE_CITY = PROVINCE_CITY;

        }


        @Override
        public CitySelectActivity.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new CitySelectActivity.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(CitySelectActivity.ViewHolder holder, int position) {
            final CitySelectBean item = getItem(position);
            holder.tvProvince.setText(item.getCityName());
            if (!PROVINCE_CITY) {
                holder.ivJump.setVisibility(View.GONE);
            } else {
                // Only these four names hide the arrow; 澳门, 香港 and 海外 are not checked here and
                // keep it visible.
                if (item.getCityName().equals("北京") || item.getCityName().equals("上海") ||
                        item.getCityName().equals("重庆") || item.getCityName().equals("天津")) {
                    holder.ivJump.setVisibility(View.GONE);
                } else {
                    holder.ivJump.setVisibility(View.VISIBLE);
                }
            }
            // A new listener is attached on each bind. It reads the holder's layout position when
            // tapped, but passes the item captured at bind time.
            holder.itemView.setOnClickListener(view -> {
                int position1 = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(view, position1, item);
            });
        }


        @Override
        public int getItemCount() {
            // Reports zero rows until setData supplies a non-null list.
            return mCitySelectBean == null ? 0 : mCitySelectBean.size();
        }

        public void setData(List<CitySelectBean> citySelect) {
            // The caller's list is stored as is, and changes appear only after a notify call.
            this.mCitySelectBean = citySelect;
        }

        private CitySelectBean getItem(int position) {
            return mCitySelectBean == null ? null : mCitySelectBean.get(position);
        }


        public interface OnItemClickListener {
            void onItemClick(View view, int data, CitySelectBean citySelect);
        }

    }
}
