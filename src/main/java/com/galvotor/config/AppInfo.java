/*
 * Supplies fixed identity values for the app: a user agent string, a version code and name, and
 * variant flags, plus an app name and a feature flag read from resources.
 */
package com.galvotor.config;

import android.content.Context;
import android.os.Build;

import com.galvotor.R;

public class AppInfo {
    public static final String DEFAULT_PACKAGE = "com.galvotor.galvotor";
    public static final String EXHIBITOR_PACKAGE = "com.galvotor.exhibitor";

    /**
     * Built once at class load from the device's Android release and fixed version values, so
     * getUserAgent returns the same string for the whole process.
     */
    public static final String DEFAULT_USER_AGENT = "Galvotor (Android " + Build.VERSION.RELEASE + ") " +
            "com.example.eventapp" + "/" + 1800 +
            " (" + "17.0.1" + ")";

    private Context mContext;

    public AppInfo(Context context) {
        // Keeping the application context avoids holding on to a caller's Activity.
        mContext = context.getApplicationContext();
    }

    public boolean isBrandedApp() {
        // Both variant checks return false, so this always returns true.
        return !isGalvotorApp() && !isExhibitorApp();
    }

    public String getApplicationName() {
        return mContext.getResources().getString(R.string.app_name);
    }

    public String getUserAgent() {
        return DEFAULT_USER_AGENT;
    }

    public Integer getVersionCode() {
        return 1800;
    }

    public boolean isPostToChatterEnabled() {
        return mContext.getResources().getBoolean(R.bool.config_post_to_chatter_enabled);
    }

    public String getVersionName() {
        return "17.0.1";
    }

    public boolean isExhibitorApp() {
        return false;
    }

    public boolean isGalvotorApp() {
        return false;
    }
}
