/*
 * Checks that the flags and tokens LauncherService stores persist: a first instance sees no
 * privacy agreement and an empty cached version, then writes the agreement, a version and three
 * tokens. A second instance, like a new app start, reads each back under its own key; the
 * AppBackend rule supplies the app environment.
 */
package com.jd.jdmerchants.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jd.jdmerchants.testing.AppBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start-up flags LauncherService stores are unset on a first start (the push token is set by the
 * push start itself) and read back, each under its own key, by a service made later (a new start of the app).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherServiceTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void flagsAndTokensStartUnsetAndAreKeptForTheNextStart() {
        LauncherService first = new LauncherService();
        assertFalse(first.isPrivacyAgreed());
        // An unset version reads as an empty string, not null.
        assertEquals("", first.getCachedAppVersion());

        first.setPrivacyAgreed();
        first.cacheCurrentAppVersion("2.6.1");
        first.setJdToken("jd-token");
        first.setJiguangToken("jg-token");
        first.setJiGuangPushId("jg-push-id");

        // A fresh instance shares no fields with the first, so every value below has to come from
        // storage.
        LauncherService next = new LauncherService();
        assertTrue(next.isPrivacyAgreed());
        assertEquals("2.6.1", next.getCachedAppVersion());
        assertEquals("jd-token", next.getJdToken());
        assertEquals("jg-token", next.getJiguangToken());
        assertEquals("jg-push-id", next.getJiGuangPushId());
    }
}
