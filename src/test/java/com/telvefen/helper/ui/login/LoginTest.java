/*
 * Checks that signing in with the code the server sent saves the phone and a non-empty access
 * token.
 */
package com.telvefen.helper.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.telvefen.helper.Jobs;
import com.telvefen.helper.ServerRunner;
import com.telvefen.helper.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(ServerRunner.class)
public class LoginTest {

    @Test
    public void codeTheServerSentSignsIn() {
        Jobs.login("13800000001");
        // The phone used to sign in must be stored under login_phone.
        assertEquals("13800000001", SPUtils.getString(RuntimeEnvironment.getApplication(), "login_phone"));
        assertFalse(SPUtils.getString(RuntimeEnvironment.getApplication(), "access_token").isEmpty());
    }
}
