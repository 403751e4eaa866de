/*
 * Plays the device's part under Robolectric and prints what the app did, so it can be run by hand
 * while its static helpers also serve the other tests. The run method reads system properties and
 * takes one of two paths. With "removed" set, it feeds PACKAGE_REMOVED to the manifest's receivers
 * and lists the notifications that result. Otherwise it adds a browser, installs the host if
 * asked, and starts the launcher activity. It then prints the activities started, the broadcasts
 * sent, the latest toast and whether the activity is finishing. Robolectric gives each test a
 * fresh application, so the package manager state added here lasts for one test only.
 */
package com.bradaza.appsecurity.theme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.service.notification.StatusBarNotification;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the device's part under Robolectric and prints what the app did.
 * -Dhost.version=N installs the host app at versionCode N (none: not installed) before the launcher
 * starts the app; -Dremoved=PACKAGE (-Dreplacing=true: an update) delivers PACKAGE_REMOVED instead.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Registers the component if it is absent and attaches the filter, adding CATEGORY_DEFAULT
     * because implicit startActivity intents carry that category and would not resolve without it;
     * the caller's filter object is changed in place.
     */
    static void addActivity(String pkg, String name, IntentFilter filter) {
        ComponentName component = new ComponentName(pkg, name);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(component);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** A browser, and activities checked as on a device. */
    static void setUpDevice() {
        // With activity checking on, startActivity throws when nothing resolves, as on a device,
        // so the code's handling of a missing browser is actually exercised.
        shadowOf(app()).checkActivities(true);
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        // The browser answers ACTION_VIEW only for the scheme of PW_MARKET_URL, so it resolves the
        // store page and is the only viewer for that scheme.
        browser.addDataScheme(Uri.parse(BuildConfig.PW_MARKET_URL).getScheme());
        addActivity("browser", "browser.Browser", browser);
    }

    static void installHost(int versionCode, boolean offersSelectTheme) {
        PackageInfo host = new PackageInfo();
        host.packageName = ThemeActivity.COM_BRADAZA_APPSECURITY;
        host.versionCode = versionCode;
        shadowOf(app().getPackageManager()).installPackage(host);
        // The SelectTheme activity is registered only on request, so a started select-theme intent
        // resolves only in the cases that ask for it.
        if (offersSelectTheme) {
            addActivity(host.packageName, host.packageName + ".SelectTheme",
                    new IntentFilter(ThemeActivity.COM_BRADAZA_APPSECURITY_ACTION_SELECT_THEME));
        }
    }

    /** Starts the manifest's launcher activity, as the launcher does. */
    static Activity launch() throws Exception {
        // Taking the launcher intent from the manifest rather than naming a class keeps this in
        // step with whichever activity the manifest marks; with no launcher activity the intent is
        // null and the next line throws.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, and passing the intent makes
        // it what getIntent returns.
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /** Delivers PACKAGE_REMOVED to each receiver that the manifest registers for it. */
    static void remove(String pkg, boolean replacing) throws Exception {
        // The data is a "package:" URI of the removed package, the form the system broadcast uses.
        Intent intent = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", pkg, null));
        intent.putExtra(Intent.EXTRA_REPLACING, replacing);
        // Only receivers whose manifest filter matches are returned; each gets a new instance and
        // a direct onReceive call, so any notification is already posted when this returns.
        for (ResolveInfo info : app().getPackageManager().queryBroadcastReceivers(intent, 0)) {
            Object receiver = Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance();
            ((BroadcastReceiver) receiver).onReceive(app(), intent);
        }
    }

    static StatusBarNotification[] posted() {
        return app().getSystemService(NotificationManager.class).getActiveNotifications();
    }

    @Test
    public void run() throws Exception {
        String removed = System.getProperty("removed");
        if (removed != null) {
            // Boolean.getBoolean is true only when the "replacing" property equals "true"; unset
            // means a plain removal.
            remove(removed, Boolean.getBoolean("replacing"));
            System.out.println("notifications posted: " + posted().length);
            for (StatusBarNotification sbn : posted()) {
                Notification n = sbn.getNotification();
                // The saved intent is the one wrapped by the notification's PendingIntent, which
                // shows what a tap would start.
                Intent tap = shadowOf(n.contentIntent).getSavedIntent();
                System.out.println("id " + sbn.getId() + ": " + n.extras.getString(Notification.EXTRA_TITLE)
                        + " / " + n.extras.getString(Notification.EXTRA_TEXT)
                        + ", auto-cancel " + ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                        + ", tap: " + tap.getAction() + " " + tap.getData());
            }
            return;
        }
        setUpDevice();
        String version = System.getProperty("host.version");
        System.out.println("host app: " + (version == null ? "not installed" : "versionCode " + version));
        if (version != null) {
            int versionCode = Integer.parseInt(version);
            // Only a versionCode below 1782 also gets the SelectTheme activity; for example 1781
            // registers it and 1782 does not.
            installHost(versionCode, versionCode < 1782);
        }
        Activity activity = launch();
        // Each call removes the next started intent, so the loop drains them in the order they
        // were started.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            System.out.println("started activity: " + i.getAction() + " " + i.getData() + " flags=0x"
                    + Integer.toHexString(i.getFlags()) + " extra_package=" + i.getStringExtra("extra_package"));
        }
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            System.out.println("sent broadcast: " + i.getAction() + " extra_package=" + i.getStringExtra("extra_package"));
        }
        // When no toast was shown, the latest toast text is null and prints as "null".
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + "\nfinished: " + activity.isFinishing());
    }
}
