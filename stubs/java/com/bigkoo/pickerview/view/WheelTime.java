// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.WheelTime: drives the year..second PickerView wheels (ids year, month, day, hour, min, second) of a time picker view within a date range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.PickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static DateFormat dateFormatym = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    public interface OnTimeChangedListener {
        void onTimeChanged(String time);
    }

    private final PickerView[] mWheels = new PickerView[6];
    private int mStartYear = 1900, mEndYear = 2100, mStartMonth = 1, mEndMonth = 12, mStartDay = 1, mEndDay = 31;
    private OnTimeChangedListener mListener;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        String[] names = {"year", "month", "day", "hour", "min", "second"};
        for (int i = 0; i < 6; i++) {
            int id = view.getResources().getIdentifier(names[i], "id", view.getContext().getPackageName());
            mWheels[i] = view.findViewById(id);
            mWheels[i].setGravity(gravity);
            mWheels[i].setTextSize(textSize);
            mWheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
    }

    public void setStartYear(int startYear) {
        mStartYear = startYear;
    }

    public void setEndYear(int endYear) {
        mEndYear = endYear;
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        mStartYear = startDate.get(Calendar.YEAR);
        mStartMonth = startDate.get(Calendar.MONTH) + 1;
        mStartDay = startDate.get(Calendar.DAY_OF_MONTH);
        mEndYear = endDate.get(Calendar.YEAR);
        mEndMonth = endDate.get(Calendar.MONTH) + 1;
        mEndDay = endDate.get(Calendar.DAY_OF_MONTH);
    }

    public void setPicker(int year, int month, int day, int h, int m, int s) {
        setRange(0, mStartYear, mEndYear, year);
        updateMonthAndDay(month + 1, day);
        setRange(3, 0, 23, h);
        setRange(4, 0, 59, m);
        setRange(5, 0, 59, s);
        for (int i = 0; i < 6; i++) {
            final int wheel = i;
            mWheels[i].setOnItemSelectedListener(index -> {
                if (wheel < 2) {
                    updateMonthAndDay(value(1), value(2));
                }
                if (mListener != null) {
                    mListener.onTimeChanged(getTime());
                }
            });
        }
    }

    private void updateMonthAndDay(int month, int day) {
        int year = value(0);
        int minMonth = year == mStartYear ? mStartMonth : 1, maxMonth = year == mEndYear ? mEndMonth : 12;
        month = Math.max(minMonth, Math.min(month, maxMonth));
        setRange(1, minMonth, maxMonth, month);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = year == mStartYear && month == mStartMonth ? mStartDay : 1;
        int maxDay = Math.min(c.getActualMaximum(Calendar.DAY_OF_MONTH), year == mEndYear && month == mEndMonth ? mEndDay : 31);
        setRange(2, minDay, maxDay, Math.max(minDay, Math.min(day, maxDay)));
    }

    private void setRange(int wheel, int min, int max, int value) {
        mWheels[wheel].setAdapter(new NumericAdapter(min, max));
        mWheels[wheel].setCurrentItem(value - min);
    }

    private int value(int wheel) {
        return (Integer) mWheels[wheel].getAdapter().getItem(mWheels[wheel].getCurrentItem());
    }

    public String getTime() {
        return value(0) + "-" + value(1) + "-" + value(2) + " " + value(3) + ":" + value(4) + ":" + value(5);
    }

    public String getTimeOfYMD() {
        return String.format(Locale.getDefault(), "%d-%02d-%02d", value(0), value(1), value(2));
    }

    public String getTimeOfYM() {
        return String.format(Locale.getDefault(), "%d-%02d", value(0), value(1));
    }

    public void setListener(OnTimeChangedListener listener) {
        mListener = listener;
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] labels = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < 6; i++) {
            // A null label leaves that wheel unlabelled here, whereas the library substitutes its
            // default unit text for null.
            mWheels[i].setLabel(labels[i]);
        }
    }

    public void isCenterLabel(boolean centerLabel) {
        for (PickerView wheel : mWheels) {
            wheel.isCenterLabel(centerLabel);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (PickerView wheel : mWheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int color) {
        for (PickerView wheel : mWheels) {
            wheel.setDividerColor(color);
        }
    }

    public void setDividerType(PickerView.DividerType type) {
        for (PickerView wheel : mWheels) {
            wheel.setDividerType(type);
        }
    }

    public void setTextColorOut(int color) {
        for (PickerView wheel : mWheels) {
            wheel.setTextColorOut(color);
        }
    }

    public void setTextColorCenter(int color) {
        for (PickerView wheel : mWheels) {
            wheel.setTextColorCenter(color);
        }
    }

    private static final class NumericAdapter implements WheelAdapter<Integer> {
        private final int mMin, mMax;

        NumericAdapter(int min, int max) {
            mMin = min;
            mMax = max;
        }

        @Override
        public int getItemsCount() {
            return mMax - mMin + 1;
        }

        @Override
        public Integer getItem(int index) {
            return mMin + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - mMin;
        }
    }
}
