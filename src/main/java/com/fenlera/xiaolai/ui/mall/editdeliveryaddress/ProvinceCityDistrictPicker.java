/*
 * A bottom dialog with three linked wheels for province, city and district, all backed by one
 * AddressTable that holds the data set and the selected indices. Picking a province rebuilds the
 * city and district wheels and resets both to index 0; picking a city rebuilds only the district
 * wheel. The data and start positions are read when the view is built, so setData and
 * setInitPosition take effect only if called before onCreateView. Cancel and submit go to the
 * hosting activity when it implements OnPickListener, and submit passes the shared table with its
 * current indices.
 */
package com.fenlera.xiaolai.ui.mall.editdeliveryaddress;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.PickerView;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.address.AddressTable;
import com.fenlera.xiaolai.bean.mall.ProvinceBean;
import com.fenlera.xiaolai.util.LogUtils;

import java.util.List;

public class ProvinceCityDistrictPicker extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.btnCancel) Button btnCancel;
    @BindView(R.id.btnSubmit) Button btnSubmit;

    @BindView(R.id.picker1) PickerView picker1;
    @BindView(R.id.picker2) PickerView picker2;
    @BindView(R.id.picker3) PickerView picker3;


    /**
     * Released in onDestroyView.
     */
    Unbinder unbinder;
    private List<ProvinceBean> data;
    /**
     * The one table that all three adapters and the selection listeners share; the adapters read
     * its lists at the moment they are asked.
     */
    private AddressTable table = new AddressTable();
    private OnPickListener mOnPickListener;


    /**
     * Implemented by the hosting activity and looked up in onAttach.
     */
    public interface OnPickListener {
        void onPickerEnter(ProvinceCityDistrictPicker picker, AddressTable table);
        void onPickerCancel(ProvinceCityDistrictPicker picker);
    }

    /**
     * When no table is given, the count falls back to 0 and the item to null.
     */
    static class ProvinceAdapter implements WheelAdapter<ProvinceBean> {
        private AddressTable mTable;

        ProvinceAdapter(AddressTable table) {
            this.mTable = table;
        }

        @Override
        public int getItemsCount() {
            int count  = mTable == null ? 0 : mTable.getDataSet().size();
            // Logs every count and item request under the "PickerView" tag.
            Log.d("PickerView", "count:" + count);
            return count;
        }

        @Override
        public ProvinceBean getItem(int index) {
            Log.d("PickerView", "index:" + index);
            return mTable == null ? null : mTable.getDataSet().get(index);
        }

        @Override
        public int indexOf(ProvinceBean o) {
            return mTable.getDataSet().indexOf(o);
        }
    }

    static class CityAdapter implements WheelAdapter<ProvinceBean.CityBean> {

        private AddressTable mTable;

        CityAdapter(AddressTable table) {
            this.mTable = table;
        }

        @Override
        public int getItemsCount() {
            return mTable == null ? 0 : mTable.getCityList().size();
        }

        @Override
        public ProvinceBean.CityBean getItem(int index) {
            return mTable.getCityList().get(index);
        }

        @Override
        public int indexOf(ProvinceBean.CityBean o) {
            return mTable.getCityList().indexOf(o);
        }

    }

    static class DistrictAdapter implements WheelAdapter<ProvinceBean.DistrictBean> {

        private AddressTable mTable;

        DistrictAdapter(AddressTable table) {
            this.mTable = table;
        }

        @Override
        public int getItemsCount() {
            return mTable == null ? 0 : mTable.getDistrictList().size();
        }

        @Override
        public ProvinceBean.DistrictBean getItem(int index) {
            // Returns null for an index past the end. For example, index 3 on a two-district list
            // gives null instead of an IndexOutOfBoundsException from the list.
            if (mTable.getDistrictList().size() > 0 && mTable.getDistrictList().size() > index) {
                return mTable.getDistrictList().get(index);
            } else {
                return null;
            }
        }

        @Override
        public int indexOf(ProvinceBean.DistrictBean o) {
            return mTable.getDistrictList().indexOf(o);
        }

    }

    /**
     * A public no-argument constructor is what the framework uses to recreate the fragment. The
     * frameless style is set here so it applies to every instance.
     */
    public ProvinceCityDistrictPicker() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ProvinceCityDistrictPicker);
    }

    /**
     * Attaches an empty arguments Bundle; the data is supplied later through setData.
     */
    public static ProvinceCityDistrictPicker newInstance() {
        Bundle args = new Bundle();
        ProvinceCityDistrictPicker fragment = new ProvinceCityDistrictPicker();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onStart() {
        super.onStart();
        // The dialog or its window can be absent, for example when the fragment is not shown as a
        // dialog. In that case the layout is left alone.
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        // Full width, with the height taken from the dp_190 dimension, pinned to the bottom of the
        // screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_190));
        window.setGravity(Gravity.BOTTOM);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // If the activity does not implement OnPickListener, the ClassCastException is caught and
        // the listener stays null, so both buttons then do nothing.
        try {
            mOnPickListener = (OnPickListener) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_province_city_district, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, because initViews uses the bound wheels.
        initViews();
        return view;
    }

    private void initViews() {
        picker1.setTextSize(20);
        picker2.setTextSize(20);
        picker3.setTextSize(20);
        updateDataViews(data);

    }

    /**
     * Loads the table right away, but the wheels do not refresh if the view already exists.
     */
    public void setData(List<ProvinceBean> dataSet) {
        this.data = dataSet;
        table.setDataSet(this.data);
    }


    private void updateDataViews(List<ProvinceBean> data) {
        table.setDataSet(data);
        picker1.setIsOptions(true);
        // Non-cyclic, so each wheel stops at its first and last item instead of wrapping around.
        picker1.setCyclic(false);
        picker1.setAdapter(new ProvinceAdapter(table));
        picker1.setCurrentItem(table.getProvinceIndex());
        picker2.setIsOptions(true);
        picker2.setCyclic(false);
        picker2.setAdapter(new CityAdapter(table));
        picker2.setCurrentItem(table.getCityIndex());
        picker3.setIsOptions(true);
        picker3.setCyclic(false);
        picker3.setAdapter(new DistrictAdapter(table));
        picker3.setCurrentItem(table.getDistrictIndex());
        // The province index is set before the city wheel is rebuilt, and the city index is reset
        // to 0 before the district wheel is rebuilt. This keeps each list in step with its parent.
        // For example, moving to province 2 while city 5 was selected leaves both city and
        // district at index 0.
        picker1.setOnItemSelectedListener(index -> {
            LogUtils.d("OnItemSelected", index + "");
            table.setProvinceIndex(index);
            picker2.setAdapter(new CityAdapter(table));
            picker2.setCurrentItem(0);
            table.setCityIndex(0);
            picker3.setAdapter(new DistrictAdapter(table));
            picker3.setCurrentItem(0);
            table.setDistrictIndex(0);
        });
        // A city change leaves the province wheel alone; only the district wheel is rebuilt and
        // reset to 0.
        picker2.setOnItemSelectedListener(index -> {
            LogUtils.d("OnItemSelected", index + "");
            table.setCityIndex(index);
            picker3.setAdapter(new DistrictAdapter(table));
            picker3.setCurrentItem(0);
            table.setDistrictIndex(0);
            picker3.notifyDataSetChanged();
        });
        // The last wheel only records its index; no other wheel depends on it.
        picker3.setOnItemSelectedListener(index -> {
            LogUtils.d("OnItemSelected", index + "");
            table.setDistrictIndex(index);
        });
    }

    /**
     * Stores the indices in the table, where updateDataViews reads them when the view is built.
     */
    public void setInitPosition(int provincePosition, int cityPosition, int countyPosition) {
        table.setProvinceIndex(provincePosition);
        table.setCityIndex(cityPosition);
        table.setDistrictIndex(countyPosition);
    }

    /**
     * Submit passes the live table rather than a snapshot. Neither branch dismisses the dialog, so
     * closing it is left to the listener.
     */
    @OnClick({R.id.btnCancel, R.id.btnSubmit}) @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                if (mOnPickListener != null) mOnPickListener.onPickerCancel(this);
                break;
            case R.id.btnSubmit:
                if (mOnPickListener != null) mOnPickListener.onPickerEnter(this, table);
                break;
        }
    }

    /**
     * Clears the ButterKnife bindings once the view is gone.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
