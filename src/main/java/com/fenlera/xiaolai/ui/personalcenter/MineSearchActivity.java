/*
 * Searches the people the user follows, shows the results as a paged pull-to-refresh list, and
 * lets the user follow or unfollow a row. The keyword comes from the custom title bar and goes to
 * MineSearchPresenter, which answers through showMineSearchData; that method appends each page to
 * mineAttentionBeanList, which the reused MineAttentionAdapter renders. pageIndex is shared by the
 * search button, pull-down (clear and reset to 1) and pull-up (increment) handlers. A follow click
 * stores operationPosition before its request, so showAttentionSuccess can update that row when
 * the reply arrives.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.MineAttentionBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：搜索我关注的人页面
 */

public class MineSearchActivity extends MVPBaseActivity<MineSearchContract.View, MineSearchPresenter> implements MineSearchContract.View {
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;
    /**
     * These three views are found with findViewById in onCreate after setCustomTitleView, so they
     * are null until then.
     */
    EditText etContent;
    LinearLayout llSearch;
    LinearLayout llBack;
    private MineAttentionActivity.MineAttentionAdapter adapter;
    private List<MineAttentionBean.DataListBean> mineAttentionBeanList;
    /**
     * One-based page number of the last page requested.
     */
    private int pageIndex = 1; //分页查询页数
    /**
     * Row index of the last follow or unfollow click; stays -1 until a row is clicked.
     */
    private int operationPosition = -1;//操作项

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title layout must be set first, because the three lookups below search for ids
        // inside it.
        setCustomTitleView(R.layout.ustom_mine_search);
        llBack = findViewById(R.id.ll_back);
        etContent = findViewById(R.id.et_content);
        llSearch = findViewById(R.id.ll_search);
        llBack.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        // initView sends no request, so the list stays empty until a search, pull or reload.
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_search;
    }

    @Override
    public MineSearchPresenter createPresenter() {
        return new MineSearchPresenter();
    }

    private void initView() {
        mineAttentionBeanList = new ArrayList<>();
        adapter = new MineAttentionActivity.MineAttentionAdapter(this);
        rvSearch.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter.setData(mineAttentionBeanList);
        rvSearch.setAdapter(adapter);
        refresh();
        isNoAttention();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_search:
                // A blank or whitespace-only keyword sends nothing; for example "  " trims to ""
                // and the click is ignored.
                if (!etContent.getText().toString().trim().equals("")) {
                    inputVisilable(false);
                    // The cleared list is redrawn only when showMineSearchData calls
                    // notifyDataSetChanged on the reply.
                    mineAttentionBeanList.clear();
                    pageIndex = 1;
                    mPresenter.fetchMineSearch(etContent.getText().toString().trim(), 1);
                }
                break;
            default:
                // Any other id falls through to the base class handler.
                super.onClick(view);
        }
    }

    private void isNoAttention() {
        // Flag 3, the unfollow click, sends status 1 to the presenter; any other flag sends 2.
        adapter.setOnItemClickListener((position, attentionedId, flag) -> {//position为操作项，flag为判断点击事件类型
            // A second click before the first reply arrives overwrites this index, so the reply
            // updates the newer row.
            operationPosition = position;
            if (flag == 3) {//取消关注
                mPresenter.fetchSearchSetWhetherAttention(attentionedId, 1);
            } else {
                mPresenter.fetchSearchSetWhetherAttention(attentionedId, 2);
            }
        });
    }

    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                // Notifying right after clearing stops the list from drawing rows that are no
                // longer in it. Unlike the search button, this request is sent even when the
                // keyword is empty.
                mineAttentionBeanList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                mPresenter.fetchMineSearch(etContent.getText().toString().trim(), pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                // The page number goes up before the request; showMineSearchData lowers it again
                // if it passes the server's page count.
                pageIndex++;
                mPresenter.fetchMineSearch(etContent.getText().toString().trim(), pageIndex);
            }
        });
    }

    /**
     * 获取焦点时弹出输入框
     *
     * @param isOpen
     */
    private void inputVisilable(boolean isOpen) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports itself active, using the
        // window token of the focused view.
        boolean stateOpen = inputMethodManager.isActive();
        if (isOpen) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            if (stateOpen) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
    }

    @Override
    public void showMineSearchData(MineAttentionBean mineAttentionBean) {
        //刷新加载
        prlRefreshList.setPullDownRefreshEnabled(true);
        // The error callbacks turn pulling off, so both directions are turned back on here, and
        // any running refresh animation is ended.
        prlRefreshList.setPullUpRefreshEnabled(true);
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // A null list, or an empty list for page 1, shows the empty-state image and hides the
        // list. An empty list for a later page goes to the else branch instead.
        if (mineAttentionBean.getDataList() == null || (mineAttentionBean.getDataList().size() == 0 && pageIndex == 1)) {
            showNoData(R.mipmap.img_attention);
            prlRefreshList.setVisibility(View.GONE);
        } else {
            hideNoData();
            prlRefreshList.setVisibility(View.VISIBLE);
            mineAttentionBeanList.addAll(mineAttentionBean.getDataList());
            // Only a later page that returned no rows reaches this toast, because a null list was
            // handled above.
            if (mineAttentionBean.getDataList() == null || mineAttentionBean.getDataList().size() == 0){
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            // For example, with a page count of 3 a pull-up to page 4 is reset to 3, so the next
            // pull-up asks for page 4 again.
            if (pageIndex > mineAttentionBean.getPageCount()) {
                pageIndex = mineAttentionBean.getPageCount();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAttentionSuccess(boolean whetherSuccess, int flag) {
        // On failure the row keeps its old status.
        if (whetherSuccess) {
            // The status returned by the server is written onto the row that was clicked, and only
            // that row is redrawn.
            mineAttentionBeanList.get(operationPosition).setAttentionStatus(flag);
            adapter.notifyItemChanged(operationPosition);
        }
    }

    @Override
    public void getNoNetWork() {
        //刷新加载
        prlRefreshList.setPullDownRefreshEnabled(false);
        // Pulling stays off while the error page is shown; the next successful showMineSearchData
        // turns it back on.
        prlRefreshList.setPullUpRefreshEnabled(false);
        showNoNetWork();
    }

    @Override
    public void getNoPageFault() {
        //刷新加载
        prlRefreshList.setPullDownRefreshEnabled(false);
        prlRefreshList.setPullUpRefreshEnabled(false);
        showPageFault();
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Reloads from page 1 for the current keyword, after clearing the list and redrawing it
        // empty.
        mineAttentionBeanList.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        mPresenter.fetchMineSearch(etContent.getText().toString().trim(), 1);
    }
}
