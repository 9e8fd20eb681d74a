/*
 * Builds the shared progress dialog. The Builder keeps the context, and build returns a new dialog
 * whose only content is a ProgressBar.
 */
package com.telvefen.helper.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * Dialogs shared by the screens.
 */
public class DialogBundle {

    /**
     * A spinner over the screen while a request or an upload runs.
     */
    public static class ProgressDialog extends Dialog {

        /**
         * Private, so dialogs come only from Builder.build.
         */
        private ProgressDialog(Context context) {
            super(context);
            setContentView(new ProgressBar(context));
            // getWindow can be null, hence the check. The transparent background shows the bar
            // alone, without a dialog frame.
            if (getWindow() != null) {
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Touches outside do not close it; the back key still can, as cancelable is left at
            // its default.
            setCanceledOnTouchOutside(false);
        }

        public static class Builder {
            private final Context context;

            public Builder(Context context) {
                this.context = context;
            }

            public ProgressDialog build() {
                return new ProgressDialog(context);
            }
        }
    }
}
