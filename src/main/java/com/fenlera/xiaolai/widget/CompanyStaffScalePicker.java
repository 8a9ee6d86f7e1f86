/*
 * Bottom-pinned dialog with a single wheel listing company staff-size options taken from a string
 * array. onCreateView inflates and binds the layout, builds one CompanyStaffScale per array entry
 * and hands the list to the wheel through ScaleAdapter; the wheel's selection callback keeps
 * mSelectedScale current. The host activity receives results through OnPickListener, attached in
 * onAttach: submit passes the current selection, while the cancel button and a dialog cancel both
 * report onPickerCancel. The dialog never dismisses itself, so the listener receives the picker
 * instance.
 */
package com.fenlera.xiaolai.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import com.fenlera.xiaolai.bean.CompanyStaffScale;

import java.util.ArrayList;
import java.util.List;

public class CompanyStaffScalePicker extends DialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null after
     * that.
     */
    Unbinder unbinder;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.picker1)
    PickerView picker1;
    private List<CompanyStaffScale> data;
    private OnPickListener mOnPickListener;
    private ScaleAdapter mScaleAdapter;
    /**
     * Null only when the string array is empty, and that null is then what submit reports.
     */
    private CompanyStaffScale mSelectedScale;

    public static CompanyStaffScalePicker newInstance() {
        Bundle arg = new Bundle();
        CompanyStaffScalePicker fragment = new CompanyStaffScalePicker();
        fragment.setArguments(arg);
        return fragment;
    }

    public CompanyStaffScalePicker() {
        // The style has to be set before the dialog is created, which is why it is done in the
        // constructor.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ProvinceCityDistrictPicker);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Runs on every start, once the window exists: full width, a fixed 190dp height,
            // pinned to the bottom of the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_190));
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the activity does not implement OnPickListener, the cast fails and the exception
            // is only printed. The listener then stays null, so both buttons do nothing.
            mOnPickListener = (OnPickListener) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_company_staff_size, container, false);
        unbinder = ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    private void initViews() {
        picker1.setTextSize(20f);

        data = new ArrayList<>();
        // Ids are assigned 1, 2, 3 and so on in array order, so a three-entry array gives ids 1 to
        // 3 and each id is its wheel position plus one.
        String[] staffSize = getResources().getStringArray(R.array.company_scale_list);
        int count = 1;
        for (String size : staffSize) {
            CompanyStaffScale scale = new CompanyStaffScale();
            scale.setId(count++);
            scale.setDesc(size);
            data.add(scale);
        }

        updateDataViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void updateDataViews() {
        picker1.setIsOptions(true);
        picker1.setCyclic(false);
        // The adapter wraps data directly, so wheel positions and list indices match.
        mScaleAdapter = new ScaleAdapter(data);
        picker1.setAdapter(mScaleAdapter);
        picker1.setCurrentItem(0);
        // mSelectedScale starts as the first entry shown and is then updated from this callback.
        mSelectedScale = data.isEmpty() ? null : mScaleAdapter.getItem(0);
        picker1.setOnItemSelectedListener(index -> mSelectedScale = mScaleAdapter.getItem(index));
    }

    @OnClick({R.id.btnCancel, R.id.btnSubmit})
    @Override
    public void onClick(View v) {
        // With a null listener, either button is a no-op.
        switch (v.getId()) {
            case R.id.btnCancel:
                if (mOnPickListener != null) {
                    mOnPickListener.onPickerCancel(this);
                }
                break;
            case R.id.btnSubmit:
                if (mOnPickListener != null) {
                    mOnPickListener.onPickCompanySizeEnter(this, mSelectedScale);
                }
                break;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back press or an outside tap lands here and reports the same onPickerCancel as the
        // cancel button.
        super.onCancel(dialog);

        if (mOnPickListener != null) {
            mOnPickListener.onPickerCancel(this);
        }
    }

    public interface OnPickListener {
        /**
         * 取消选择
         * @param staffScalePicker 持有该对象的选择器对象
         */
        void onPickerCancel(CompanyStaffScalePicker staffScalePicker);

        /**
         * 企业人数选择完毕
         * @param staffScalePicker 持有该对象的选择器对象
         * @param staffScale 企业规模
         */
        void onPickCompanySizeEnter(CompanyStaffScalePicker staffScalePicker, CompanyStaffScale staffScale);
    }

    /**
     * Read-only view of a list for the wheel; it keeps the caller's list reference rather than a
     * copy, so changes to data show up in the wheel.
     */
    public static class ScaleAdapter implements WheelAdapter<CompanyStaffScale> {
        private List<CompanyStaffScale> list;

        public ScaleAdapter(List<CompanyStaffScale> list) {
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public CompanyStaffScale getItem(int index) {
            return list.get(index);
        }

        @Override
        public int indexOf(CompanyStaffScale o) {
            // Uses List.indexOf, so matching depends on CompanyStaffScale's equals and yields -1
            // when the item is absent.
            return list.indexOf(o);
        }
    }
}
