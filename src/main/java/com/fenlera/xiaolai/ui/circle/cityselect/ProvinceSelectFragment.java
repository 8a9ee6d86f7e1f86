/*
 * Shows one level of the location list: provinces when created with a null or empty code, and that
 * province's cities when given one. The code from the arguments drives everything: it goes to
 * ProvinceSelectPresenter to choose what is loaded, to the adapter to choose whether arrows show,
 * and with each tap as the isSelectCity flag sent to the host. Loaded rows arrive in
 * showCitySelectData.
 */
package com.fenlera.xiaolai.ui.circle.cityselect;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateFragment;
import com.fenlera.xiaolai.ui.circle.cityselect.adapter.ProvinceAndCitySelectAdapter;

import java.util.List;

public class ProvinceSelectFragment extends BaseStateFragment<ProvinceSelectContract.Presenter> implements ProvinceSelectContract.View {

    /**
     * Bundle key under which newInstance stores the parent code.
     */
    private static final String ProvinceCode = "param1";

    private ProvinceAndCitySelectAdapter adapter;

    private OnProvinceListener mListener;

    private String mProvinceCode;

    @BindView(R.id.rv_city_select)
    RecyclerView rvCitySelect;

    public static ProvinceSelectFragment newInstance(String provinceCode) {
        ProvinceSelectFragment fragment = new ProvinceSelectFragment();
        Bundle args = new Bundle();
        args.putString(ProvinceCode, provinceCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPreData(Bundle arguments) {
        // A missing key yields null, the province level; createPresenter passes this value on, so
        // it must be set before the presenter is made.
        mProvinceCode = arguments.getString(ProvinceCode, null);
    }

    @Override
    protected void initView() {
        getContentLayout().setStatusTitleBarVisibility(false);
        // TextUtils.isEmpty treats both null and "" as the province level.
        adapter = new ProvinceAndCitySelectAdapter(!TextUtils.isEmpty(mProvinceCode));
        rvCitySelect.addItemDecoration(new DividerItemDecoration(getContentLayout().getContext(), DividerItemDecoration.VERTICAL));
        rvCitySelect.setAdapter(adapter);
        // The lambda's own adapter parameter shadows the field, so the row is read through
        // this.adapter at position i.
        adapter.setOnItemClickListener((adapter, view, i) -> mListener.onProvinceListener(this.adapter.getData().get(i), !TextUtils.isEmpty(mProvinceCode)));
    }

    @Override
    public ProvinceSelectContract.Presenter createPresenter() {
        return new ProvinceSelectPresenter(mProvinceCode);
    }

    @Override
    protected boolean isShowDefaultStateViewFinishButton() {
        return false;
    }

    @Override
    protected int contentMarginTop() {
        return 0;
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_province_select;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnProvinceListener; any other host makes attach throw.
        if (context instanceof OnProvinceListener) {
            mListener = (ProvinceSelectFragment.OnProvinceListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener leaves no reference to the activity once detached.
        mListener = null;
    }

    @Override
    public void showCitySelectData(List<CitySelectBean> datas) {
        adapter.setNewData(datas);
    }


    /**
     * Callback to the host; isSelectCity is true when the tap came from a city-level list.
     */
    public interface OnProvinceListener {
        void onProvinceListener(CitySelectBean data, boolean isSelectCity);
    }
}
