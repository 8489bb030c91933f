/*
 * JUnit 4 checks of ValidatorUtil. A mobile number must be eleven digits and start with 13 to 19.
 * Every password given to isPswLength must be 6 to 20 characters long. Null and empty arguments
 * count as empty.
 */
package com.ellavik.neiquan.huawuyuan.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorUtilTest {

    @Test
    public void mobileIsElevenDigitsFrom13To19() {
        assertTrue(ValidatorUtil.isMobile("13800000000"));
        assertTrue(ValidatorUtil.isMobile("19912345678"));
        assertFalse(ValidatorUtil.isMobile("12800000000"));
        assertFalse(ValidatorUtil.isMobile("1380000000"));
        assertFalse(ValidatorUtil.isMobile("138000000001"));
        assertFalse(ValidatorUtil.isMobile("1380000000a"));
        assertFalse(ValidatorUtil.isMobile(null));
    }

    @Test
    public void passwordsMustAllBeSixToTwentyLong() {
        assertTrue(ValidatorUtil.isPswLength("123456", "12345678901234567890"));
        assertFalse(ValidatorUtil.isPswLength("123456", "12345"));
        // A single overlong password fails the whole call, even when the others are valid. Here
        // the third argument is 21 characters.
        assertFalse(ValidatorUtil.isPswLength("123456", "123456", "123456789012345678901"));
    }

    @Test
    public void anyEmptyFieldCountsAsEmpty() {
        assertTrue(ValidatorUtil.isEmptyMore("a", "", "b"));
        assertTrue(ValidatorUtil.isEmptyMore("a", null));
        // A space is not empty for isEmptyMore or isEmpty. Only isEmptyIgnoreBlank counts
        // whitespace, such as the tab below, as empty.
        assertFalse(ValidatorUtil.isEmptyMore("a", " "));
        assertTrue(ValidatorUtil.isEmptyIgnoreBlank(" \t"));
        assertFalse(ValidatorUtil.isEmpty(" "));
    }
}
