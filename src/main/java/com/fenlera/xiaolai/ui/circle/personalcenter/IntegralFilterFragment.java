/*
 * Shows a filter panel for the points history: the user picks either one month or a start/end day
 * range on a year/month/day wheel, plus an all/income/expense type, and the confirm button reports
 * the choice to the host activity. initview wires the WheelTime picker and the radio groups. Their
 * listeners keep mMonth, the text of the start/end buttons and dayOrMonth in step with the wheel,
 * and onSelected reads that shared state to call either onMonthSelected or onDaysSelected. The
 * host must implement OnFragmentInteractionListener, which onAttach checks, and the view bindings
 * made in onCreateView are released in onDestroyView.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.lib.PickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 积分明细筛选：按月份或日期区间，以及积分类型
 */
public class IntegralFilterFragment extends Fragment {
    private static final String ARG_PARAM1 = "query_time";
    private static final String ARG_PARAM2 = "query_type";
    @BindView(R.id.filter_close) ImageView filterClose;
    @BindView(R.id.filter_time_month) RadioButton filterTimeMonth;
    @BindView(R.id.filter_time_days) RadioButton filterTimeDays;
    @BindView(R.id.filter_time) RadioGroup filterTime;
    @BindView(R.id.year) PickerView year;
    @BindView(R.id.month) PickerView month;
    @BindView(R.id.day) PickerView day;
    @BindView(R.id.timepicker) LinearLayout timepicker;
    @BindView(R.id.filter_type) RadioGroup filterType;
    @BindView(R.id.filter_clear) TextView filterClear;
    @BindView(R.id.filter_ok) TextView filterOk;
    @BindView(R.id.filter_type_all) RadioButton filterTypeAll;
    @BindView(R.id.filter_type_in) RadioButton filterTypeIn;
    @BindView(R.id.filter_type_out) RadioButton filterTypeOut;
    @BindView(R.id.day_start) RadioButton dayStart;
    @BindView(R.id.day_end) RadioButton dayEnd;
    @BindView(R.id.days_group) RadioGroup daysGroup;
    @BindView(R.id.hour) PickerView hour;
    @BindView(R.id.min) PickerView min;
    @BindView(R.id.second) PickerView second;
    @BindView(R.id.view) View mView;
    @BindView(R.id.view_picker_mask) View mViewPickerMask;
    /**
     * initview passes this calendar as the end of the picker range; the day-range listener later
     * overwrites its time in place with a parsed button date before moving the wheel to it.
     */
    private Calendar nowDate = Calendar.getInstance();
    /**
     * Month text sent by onMonthSelected. It is set from wheelTime.getTimeOfYM() on wheel changes
     * and mode switches, setTime overwrites it with the bare 1-based month number, and the clear
     * button sets it to null.
     */
    private String mMonth;//选中的月份
    private String mDayStart;
    private String mDayEnd;
    private int mType = 0;//0,所有类型积分；1，收入积分；2，支出积分
    //时间类型boolean[]数组;
    // 年月日时分秒,例如要显示"年月日时分"则boolean[Type.YEAR, Type.MONTH,Type.DAY,Type.HOUR,Type.MIN]
    private boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * Drives the wheels inside timepicker; the type array enables only year, month and day, so the
     * hour, minute and second wheels stay off.
     */
    private WheelTime wheelTime;
    /**
     * 让单选按钮操作时区分是月还是日的点击时间操作
     */
    private int dayOrMonth=0;//0-月
    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    Unbinder unbinder;

    public IntegralFilterFragment() {
        // Required empty public constructor
    }

    public static IntegralFilterFragment newInstance() {
        IntegralFilterFragment fragment = new IntegralFilterFragment();
        return fragment;
    }

