package com.bigkoo.pickerview.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The region, group and date pickers of the forms hand the user's choice to the screens through
 * returnData, also when a custom layout replaces the picker's own buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PickerViewTest {

    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            if (view.getVisibility() == View.VISIBLE) out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<NumberPicker> shownWheels(BasePickerView picker) {
        List<NumberPicker> out = new ArrayList<>();
        wheels(picker.getDialog().getWindow().getDecorView(), out);
        return out;
    }

    /** Turns a wheel as a user would: the value changes and the wheel's listener hears of it. */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    @Test
    public void twoLevelOptionsFollowTheChoiceAndReturnIndexes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] chosen = new int[3];
        final View[] custom = new View[1];
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity,
                (o1, o2, o3, v) -> { chosen[0] = o1; chosen[1] = o2; chosen[2] = o3; })
                .setLayoutRes(android.R.layout.simple_list_item_1, v -> custom[0] = v)
                .build();
        picker.setPicker(Arrays.asList("浙江", "江苏"),
                Arrays.asList(Arrays.asList("杭州"), Arrays.asList("南京", "苏州", "无锡")));
        picker.show();
        assertTrue(custom[0] instanceof TextView);

        List<NumberPicker> wheels = shownWheels(picker);
        assertEquals(2, wheels.size());
        turn(wheels.get(0), 1);
        assertEquals(2, wheels.get(1).getMaxValue());
        turn(wheels.get(1), 2);
        picker.returnData();
        assertArrayEquals(new int[]{1, 2, -1}, chosen);
    }

    @Test
    public void dateWheelsReturnTheChosenDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Date[] chosen = new Date[1];
        Calendar date = Calendar.getInstance();
        date.set(2023, 1, 10);
        Calendar start = Calendar.getInstance();
        start.set(1950, 0, 1);
        Calendar end = Calendar.getInstance();
        end.set(2050, 0, 1);
        TimePickerView picker = new TimePickerBuilder(activity, (d, v) -> chosen[0] = d)
                .setDate(date).setRangDate(start, end)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        picker.show();

        List<NumberPicker> wheels = shownWheels(picker);
        assertEquals(3, wheels.size());
        turn(wheels.get(0), 2024);
        assertEquals(29, wheels.get(2).getMaxValue());
        turn(wheels.get(2), 29);
        picker.returnData();
        assertEquals("2024-02-29", new SimpleDateFormat("yyyy-MM-dd").format(chosen[0]));
    }
}
