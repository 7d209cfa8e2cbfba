// Stand-in for WheelPicker (com.aigestudio.wheelpicker), written for this project.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Three wheels (year, month, day), each followed by its unit label (年, 月, 日). The day wheel
 * offers only the days of the chosen month. It starts on today's date.
 */
public class WheelDatePicker extends LinearLayout {

    private static final int DEFAULT_YEAR_START = 1900;
    private static final int DEFAULT_YEAR_END = 2100;

    private final WheelPicker yearPicker;
    private final WheelPicker monthPicker;
    private final WheelPicker dayPicker;
    private final TextView textViewYear;
    private final TextView textViewMonth;
    private final TextView textViewDay;

    private int yearStart = DEFAULT_YEAR_START;
    private int yearEnd = DEFAULT_YEAR_END;
    private boolean cyclic;
    private boolean atmospheric;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        yearPicker = new WheelPicker(context);
        textViewYear = unitLabel("年");
        monthPicker = new WheelPicker(context);
        textViewMonth = unitLabel("月");
        dayPicker = new WheelPicker(context);
        textViewDay = unitLabel("日");
        addView(yearPicker);
        addView(textViewYear);
        addView(monthPicker);
        addView(textViewMonth);
        addView(dayPicker);
        addView(textViewDay);

        List<Integer> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m);
        }
        monthPicker.setData(months);
        Calendar today = Calendar.getInstance();
        fillYears();
        yearPicker.setSelectedItemPosition(today.get(Calendar.YEAR) - yearStart, false);
        monthPicker.setSelectedItemPosition(today.get(Calendar.MONTH), false);
        fillDays();
        dayPicker.setSelectedItemPosition(today.get(Calendar.DAY_OF_MONTH) - 1, false);

        WheelPicker.OnItemSelectedListener refreshDays = (picker, data, position) -> fillDays();
        yearPicker.setOnItemSelectedListener(refreshDays);
        monthPicker.setOnItemSelectedListener(refreshDays);
    }

    private TextView unitLabel(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        return label;
    }

    // ------------------------------------------------------------------ date

    /** The date shown in the middle of the three wheels (time of day 00:00). */
    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear(), monthPicker.getCurrentItemPosition(), dayPicker.getCurrentItemPosition() + 1);
        return calendar.getTime();
    }

    public void setYearStart(int yearStart) {
        setYearRange(yearStart, Math.max(yearStart, yearEnd));
    }

    public void setYearEnd(int yearEnd) {
        setYearRange(Math.min(yearStart, yearEnd), yearEnd);
    }

    public void setSelectedYear(int year) {
        yearPicker.setSelectedItemPosition(Math.max(yearStart, Math.min(year, yearEnd)) - yearStart, false);
        fillDays();
    }

    private void setYearRange(int start, int end) {
        int year = selectedYear();
        yearStart = start;
        yearEnd = end;
        fillYears();
        setSelectedYear(year);
    }

    private int selectedYear() {
        return yearStart + yearPicker.getCurrentItemPosition();
    }

    private void fillYears() {
        List<Integer> years = new ArrayList<>();
        for (int y = yearStart; y <= yearEnd; y++) {
            years.add(y);
        }
        yearPicker.setData(years);
    }

    /** Offers the days of the selected month, keeping the chosen day when it still exists. */
    private void fillDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(selectedYear(), monthPicker.getCurrentItemPosition(), 1);
        int dayCount = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayPicker.getData().size() == dayCount) {
            return;
        }
        List<Integer> days = new ArrayList<>();
        for (int d = 1; d <= dayCount; d++) {
            days.add(d);
        }
        dayPicker.setData(days);
    }

    // ------------------------------------------------------------------ labels and appearance

    public TextView getTextViewYear() {
        return textViewYear;
    }

    public TextView getTextViewMonth() {
        return textViewMonth;
    }

    public TextView getTextViewDay() {
        return textViewDay;
    }

    /** Item text size of the three wheels, in pixels. */
    public void setItemTextSize(int sizePx) {
        yearPicker.setItemTextSize(sizePx);
        monthPicker.setItemTextSize(sizePx);
        dayPicker.setItemTextSize(sizePx);
    }

    public int getItemTextColor() {
        return yearPicker.getItemTextColor();
    }

    public void setItemTextColor(int color) {
        yearPicker.setItemTextColor(color);
        monthPicker.setItemTextColor(color);
        dayPicker.setItemTextColor(color);
    }

    public int getVisibleItemCount() {
        return yearPicker.getVisibleItemCount();
    }

    public void setVisibleItemCount(int count) {
        yearPicker.setVisibleItemCount(count);
        monthPicker.setVisibleItemCount(count);
        dayPicker.setVisibleItemCount(count);
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        yearPicker.setCyclic(cyclic);
        monthPicker.setCyclic(cyclic);
        dayPicker.setCyclic(cyclic);
    }

    public boolean isAtmospheric() {
        return atmospheric;
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        yearPicker.setAtmospheric(atmospheric);
        monthPicker.setAtmospheric(atmospheric);
        dayPicker.setAtmospheric(atmospheric);
    }
}
