/*
 * Lets the user type a company name, shows matching companies from the presenter in a list, and
 * saves the chosen name. Each edit that leaves text asks the presenter for a fresh first page of
 * matches, and the presenter fills the adapter through getCompanyNameSuccess. Tapping a match
 * copies its name into the field without starting another search. Save asks the presenter to store
 * the name, and only its success callback, showCompanyNameData, returns the name to the caller and
 * closes the screen.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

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
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.circle.perfectinformation.adapter.SearchCompanyPositionAdapter;
import com.fenlera.xiaolai.util.CollectionUtils;

import java.util.List;

public class CompanyNameActivity extends BaseStateActivity<CompanyNameContract.Presenter> implements CompanyNameContract.View {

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

    SearchCompanyPositionAdapter adapter;

    /**
     * 输入框监听事件
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                ivCancel.setBackgroundResource(R.mipmap.icon_cancle);
                mPresenter.fetchCompanyName(etCompany.getText().toString(), true);
            } else {
                ivCancel.setBackgroundResource(R.mipmap.icon_cancle_default);
                adapter.setNewData(null);
            }
        }
    };

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_company_position;
    }

    @Override
    public CompanyNameContract.Presenter createPresenter() {
        return new CompanyNamePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle(R.string.edit_company);
        setRightText(R.string.save);
        etCompany.setHint("填写公司名");
        // Both pull gestures are off, so rows arrive only through typing, one page per search.
        prlRefreshList.setPullUpRefreshEnabled(false);
        prlRefreshList.setPullDownRefreshEnabled(false);
        etCompany.addTextChangedListener(textWatcher);
        // The adapter is created before adapterClick because the click listener is set on it.
        adapter = new SearchCompanyPositionAdapter(1);
        rcvSearchList.setAdapter(adapter);
        adapterClick();
    }

    private void adapterClick() {
        // The watcher is removed before setText so the text set in code does not start a new
        // search, then added back so typing searches again; clearing the data hides the list once
        // a name is picked.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            etCompany.removeTextChangedListener(textWatcher);
            etCompany.setText(this.adapter.getData().get(position).getCompanyName());
            this.adapter.setNewData(null);
            etCompany.addTextChangedListener(textWatcher);
        });
    }

    @Override
    public void getCompanyNameSuccess(List<CompanyPositionBean> list, boolean isPullDown) {
        // A null or empty list clears the suggestions whatever the flag is. Otherwise a pull-down
        // replaces the rows and a later page appends to them, and the current text is passed to
        // the adapter along with the rows.
        if (CollectionUtils.isEmpty(list)) {
            adapter.setNewData(null);
        } else {
            if (isPullDown) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            adapter.setDataContent(etCompany.getText().toString());
        }
    }

    @OnClick({R.id.ll_cancel})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_cancel) {
            etCompany.getText().clear();
        }
    }

    @Override
    public void onRightContainerClick(View v) {
        // Text made only of spaces is not saved, but untrimmed text is what gets sent to the
        // presenter.
        if (!TextUtils.isEmpty(etCompany.getText().toString().trim())) {
            mPresenter.fetchSavedCompanyName(etCompany.getText().toString());
        }
    }

    @Override
    public void showCompanyNameData() {
        // The launching Intent is reused as the result data, with the name under the
        // COMPANY_RESULT key.
        Intent intent = getIntent();
        intent.putExtra("COMPANY_RESULT", etCompany.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
