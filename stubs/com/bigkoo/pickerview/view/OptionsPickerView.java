// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), which no
// registry serves: up to three wheels of options, each level showing the list that belongs to the
// choice on the level before. IPickerViewData items show getPickerViewText(), others toString().
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Three NumberPicker wheels are added and laid out at construction. setPicker fills the first
 * wheel from selectOptions and then fills the levels below it, hiding any level whose list is
 * null. Turning a wheel refills the later levels, keeping their old positions unless restoreItem
 * resets them to 0, then passes the indexes to the change listener, each -1 for an empty level.
 * returnData sends those indexes with clickView.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options, "optionspicker");
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = addWheel();
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(level);
                }
            });
        }
        layoutReady();
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        int[] select = options.selectOptions;
        setValues(wheels[0], 0, texts(items1, 0), select[0]);
        fillLevel2(select[1], select[2]);
    }

    private void fillLevel2(int index2, int index3) {
        wheels[1].setVisibility(items2 == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        setValues(wheels[1], 0, texts(at(items2, index(0)), 1), index2);
        fillLevel3(index3);
    }

    private void fillLevel3(int index3) {
        wheels[2].setVisibility(items3 == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        setValues(wheels[2], 0, texts(at(at(items3, index(0)), index(1)), 2), index3);
    }

    private void onWheelChanged(int level) {
        if (level == 0) {
            fillLevel2(options.restoreItem ? 0 : wheels[1].getValue(), options.restoreItem ? 0 : wheels[2].getValue());
        } else if (level == 1) {
            fillLevel3(options.restoreItem ? 0 : wheels[2].getValue());
        }
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(index(0), index(1), index(2));
        }
    }

    /** The chosen index on a level, or -1 when that level has no items. */
    private int index(int level) {
        List<?> list = level == 0 ? items1 : level == 1 ? at(items2, index(0)) : at(at(items3, index(0)), index(1));
        return list == null || list.isEmpty() ? -1 : wheels[level].getValue();
    }

    private static <E> E at(List<E> list, int i) {
        return list == null || i < 0 || i >= list.size() ? null : list.get(i);
    }

    private String[] texts(List<?> list, int level) {
        if (list == null) return new String[0];
        String label = options.labels != null && options.labels[level] != null ? options.labels[level] : "";
        String[] texts = new String[list.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = list.get(i);
            texts[i] = (item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item)) + label;
        }
        return texts;
    }

    /** Passes the current choice to the select listener. */
    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(index(0), index(1), index(2), clickView);
        }
    }
}
