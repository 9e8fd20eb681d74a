// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), which no registry
// serves: wheels for year, month, day, hour, minute and second (shown as the builder's type says),
// the days following the chosen month, the result kept inside the builder's date range.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options, "timepicker");
        Calendar start = options.startDate, end = options.endDate;
        Calendar date = Calendar.getInstance();
        if (options.date != null) date.setTimeInMillis(options.date.getTimeInMillis());
        int startYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int endYear = end != null ? end.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker != wheels[2]) updateDays();
                if (TimePickerView.this.options.timeSelectChangeListener != null) {
                    TimePickerView.this.options.timeSelectChangeListener.onTimeSelectChanged(getDate());
                }
            }
        };
        for (int i = 0; i < 6; i++) {
            // Each wheel is a platform NumberPicker, not the library's own WheelView.
            wheels[i] = addWheel();
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            // Months and days span their full ranges even in the start and end years, unlike the
            // library, which narrows them at the range ends; a date outside the range is moved to
            // the nearest bound in getDate instead.
            setValues(wheels[i], ranges[i][0], numbers(ranges[i][0], ranges[i][1], LABELS[i]), value);
            wheels[i].setVisibility(options.type[i] ? NumberPicker.VISIBLE : NumberPicker.GONE);
            wheels[i].setOnValueChangedListener(changed);
        }
        updateDays();
        layoutReady();
    }

    private static String[] numbers(int from, int to, String label) {
        String[] texts = new String[to - from + 1];
        for (int i = 0; i < texts.length; i++) texts[i] = (from + i) + label;
        return texts;
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wheels[2].getMaxValue() != days) {
            setValues(wheels[2], 1, numbers(1, days, LABELS[2]), wheels[2].getValue());
        }
    }

    /** The date on the wheels, moved into the builder's range when it falls outside. */
    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        if (options.startDate != null && c.before(options.startDate)) return options.startDate.getTime();
        if (options.endDate != null && c.after(options.endDate)) return options.endDate.getTime();
        return c.getTime();
    }

    /** Passes the date on the wheels to the select listener. */
    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getDate(), clickView);
        }
    }
}
