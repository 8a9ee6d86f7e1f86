/*
 * Shows industries in two levels, each parent with up to eight child industries, highlights the
 * current selection and reports the user's choice. The launching intent supplies the selection as
 * "parent/child" and an entry flag. With flag 1, a picked child is posted on EventBus with its id
 * and the screen closes. Otherwise the presenter saves the choice to the user profile, and
 * showIndustryDirectionData posts it and closes. A "more" link on each parent opens a fuller list,
 * and the selection text and flag survive recreation through the save-state helper.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.IndustryBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.FlexItemDecoration;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 行业方向界面
 */
public class IndustryDirectionActivity extends BaseStateActivity<IndustryDirectionContract.Presenter>
        implements IndustryDirectionContract.View {
    /**
     * Intent extra key for the preselected "parent/child" industry string.
     */
    public static final String selectedIndustry = "TVINDUSTRY";
    /**
     * Intent extra key for the entry flag; the value 1 selects the enterprise path.
     */
    public static final String isFromEnterprise = "ISNOENTERPRISE";
    /**
     * Switch that lets onCreate restore saved state; it is true here.
     */
    private static boolean enableSaveState = true;
    /**
     * Static, so it is shared by every instance and outlives the activity; initView splits it into
     * the two fields below.
     */
    @AutoRestore
    static String tvIndustry = "";
    /**
     * Parent and child halves of tvIndustry, recomputed in initView and compared by the child
     * adapter to choose the highlighted item.
     */
    private static String tvIndustryParent = "";
    private static String tvIndustryChild = "";
    @BindView(R.id.rv_item_industry)
    RecyclerView rvItemIndustry;
    /**
     * Stays -1 when the intent has no flag; only the value 1 changes behavior.
     */
    @AutoRestore
    int isNoEnterprise = -1;
    private IndustryDirectionAdapter mAdapter;
    /**
     * Static weak reference to the live screen, set in onCreate; it does not keep the activity
     * alive.
     */
    public static WeakReference<IndustryDirectionActivity> instance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restoration happens before super.onCreate, so the restored fields are in place before
        // the base class's creation logic runs.
        if (enableSaveState) {
            if (savedInstanceState != null) {
                IndustryDirectionActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
            }
        }
        super.onCreate(savedInstanceState);
        setTitle(R.string.industry_direction);
        instance = new WeakReference<IndustryDirectionActivity>(this);
    }

    @Override
    protected void initPreData(Intent intent) {
        // Each launch overwrites the static selection; a missing extra gives null, which initView
        // treats like an empty string.
        tvIndustry = intent.getStringExtra(selectedIndustry);
        isNoEnterprise = intent.getIntExtra(isFromEnterprise, -1);
    }

    @Override
    protected void initView() {
        // A non-empty value must contain a "/", because childIndustry reads the second piece. For
        // example, "IT/Software" gives parent "IT" and child "Software".
        if (!TextUtils.isEmpty(tvIndustry)) {
            tvIndustryParent = parentIndustry(tvIndustry);
            tvIndustryChild = childIndustry(tvIndustry);
        } else {
            tvIndustryParent = "";
            tvIndustryChild = "";
        }
        mAdapter = new IndustryDirectionAdapter();
        rvItemIndustry.setAdapter(mAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_industry_direction;
    }

    @Override
    public IndustryDirectionContract.Presenter createPresenter() {
        // The flag passed here decides, in the presenter's start, which list is loaded.
        return new IndustryDirectionPresenter(isNoEnterprise);
    }


    @Override
    public void getIndustryDirectionSuccess(List<IndustryBean> industryBeanList) {
        // Replaces the adapter's whole data set with the fetched parent industries.
        mAdapter.setNewData(industryBeanList);
    }

    @Override
    public void showIndustryDirectionData(String user_industry) {
        // Posts the saved "parent/child" string with the same code 2 the enterprise path uses,
        // then closes the screen.
        EventBus.getDefault().post(new MessageEventBean(user_industry, 2));
        finish();
    }

    /**
     * Outer adapter with one row per parent industry; each row hosts a nested list of that
     * parent's children.
     */
    private class IndustryDirectionAdapter extends BaseQuickAdapter<IndustryBean, IndustryDirectionAdapter.ViewHolder> {
        IndustryDirectionAdapter() {
            super(R.layout.item_industry);
            // Only the "more" view is handled. It opens the fuller list with this parent's full
            // child list, the current selection, the parent name and the flag.
            setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.tv_more:
                        UINavUtils.gotoMoreIndustryActivity(IndustryDirectionActivity.this.getContext(),
                                Objects.requireNonNull(getItem(position)).getChildList(),
                                tvIndustry,
                                Objects.requireNonNull(getItem(position)).getIndustryName(),
                                isNoEnterprise);
                        break;
                    default:
                        break;
                }
            });
        }

        @Override
        protected void convert(ViewHolder holder, IndustryBean item) {
            holder.setText(R.id.tv_industry_label, item.getIndustryName());
            RecyclerView rvItemList = holder.getView(R.id.rv_item_industry_list);
            // Holders are reused across rows, so the spacing decoration is added only when the
            // nested list has none; otherwise gaps would pile up on each bind.
            if (rvItemList.getItemDecorationCount() == 0 || rvItemList.getItemDecorationAt(0) == null) {
                rvItemList.addItemDecoration(holder.spacingDecoration);
            }
            // A new child adapter is built on each bind because it captures this row's parent
            // name, which is used for highlighting and for the "parent/child" string.
            holder.childAdapter = new ItemIndustryDirectionAdapter(item.getIndustryName());
            rvItemList.setAdapter(holder.childAdapter);
            holder.childAdapter.setNewData(item.getChildList());
            // Registers tv_more so its taps reach the item-child listener set in the constructor.
            holder.addOnClickListener(R.id.tv_more);
        }

        class ViewHolder extends BaseViewHolder {
            /**
             * Spacing taken from the dp_10 dimension, created once per holder and reused on every
             * bind.
             */
            FlexItemDecoration spacingDecoration = new FlexItemDecoration(0,
                    (int) ResUtils.getDimens(R.dimen.dp_10), true, false);
            ItemIndustryDirectionAdapter childAdapter;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Inner adapter for one parent's children; a tap joins mIndustryName and the child's name as
     * "parent/child".
     */
    private class ItemIndustryDirectionAdapter extends BaseQuickAdapter<IndustryBean.ChildListBean, BaseExtendViewHolder> {
        private String mIndustryName;

        ItemIndustryDirectionAdapter(String industryName) {
            super(R.layout.item_industry_list);
            mIndustryName = industryName;
            setOnItemClickListener((adapter, view, position) -> {
                // For example, parent "IT" and child "Software" post "IT/Software" with the
                // child's id, and the screen closes without any profile update.
                if (isNoEnterprise == 1) {
                    //企业入口：直接回传所选行业，不保存到用户信息
                    EventBus.getDefault().post(
                            new MessageEventBean(mIndustryName + "/" + Objects.requireNonNull(getItem(position)).getIndustryName(),
                                    Objects.requireNonNull(getItem(position)).getIndustryId(), 2));
                    finish();
                } else {
                    // On this path the profile is updated first, and closing waits for the
                    // presenter's success callback.
                    mPresenter.fetchSavedIndustryDirection
                            (mIndustryName + "/" + Objects.requireNonNull(getItem(position)).getIndustryName());
                }
            });
        }

        @Override
        protected void convert(BaseExtendViewHolder helper, IndustryBean.ChildListBean item) {
            helper.setText(R.id.item_position, item.getIndustryName());
            // Highlights only the child whose parent and name both match the stored selection; an
            // empty parent skips the comparison.
            if (!TextUtils.isEmpty(tvIndustryParent) && tvIndustryParent.equals(mIndustryName) && tvIndustryChild.equals(item.getIndustryName())) {
                helper.setTextColor(R.id.item_position, getResources().getColor(R.color._fe7339));
            }
        }

        @Override
        public int getItemCount() {
            // Shows at most eight children; 12 children display the first 8, while the "more" link
            // receives the full list.
            return getData().size() <= 8 ? getData().size() : 8;
        }
    }

    /**
     * Returns the text between the first and any second slash; a string with no slash throws
     * ArrayIndexOutOfBoundsException.
     */
    private String childIndustry(String strIndustry) {
        String[] strings = strIndustry.split("/");
        return strings[1];
    }

    /**
     * Returns the text before the first slash; a string with no slash comes back whole.
     */
    private String parentIndustry(String strIndustry) {
        String[] strings = strIndustry.split("/");
        return strings[0];
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Fields are written before super, so the helper's keys are part of the bundle the
        // framework keeps.
        IndustryDirectionActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

}
