/*
 * Lets the user type a company name, shows matching suggestions while they type, and saves the
 * chosen name. Each edit clears the list, resets pageIndex to 1 and asks the presenter for the
 * first page. A pull-down reloads page 1 and a pull-up asks for the next page;
 * getCompanyNameSuccess appends the results. Tapping a suggestion fills the field without starting
 * a new search. Saving from the title bar sends a non-blank name to the presenter, which then
 * calls showCompanyNameData to return it under COMPANY_RESULT.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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

public class CompanyNameActivity extends MVPBaseActivity<CompanyNameContract.View,
        CompanyNamePresenter> implements CompanyNameContract.View {

    @BindView(R.id.et_company)
    EditText etCompany;
    /**
     * The adapter is given companyPositionBeanList, so the suggestions change by clearing or
     * filling that list and then calling notifyDataSetChanged.
     */
    CompanyPositionAdapter.SearchCompanyPositionAdapter adapter;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.rcv_search_list)
    RecyclerView rcvSearchList;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;
    /**
     * Current 1-based page of the search. Each text change or pull-down resets it to 1, a pull-up
     * raises it, and it is capped at the server's page count.
     */
    private int pageIndex = 1;
    private List<CompanyPositionBean.DataListBean> companyPositionBeanList;
    private String inputString;

    @Override
    protected int getLayout() {
        return R.layout.activity_company_position;
    }

    @Override
    public CompanyNamePresenter createPresenter() {
        return new CompanyNamePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.edit_company);
        setRightTitleText(R.string.save);
        etCompany.setHint("填写公司名");
        initView();

    }

    private void initView() {
        // Both pull directions start disabled; getCompanyNameSuccess turns pull-up on once a
        // result arrives.
        prlRefreshList.setPullUpRefreshEnabled(false);
        prlRefreshList.setPullDownRefreshEnabled(false);
        etCompany.addTextChangedListener(textWatcher);

        companyPositionBeanList = new ArrayList<>();

        adapter = new CompanyPositionAdapter.SearchCompanyPositionAdapter(this, 1);
        adapter.setDataCompanyPosition(companyPositionBeanList);
        rcvSearchList.setAdapter(adapter);
        refresh();
        adapterClick();

    }

    private void adapterClick() {
        adapter.setOnItemClickListener((positon, itemContent) -> {
            etCompany.removeTextChangedListener(textWatcher);
            // The watcher is removed while the chosen text is set, so the fill does not start a
            // search. The watcher would also clear the list; here the list is cleared directly
            // instead.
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
                // A pull-down drops the current rows and restarts at page 1 with no progress
                // dialog.
                mPresenter.fetchCompanyName(pageIndex, etCompany.getText().toString(), false);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                // A pull-up advances the page; if the server reports fewer pages,
                // getCompanyNameSuccess pulls pageIndex back.
                pageIndex += 1;
                mPresenter.fetchCompanyName(pageIndex, etCompany.getText().toString(), false);

            }
        });
    }

    @Override
    public void getCompanyNameSuccess(CompanyPositionBean companyPosition) {
        //设置界面显示公司或者职业信息
        prlRefreshList.setPullUpRefreshEnabled(true);
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // A missing dataList, or an empty first page, hides the list. An empty later page keeps
        // the current rows and shows the load toast.
        if (companyPosition.getDataList() == null
                || (companyPosition.getDataList().size() == 0 && pageIndex == 1)) {
            prlRefreshList.setVisibility(View.GONE);
        } else {
            prlRefreshList.setVisibility(View.VISIBLE);
            companyPositionBeanList.addAll(companyPosition.getDataList());
            if (companyPosition.getDataList() == null || companyPosition.getDataList().size() == 0) {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            // Example: with pageCount 3, a pull-up to pageIndex 4 is set back to 3, so the next
            // pull-up asks for page 4 again.
            if (pageIndex > companyPosition.getPageCount()) {
                pageIndex = companyPosition.getPageCount();
            }
            // The current query is handed to the adapter along with the rows.
            adapter.setDataContent(etCompany.getText().toString());
            adapter.notifyDataSetChanged();

        }

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        // Every edit, clearing included, empties the list and resets pageIndex. Only non-empty
        // text starts a search, and the cancel icon switches between its two images to match.
        @Override
        public void afterTextChanged(Editable s) {
            companyPositionBeanList.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            if (s.length() > 0) {
                ivCancel.setBackgroundResource(R.mipmap.icon_cancle);
                mPresenter.fetchCompanyName(pageIndex, etCompany.getText().toString(), false);

            } else {
                ivCancel.setBackgroundResource(R.mipmap.icon_cancle_default);
            }
        }
    };

    /**
     * ll_cancel clears the text, which the watcher turns into an empty list. The right title-bar
     * container saves only when the trimmed text is non-blank, but the untrimmed text is sent.
     * Other ids go to the superclass.
     */
    @Override
    @OnClick(R.id.ll_cancel)
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.ll_cancel:
                etCompany.getText().clear();
                break;
            case R.id.ll_base_right_titlebar_container:
                if (!TextUtils.isEmpty(etCompany.getText().toString().trim())) {
                    mPresenter.fetchSavedCompanyName(etCompany.getText().toString());
                }
                break;
            default:
                super.onClick(v);
        }


    }

    @Override
    public void showCompanyNameData() {
        // The result reuses the launching intent with COMPANY_RESULT set to the field's text, then
        // the activity finishes with RESULT_OK.
        Intent intent = getIntent();
        intent.putExtra("COMPANY_RESULT", etCompany.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
