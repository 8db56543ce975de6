/*
 * Checks MD5.encrypt32 and MD5.encrypt16 against "abc"; the expected 16-character digest is the
 * middle 16 characters of the 32-character one.
 */
package jd.wjlogin_sdk.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MD5Test {

    @Test
    public void digestsOfAKnownString() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.encrypt32("abc"));
        assertEquals("3cd24fb0d6963f7d", MD5.encrypt16("abc"));
    }
}
