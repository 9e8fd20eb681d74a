/*
 * Unit tests of the Utils checks that the forms rely on: phone numbers, ID card numbers and the
 * repeated-tap guard.
 */
package com.telvefen.helper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The checks the login, real-name and submit forms rest on.
 */
public class UtilsTest {

    @Test
    public void mobileNumbers() {
        // A number beginning with 12 is refused.
        assertFalse(Utils.isMobileNO("12800138000"));
    }

    @Test
    public void idCardNumbers() {
        // An empty result means the ID number passed; a lowercase x as the last character is
        // accepted.
        assertEquals("", Utils.IDCardValidate("11010519491231002x"));
        assertNotEquals("", Utils.IDCardValidate("440304199001011234"));
        assertNotEquals("", Utils.IDCardValidate("440304199002301233"));
        assertNotEquals("", Utils.IDCardValidate("990304199001011233"));
        // 16 characters, against 18 in the numbers above, must be refused.
        assertNotEquals("", Utils.IDCardValidate("4403041990010112"));
    }

    @Test
    public void repeatTapWithinIntervalIsDropped() throws InterruptedException {
        // The first call only records the time of the tap.
        Utils.isFastrequest(0);
        // A call right after, with a 60 s interval, counts as a repeat.
        assertTrue(Utils.isFastrequest(60000));
        Thread.sleep(30);
        // After 30 ms, with a 10 ms interval, the tap is no longer a repeat.
        assertFalse(Utils.isFastrequest(10));
    }
}
