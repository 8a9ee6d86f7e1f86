/*
 * Shows a bottom-anchored dialog with two linked wheels, for provinces and for the cities of the
 * chosen province, and reports the choice to the hosting activity. setData and setInitPosition
 * only write to the shared AddressTable, and onCreateView later pushes that table into the wheels.
 * Wheel listeners keep the table's indices in step with scrolling, and the table itself is handed
 * to onPickerEnter on submit.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.content.DialogInterface;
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
import android.view.WindowManager;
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

public class ProvinceCityPicker extends DialogFragment implements View.OnClickListener {
    private List<ProvinceBean> data;
    /**
     * Single shared selection state: the data set plus the province, city and district indices,
     * read by both adapters and returned on submit.
     */
    private AddressTable table = new AddressTable();

    private OnPickListener mOnPickListener;

    @BindView(R.id.btnCancel) Button btnCancel;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.picker1) PickerView picker1;
    @BindView(R.id.picker2) PickerView picker2;
    Unbinder unbinder;

    public ProvinceCityPicker() {
        // No-frame style with a custom theme; size and position are set later in onStart, once the
        // dialog window exists.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ProvinceCityDistrictPicker);
    }

    @OnClick({R.id.btnCancel, R.id.btnSubmit})
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                if (mOnPickListener != null) {
                    // Dismiss first, then notify, then drop the listener so a later cancel or
                    // second click cannot report again.
                    dismissAllowingStateLoss();
                    mOnPickListener.onPickerCancel(this);
                    mOnPickListener = null;
                }
                break;
            case R.id.btnSubmit:
                if (mOnPickListener != null) {
                    dismissAllowingStateLoss();
                    mOnPickListener.onPickerEnter(this, table);
                    mOnPickListener = null;
                }
                break;
        }
    }

    public static ProvinceCityPicker newInstance() {
        Bundle args = new Bundle();
        ProvinceCityPicker fragment = new ProvinceCityPicker();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onStart() {
        super.onStart();
        // The window only exists once the dialog has been created; with no window there is nothing
        // to size.
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.dp_190));
        window.setGravity(Gravity.BOTTOM);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity does not implement OnPickListener the cast fails, the exception is
            // printed and the listener stays null, so cancel and submit then do nothing.
            mOnPickListener = (OnPickListener) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.picker_company_province_city, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // Wheels are configured only here, so setData and setInitPosition must run before the view
        // is created to affect the initial wheel state.
        initViews();
        return fragmentView;
    }

    private void initViews() {
        picker1.setTextSize(20.f);
        picker2.setTextSize(20.f);
        updateDataViews(data);
    }

    /**
     * Only records the list; the wheels pick it up when initViews runs, so calling this after the
     * view exists does not refresh them.
     */
    public void setData(List<ProvinceBean> data) {
        this.data = data;
        table.setDataSet(data);
    }

    private void updateDataViews(List<ProvinceBean> data) {
        table.setDataSet(data);

        picker1.setIsOptions(true);
        picker1.setCyclic(false);
        picker1.setAdapter(new ProvinceAdapter(table));
        picker1.setCurrentItem(table.getProvinceIndex());

        picker2.setIsOptions(true);
        picker2.setCyclic(false);
        picker2.setAdapter(new CityAdapter(table));
        picker2.setCurrentItem(table.getCityIndex());

        // A new province swaps in a fresh CityAdapter so picker2 re-reads the city list, then
        // resets city and district; e.g. province 3, city 5 becomes province 1, city 0, district
        // 0.
        picker1.setOnItemSelectedListener(index -> {
            LogUtils.d("OnItemSelected", index + "");
            table.setProvinceIndex(index);
            picker2.setAdapter(new CityAdapter(table));
            picker2.setCurrentItem(0);
            table.setCityIndex(0);
            table.setDistrictIndex(0);
        });

        // A new city invalidates any district choice, so the district index goes back to 0.
        picker2.setOnItemSelectedListener(index -> {
            LogUtils.d("OnItemSelected", index + "");
            table.setCityIndex(index);
            table.setDistrictIndex(0);
        });
    }

    public void setInitPosition(int provinceIndex, int cityIndex, int districtIndex) {
        table.setProvinceIndex(provinceIndex);
        table.setCityIndex(cityIndex);
        table.setDistrictIndex(districtIndex);

    }

    /**
     * Serves province rows straight from the table's data set; a null table gives zero rows and
     * null items.
     */
    static class ProvinceAdapter implements WheelAdapter<ProvinceBean> {
        private AddressTable mTable;

        ProvinceAdapter(AddressTable table) {
            this.mTable = table;
        }

        @Override public int getItemsCount() {
            int count = mTable == null ? 0 : mTable.getDataSet().size();
            Log.d("PickerView", "count:" + count);
            return count;
        }

        @Override public ProvinceBean getItem(int index) {
            Log.d("PickerView", "index:" + index);
            return mTable == null ? null : mTable.getDataSet().get(index);
        }

        @Override public int indexOf(ProvinceBean o) {
            return mTable.getDataSet().indexOf(o);
        }
    }

    static class CityAdapter implements WheelAdapter<ProvinceBean.CityBean> {
        private AddressTable mTable;

        CityAdapter(AddressTable table) {
            this.mTable = table;
        }

        @Override public int getItemsCount() {
            return mTable == null ? 0 : mTable.getCityList().size();
        }

        @Override public ProvinceBean.CityBean getItem(int index) {
            return mTable.getCityList().get(index);
        }

        @Override public int indexOf(ProvinceBean.CityBean o) {
            return mTable.getCityList().indexOf(o);
        }
    }

    static class DistrictAdapter implements WheelAdapter<ProvinceBean.DistrictBean> {
        private AddressTable mTable;

        DistrictAdapter(AddressTable table) {
            this.mTable = table;
        }

        @Override public int getItemsCount() {
            return mTable == null ? 0 : mTable.getDistrictList().size();
        }

        @Override public ProvinceBean.DistrictBean getItem(int index) {
            // Indices at or past the list size return null instead of throwing.
            if (mTable.getDistrictList().size() > 0 && mTable.getDistrictList().size() > index) {
                return mTable.getDistrictList().get(index);
            }
            return null;
        }

        @Override public int indexOf(ProvinceBean.DistrictBean o) {
            return mTable.getDistrictList().indexOf(o);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view fields; unbind throws if called twice, so this must run
        // once per onCreateView.
        unbinder.unbind();
    }

    /**
     * Back press or touch outside reports a cancel the same way as btnCancel, but only if no
     * callback has been sent yet.
     */
    @Override public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnPickListener != null) {
            dismissAllowingStateLoss();
            mOnPickListener.onPickerCancel(this);
            mOnPickListener = null;
        }
    }

    /**
     * Implemented by the host activity; at most one of the two methods is called per listener,
     * with the table holding the final indices.
     */
    public interface OnPickListener {
        void onPickerCancel(ProvinceCityPicker picker);

        void onPickerEnter(ProvinceCityPicker picker, AddressTable table);
    }
}
