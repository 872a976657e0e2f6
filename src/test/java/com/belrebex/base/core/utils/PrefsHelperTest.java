/*
 * Tests that values written for a user through the helper survive a new instance, and that a write
 * made before any user id is set is not kept. setUp clears the cached "userid" and resets the
 * session and the helper, so each test starts with no user. tearDown resets both again.
 */
package com.belrebex.base.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belrebex.component.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Before
    public void setUp() {
        AppContext.setApplication(RuntimeEnvironment.getApplication());
        PrefsHelper.getCache().remove("userid");
        UserSession.getInstance().reset();
        PrefsHelper.getInstance().reset();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().reset();
        PrefsHelper.getInstance().reset();
    }

    @Test
    public void valueWrittenForAUserIsReadByANewInstance() {
        UserSession.getInstance().setUserId("42");
        PrefsHelper.getInstance().putString2("greeting", "hello");
        PrefsHelper.getInstance().putInt2("count", 7);

        // After reset, getInstance builds a new helper, so the reads below come from what was
        // stored for user 42.
        PrefsHelper.getInstance().reset();

        PrefsHelper fresh = PrefsHelper.getInstance();
        assertEquals("hello", fresh.getString("greeting"));
        assertEquals(7, fresh.getInt("count"));
    }

    @Test
    public void stringWithADefaultIsReadFromTheUserFileOfANewInstance() {
        UserSession.getInstance().setUserId("44");
        PrefsHelper.getInstance().putString2("BIRTHDAY", "1990-01-02");

        PrefsHelper.getInstance().reset();

        assertEquals("1990-01-02", PrefsHelper.getInstance().getStringWithDefault("BIRTHDAY", ""));
    }

    @Test
    public void valueWrittenBeforeAUserIsKnownIsDropped() {
        // No user id is set yet, so this value must be gone once user 43 is set and the helper
        // rebuilt.
        PrefsHelper.getInstance().putString2("greeting", "hello");

        UserSession.getInstance().setUserId("43");
        PrefsHelper.getInstance().reset();

        assertFalse(PrefsHelper.getInstance().contains("greeting"));
    }
}
