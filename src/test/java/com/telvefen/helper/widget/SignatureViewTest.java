/*
 * Checks that SignatureView.getBitMap gives null both before anything is drawn and after a drawn
 * stroke is cleared.
 */
package com.telvefen.helper.widget;

import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * SignatureActivity refuses to confirm while the pad gives no picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignatureViewTest {

    @Test
    public void givesNoPictureBeforeDrawingOrAfterClearing() {
        SignatureView view = new SignatureView(RuntimeEnvironment.getApplication(), null);
        // The view needs a size before the touch points can land in it.
        view.layout(0, 0, 200, 100);
        assertNull(view.getBitMap());

        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 70, 0));
        // Clearing after a full stroke must bring the view back to giving no picture.
        view.clear();
        assertNull(view.getBitMap());
    }
}
