/*
 * Shows a calendar starting on the caller's day and keeps the chosen day in mSelected as a
 * midnight timestamp. onCreate rounds the incoming time down to midnight, the date listener
 * replaces it on each tap, and the right title action returns it.
 */
package com.fenlera.xiaolai.ui.training;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.EmptyContract;
import com.fenlera.xiaolai.mvp.EmptyPresenter;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;

import java.util.Calendar;

/**
 * Picks the day of a booking. Opened with the current choice in "DATA" (ms); the picked day goes
 * back as RESULT_OK with "calendarSelect" (ms, midnight of that day), kept on "确定".
 */
public class CalendarSelectActivity extends MVPBaseActivity<EmptyContract.View, EmptyPresenter>
        implements EmptyContract.View {

    private CalendarView calendarView;

    /**
     * Midnight, local time, of the chosen day, so an untouched calendar returns the same form as a
     * tapped one.
     */
    private long mSelected;

    @Override
    protected int getLayout() {
        return R.layout.activity_calendar_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择日期");
        setRightTitleText("确定");
        calendarView = findViewById(R.id.calendar_view);
        // Without "DATA" the calendar opens on the current day.
        mSelected = getIntent().getLongExtra("DATA", System.currentTimeMillis());
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(mSelected);
        // Clearing hour through millisecond turns, say, 14:30 on a day into 00:00 of that day.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        mSelected = start.getTimeInMillis();
        calendarView.setDate(mSelected);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes the time fields, so set(year, month, day) yields midnight. The month
            // is zero-based both in the listener and in Calendar.
            calendar.clear();
            calendar.set(year, month, dayOfMonth);
            mSelected = calendar.getTimeInMillis();
        });
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ll_base_right_titlebar_container) {
            // Returns mSelected as it stands, which is the opening day if nothing was tapped.
            setResult(RESULT_OK, new Intent().putExtra("calendarSelect", mSelected));
            finish();
        }
    }
}
