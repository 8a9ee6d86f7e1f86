/*
 * Shows a paged list of users that match a search keyword and lets the user change attention on
 * each row. The keyword comes from the fragment arguments on first creation, from saved state
 * after recreation, or from a MessageEventBean posted on EventBus. Every fetch goes through the
 * presenter, which calls showUserResultData back with one page. Rows pile up in topTopicBeanList,
 * which the adapter renders directly, so each change to the list is followed by a notify call.
 * operationPosition remembers which row sent an attention request until showAttentionSuccess
 * applies the reply.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.TopTopicBean;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc： 搜索  用户
 */

public class UserResultFragment extends MVPBaseFragment<UserResultContract.View, UserResultPresenter> implements UserResultContract.View {

    /**
     * Two separate keys: USER_SEARCHCONTENT holds the keyword given to newInstance in the
     * arguments, while SAVE_USER_SEARCHCONTENT holds the current keyword in saved state, which can
     * differ once an EventBus search has replaced it.
     */
    public static final String SAVE_USER_SEARCHCONTENT = "SAVE_USER_SEARCHCONTENT";
    public static final String USER_SEARCHCONTENT = "USER_SEARCHCONTENT";

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;

    @BindView(R.id.no_data)
    TextView noData;

    /**
     * Backing list shared with the adapter through setDataTopic; it is created in initViews, so it
     * is null before then.
     */
    private List<TopTopicBean.DataListBean> topTopicBeanList;
    /**
     * Page last requested, starting at 1; pull-up raises it, and pull-down or a new search sets it
     * back to 1.
     */
    private int pageIndex = 1;
    /**
     * Row whose attention button was tapped last; -1 means none, and showAttentionSuccess ignores
     * replies while this is outside the list's range.
     */
    private int operationPosition = -1;

    private UserContentSetAdapter.UserContentResultAdapter adapter;

    private String searchContent;

    public static UserResultFragment newInstance(String searchString) {
        UserResultFragment userResultFragment = new UserResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_SEARCHCONTENT, searchString);
        userResultFragment.setArguments(bundle);
        return userResultFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_user_result;
    }

    @Override
    protected UserResultPresenter createPresenter() {
        return new UserResultPresenter();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        //注册eventbus
        EventBus.getDefault().register(this);
        // On first creation the keyword comes from the arguments; after recreation the saved value
        // wins, so a keyword replaced by onMoonEvent is kept rather than reverting to the original
        // argument.
        if (savedInstanceState == null) {
            searchContent = getArguments().getString(USER_SEARCHCONTENT);
        } else {
            searchContent = savedInstanceState.getString(SAVE_USER_SEARCHCONTENT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(SAVE_USER_SEARCHCONTENT, searchContent);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Asks for page 1 of the current keyword as soon as the views exist.
        mPresenter.fetchUserResult(searchContent, pageIndex);
        topTopicBeanList = new ArrayList<>();
        adapter = new UserContentSetAdapter.UserContentResultAdapter(getContext(), 1);
        rvSearchResult.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter.setDataTopic(topTopicBeanList);
        rvSearchResult.setAdapter(adapter);
        refresh();
        isNoAttention();
    }


    private void isNoAttention() {
        // A tap reports the row, the target id and a flag; flag 3 sends 1 to the presenter and any
        // other flag sends 2, and the position is stored first so the reply can find its row.
        adapter.setOnItemClickListener((position, attentionedId, flag) -> {
            operationPosition = position;
            if (flag == 3) {
                mPresenter.fetchSetWhetherAttention(attentionedId, 1);
            } else {
                mPresenter.fetchSetWhetherAttention(attentionedId, 2);
            }
        });
    }


    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                topTopicBeanList.clear();
                adapter.notifyDataSetChanged();
                operationPosition = -1;
                pageIndex = 1;
                mPresenter.fetchUserResult(searchContent, pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                pageIndex++;
                mPresenter.fetchUserResult(searchContent, pageIndex);
            }
        });
    }


    @Override
    public void showUserResultData(TopTopicBean topTopicBean) {
        // Both pull states are ended on every reply, whichever gesture started the request.
        completeLoading();
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // Because && binds tighter than ||, this branch runs for a null list on any page or an
        // empty list on page 1; the empty view then replaces the list and nothing below runs.
        if (topTopicBean.getDataList() == null || topTopicBean.getDataList().size() == 0 && pageIndex == 1) {
            noData.setBackgroundResource(R.mipmap.img_name);
            prlRefreshList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            return;
        } else {
            noData.setVisibility(View.GONE);
            prlRefreshList.setVisibility(View.VISIBLE);
            topTopicBeanList.addAll(topTopicBean.getDataList());
        }
        // Reached when a later page comes back empty: the rows already shown stay, and a toast
        // tells the user.
        if (topTopicBean.getDataList() == null || topTopicBean.getDataList().size() == 0) {
            ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
        }
        // Clamps the page counter: with pageCount 3, a pull-up to page 4 sets pageIndex back to 3,
        // so the next pull-up asks for page 4 again rather than drifting further.
        if (pageIndex > topTopicBean.getPageCount()) {
            pageIndex = topTopicBean.getPageCount();
        }
        adapter.notifyDataSetChanged();
    }

    //是否关注
    @Override
    public void showAttentionSuccess(boolean whetherSuccess, int flag) {
        // The range check covers a reset to -1 by a refresh or a new search while the request was
        // in flight; only that one row gets the returned flag.
        if (whetherSuccess && operationPosition >= 0 && operationPosition < topTopicBeanList.size()) {
            topTopicBeanList.get(operationPosition).setAttentionStatus(flag);
            adapter.notifyItemChanged(operationPosition);
        }
    }


    //EventBus接受消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEventBean messageEvent) {
        // Empty or null keywords are ignored; otherwise state is reset as in a pull-down and page
        // 1 of the new keyword is requested, with searchContent kept for later pages and for saved
        // state.
        if (!TextUtils.isEmpty(messageEvent.getSearchContent())) {
            searchContent = messageEvent.getSearchContent();
            topTopicBeanList.clear();
            adapter.notifyDataSetChanged();
            operationPosition = -1;
            pageIndex = 1;
            mPresenter.fetchUserResult(messageEvent.getSearchContent(), pageIndex);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // the destroyed fragment and keep delivering events to it.
        super.onDestroy();
        //解绑
        EventBus.getDefault().unregister(this);
    }
}
