// Part of the stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves:
// the dialog both pickers share. It holds either the layout given to setLayoutRes (handed to its
// CustomListener) or a bar with cancel, title and confirm, and a row of NumberPicker wheels, put
// into the custom layout's container view when it has one.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {

    protected final PickerOptions options;
    protected View clickView;
    private final Dialog dialog;
    private final FrameLayout container;
    private final ViewGroup wheelParent;
    private View customView;

    protected BasePickerView(PickerOptions options, String containerIdName) {
        this.options = options;
        Context context = options.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColor != 0 ? options.bgColor : Color.WHITE);
        container.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ViewGroup parent = null;
        if (options.layoutRes != 0) {
            customView = LayoutInflater.from(context).inflate(options.layoutRes, content, false);
            content.addView(customView);
            int id = context.getResources().getIdentifier(containerIdName, "id", context.getPackageName());
            View found = id != 0 ? customView.findViewById(id) : null;
            if (found instanceof ViewGroup) parent = (ViewGroup) found;
        } else {
            content.addView(buildTopBar(context));
        }
        if (parent == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            content.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            parent = row;
        }
        wheelParent = parent;
        dialog.setContentView(container);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
    }

    private View buildTopBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消", options.cancelColor);
        TextView title = barText(context, options.title, options.titleColor);
        TextView submit = barText(context, "确定", options.submitColor);
        title.setGravity(Gravity.CENTER);
        if (options.titleSize > 0) title.setTextSize(options.titleSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.cancelListener != null) options.cancelListener.onClick(v);
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private static TextView barText(Context context, String text, int color) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(text == null ? "" : text);
        tv.setTextColor(color != 0 ? color : Color.BLACK);
        return tv;
    }

    /** Adds one wheel to the wheel container, sharing its width with the others. */
    protected NumberPicker addWheel() {
        // The wheels here are platform NumberPickers, while Android-PickerView draws its own
        // WheelView, so the wheel styling the builders accept has nowhere to go.
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (wheelParent instanceof LinearLayout) {
            wheelParent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        } else {
            wheelParent.addView(wheel);
        }
        return wheel;
    }

    /** Called by a subclass once its wheels are in place: hands the custom layout to its listener. */
    protected void layoutReady() {
        if (customView != null && options.customListener != null) {
            options.customListener.customLayout(customView);
        }
    }

    /** Shows values (at least one, blank when empty) with the wheel's values running from min. */
    protected static void setValues(NumberPicker wheel, int min, String[] values, int value) {
        if (values.length == 0) values = new String[]{""};
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(min + values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(min, Math.min(value, min + values.length - 1)));
    }

    public abstract void returnData();

    /**
     * This stub always shows a Dialog, only moved to the bottom when isDialog is false;
     * Android-PickerView instead adds a non-dialog picker to the activity's decor view.
     */
    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null && !options.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Shows the picker for v, which the select listener then receives. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
