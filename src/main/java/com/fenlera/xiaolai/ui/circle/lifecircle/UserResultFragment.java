/*
 * Shows a paged list of user search results for one query and lets the user toggle each row's
 * follow status. The fragment asks UserResultPresenter for page pageIndex and appends each
 * returned page into topTopicBeanList, which the adapter reads directly. It switches to an
 * empty-state view when the first page is empty. Pull-down restarts at page 1, pull-up asks for
 * the next page, and an EventBus MessageEventBean with non-empty search text restarts the search
 * with that text. The query survives recreation through UserResultFragmentAutoSaveState, and
 * EventBus registration lasts from onCreate to onDestroy.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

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
import com.fenlera.xiaolai.widget.ConcernLayout;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserResultFragment extends MVPBaseFragment<UserResultContract.View, UserResultPresenter> implements UserResultContract.View {

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;
    /**
     * Restored in onActivityCreated, which runs after onCreate, so a saved value replaces the one
     * read from the arguments.
     */
    @AutoRestore
    String searchContent;
    @BindView(R.id.no_data)
    TextView noData;
    public static final String USER_SEARCHCONTENT = "USER_SEARCHCONTENT";
    /**
     * Shared with the adapter through setDataTopic: pages are appended here and cleared on
     * refresh, so each change is followed by a notify call on the adapter.
     */
    private List<TopTopicBean.DataListBean> topTopicBeanList;
    public static final String SAVE_USER_SEARCHCONTENT = "SAVE_USER_SEARCHCONTENT";
    /**
     * Read in onActivityCreated; when false, a saved Bundle is never applied to searchContent.
     */
    private static boolean __prototype_z_enable_save_state = true;
    private UserContentSetAdapter.UserContentResultAdapter adapter;
    /**
     * One-based page number sent to the presenter. It is reset to 1 on pull-down or a new search,
     * incremented on pull-up, and pulled back to the server's page count in showUserResultData.
     */
    private int pageIndex = 1;

    /**
     * Stores the query under USER_SEARCHCONTENT so onCreate can read it back; without these
     * arguments searchContent stays null unless restored from saved state.
     */
    public static UserResultFragment newInstance(String searchContent) {
        UserResultFragment fragment = new UserResultFragment();
        Bundle args = new Bundle();
        args.putString(USER_SEARCHCONTENT, searchContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected UserResultPresenter createPresenter() {
        return new UserResultPresenter();
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_user_result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; onMoonEvent receives events only between the two
        // calls.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            searchContent = getArguments().getString(USER_SEARCHCONTENT);
        }

    }

    @Override
    protected void initViews() {
        super.initViews();

        // Requests the first page; pull-down, pull-up and search events issue the later requests.
        mPresenter.fetchUserResult(searchContent, pageIndex);
        topTopicBeanList = new ArrayList<>();
        adapter = new UserContentSetAdapter.UserContentResultAdapter(getActivity(), 1);
        rvSearchResult.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter.setDataTopic(topTopicBeanList);
        rvSearchResult.setAdapter(adapter);
        refresh();
        isNoAttention();
    }


    /**
     * Wires each row's follow button. The click's data object is the row position, used to look up
     * the row's bean. A current status of 3 sends 1 and any other status sends 2, and the
     * presenter's reply updates the same position through showAttentionSuccess.
     */
    private void isNoAttention() {
        adapter.setOnConcernClickListener(new ConcernLayout.OnConcernClickListener() {
            @Override
            public void onClicked(View v, boolean isAttention, @Nullable Object data) {
                // Unboxes an Integer, so the adapter must pass the row position as data or this
                // cast throws.
                int position = (int) data;
                TopTopicBean.DataListBean itemTopic = adapter.getItemTopic(position);
                int whetherAttention = itemTopic.getAttentionStatus() == 3 ? 1 : 2;
                mPresenter.fetchSetWhetherAttention(itemTopic.getUserId(), whetherAttention, position);
            }
        });
    }


    /**
     * Pull-down clears the list and notifies the adapter before refetching page 1, so old rows
     * vanish at once. Pull-up only increments pageIndex, and showUserResultData appends the new
     * rows.
     */
    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                topTopicBeanList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                mPresenter.fetchUserResult(searchContent, pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pageIndex++;
                mPresenter.fetchUserResult(searchContent, pageIndex);
            }
        });
    }

    /**
     * Ends both refresh spinners whatever the reply holds. The empty state shows when the list is
     * null, or when it is empty on page 1. If pageIndex passed the server's page count it is
     * pulled back: with pageCount 3, a pull-up to page 4 ends with pageIndex 3, so the next
     * pull-up asks for 4 again rather than 5.
     */
    @Override
    public void showUserResultData(TopTopicBean topTopicBean) {
        completeLoading();
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        if (topTopicBean.getDataList() == null || (topTopicBean.getDataList().size() == 0 && pageIndex == 1)) {
            noData.setBackgroundResource(R.mipmap.common_img_blank_10);
            prlRefreshList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
            prlRefreshList.setVisibility(View.VISIBLE);
            topTopicBeanList.addAll(topTopicBean.getDataList());
            // Reached with an empty list only for pages after the first, which means no more
            // results.
            if (topTopicBean.getDataList() == null || topTopicBean.getDataList().size() == 0) {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            if (pageIndex > topTopicBean.getPageCount()) {
                pageIndex = topTopicBean.getPageCount();
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Applies the status the server returned to the row. Failures are ignored, and so are
     * positions that no longer exist, for example after a refresh cleared the list while the
     * request was pending. The bean is passed as the payload to notifyItemChanged.
     */
    @Override
    public void showAttentionSuccess(boolean success, int attentionStatus, int item_position) {
        if (success && item_position < topTopicBeanList.size()) {
            topTopicBeanList.get(item_position).setAttentionStatus(attentionStatus);
            adapter.notifyItemChanged(item_position, topTopicBeanList.get(item_position));
        }
    }

    /**
     * Delivered on the main thread; events with empty search content are ignored. Updating
     * searchContent makes later pull refreshes and saved state use the new query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEventBean messageEventBean) {
        if (!TextUtils.isEmpty(messageEventBean.getSearchContent())) {
            topTopicBeanList.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            searchContent = messageEventBean.getSearchContent();
            mPresenter.fetchUserResult(messageEventBean.getSearchContent(), pageIndex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Restores searchContent before calling super, so the restored query is in place when the
     * superclass's onActivityCreated runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            UserResultFragmentAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only searchContent is saved; the loaded rows and pageIndex are not kept.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        UserResultFragmentAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
