// Part of the stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves:
// the settings a builder collects and its picker view reads.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;

    public String title;
    public int titleColor, titleSize, submitColor, cancelColor, bgColor;
    public boolean outSideCancelable = true;
    public boolean isDialog;
    public int layoutRes;
    public CustomListener customListener;

    // Options picker
    public String[] labels;
    public int[] selectOptions = {0, 0, 0};
    public boolean restoreItem;

    // Time picker: shown wheels are year, month, day, hour, minute, second.
    public Calendar date, startDate, endDate;
    public boolean[] type = {true, true, true, false, false, false};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
