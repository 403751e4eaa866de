/*
 * Runs the launcher activity for each host case. With no host, it opens the store page and shows a
 * toast. With no browser, it still shows the toast. A host at versionCode 1782 or above gets one
 * APPLY_THEME broadcast. A lower host gets the SelectTheme activity, or the store page when it has
 * none. Every case ends with the activity finishing.
 */
package com.bradaza.appsecurity.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts with the browser installed and activity checking on; tests that need
        // less remove it themselves.
        Launch.setUpDevice();
    }

    private static Intent nextStarted() {
        return shadowOf(Launch.app()).getNextStartedActivity();
    }

    private static List<Intent> broadcasts() {
        return shadowOf(Launch.app()).getBroadcastIntents();
    }

    private static void assertStorePageOpened(Activity activity) {
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(BuildConfig.PW_MARKET_URL, store.getDataString());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        // Masking compares only these three flags, so any other flag the activity sets does not
        // fail the test.
        assertEquals(flags, store.getFlags() & flags);
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoHostOpensTheStorePageAndSaysSo() throws Exception {
        assertStorePageOpened(Launch.launch());
        assertTrue(broadcasts().isEmpty());
    }

    @Test
    public void withNoHostAndNothingToViewTheStorePageStillSaysSoAndFinishes() throws Exception {
        // Removing the browser leaves the store URL unresolvable; with activity checking on the
        // start would throw, so passing shows the activity copes with that failure.
        shadowOf(Launch.app().getPackageManager()).removeActivity(new ComponentName("browser", "browser.Browser"));
        Activity activity = Launch.launch();
        assertNull(nextStarted());
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hostFrom1782GetsOneApplyThemeBroadcast() throws Exception {
        Launch.installHost(1782, false);
        Activity activity = Launch.launch();
        assertEquals(1, broadcasts().size());
        // The action is the host package name plus ".action.APPLY_THEME", and the extra names this
        // app's package.
        assertEquals(ThemeActivity.COM_BRADAZA_APPSECURITY + ".action.APPLY_THEME", broadcasts().get(0).getAction());
        assertEquals(activity.getPackageName(), broadcasts().get(0).getStringExtra("extra_package"));
        assertNull(nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hostBelow1782GetsTheSelectThemeActivity() throws Exception {
        Launch.installHost(1781, true);
        Activity activity = Launch.launch();
        Intent select = nextStarted();
        assertEquals(ThemeActivity.COM_BRADAZA_APPSECURITY_ACTION_SELECT_THEME, select.getAction());
        assertEquals(activity.getPackageName(), select.getStringExtra("extra_package"));
        assertNull(ShadowToast.getLatestToast());
        assertTrue(broadcasts().isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hostBelow1782WithoutSelectThemeFallsBackToTheStorePage() throws Exception {
        // The host is older than 1782 but offers no SelectTheme activity, so the select intent
        // cannot resolve and the store page is the fallback.
        Launch.installHost(1781, false);
        assertStorePageOpened(Launch.launch());
    }
}
