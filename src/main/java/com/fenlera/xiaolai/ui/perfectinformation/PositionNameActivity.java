/*
 * Lets the user type or pick a job title and save it, returning the saved text to the calling
 * screen. Each text change clears the suggestion list and, when the field is not empty, asks the
 * presenter for page 1 of matching titles. Pulling up loads further pages into the same list.
 * Tapping a suggestion copies it into the field without starting a new search. Saving goes through
 * the presenter, and on success the field text is returned under POSITION_RESULT.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.CompanyPositionBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PositionNameActivity extends MVPBaseActivity<PositionNameContract.View, PositionNamePresenter> implements PositionNameContract.View {

    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.rcv_search_list)
    RecyclerView rcvSearchList;

    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;

    CompanyPositionAdapter.SearchCompanyPositionAdapter adapter;

    /**
     * One-based page number shared by the text watcher, the refresh listener and the success
     * callback; a new query resets it to 1.
     */
    private int pageIndex = 1;
    private List<CompanyPositionBean.DataListBean> companyPositionBeanList;

    @Override
    protected int getLayout() {
        return R.layout.activity_company_position;
    }

    @Override
    public PositionNamePresenter createPresenter() {
        return new PositionNamePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.edit_position);
        setRightTitleText(R.string.save);
        etCompany.setHint("填写职位名");
        // Caps typed or pasted titles at 12 characters.
        etCompany.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        initView();
    }

    private void initView() {
        // Both pull gestures start disabled; the first successful search re-enables pull-up, while
        // pull-down stays off in the code shown here.
        prlRefreshList.setPullUpRefreshEnabled(false);
        prlRefreshList.setPullDownRefreshEnabled(false);
        etCompany.addTextChangedListener(textWatcher);
        companyPositionBeanList = new ArrayList<>();
        adapter = new CompanyPositionAdapter.SearchCompanyPositionAdapter(this, 2);
        adapter.setDataCompanyPosition(companyPositionBeanList);
        rcvSearchList.setAdapter(adapter);
        refresh();
        adapterClick();
    }

    private void adapterClick() {
        adapter.setOnItemClickListener((positon, itemContent) -> {
            // The watcher is detached while the text is set, otherwise setText would clear the
            // list and start a fresh search for the picked title.
            etCompany.removeTextChangedListener(textWatcher);
            etCompany.setText(itemContent);
            companyPositionBeanList.clear();
            adapter.notifyDataSetChanged();
            etCompany.addTextChangedListener(textWatcher);
        });
    }

    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                companyPositionBeanList.clear();
                pageIndex = 1;
                mPresenter.fetchPositionName(pageIndex, etCompany.getText().toString(),false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                // The page is incremented before the request, and getPositionNameSuccess pulls it
                // back if it goes past the last page.
                pageIndex++;
                mPresenter.fetchPositionName(pageIndex, etCompany.getText().toString(),false);
            }
        });
    }

    @Override
    public void getPositionNameSuccess(CompanyPositionBean companyPosition) {
        prlRefreshList.setPullUpRefreshEnabled(true);
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // The list is hidden when data is null or the first page is empty. An empty later page
        // keeps the list, adds nothing and shows the load toast.
        if (companyPosition.getDataList() == null || (companyPosition.getDataList().size() == 0 && pageIndex == 1)) {
            prlRefreshList.setVisibility(View.GONE);
        } else {
            prlRefreshList.setVisibility(View.VISIBLE);
            companyPositionBeanList.addAll(companyPosition.getDataList());
            if (companyPosition.getDataList() == null || companyPosition.getDataList().size() == 0) {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            // Example: with a page count of 3, a pull-up from page 3 asks for page 4; on return
            // pageIndex is set back to 3, so the next pull-up asks for page 4 again.
            if (pageIndex > companyPosition.getPageCount()) {
                pageIndex = companyPosition.getPageCount();
            }
            // The adapter receives the current query together with the new rows.
            adapter.setDataContent(etCompany.getText().toString());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @OnClick(R.id.ll_cancel)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cancel:
                // Clearing the text fires the watcher with an empty editable, which empties the
                // list and restores the default cancel icon.
                etCompany.getText().clear();
                break;
            case R.id.ll_base_right_titlebar_container:
                // Blank or whitespace-only titles are not saved, though the untrimmed text is what
                // gets sent.
                if (!TextUtils.isEmpty(etCompany.getText().toString().trim()))
                    mPresenter.fetchSavedPositionName(etCompany.getText().toString());
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit drops the old results, so stale suggestions never mix with rows from a
            // new query.
            companyPositionBeanList.clear();
            adapter.notifyDataSetChanged();
            if (editable.length() > 0) {
                ivCancel.setBackgroundResource(R.mipmap.icon_cancle);
                // a new search starts from the first page
                pageIndex = 1;
                // Searches triggered by typing pass false, so no progress dialog appears while the
                // user types.
                mPresenter.fetchPositionName(pageIndex, etCompany.getText().toString(),false);
            } else {
                ivCancel.setBackgroundResource(R.mipmap.icon_cancle_default);
            }
        }
    };

    /**
     * Puts the given text under POSITION_RESULT with RESULT_OK and closes the screen.
     */
    private void returnResult(String result) {
        Intent intent = getIntent();
        intent.putExtra("POSITION_RESULT", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showPositionNameData() {
        Intent intent = getIntent();
        intent.putExtra("POSITION_RESULT", etCompany.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
