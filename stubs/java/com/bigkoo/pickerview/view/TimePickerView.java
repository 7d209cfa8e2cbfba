// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels for year, month, day, hour, minute and second (those enabled by the type). The range
 * limits each wheel: at the first year only months from the start month on are offered, and so on.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private Calendar date = Calendar.getInstance();
    private final int[] values = new int[6];
    private final int[] startValues = new int[6];
    private final int[] endValues = new int[6];
    private final WheelView[] wheels = new WheelView[6];
    private final int[] wheelMin = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    /** The date the wheels show when opened. */
    public void setDate(Calendar date) {
        // A null date throws here, while Android-PickerView accepts null and shows the current
        // time.
        this.date = (Calendar) date.clone();
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        Calendar start = options.startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(DEFAULT_START_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar end = options.endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar initial = (Calendar) date.clone();
        if (initial.before(start)) {
            initial = (Calendar) start.clone();
        } else if (initial.after(end)) {
            initial = (Calendar) end.clone();
        }
        for (int i = 0; i < 6; i++) {
            startValues[i] = start.get(FIELDS[i]);
            endValues[i] = end.get(FIELDS[i]);
            values[i] = initial.get(FIELDS[i]);
            wheels[i] = null;
        }
        for (int i = 0; i < 6; i++) {
            if (i < options.type.length && options.type[i]) {
                final int index = i;
                WheelView wheel = newWheel();
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    values[index] = wheelMin[index] + newVal;
                    refresh(index + 1);
                });
                wheels[i] = wheel;
                row.addView(wheel, wheelParams());
                if (options.centerLabel) {
                    TextView unit = new TextView(options.context);
                    unit.setText(UNITS[i]);
                    unit.setTextColor(options.textColorCenter);
                    row.addView(unit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
        refresh(0);
    }

    /** Recomputes the bounds of wheel "from" and every wheel after it, keeping values in range. */
    private void refresh(int from) {
        for (int i = from; i < 6; i++) {
            int min = naturalMin(i);
            int max = naturalMax(i);
            if (i > 0 && sameAsUpTo(startValues, i)) {
                min = Math.max(min, startValues[i]);
            }
            if (i > 0 && sameAsUpTo(endValues, i)) {
                max = Math.min(max, endValues[i]);
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            if (wheels[i] != null) {
                List<String> items = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    int shown = FIELDS[i] == Calendar.MONTH ? v + 1 : v;
                    items.add(options.centerLabel ? String.valueOf(shown) : shown + UNITS[i]);
                }
                wheelMin[i] = min;
                wheels[i].setItems(items, options.timeCyclic);
                wheels[i].setValue(values[i] - min);
            }
        }
    }

    private boolean sameAsUpTo(int[] bound, int count) {
        for (int j = 0; j < count; j++) {
            if (values[j] != bound[j]) {
                return false;
            }
        }
        return true;
    }

    private int naturalMin(int i) {
        switch (i) {
            case 0:
                return startValues[0];
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    private int naturalMax(int i) {
        switch (i) {
            case 0:
                return endValues[0];
            case 1:
                return 11;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    @Override
    protected void onSubmit(View v) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        date = chosen;
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(chosen.getTime(), v);
        }
    }
}