    /**
     * Views are bound before initview, which uses them. The root touch listener consumes every
     * touch that reaches it, so touches on empty parts of the panel are not passed on.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        initview();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initview() {
        // Consumes touches on this view the same way.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The picker is limited to 2018-01-01 through nowDate, and setTime first places it on the
        // current day.
        wheelTime = new WheelTime(timepicker, type, Gravity.CENTER, 20);
        wheelTime.setStartYear(2018);
        wheelTime.setEndYear(nowDate.get(Calendar.YEAR));
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(DateTimeUtils.parseDate("2018-01-01", "yyyy-MM-dd"));
        wheelTime.setRangDate(startDate,nowDate);
        setTime(nowDate);
        wheelTime.setCyclic(false);
        wheelTime.setDividerColor(Color.parseColor("#ededed"));
        wheelTime.setDividerType(PickerView.DividerType.FILL);
        wheelTime.setTextColorOut(Color.parseColor("#373737"));
        wheelTime.setTextColorCenter(Color.parseColor("#373737"));
        // On each wheel change, month mode stores year-month in mMonth. Otherwise the wheel's day
        // is written into the start button if it is checked, else into the end button, so the
        // button text doubles as the chosen day.
        wheelTime.setListener(s -> {
            if (filterTimeMonth.isChecked()) {
                mMonth = wheelTime.getTimeOfYM();
                LogUtils.e(mMonth);
            }else if (dayStart.isChecked()){
                dayStart.setText(wheelTime.getTimeOfYMD());
            }else {
                dayEnd.setText(wheelTime.getTimeOfYMD());
            }
        });
        // The day wheel gets its own listener so picking a day also updates the checked start or
        // end button. The wheel is visible only in day-range mode.
        day.setOnItemSelectedListener(index -> {
            if (dayStart.isChecked()) {
                dayStart.setText(wheelTime.getTimeOfYMD()) ;
            }else {
                dayEnd.setText(wheelTime.getTimeOfYMD());
            }
        });
        wheelTime.isCenterLabel(false);
        wheelTime.setLabels("年", "月", "日", null, null, null);
        /**
         * 为了不单选月份时也可以显示时间刷新
         */
        try {
            // Reformats the full picker time as year-month; a ParseException is only printed,
            // leaving mMonth as setTime set it.
            mMonth = WheelTime.dateFormatym.format(WheelTime.dateFormat.parse(wheelTime.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Month mode is the default, so the day wheel starts hidden.
        day.setVisibility(View.GONE);
        // Day mode shows the day wheel and the start/end buttons and checks the start button,
        // which fires the daysGroup listener below. A cleared group (checkedId -1) and month mode
        // share one branch: it hides the day controls, resets dayOrMonth and refreshes mMonth. A
        // cleared group also dims the picker to half opacity.
        filterTime.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.filter_time_days:
                    if (filterTimeDays.isChecked()) {
                        timepicker.setAlpha(1);
                        dayOrMonth=1;
                        day.setVisibility(View.VISIBLE);
                        daysGroup.setVisibility(View.VISIBLE);
                        dayStart.setChecked(true);
                    }
                    break;
                case -1:
                case R.id.filter_time_month:
                    if (checkedId == -1) {
                        timepicker.setAlpha((float) 0.5);
                    } else{
                        timepicker.setAlpha(1);
                    }
                    dayOrMonth=0;
                    day.setVisibility(View.GONE);
                    daysGroup.setVisibility(View.GONE);
                    mMonth = wheelTime.getTimeOfYM();
                    break;
                default:
                    break;
            }
        });
        // Consumes touches only while no time option is checked, so the dimmed picker cannot be
        // scrolled. Once month or days is checked it returns false and leaves the touch
        // unconsumed.
        mViewPickerMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return filterTime.getCheckedRadioButtonId() == -1;
            }
        });
        // The clear button rechecks the all option, which comes back through this listener and
        // sets mType to 0.
        filterType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.filter_type_all:
                    mType = 0;
                    break;
                case R.id.filter_type_in:
                    mType = 1;
                    break;
                case R.id.filter_type_out:
                    mType = 2;
                    break;
                default:
                    break;
            }
        });
        // When the user switches between the start and end buttons, a button that already holds a
        // date (text other than its placeholder) moves the wheel to that date. A button still
        // showing its placeholder instead takes the wheel's current day, so a newly checked button
        // always shows a day.
        daysGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.day_end:
                    if (!dayEnd.getText().toString().equals("结束时间")) {
                        nowDate.setTime(DateTimeUtils.parseDate(dayEnd.getText().toString(), "yyyy-MM-dd"));
                        setTime(nowDate);
                    }else {
                        dayEnd.setText(wheelTime.getTimeOfYMD());
                    }
                    break;
                case R.id.day_start:
                    if (!dayStart.getText().toString().equals("开始时间")) {
                        nowDate.setTime(DateTimeUtils.parseDate(dayStart.getText().toString(), "yyyy-MM-dd"));
                        setTime(nowDate);
                    }else {
                        dayStart.setText(wheelTime.getTimeOfYMD());
                    }
                    break;
                default:
                    break;
            }
        });
        // Runs after every listener is set and overrides the mMonth value that setTime left
        // earlier.
        mMonth = wheelTime.getTimeOfYM();
    }

    /**
     * Moves the wheels to the given calendar, or to the current moment when date is null.
     * Calendar.MONTH is zero-based, so mMonth gets month + 1 (a MONTH value of 2 gives "3"), while
     * setPicker receives the zero-based value.
     */
    private void setTime(Calendar date) {
        Calendar instance = Calendar.getInstance();
        int year, month, day, hours, minute, seconds;
        if (date == null) {
            instance.setTimeInMillis(System.currentTimeMillis());
            year = instance.get(Calendar.YEAR);
            month = instance.get(Calendar.MONTH);
            day = instance.get(Calendar.DAY_OF_MONTH);
            hours = instance.get(Calendar.HOUR_OF_DAY);
            minute = instance.get(Calendar.MINUTE);
            seconds = instance.get(Calendar.SECOND);
        } else {
            year = date.get(Calendar.YEAR);
            month = date.get(Calendar.MONTH);
            day = date.get(Calendar.DAY_OF_MONTH);
            hours = date.get(Calendar.HOUR_OF_DAY);
            minute = date.get(Calendar.MINUTE);
            seconds = date.get(Calendar.SECOND);
        }
        this.mMonth = String.valueOf(month + 1);
        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }


    /**
     * Nothing happens without a listener. Month mode sends mMonth as is. In day mode a button
     * still showing its placeholder counts as an open end and is sent as 0: only an end date sends
     * (0, end), only a start date sends (start, 0), and two dates are sent only if start is not
     * after end, otherwise a toast is shown. With neither date set, a toast asks for a time.
     * Button text is parsed as yyyy-MM-dd.
     */
    public void onSelected() {
        if (mListener != null) {
            if (dayOrMonth == 0) {
                mListener.onMonthSelected(mMonth, mType);
            } else{
                if (dayStart.getText().toString().equals("开始时间")) {
                    if (!dayEnd.getText().toString().equals("结束时间")) {
                        mListener.onDaysSelected(0,DateTimeUtils.parseDate(dayEnd.getText().toString(), "yyyy-MM-dd").getTime(),mType);
                    }else {
                        ToastUtils.showMessageShort("请选择时间");
                    }
                }else {
                    if (dayEnd.getText().toString().equals("结束时间")) {
                        mListener.onDaysSelected(DateTimeUtils.parseDate(dayStart.getText().toString(), "yyyy-MM-dd").getTime(),0,mType);
                    }else {
                        Date startTime = DateTimeUtils.parseDate(dayStart.getText().toString(), "yyyy-MM-dd");
                        Date endTime = DateTimeUtils.parseDate(dayEnd.getText().toString(), "yyyy-MM-dd");
                        if (startTime.after(endTime)) {
                            ToastUtils.showMessageShort("开始时间不能晚于结束时间");
                        }else {
                            mListener.onDaysSelected(startTime.getTime(),endTime.getTime(),mType);
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws RuntimeException when the host does not implement the listener interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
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

    /**
     * After unbind every bound field is null, so no listener may touch the views later.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * clearCheck runs the time group's -1 branch synchronously, which sets mMonth from the wheel;
     * the null assignment after it is what remains, so confirming right after clearing sends a
     * null month. Close hands off to the activity's back handling.
     */
    @OnClick({R.id.filter_clear, R.id.filter_ok, R.id.filter_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_clear://清空选项
                filterTime.clearCheck();
                dayOrMonth=0;
                mMonth=null;
                filterTypeAll.setChecked(true);
                break;
            case R.id.filter_ok://选好后点击确定
                onSelected();
                break;
            case R.id.filter_close:
                getActivity().onBackPressed();
            default:
                break;
        }
    }

    /**
     * Forwards each hide/show change of this fragment to the host.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mListener.onhide(hidden);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * onDaysSelected receives epoch milliseconds, where 0 marks an open start or end. onhide
         * mirrors onHiddenChanged.
         */
        void onMonthSelected(String month, int type);
        void onDaysSelected(long start, long end,int type);
        void onhide(boolean hide);
    }
}
