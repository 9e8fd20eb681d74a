// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener),
// which no registry serves: called with the chosen index of each level (-1 for a level without
// items) and the view the picker was shown for.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
