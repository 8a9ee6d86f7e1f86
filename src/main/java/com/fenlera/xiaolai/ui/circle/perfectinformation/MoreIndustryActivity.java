/*
 * Shows the sub-industries of one industry group as a three-column grid and reports the user's
 * pick. Intent extras supply the group name, its child list, the current selection as
 * "group/child" and a mode flag. The current selection is split once in initView so the adapter
 * can highlight the matching cell. A tap either posts the pick on EventBus right away (mode 1) or
 * first saves it through the presenter, whose success callback showMoreIndustryData then posts it.
 * Both paths finish this screen and the IndustryDirectionActivity held in its static instance.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.arjinmc.expandrecyclerview.style.RecyclerViewStyleHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.IndustryBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.GridSpacingDecoration;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class MoreIndustryActivity extends BaseStateActivity<MoreIndustryContract.Presenter> implements MoreIndustryContract.View {

    public final static String moreIndustryList = "MORE_LIST";
    public final static String moreIndustryName = "MORE_TITLE";
    /**
     * Static, so every instance of this activity shares the value; holds the incoming selection,
     * for example "A/B".
     */
    @AutoRestore
    static String tvMoreIndustry = "";
    @AutoRestore
    static String tvIndustryName = "";

    @BindView(R.id.rv_item_industry)
    RecyclerView rvItemIndustry;

    @AutoRestore
    List<IndustryBean.ChildListBean> childListBeanList = null;

    /**
     * Group and child halves of tvMoreIndustry, filled only when it is non-empty; convert compares
     * them with tvIndustryName and each item name.
     */
    private static String tvMoreIndustry_0 = "";
    private static String tvMoreIndustry_1 = "";


    /**
     * 为 1 时直接回传所选行业，否则先保存到用户资料
     */
    @AutoRestore
    int isEnterprise = -1;

    @Override
    public MoreIndustryPresenter createPresenter() {
        return new MoreIndustryPresenter();
    }

    @Override
    protected void initPreData(Intent intent) {
        // Defaults to -1 when the extra is absent, which sends a tap down the save-first path.
        isEnterprise = intent.getIntExtra("ISNOENTERPRISE", -1);
        tvMoreIndustry = intent.getStringExtra("TVINDUSTRY");
        tvIndustryName = intent.getStringExtra(moreIndustryName);
        childListBeanList = (List<IndustryBean.ChildListBean>) intent.getSerializableExtra(moreIndustryList);
    }

    @Override
    protected void initView() {
        setTitle(tvIndustryName);
        // Example: "A/B" gives tvMoreIndustry_0 "A" and tvMoreIndustry_1 "B". With an empty value
        // both halves keep their earlier static contents, but convert rechecks emptiness and
        // highlights nothing.
        if (!TextUtils.isEmpty(tvMoreIndustry)) {
            tvMoreIndustry_0 = stringToArray0(tvMoreIndustry);
            tvMoreIndustry_1 = stringToArray1(tvMoreIndustry);
        }
        MoreIndustryAdapter moreIndustryAdapter = new MoreIndustryAdapter();

        RecyclerViewStyleHelper.toGridView(rvItemIndustry, 3);
        rvItemIndustry.addItemDecoration(new GridSpacingDecoration((int) ResUtils.getDimens(R.dimen.dp_20), false));
        moreIndustryAdapter.setNewData(childListBeanList);
        rvItemIndustry.setAdapter(moreIndustryAdapter);
    }

    /**
     * Expects at least one '/' in the input, otherwise parts[1] is out of range.
     */
    private String stringToArray1(String tvMoreIndustry) {
        String[] parts = tvMoreIndustry.split("/");
        return parts[1];
    }

    private String stringToArray0(String tvMoreIndustry) {
        String[] parts = tvMoreIndustry.split("/");
        return parts[0];
    }

    @Override
    public void showMoreIndustryData(String tvIndustry) {
        // Posts only the combined name, without an id, unlike the mode-1 path in the adapter.
        IndustryDirectionActivity.instance.get().finish();
        EventBus.getDefault().post(new MessageEventBean(tvIndustry, 2));
        finish();
    }

    private class MoreIndustryAdapter extends BaseQuickAdapter<IndustryBean.ChildListBean, BaseExtendViewHolder> {

        MoreIndustryAdapter() {
            super(R.layout.item_more_list);
            // Fires for the item_position child that convert registers, and builds the chosen
            // value as "group/child".
            setOnItemChildClickListener((adapter, view, position) -> {
                //传递两个值，一个ID，一个String,这一步是传递ID(UI)
                if (isEnterprise == 1) {
                    IndustryDirectionActivity.instance.get().finish();
                    // Sends both the combined name and the item's id with the event, then closes
                    // both screens.
                    EventBus.getDefault().post(new MessageEventBean(tvIndustryName + "/" + getItem(position).getIndustryName(), Objects.requireNonNull(getItem(position)).getIndustryId(), 2));
                    finish();
                } else {
                    // Closing and posting wait for showMoreIndustryData, which runs after the save
                    // succeeds.
                    mPresenter.fetchSavedMoreIndustry(tvIndustryName + "/" + getItem(position).getIndustryName());
                }
            });
        }

        @Override
        protected void convert(BaseExtendViewHolder helper, IndustryBean.ChildListBean item) {
            helper.setText(R.id.item_position, item.getIndustryName());
            TextView itemPosition = helper.getView(R.id.item_position);
            // Stores the view's original background and text colors once per view, so a recycled
            // cell that was highlighted can be restored in the else branch.
            if (itemPosition.getTag(R.id.item_position) == null) {
                itemPosition.setTag(R.id.item_position, new Object[]{itemPosition.getBackground(), itemPosition.getTextColors()});
            }

            // Highlights a cell only when this screen's group matches the first half of the
            // current selection and the cell's name matches the second half.
            if (!TextUtils.isEmpty(tvMoreIndustry) && tvMoreIndustry_0.equals(tvIndustryName) && tvMoreIndustry_1.equals(item.getIndustryName())) {
                helper.setBackgroundRes(R.id.item_position, R.drawable.bg_btn_fe_k_5)
                        .setTextColor(R.id.item_position, MoreIndustryActivity.this.getResources().getColor(R.color._fe7339));
            } else {
                Object[] defaults = (Object[]) itemPosition.getTag(R.id.item_position);
                itemPosition.setBackgroundDrawable((Drawable) defaults[0]);
                itemPosition.setTextColor((ColorStateList) defaults[1]);
            }
            helper.addOnClickListener(R.id.item_position);

        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_more_industry;
    }
}
