/*
 * Lets the user type a position name, shows matching suggestions as they type, and saves the
 * chosen name. Each edit in the text field asks the presenter for the first page of matches. The
 * presenter answers through getPositionNameSuccess, which fills the list and hands the typed text
 * to the adapter for highlighting. Tapping a suggestion copies it into the field without starting
 * a new search. The right title button saves the name through the presenter; on success
 * showPositionNameData returns it to the caller as the POSITION_RESULT extra and finishes.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.app.Activity;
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
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.circle.perfectinformation.adapter.SearchCompanyPositionAdapter;
import com.fenlera.xiaolai.util.CollectionUtils;

import java.util.List;

public class PositionNameActivity extends BaseStateActivity<PositionNameContract.Presenter> implements  PositionNameContract.View {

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
   * Drives the search: non-empty text requests matches with isPullDown true, so the list is
   * replaced rather than extended. Empty text clears the list and switches the cancel icon to its
   * default image.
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
      // Runs after every edit, including the clear done by the cancel button, so clearing also
      // empties the suggestion list.
      if (s.length() > 0) {
        ivCancel.setBackgroundResource(R.mipmap.icon_cancle);
        mPresenter.fetchPositionName(etCompany.getText().toString(), true);
      } else {
        ivCancel.setBackgroundResource(R.mipmap.icon_cancle_default);
        adapter.setNewData(null);
      }
    }
  };

  @Override
  public PositionNameContract.Presenter createPresenter() {
    return new PositionNamePresenter();
  }


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  protected int getDefaultState() {
    return 0;
  }


  @Override
  protected int getLayout() {
    return R.layout.activity_company_position;
  }


  @Override
  protected void initView() {
    setTitle(R.string.edit_position);
    setRightText(R.string.save);
    etCompany.setHint("填写职位名");
    // Caps input at 12 characters, which also bounds the search key and the saved name.
    etCompany.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
    // Both pull gestures are off, and in this class searches start only from the watcher, always
    // with isPullDown true.
    prlRefreshList.setPullUpRefreshEnabled(false);
    prlRefreshList.setPullDownRefreshEnabled(false);
    etCompany.addTextChangedListener(textWatcher);
    // Type 2 makes the adapter show position names; any type other than 1 selects positions.
    adapter = new SearchCompanyPositionAdapter(2);
    rcvSearchList.setAdapter(adapter);
    adapterClick();
  }

  private void adapterClick() {
    adapter.setOnItemClickListener((adapter, view, position) -> {
      // The watcher is detached while the chosen name is written in. Without this, setText would
      // fire afterTextChanged and start a new search that refills the list cleared below.
      etCompany.removeTextChangedListener(textWatcher);
      etCompany.setText(((SearchCompanyPositionAdapter)adapter).getData().get(position).getPositionName());
      this.adapter.setNewData(null);
      etCompany.addTextChangedListener(textWatcher);
    });
  }

  @Override
  public void getPositionNameSuccess(List<CompanyPositionBean> list, boolean isPullDown) {
    // A null or empty result clears the list. Otherwise a first page replaces the rows and a later
    // page appends to them, and the typed text becomes the key the adapter highlights in bound
    // rows.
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

  @OnClick(R.id.ll_cancel)
  public void onClick(View view) {

    int viewId = view.getId();
    if (viewId == R.id.ll_cancel) {
      // Clearing the text goes through the watcher, which resets the icon and empties the list.
      etCompany.getText().clear();
    }
  }

  @Override
  public void onRightContainerClick(View v) {
    // Blank or whitespace-only input is not saved, but when a save does happen the untrimmed text
    // is sent.
    if (!TextUtils.isEmpty(etCompany.getText().toString().trim())) {
      mPresenter.fetchSavedPositionName(etCompany.getText().toString());
    }
  }

  @Override
  public void showPositionNameData() {
    // Reuses the launching intent as the result, carrying the text still in the field once the
    // save has succeeded.
    Intent intent = getIntent();
    intent.putExtra("POSITION_RESULT", etCompany.getText().toString());
    setResult(Activity.RESULT_OK, intent);
    finish();
  }


  private void returnResult(String name) {
    Intent intent = getIntent();
    intent.putExtra("POSITION_RESULT", name);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
}
