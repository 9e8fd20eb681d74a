// Stand-in for the Bugtags SDK (com.bugtags.library), which no registry serves. Bugtags is a
// crash-report and bug-feedback service; it is not rebuilt, so these hooks do nothing.
package com.bugtags.library;

import android.app.Activity;
import android.view.MotionEvent;

public class Bugtags {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
