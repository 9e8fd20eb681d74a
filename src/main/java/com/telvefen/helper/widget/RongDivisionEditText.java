/*
 * Keeps phone-number input in the grouped form "3 4 4" by rebuilding the whole text from its
 * digits after every edit. The watcher strips everything but digits, reinserts the group spaces
 * and writes the result back into the same Editable. The formatting flag stops that write-back
 * from formatting again.
 */
package com.telvefen.helper.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Phone number input shown in groups "138 0013 8000". The spaces are part of the text, so callers
 * remove them before use.
 */
public class RongDivisionEditText extends AppCompatEditText {

    private boolean formatting;

    public RongDivisionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // Thirteen characters is eleven digits plus the two group spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.replace below fires afterTextChanged again on the same Editable, so the flag
                // ends that nested call at once.
                if (formatting) {
                    return;
                }
                String digits = s.toString().replaceAll("[^0-9]", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Spaces go before the 4th and 8th digit: "13800138000" becomes "138 0013
                    // 8000", and "1380" becomes "138 0".
                    if (i == 3 || i == 7) {
                        sb.append(' ');
                    }
                    sb.append(digits.charAt(i));
                }
                // When the text already has the right form, nothing is written, so the cursor and
                // the Editable stay as the user left them.
                if (!sb.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), sb);
                    formatting = false;
                }
            }
        });
    }
}
