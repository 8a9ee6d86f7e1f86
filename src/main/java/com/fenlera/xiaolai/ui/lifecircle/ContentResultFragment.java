/*
 * Shows a paged list of dynamics that match a search string, and lets the user like or unlike each
 * row. The search string comes from the arguments or from saved state. The presenter fetches one
 * page at a time, and showContentResult appends each page to the list the adapter shares.
 * Pull-down restarts at page one and pull-up asks for the next page. EventBus messages either
 * replace the search string and restart, or update a single row by its dynamic id.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.util.RecycleViewDivider;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContentResultFragment extends MVPBaseFragment<ContentResultContract.View, ContentResultPresenter> implements ContentResultContract.View {

    /**
     * Argument key for the first search string. SAVE_SEARCHSTRING is the saved-state key for the
     * current string, which an event may have changed since.
     */
    public static final String CONTENT_SEARCHSTRING = "CONTENT_SEARCHSTRING";
    public static final String SAVE_SEARCHSTRING = "SAVE_SEARCHSTRING";
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;
    @BindView(R.id.no_data)
    TextView noData;
    private UserContentSetAdapter.UserContentResultAdapter adapter;
    private String seachContent;
    private List<DynamicBean> searchDynamicsList;
    /**
     * The 1-based page last requested. Pull-up raises it, pull-down and new searches reset it to
     * 1, and it is capped at the server's page count.
     */
    private int pageIndex=1;
    /**
     * Adapter position of the row whose like was last toggled, and -1 until then.
     * showItemClickZanSuccess updates whichever row this holds when the response arrives.
     */
    private int commentPosition=-1;

    public static ContentResultFragment newInstance(String searchContent){
        ContentResultFragment contentResultFragment =new ContentResultFragment();
        Bundle bundle=new Bundle();
        bundle.putString(CONTENT_SEARCHSTRING,searchContent);
        contentResultFragment.setArguments(bundle);
        return contentResultFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_user_result;
    }

    @Override
    protected ContentResultPresenter createPresenter() {
        return new ContentResultPresenter();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // On recreation the arguments still hold the first string, so the saved one is used,
        // because an event may have replaced it.
        if(savedInstanceState ==null){
            seachContent= getArguments().getString(CONTENT_SEARCHSTRING);
        }else{
            seachContent= savedInstanceState.getString(SAVE_SEARCHSTRING);
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(SAVE_SEARCHSTRING, seachContent);
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void initViews() {
        super.initViews();
        mPresenter.fetchContentResult(seachContent,pageIndex);
        searchDynamicsList =new ArrayList<>();
        adapter=new UserContentSetAdapter.UserContentResultAdapter(getContext(),2);
        rvSearchResult.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.dp_1), getResources().getColor(R.color._fafafa)));
        adapter.setDataDynamics(searchDynamicsList);
        rvSearchResult.setAdapter(adapter);
        refresh();
        zanAdapter();
    }


    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                // Old rows are cleared before page 1 is fetched, so the fresh page is not appended
                // after them.
                searchDynamicsList.clear();
                adapter.notifyDataSetChanged();
                pageIndex=1;
                mPresenter.fetchContentResult(seachContent,pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                // Example: after pages 1 and 2, a pull asks for page 3. If the server reports 2
                // pages and returns an empty list, showContentResult adds nothing, shows a toast
                // and sets pageIndex back to 2, so the next pull asks for 3 again.
                pageIndex=pageIndex+1;
                mPresenter.fetchContentResult(seachContent,pageIndex);
            }
        });
    }

    private void zanAdapter() {
        // Requests the opposite of the row's current state: isLike is true only when getIsParise()
        // is 0. The row itself changes only once the response arrives.
        adapter.setOnCheckedChangeListener((buttonView, isChecked, position, mDataListBean) -> {
                commentPosition=position;
            mPresenter.fetchItemClickZan(mDataListBean.getDynId()+"",mDataListBean.getUserId()+"",mDataListBean.getIsParise()==0);
        });
    }

    @Override
    public void showContentResult(MineTopicBean mineTopicBean) {
     completeLoading();
     prlRefreshList.completePullDownRefresh();
     prlRefreshList.completePullUpRefresh();
        // A null list, or an empty list on page 1, means no results: the list is hidden and the
        // placeholder image is shown. An empty later page falls through to the else branch
        // instead, which keeps the rows and only shows a toast.
        if(mineTopicBean.getDataList()==null||(mineTopicBean.getDataList().size()==0&&pageIndex==1)){
            noData.setBackgroundResource(R.mipmap.img_searchthedynamic);
            prlRefreshList.setVisibility(android.view.View.GONE);
            noData.setVisibility(android.view.View.VISIBLE);
        }else{
            noData.setVisibility(android.view.View.GONE);
            prlRefreshList.setVisibility(android.view.View.VISIBLE);
            searchDynamicsList.addAll(mineTopicBean.getDataList());
            if(mineTopicBean.getDataList()==null||mineTopicBean.getDataList().size()==0){
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            if(pageIndex >mineTopicBean.getPageCount()){
                pageIndex=mineTopicBean.getPageCount();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showContentResultFailed() {
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if(pageIndex>1){
            pageIndex=pageIndex-1;
        }
    }

    @Override
    public void showItemClickZanSuccess(boolean isLike) {
        adapter.updataPrase(commentPosition,isLike);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEventBean messageEvent){
        if (!TextUtils.isEmpty(messageEvent.getSearchContent())) {
            searchDynamicsList.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            seachContent = messageEvent.getSearchContent();
            mPresenter.fetchContentResult(seachContent, pageIndex);
        }else{
            if(messageEvent.isNoforwarding()){
                adapter.updataPrase(messageEvent.getDynId());
            }else {
                adapter.updataPrase(messageEvent.getForwardingNum(),messageEvent.getCommentNum(),messageEvent.getPraiseNum(),messageEvent.getDynId(), messageEvent.isNoPraise());  //刷新点赞
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
