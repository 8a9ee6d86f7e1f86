/*
 * Lets the user pick a year and month and hands the chosen value to the host activity as text.
 * onCreateView binds the views and builds a WheelTime over the timepicker layout, covering 2010 to
 * the current year and starting at the current date. At setup, and whenever the year or month
 * picker changes, the wheel's time text is parsed with WheelTime.dateFormat and rewritten with
 * dateFormatym into filterTimeResult. onAttach requires the host to implement
 * OnDateSelectedListener. The finish button passes the shown text to that listener; both buttons
 * drop the listener and go back.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.lib.PickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.fenlera.xiaolai.R;

import java.text.ParseException;
import java.util.Calendar;

/**
 *
 * Use the {@link IntegralFilterDateFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class IntegralFilterDateFragment extends Fragment {

    @BindView(R.id.filter_close)
    ImageView filterClose;
    @BindView(R.id.filter_finish)
    ImageView filterFinish;
    @BindView(R.id.filter_time_result)
    TextView filterTimeResult;
    @BindView(R.id.year)
    PickerView year;
    @BindView(R.id.month)
    PickerView month;
    @BindView(R.id.timepicker)
    LinearLayout timepicker;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound fields.
     */
    Unbinder unbinder;

    /**
     * The host activity, set in onAttach; cleared by onDetach and by either button, after which
     * onSelected does nothing.
     */
    private OnDateSelectedListener mListener;
    private WheelTime wheelTime;
    /**
     * Captured when the fragment object is built, not when it is shown; it supplies the end year
     * and the starting position.
     */
    private Calendar nowDate;
    /**
     * Passed unchanged to the WheelTime constructor; all six entries are true.
     */
    private boolean[] type;

    public static IntegralFilterDateFragment newInstance() {
        // An empty arguments Bundle is set, so getArguments() returns non-null.
        IntegralFilterDateFragment fragment = new IntegralFilterDateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    {
        nowDate = Calendar.getInstance();
        type  = new boolean[]{true, true, true, true, true, true};
    }

    public IntegralFilterDateFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned arguments are not read.
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_integral_filter_time, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        wheelTime = new WheelTime(timepicker, type, 17, 20);
        // The year range is set before setTime places the wheels; the last selectable year is the
        // one in nowDate.
        wheelTime.setStartYear(2010);
        wheelTime.setEndYear(nowDate.get(Calendar.YEAR));

        setTime(nowDate);

        wheelTime.setCyclic(false);
        wheelTime.setDividerColor(Color.parseColor("#ededed"));
        wheelTime.setDividerType(PickerView.DividerType.FILL);
        wheelTime.setTextColorOut(Color.parseColor("#373737"));
        wheelTime.setTextColorCenter(Color.parseColor("#373737"));

        // Each picker change reformats the wheel's full time into the label; a ParseException only
        // prints a stack trace and leaves the previous label.
        month.setOnItemSelectedListener(index -> {
                try {
                    filterTimeResult.setText(WheelTime.dateFormatym.format(WheelTime.dateFormat.parse(wheelTime.getTime())));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

        });

        year.setOnItemSelectedListener(index -> {
                try {
                    filterTimeResult.setText(WheelTime.dateFormatym.format(WheelTime.dateFormat.parse(wheelTime.getTime())));

                } catch (ParseException e) {
                    e.printStackTrace();
                }


        });
        // Fills the label once for the starting date, because the listeners fire only on later
        // selections.
        try {
            filterTimeResult.setText(WheelTime.dateFormatym.format(WheelTime.dateFormat.parse(wheelTime.getTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * A null date falls back to the current system time. Calendar months are zero-based, so March
     * is passed to setPicker as 2.
     */
    private void setTime(Calendar date) {
        int year, month, day, hours, minute, seconds;
        Calendar calendar = Calendar.getInstance();

        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DATE);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = date.get(Calendar.YEAR);
            month = date.get(Calendar.MONTH);
            day = date.get(Calendar.DATE);
            hours = date.get(Calendar.HOUR_OF_DAY);
            minute = date.get(Calendar.MINUTE);
            seconds = date.get(Calendar.SECOND);
        }
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }

    /**
     * Sends the label text, so a user who never moved a wheel sends the formatted starting date.
     */
    public void onSelected() {
        if (mListener != null) {
            mListener.onDateSelected(filterTimeResult.getText().toString());
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the listener throws, so the fragment cannot run without one.
        if (context instanceof OnDateSelectedListener) {
            mListener = (OnDateSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields when the view goes away; a recreated view is bound again in
        // onCreateView.
        unbinder.unbind();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }


    @OnClick({R.id.filter_close, R.id.filter_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_close:
                mListener = null;
                getActivity().onBackPressed();
                break;
            case R.id.filter_finish:
                // onSelected must run before the listener is cleared, or it would find none and
                // send nothing.
                onSelected();
                mListener = null;
                getActivity().onBackPressed();
                break;
        }
    }
}
