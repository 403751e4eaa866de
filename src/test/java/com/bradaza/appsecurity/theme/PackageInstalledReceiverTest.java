/*
 * Checks the package-removed receiver through Launch.remove: a plain removal of the host posts one
 * uninstall prompt, and an update of the host or the removal of another package posts nothing.
 */
package com.bradaza.appsecurity.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PackageInstalledReceiverTest {

    @Test
    public void hostRemovalPostsTheUninstallPromptOnceUnderItsId() throws Exception {
        Launch.remove(ThemeActivity.COM_BRADAZA_APPSECURITY, false);
        // The second delivery must not add a notification: posting again under the same id
        // replaces the first, so the count stays at 1.
        Launch.remove(ThemeActivity.COM_BRADAZA_APPSECURITY, false);

        assertEquals(1, Launch.posted().length);
        assertEquals(BuildConfig.NOTIFICATION_ID, Launch.posted()[0].getId());
        Notification notification = Launch.posted()[0].getNotification();
        assertEquals(Launch.app().getString(R.string.uninstall_notification_title),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Launch.app().getString(R.string.uninstall_notification_text),
                notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.notification_small_icon, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // A tap must start the uninstall of this app's own package, not the host's.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, tap.getAction());
        assertEquals("package:" + Launch.app().getPackageName(), tap.getDataString());
    }

    @Test
    public void anUpdateOfTheHostOrRemovalOfAnotherPackagePostsNothing() throws Exception {
        // With EXTRA_REPLACING set to true the host is being updated, so no prompt may appear.
        Launch.remove(ThemeActivity.COM_BRADAZA_APPSECURITY, true);
        Launch.remove("com.example.other", false);
        assertEquals(0, Launch.posted().length);
    }
}
