package com.zaltedex.paymax.stat;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceUtilTest {

    @Test
    public void valueOfAnotherTypeReadsAsTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtil.savePref(context, "stat", "first", "not a number");
        PreferenceUtil.savePref(context, "stat", "second", 42L);

        assertEquals(7L, PreferenceUtil.getPrefAsLong(context, "stat", "first", 7L));
        assertEquals(42L, PreferenceUtil.getPrefAsLong(context, "stat", "second", 7L));
        assertEquals("x", PreferenceUtil.getPrefAsString(context, "stat", "second", "x"));
    }
}
