package com.scwang.smartrefresh.layout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The list screens load their first page through autoRefresh and the next pages through a pull
 * up at the end of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmartRefreshLayoutTest {

    private static void pull(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            float y = fromY + (toY - fromY) * i / 4;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void autoRefreshAndPullUpCallTheListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        View list = new View(activity);
        list.setClickable(true); // takes the touch like a list does, so the layout must intercept
        layout.addView(list);
        activity.setContentView(layout);
        final int[] calls = new int[2];
        layout.autoRefresh();
        layout.setOnRefreshListener(r -> calls[0]++);
        layout.setOnLoadMoreListener(r -> calls[1]++);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
        layout.finishRefresh();

        pull(layout, 400, 100);
        assertEquals(1, calls[1]);
        layout.finishLoadMore(true);

        layout.setEnableLoadMore(false);
        pull(layout, 400, 100);
        assertEquals(1, calls[1]);
        assertEquals(1, calls[0]);
    }
}
