package com.telvefen.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * On/off switch; listeners get the CompoundButton callback.
 */
public class ToggleButton extends Switch {

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
