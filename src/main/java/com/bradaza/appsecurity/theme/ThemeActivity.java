/*
 * Hands this theme to the host package and then closes. If the host is installed, its version
 * picks the route: versions below 1782 get an activity started with the select_theme action, and
 * later versions get an APPLY_THEME broadcast. Both routes pass this package's name in
 * "extra_package". If the host is missing, or the hand-off throws, the activity opens the market
 * URL and shows a toast instead. The activity finishes on every path.
 */
package com.bradaza.appsecurity.theme;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

public class ThemeActivity extends Activity {


    /**
     * Also used by PackageInstalledReceiver to recognise removal of the host package.
     */
    public static final String COM_BRADAZA_APPSECURITY = "com.bradaza.appsecurity";
    public static final String COM_BRADAZA_APPSECURITY_ACTION_SELECT_THEME = "com.bradaza.appsecurity.action.select_theme";
    private static final String ACTION_APPLY_THEME = "com.bradaza.appsecurity.action.APPLY_THEME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (pwInstalled()) {
            try {
                // For example, versionCode 1781 takes the activity route and 1782 takes the
                // broadcast route.
                if (isSupportMode()) {
                    Intent intent = new Intent(COM_BRADAZA_APPSECURITY_ACTION_SELECT_THEME);
                    intent.putExtra("extra_package", getPackageName());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ACTION_APPLY_THEME);
                    intent.putExtra("extra_package", getPackageName());
                    sendBroadcast(intent);
                }
                finish();
            } catch (Exception e) {
                // Any exception from the hand-off, such as no activity matching the select_theme
                // action, falls back to the market page.
                openMarket();
            }
        } else {
            openMarket();

        }
    }

    private void openMarket() {

        Uri marketUri = Uri.parse(BuildConfig.PW_MARKET_URL);
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This retries the same URL with no flags; when nothing can view it, the toast still shows.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.PW_MARKET_URL)));
            } catch (ActivityNotFoundException retryFailed) {
            }
        }

        // The toast appears whether or not either market launch succeeded.
        Toast.makeText(this, "Install Privacy Wizard to use theme", Toast.LENGTH_LONG).show();
        finish();
    }

    private boolean isSupportMode() {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(COM_BRADAZA_APPSECURITY, 0);
            // When the package is not found, this falls through to false, so support mode is only
            // reported for an installed host older than 1782.
            if (info.versionCode < 1782) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    private boolean pwInstalled() {
        PackageManager pm = getPackageManager();
        boolean result = false;
        try {
            ApplicationInfo pwInfo = pm.getApplicationInfo(COM_BRADAZA_APPSECURITY, 0);
            result = pwInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            // On a missing package, result stays false, which sends onCreate to openMarket.
            e.printStackTrace();
        }
        return result;
    }

}
