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
        assertTrue(Utils.isMobileNO("13800138000"));
        assertTrue(Utils.isMobileNO("19912345678"));
        assertFalse(Utils.isMobileNO("12800138000"));
        assertFalse(Utils.isMobileNO("1380013800"));
        assertFalse(Utils.isMobileNO("138 0013 8000"));
        assertFalse(Utils.isMobileNO(null));
    }

    @Test
    public void idCardNumbers() {
        assertEquals("", Utils.IDCardValidate("11010519491231002X"));
        assertEquals("", Utils.IDCardValidate("11010519491231002x"));
        assertEquals("", Utils.IDCardValidate("440304199001011233"));
        assertNotEquals("", Utils.IDCardValidate("440304199001011234"));
        assertNotEquals("", Utils.IDCardValidate("440304199002301233"));
        assertNotEquals("", Utils.IDCardValidate("990304199001011233"));
        assertNotEquals("", Utils.IDCardValidate("4403041990010112"));
    }

    @Test
    public void repeatTapWithinIntervalIsDropped() throws InterruptedException {
        Utils.isFastrequest(0);
        assertTrue(Utils.isFastrequest(60000));
        Thread.sleep(30);
        assertFalse(Utils.isFastrequest(10));
    }
}
