/*
 * Shows a paged list of requests to join the team and lets the user accept waiting ones.
 * Pull-to-refresh calls getJoinMessageList(true) and load-more calls it with false. Pages come
 * back through showMessageList, which hands them to DataLoadUtils with their page index and page
 * count. Accepting is done by the presenter, which posts an OnJoinStatusEvent. This activity is
 * registered on EventBus from onCreate until onDestroy, and on that event it replaces the matching
 * row.
 */
package com.fenlera.xiaolai.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.company.JoinMessageRecord;
import com.fenlera.xiaolai.bean.company.OnJoinStatusEvent;
import com.fenlera.xiaolai.constant.StaffJoinStatus;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加入团队消息列表
 */
public class JoinMessageActivity extends BaseStateActivity<JoinMessageContract.Presenter>
    implements JoinMessageContract.View {

    @BindView(R.id.rcv_data_list)
    RecyclerView mRcvDataList;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    /**
     * Created in initView; the load-more listener, showMessageList and the event handler all use
     * it.
     */
    private InnerMessageAdapter mJoinMessageAdapter;

    /**
     * The explicit intent is built from the package name and class name and carries no extras.
     */
    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getPackageNameStatic(), JoinMessageActivity.class.getName());
        return intent;
    }

    @Override
    public JoinMessagePresenter createPresenter() {
        return new JoinMessagePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_common_smart_refresh_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so status events only reach
        // this activity while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setTitle("新的申请");
        mJoinMessageAdapter = new InnerMessageAdapter();
        mRcvDataList.setLayoutManager(new LinearLayoutManager(this));
        mRcvDataList.setAdapter(mJoinMessageAdapter);
        DataLoadUtils.initLoadMore(mRcvDataList, mJoinMessageAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false keeps the presenter's page counter, so the next page is requested.
                mPresenter.getJoinMessageList(false);
            }
        });
        mJoinMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final JoinMessageRecord item = mJoinMessageAdapter.getItem(
                        position);
                // The null check guards the position lookup. Only WAITING records open the profile
                // screen; taps on other statuses do nothing.
                if (item != null && item.getStatus() == StaffJoinStatus.WAITING) {
                    UINavUtils.navToStaffProfileResolveJoin(JoinMessageActivity.this, mJoinMessageAdapter.getItem(position));
                }
            }
        });
        mJoinMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final JoinMessageRecord record = mJoinMessageAdapter.getItem(
                        position);
                if (record == null) {
                    return;
                }
                // Only the action button is handled; it is the one child registered with
                // addOnClickListener in convert.
                switch (view.getId()){
                    case R.id.action:
                        // The button accepts only WAITING records; for other statuses it is just a
                        // status label.
                        if (record.getStatus() == StaffJoinStatus.WAITING){
                            mPresenter.acceptStaffJoin(record);
                        }
                        break;
                }
            }
        });

        // 添加分割线
        DividerDecoration dividerDecoration = new DividerDecoration(this, 1, R.color.common_divider_color);
        // The divider is half a dp tall and is not drawn on headers or footers.
        dividerDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        dividerDecoration.setFooterDividersEnabled(false);
        dividerDecoration.setHeaderDividersEnabled(false);
        mRcvDataList.addItemDecoration(dividerDecoration);
        int topSpacePx = getResources().getDimensionPixelSize(R.dimen.dp_8);
        // The cast needs the RecyclerView's parent to supply MarginLayoutParams; the list is
        // pushed down by an 8dp top margin.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRcvDataList.getLayoutParams();
        marginLayoutParams.topMargin = topSpacePx;
        mRcvDataList.setLayoutParams(marginLayoutParams);
        mSrlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts loading from page 1.
                mPresenter.getJoinMessageList(true);
            }
        });
    }

    @Override
    public void showMessageList(List<JoinMessageRecord> data, int pageIndex, int pageCount) {
        // pageIndex is the page just loaded, since the presenter increments its counter only after
        // this call.
        DataLoadUtils.load(mJoinMessageAdapter, data, pageIndex, pageCount, this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event arrives while the activity is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode makes the adapter update run on the UI thread wherever the event was
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateJoinStatusEvent(OnJoinStatusEvent event) {
        mJoinMessageAdapter.updateByRecord(event.record);
    }

    @Override
    public void completeRefreshing() {
        // Stops the pull-down animation; the presenter calls this after every list response.
        mSrlContent.finishRefresh();
    }

    /**
     * Binds the avatar, the name and a status-dependent action label for each join record.
     */
    private static class InnerMessageAdapter extends BaseQuickAdapter<JoinMessageRecord, BaseExtendViewHolder> {
        InnerMessageAdapter(){
            super(R.layout.item_company_join_message);
        }
        @Override
        protected void convert(BaseExtendViewHolder helper, JoinMessageRecord item) {
            helper.setImageUrl(R.id.avatar, item.getEmployeePhoto())
                    .setText(R.id.name, item.getUserName())
                    .addOnClickListener(R.id.action);
            TextView action = helper.getView(R.id.action);
            // Visibility is reset on every bind because a recycled row may have been hidden by the
            // default branch.
            action.setVisibility(View.VISIBLE);
            // WAITING shows an accept button ("通过"). ACCEPTED, REFUSED and CANCELLED show a label
            // on the concerned-style background. QUITTED shows plain secondary text with no
            // background, and any other status hides the button.
            switch (item.getStatus()){
                case StaffJoinStatus.WAITING:
                    action.setBackgroundResource(R.drawable.bg_social_concern_dp11);
                    action.setText("通过");
                    action.setTextColor(ResUtils.getColor(R.color.v2ColorContent));
                    break;
                case StaffJoinStatus.ACCEPTED:
                    action.setBackgroundResource(R.drawable.bg_social_concerned_dp11);
                    action.setText("已添加");
                    action.setTextColor(ResUtils.getColor(R.color.v2ColorPrimary));
                    break;
                case StaffJoinStatus.REFUSED:
                    action.setBackgroundResource(R.drawable.bg_social_concerned_dp11);
                    action.setText("已拒绝");
                    action.setTextColor(ResUtils.getColor(R.color.v2ColorPrimary));
                    break;
                case StaffJoinStatus.CANCELLED:
                    action.setBackgroundResource(R.drawable.bg_social_concerned_dp11);
                    action.setText("已取消");
                    action.setTextColor(ResUtils.getColor(R.color.v2ColorPrimary));
                    break;
                case StaffJoinStatus.QUITTED:
                    // Resource id 0 removes any background left from an earlier bind.
                    action.setBackgroundResource(0);
                    action.setText("已退出团队");
                    action.setTextColor(ResUtils.getColor(R.color.v2ColorFontSecondary));
                    break;
                default:
                    action.setVisibility(View.GONE);
            }
        }

        /**
         * Every row whose acrId equals the record's is replaced, since the loop does not stop at
         * the first match. TextUtils.equals is null-safe, so two null ids count as equal. For
         * example, if acrId "a" sits at positions 2 and 5, both rows get the new record.
         */
        void updateByRecord(JoinMessageRecord record) {
            for (int i = 0; i < getData().size(); i++) {
                JoinMessageRecord each = getItem(i);
                if (each != null && TextUtils.equals(each.getAcrId(), record.getAcrId())) {
                    setData(i, record);
                }
            }
        }
    }
}
