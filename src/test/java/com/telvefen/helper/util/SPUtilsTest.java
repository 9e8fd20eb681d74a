package com.telvefen.helper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SPUtilsTest {

    /**
     * SplashActivity writes the first-run role only when user_type is empty and role_lawyer
     * reads -1; the login gates read an unset is_login as false.
     */
    @Test
    public void unsetValuesReadAsFirstRunDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(-1, SPUtils.getInt(context, "role_lawyer"));
        assertEquals("", SPUtils.getString(context, "user_type"));
        assertEquals("0", SPUtils.getString(context, "user_id", "0"));
        assertFalse(SPUtils.getBoolean(context, "is_login"));

        SPUtils.putInt(context, "role_lawyer", 1);
        SPUtils.putBoolean(context, "is_login", true);
        assertEquals(1, SPUtils.getInt(context, "role_lawyer"));
        assertTrue(SPUtils.getBoolean(context, "is_login"));
    }
}
