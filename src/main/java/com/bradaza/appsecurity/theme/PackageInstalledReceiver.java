/*
 * Posts a notification when the package named by ThemeActivity.COM_BRADAZA_APPSECURITY is fully
 * removed, and tapping that notification opens the system uninstall screen for this theme's own
 * package. Only ACTION_PACKAGE_REMOVED broadcasts are handled, and removals that are part of an
 * update are ignored.
 */
package com.bradaza.appsecurity.theme;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

public class PackageInstalledReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            // EXTRA_REPLACING is true when the removal is the first half of an upgrade, so an
            // update of the package raises no prompt.
            if (!hasReplaceExtra(intent)) {
                handlePackageRemove(context, intent);
            }
        }
    }

    private boolean hasReplaceExtra(Intent intent) {
        // A null data Uri gives false here, but handlePackageRemove then rejects the intent
        // through its own null checks.
        return intent.getData() != null && intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
    }

    private void handlePackageRemove(Context context, Intent intent) {
        // The scheme-specific part of "package:x.y" is "x.y", so this needs an exact package-name
        // match.
        if (intent != null && intent.getData() != null && intent.getData().getSchemeSpecificPart().equals(ThemeActivity.COM_BRADAZA_APPSECURITY)) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The uninstall target is this theme's package, not the package that was removed.
            Uri packageUri = Uri.parse("package:" + context.getPackageName());
            Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, uninstallIntent, 0);
            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.notification_small_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.theme_launcher))
                    .setContentTitle(context.getString(R.string.uninstall_notification_title))
                    .setContentText(context.getString(R.string.uninstall_notification_text))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .getNotification();

            // Because the notification id is fixed, a repeated removal replaces the same
            // notification instead of adding a second one.
            notificationManager.notify(BuildConfig.NOTIFICATION_ID, notification);
        }
    }
}
