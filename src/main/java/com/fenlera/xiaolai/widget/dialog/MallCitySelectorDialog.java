/*
 * Shows a dialog for picking an address level by level (province, city, district, street), loading
 * each level's options from the server by its parent's id. One radio button per level acts as a
 * tab. Checking a tab sets mCurrentType, then either reuses that level's cached list or calls
 * fetchData, whose result is stored for the current level and pushed into the shared CityAdapter.
 * Tapping a row calls doSelect, which records the choice, clears every deeper level and checks the
 * next tab, so one selection cascades into the next request. initData must come before show();
 * show() attaches the observer that relabels the tabs, and dismissal detaches it and resets the
 * state.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.RadioGroupUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.VerticalSpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 商城地址选择对话框
 * show() 之前需要用 initData(...) 初始化数据
 *
 */
public class MallCitySelectorDialog extends Dialog
    implements CompoundButton.OnCheckedChangeListener {

  /**
   * The province tab queries this endpoint with parentId 0; every other tab passes the chosen
   * parent's id.
   */
  private static final String URL = "https://api.example/api-mall/app-api/userAddress/getCityCodeListByparentId";
  /**
   * Level codes stored in mCurrentType, ordered from the coarsest level to the finest.
   */
  private static final int PROVINCE = 0;
  private static final int CITY = 1;
  private static final int DISTRICT = 2;
  private static final int STREET = 3;

  @BindView(R.id.radioGroup) RadioGroup mRadioGroup;
  @BindView(R.id.rb_province) RadioButton mRbProvince;
  @BindView(R.id.rb_city) RadioButton mRbCity;
  @BindView(R.id.rb_district) RadioButton mRbDistrict;
  @BindView(R.id.rb_street) RadioButton mRbStreet;
  @BindView(R.id.rv_items) RecyclerView mRvItems;
  @BindView(R.id.progress) ProgressBar mProgressBar;

  /**
   * Level whose list the RecyclerView shows; fetch results and row taps are applied to this level.
   */
  private int mCurrentType = PROVINCE;
  private CityAdapter mCityAdapter;
  private RecyclerView.AdapterDataObserver mAdapterDataObserver;
  /**
   * Holds at most one request. It is cancelled whenever the tab changes, so a late reply cannot be
   * filed under another level.
   */
  private Subscription mSubscription;
  private OnCitySelectedListener mOnCitySelectedListener;

  /**
   * Chosen item and cached option list per level. A null or empty list makes the tab fetch again,
   * and choosing at a level nulls both fields for every deeper level.
   */
  private CityBean mProvince;
  private List<CityBean> mProvinceData;
  private CityBean mCity;
  private List<CityBean> mCityData;
  private CityBean mDistrict;
  private List<CityBean> mDistrictData;
  private CityBean mStreet;
  private List<CityBean> mStreetData;

  public MallCitySelectorDialog(@NonNull Context context) {
    super(context, R.style.GoodsSpecSelectorDialog);
    setContentView(R.layout.dialog_mall_city_selector);
    ButterKnife.bind(this);
    new RadioGroupUtils(mRadioGroup).supportNest();
    initView();
  }

  private void initView() {
    // Dismissal undoes show(). The observer is detached, and the selections, deeper caches,
    // pending request and tab check are all cleared; the province list stays cached.
    setOnDismissListener(new OnDismissListener() {

      @Override
      public void onDismiss(DialogInterface dialog) {
        mCityAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        reset();
      }
    });
    mRvItems.setLayoutManager(new LinearLayoutManager(getContext()));
    mRvItems.addItemDecoration(
        new VerticalSpaceItemDecoration((int) ResUtils.getDimens(R.dimen.dp_18)));
    mCityAdapter = new CityAdapter();
    mRvItems.setAdapter(mCityAdapter);
    // A tapped row is looked up in the adapter's current list, and a null item is ignored.
    mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CityBean bean = mCityAdapter.getItem(position);
        if (bean != null) {
          doSelect(bean);
        }
      }
    });

    mRbProvince.setOnCheckedChangeListener(this);
    mRbCity.setOnCheckedChangeListener(this);
    mRbDistrict.setOnCheckedChangeListener(this);
    mRbStreet.setOnCheckedChangeListener(this);

    // Runs when the adapter reports a full data change after a new list is set. It refreshes the
    // tab labels and scrolls to the chosen row, and it is attached only between show() and
    // dismissal.
    mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
      @Override public void onChanged() {
        setupRadioButton();
        setSelectedVisible();
      }
    };
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Checking one radio button also unchecks another. Those unchecked callbacks are ignored, so
    // only the newly checked tab is handled.
    if (!isChecked) return;
    // A pending reply is cancelled first, so it cannot overwrite the data of the level being
    // switched to.
    unsubscribeIfNeed();
    switch (buttonView.getId()) {
      case R.id.rb_province:
        mCurrentType = PROVINCE;
        if (CollectionUtils.isEmpty(mProvinceData)) {
          fetchData(0);
        } else {
          mCityAdapter.setNewData(mProvinceData);
        }
        break;
      case R.id.rb_city:
        mCurrentType = CITY;
        // With no chosen parent there is nothing to query. The tab becomes current, but the list
        // keeps whatever it showed before.
        if (mProvince != null) {
          if (CollectionUtils.isEmpty(mCityData)) {
            fetchData(mProvince.getBaseCityId());
          } else {
            mCityAdapter.setNewData(mCityData);
          }
        }
        break;
      case R.id.rb_district:
        mCurrentType = DISTRICT;
        if (mCity != null) {
          if (CollectionUtils.isEmpty(mDistrictData)) {
            fetchData(mCity.getBaseCityId());
          } else {
            mCityAdapter.setNewData(mDistrictData);
          }
        }
        break;
      case R.id.rb_street:
        mCurrentType = STREET;
        if (mDistrict != null) {
          if (CollectionUtils.isEmpty(mStreetData)) {
            fetchData(mDistrict.getBaseCityId());
          } else {
            mCityAdapter.setNewData(mStreetData);
          }
        }
        break;
    }
  }

  /**
   * Acts only for a level with no choice yet: that tab shows the '请选择' prompt and every deeper tab
   * is hidden. Example: after a province is picked and the city list arrives, mCity is null, so
   * the city tab shows the prompt and the district and street tabs become invisible.
   */
  private void setupRadioButton() {
    switch (mCurrentType) {
      case PROVINCE:
        if (mProvince == null) {
          mRbProvince.setText("请选择");
          mRbCity.setVisibility(View.INVISIBLE);
          mRbDistrict.setVisibility(View.INVISIBLE);
          mRbStreet.setVisibility(View.INVISIBLE);
        }
        break;
      case CITY:
        if (mCity == null) {
          mRbCity.setText("请选择");
          mRbCity.setVisibility(View.VISIBLE);
          mRbDistrict.setVisibility(View.INVISIBLE);
          mRbStreet.setVisibility(View.INVISIBLE);
        }
        break;
      case DISTRICT:
        if (mDistrict == null) {
          mRbDistrict.setText("请选择");
          mRbDistrict.setVisibility(View.VISIBLE);
          mRbStreet.setVisibility(View.INVISIBLE);
        }
        break;
      case STREET:
        if (mStreet == null) {
          mRbStreet.setText("请选择");
          mRbStreet.setVisibility(View.VISIBLE);
        }
        break;
    }
  }

  /**
   * Finds the row whose id matches the current level's choice with a linear scan, then scrolls to
   * it. Nothing scrolls when the level has no choice.
   */
  private void setSelectedVisible() {
    CityBean bean;
    switch (mCurrentType) {
      case PROVINCE:
        bean = mProvince;
        break;
      case CITY:
        bean = mCity;
        break;
      case DISTRICT:
        bean = mDistrict;
        break;
      case STREET:
        bean = mStreet;
        break;
      default:
        bean = null;
    }
    if (bean != null) {
      int layoutPosition = -1;
      int size = mCityAdapter.getData().size();
      for (int i = 0; i < size; i++) {
        CityBean item = mCityAdapter.getItem(i);
        if (item != null && item.getBaseCityId() == bean.getBaseCityId()) {
          layoutPosition = i;
          break;
        }
      }
      mRvItems.scrollToPosition(layoutPosition);
    }
  }

  private void unsubscribeIfNeed() {
    // A finished subscription is not cleared here; it is simply replaced by the next request.
    if (mSubscription != null && !mSubscription.isUnsubscribed()) {
      mSubscription.unsubscribe();
      mSubscription = null;
    }
  }

  /**
   * Example: with the city tab current, picking a city clears district and street, labels the city
   * tab with the city's name, and checks the district tab. Through onCheckedChanged, that fetches
   * districts using the city's id. The street level has no next tab: the dialog closes, and the
   * listener gets all four levels if province, city and district are set.
   */
  private void doSelect(CityBean selected) {
    // Deeper levels are dropped even when the same item is picked again, so their lists are
    // fetched anew.
    clearAfterwordSelected();
    RadioButton current = null, next = null;
    switch (mCurrentType) {
      case PROVINCE:
        mProvince = selected;
        current = mRbProvince;
        next = mRbCity;
        break;
      case CITY:
        mCity = selected;
        current = mRbCity;
        next = mRbDistrict;
        break;
      case DISTRICT:
        mDistrict = selected;
        current = mRbDistrict;
        next = mRbStreet;
        break;
      case STREET:
        mStreet = selected;
        current = mRbStreet;
        dismiss();
        if (mOnCitySelectedListener != null && isSelectValid())
          mOnCitySelectedListener.onSelected(mProvince, mCity, mDistrict, mStreet);
        break;
      default:
        return;
    }
    current.setText(selected.getBaseCityname());
    if (next != null)
      next.setChecked(true);
  }

  /**
   * At the street level no case matches, so nothing is cleared. reset() calls this with PROVINCE
   * to clear city, district and street together.
   */
  private void clearAfterwordSelected() {
    // cases fall through: every level below the current one is cleared
    switch (mCurrentType) {
      case PROVINCE:
        mCity = null;
        mCityData = null;
      case CITY:
        mDistrict = null;
        mDistrictData = null;
      case DISTRICT:
        mStreet = null;
        mStreetData = null;
    }
  }

  private void fetchData(int parentId) {
    unsubscribeIfNeed();
    // The stored token goes with every request, and parentId is sent as decimal text.
    Map<String, String> params = new HashMap<>(2);
    params.put("token", UserInfoManager.getInstance().getToken());
    params.put("parentId", String.valueOf(parentId));

    mSubscription = RetrofitClient.getInstance(getContext()).get(URL, params,
        new SimpleSubscriber(getContext()) {
          // While loading, the progress bar replaces the list; onCompleted swaps them back.
          @Override
          public void onReStart() {
            mProgressBar.setVisibility(View.VISIBLE);
            mRvItems.setVisibility(View.GONE);
          }

          @Override
          public void onCompleted() {
            mProgressBar.setVisibility(View.GONE);
            mRvItems.setVisibility(View.VISIBLE);
          }

          @Override
          public void onNext(BaseResponse response) {
            // The response's data is a JSON array string, parsed into beans and filed under
            // whichever level is current when the reply arrives. Because a tab switch cancels the
            // old request, this is the level that asked.
            List<CityBean> data = JSON.parseArray((String) response.getData(), CityBean.class);
            switch (mCurrentType) {
              case PROVINCE:
                mProvinceData = data;
                break;
              case CITY:
                mCityData = data;
                break;
              case DISTRICT:
                mDistrictData = data;
                break;
              case STREET:
                mStreetData = data;
                // An empty street list means the chosen district has no streets. The dialog
                // closes, the listener receives a null street, and the adapter is left untouched.
                if (CollectionUtils.isEmpty(data)) {
                  dismiss();
                  if (mOnCitySelectedListener != null && isSelectValid())
                    mOnCitySelectedListener.onSelected(mProvince, mCity, mDistrict, null);
                  return;
                }
                break;
            }
            mCityAdapter.setNewData(data);
          }
        });
  }

  /**
   * 需要在 show() 之前执行
   */
  public void initData(CityBean province, CityBean city, CityBean district,
      @Nullable CityBean street) {
    // Ignored while showing, because the tabs are rebuilt from these values only in show().
    if (isShowing()) {
      return;
    }
    this.mProvince = province;
    this.mCity = city;
    this.mDistrict = district;
    this.mStreet = street;
  }

  @Override public void show() {
    if (isShowing()) {
      return;
    }
    super.show();
    showCenter();
    // Attached before a tab is checked, so the first list that arrives already relabels the tabs.
    mCityAdapter.registerAdapterDataObserver(mAdapterDataObserver);
    checkRadioButton();
  }

  /**
   * Walks the levels from province down; each one with a non-zero id is labelled and shown, and
   * the deepest of them is checked, which starts loading that level. Example: initData with a
   * province and a city but a null district checks the city tab and fetches cities by the
   * province's id. Each level is tested on its own, so a street is still shown when the district
   * is missing.
   */
  private void checkRadioButton() {
    mCurrentType = PROVINCE;
    RadioButton lastChecked = mRbProvince;
    mRbCity.setVisibility(View.INVISIBLE);
    mRbDistrict.setVisibility(View.INVISIBLE);
    mRbStreet.setVisibility(View.INVISIBLE);
    // An id of 0 counts as not chosen.
    if (mProvince != null && mProvince.getBaseCityId() != 0) {
      mCurrentType = PROVINCE;
      lastChecked = mRbProvince;
      mRbProvince.setVisibility(View.VISIBLE);
      mRbProvince.setText(mProvince.getBaseCityname());
    }

    if (mCity != null && mCity.getBaseCityId() != 0) {
      mCurrentType = CITY;
      lastChecked = mRbCity;
      mRbCity.setVisibility(View.VISIBLE);
      mRbCity.setText(mCity.getBaseCityname());
    }

    if (mDistrict != null && mDistrict.getBaseCityId() != 0) {
      mCurrentType = DISTRICT;
      lastChecked = mRbDistrict;
      mRbDistrict.setVisibility(View.VISIBLE);
      mRbDistrict.setText(mDistrict.getBaseCityname());
    }

    if (mStreet != null && mStreet.getBaseCityId() != 0) {
      mCurrentType = STREET;
      lastChecked = mRbStreet;
      mRbStreet.setVisibility(View.VISIBLE);
      mRbStreet.setText(mStreet.getBaseCityname());
    }

    lastChecked.setChecked(true);
  }

  /**
   * Pins the window to the bottom edge at half the screen height; it does nothing when there is no
   * window.
   */
  private void showCenter() {
    Window window = getWindow();
    if (window != null) {
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      layoutParams.gravity = Gravity.BOTTOM;
      layoutParams.height = DisplayUtils.getScreenHeight() / 2;
      window.setAttributes(layoutParams);
    }
  }

  private void reset() {
    mCurrentType = PROVINCE;
    mProvince = null;
    clearAfterwordSelected();
    unsubscribeIfNeed();
    // Only the adapter contents are cleared here; mProvinceData stays cached for the next show.
    mCityAdapter.setNewData(null);
    // Leaves no tab checked, so the next show's setChecked counts as a change and loads a list.
    mRadioGroup.clearCheck();
  }

  public OnCitySelectedListener getOnCitySelectedListener() {
    return mOnCitySelectedListener;
  }

  public void setOnCitySelectedListener(OnCitySelectedListener listener) {
    this.mOnCitySelectedListener = listener;
  }

  /**
   * Street is optional; the listener is called only when province, city and district are all
   * chosen.
   */
  private boolean isSelectValid() {
    return mProvince != null && mCity != null && mDistrict != null;
  }

  public interface OnCitySelectedListener {

    void onSelected(CityBean province, CityBean city, CityBean dist, @Nullable CityBean street);
  }

  protected class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    CityAdapter() {
      super(R.layout.item_mall_city_selector);
    }

    /**
     * Rows matching any chosen level, not just the current one, are drawn in the red colour.
     */
    @Override protected void convert(BaseViewHolder helper, CityBean item) {
      helper.setText(R.id.tv_city, item.getBaseCityname()).setTextColor(R.id.tv_city,
          ResUtils.getColor(
              isSelected(item) ? R.color.common_text_color_red : R.color.common_text_color_normal));
    }

    private boolean isSelected(CityBean item) {
      if (mProvince != null && mProvince.getBaseCityId() == item.getBaseCityId()) {
        return true;
      }

      if (mCity != null && mCity.getBaseCityId() == item.getBaseCityId()) {
        return true;
      }

      if (mDistrict != null && mDistrict.getBaseCityId() == item.getBaseCityId()) {
        return true;
      }

      if (mStreet != null && mStreet.getBaseCityId() == item.getBaseCityId()) {
        return true;
      }
      return false;
    }
  }

  /**
   * Each frame around a tab forwards taps to its radio button. Toggling a radio button that is
   * already checked leaves it checked, so tapping the current tab does not reload it.
   */
  @OnClick({ R.id.fl_province, R.id.fl_city, R.id.fl_district, R.id.fl_street }) public void onViewClick(
      View view) {
    switch (view.getId()) {
      case R.id.fl_province:
        mRbProvince.toggle();
        break;
      case R.id.fl_city:
        mRbCity.toggle();
        break;
      case R.id.fl_district:
        mRbDistrict.toggle();
        break;
      case R.id.fl_street:
        mRbStreet.toggle();
        break;
    }
  }

  /**
   * One option at any level. Ids are what selection and highlighting compare, and the name getter
   * never returns null.
   */
  public static class CityBean {

    private int baseId;
    private int baseCityId;
    private String baseCityname;
    private int baseParentid;

    public CityBean() {
    }

    public CityBean(int baseCityId, String baseCityname) {
      this.baseCityId = baseCityId;
      this.baseCityname = baseCityname;
    }

    public CityBean(int baseCityId, String baseCityname, int baseParentid) {
      this.baseCityId = baseCityId;
      this.baseCityname = baseCityname;
      this.baseParentid = baseParentid;
    }

    public int getBaseId() {
      return baseId;
    }

    public void setBaseId(int baseId) {
      this.baseId = baseId;
    }

    public int getBaseCityId() {
      return baseCityId;
    }

    public void setBaseCityId(int baseCityId) {
      this.baseCityId = baseCityId;
    }

    public String getBaseCityname() {
      return baseCityname == null ? "" : baseCityname;
    }

    public void setBaseCityname(String baseCityname) {
      this.baseCityname = baseCityname;
    }

    public int getBaseParentid() {
      return baseParentid;
    }

    public void setBaseParentid(int baseParentid) {
      this.baseParentid = baseParentid;
    }
  }
}
