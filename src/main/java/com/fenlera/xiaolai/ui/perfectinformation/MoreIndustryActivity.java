/*
 * Shows the child industries of one parent industry as a grid, highlights the child chosen before,
 * and saves a newly tapped choice. onCreate reads three values from the saved state or, failing
 * that, from the launching intent: the parent name, the previous "parent/child" choice and the
 * child list. It splits the choice into static fields, and initView builds the adapter. A tap
 * sends "parent/child" to MoreIndustryPresenter. When that succeeds, showMoreIndustryData closes
 * IndustryDirectionActivity, posts an EventBus event and finishes. The fields are static so the
 * static nested adapter can read them while binding rows.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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

import com.arjinmc.expandrecyclerview.style.RecyclerViewStyleHelper;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.IndustryBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.widget.recyclerview.decoration.RecyclerViewSpaceItemDecoration;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreIndustryActivity extends MVPBaseActivity<MoreIndustryContract.View, MoreIndustryPresenter> implements MoreIndustryContract.View {
    @BindView(R.id.rv_item_industry)
    RecyclerView rvItemIndustry;
    private MoreIndustryAdapter adapter;
    private RecyclerView.ItemDecoration mCurrentItemDecoration;
    private List<IndustryBean.ChildListBean> childListBeanList;
    /**
     * The two halves of tvMoreIndustry, split on '/'. They keep their old values when
     * tvMoreIndustry is empty, but onBindViewHolder checks tvMoreIndustry first, so stale halves
     * are never compared.
     */
    private static String tvMoreIndustry_0 = "";
    private static String tvMoreIndustry_1 = "";
    /**
     * Previous choice in "parent/child" form, e.g. "IT/Software". Null or empty means nothing was
     * chosen before.
     */
    private static String tvMoreIndustry = "";
    /**
     * Parent industry of this screen. It is used as the title, matched against the first half of
     * the previous choice, and put before '/' in the value sent on tap.
     */
    private static String tvIndustryName = "";

    @Override
    public int getLayout() {
        return R.layout.activity_more_industry;
    }

    @Override
    public MoreIndustryPresenter createPresenter() {
        return new MoreIndustryPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent, so a recreated activity restores its own
        // values. The two sources use different keys.
        if (savedInstanceState != null) {
            tvMoreIndustry = savedInstanceState.getString("SAVED_TVINDUSTRY");
            tvIndustryName = savedInstanceState.getString("SAVED_INDUSTRYNAME");
            childListBeanList = (List<IndustryBean.ChildListBean>) savedInstanceState.getSerializable("SAVEDCHILDLIST");
        } else {
            tvMoreIndustry = getIntent().getStringExtra("TVINDUSTRY");
            tvIndustryName = getIntent().getStringExtra("INDUSTRYNAME");
            childListBeanList = (List<IndustryBean.ChildListBean>) getIntent().getSerializableExtra("CHILDLIST");
        }
        setTitle(tvIndustryName);
        // Split only when a choice exists. For example, "IT/Software" gives _0 "IT" and _1
        // "Software".
        if (!TextUtils.isEmpty(tvMoreIndustry)) {
            tvMoreIndustry_0 = stringToArray0(tvMoreIndustry);
            tvMoreIndustry_1 = stringToArray1(tvMoreIndustry);
        }
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("SAVED_TVINDUSTRY", tvMoreIndustry);
        outState.putString("SAVED_INDUSTRYNAME", tvIndustryName);
        // The cast requires the list object itself to be Serializable, or the put cannot store it.
        outState.putSerializable("SAVEDCHILDLIST", (Serializable) childListBeanList);
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        adapter = new MoreIndustryAdapter(this);
        RecyclerViewStyleHelper.toGridView(rvItemIndustry, 3);
        mCurrentItemDecoration = new RecyclerViewSpaceItemDecoration.Builder(this).marginVertical(50).create();
        rvItemIndustry.addItemDecoration(mCurrentItemDecoration);
        // The data is set before the adapter is attached, so the first layout pass already counts
        // the children.
        adapter.setDataChildList(childListBeanList);
        rvItemIndustry.setAdapter(adapter);
        // The activity ignores the position and sends only the "parent/child" name.
        adapter.setmOnItemClickListener((position, industryName) -> {
            mPresenter.fetchSavedMoreIndustry(industryName);
        });
    }

    /**
     * Index 1 exists only when the text contains a '/'. "A/B/C" returns "B", so anything after a
     * second '/' is dropped.
     */
    private String stringToArray1(String tvMoreIndustry) {
        String[] parts = tvMoreIndustry.split("/");
        return parts[1];
    }

    /**
     * Returns the whole text when there is no '/'.
     */
    private String stringToArray0(String tvMoreIndustry) {
        String[] parts = tvMoreIndustry.split("/");
        return parts[0];
    }

    @Override
    public void showMoreIndustryData(String industryName) {
        // Relies on IndustryDirectionActivity.instance referring to a live activity, so both
        // industry screens close together.
        IndustryDirectionActivity.instance.finish();
        // Subscribers such as PerfectInformationActivity.onMoonEvent receive this event and
        // display its message.
        EventBus.getDefault().post(new MessageEventBean(industryName, 2));
        finish();
    }

    /**
     * As a static nested class, the adapter reaches only the activity's static fields, and its
     * click listener is the only path back to the activity.
     */
    private static class MoreIndustryAdapter extends RecyclerView.Adapter<MoreIndustryActivity.ViewHolder1> {
        private Activity mContext;
        private List<IndustryBean.ChildListBean> mChildList;

        public MoreIndustryAdapter(Activity context) {
            mContext = context;
        }

        /**
         * Taps do nothing until a listener is set, because the click handler checks for null.
         */
        void setmOnItemClickListener(MoreIndustryAdapter.OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        private MoreIndustryAdapter.OnItemClickListener mOnItemClickListener;

        interface OnItemClickListener {
            void onItemClick(int position,String industryName);
        }

        @Override
        public MoreIndustryActivity.ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MoreIndustryActivity.ViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.item_more_list, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder1 holder1, int pos) {
            IndustryBean.ChildListBean industryDatas = getItem(pos);
            holder1.itemPosition.setText(industryDatas.getIndustryName());
            // A row is highlighted only when all three conditions hold: a previous choice exists,
            // its parent equals this screen's parent, and its child equals this row. For example,
            // "IT/Software" on screen "IT" highlights the "Software" row, while on screen
            // "Finance" no row is highlighted.
            if (!TextUtils.isEmpty(tvMoreIndustry)
                    && tvMoreIndustry_0.equals(tvIndustryName)
                    && tvMoreIndustry_1.equals(industryDatas.getIndustryName())) {
                holder1.itemPosition.setTextColor(mContext.getResources().getColor(R.color._fe7339));
                holder1.itemPosition.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_fe_k_5));
            } else {
                // A recycled holder may carry another row's highlight, so non-matching rows are
                // reset to the defaults captured in ViewHolder1.
                holder1.itemPosition.setTextColor(holder1.defaultTextColors);
                holder1.itemPosition.setBackground(holder1.defaultBackground);
            }

            //添加点击监听
            holder1.itemPosition.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // Read at click time, not at bind time, so it reflects the row's current place
                    // in the list.
                    int position = holder1.getLayoutPosition();
                    // Builds the same "parent/child" format that stringToArray0 and stringToArray1
                    // split.
                    mOnItemClickListener.onItemClick(position, tvIndustryName + "/" + holder1.itemPosition.getText().toString());
                }
            });

        }

        @Override
        public int getItemCount() {
            // With no list there are zero rows, so the null from getItem is never bound.
            return mChildList == null ? 0 : mChildList.size();
        }

        void setDataChildList(List<IndustryBean.ChildListBean> childListBean) {
            mChildList = childListBean;
        }

        IndustryBean.ChildListBean getItem(int position) {
            return mChildList == null ? null : mChildList.get(position);
        }
    }

    static class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.item_position)
        TextView itemPosition;
        /**
         * Captured from the inflated layout at construction, before any highlight, and used to
         * undo a highlight on rebind.
         */
        ColorStateList defaultTextColors;
        Drawable defaultBackground;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultTextColors = itemPosition.getTextColors();
            defaultBackground = itemPosition.getBackground();
        }

    }
}
