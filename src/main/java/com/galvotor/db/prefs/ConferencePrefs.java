/*
 * Reads and writes a conference's launch screen settings through a PrefsManager: a portrait image
 * URL, a landscape image URL and a creative id, each under its own key.
 */
package com.galvotor.db.prefs;

/**
 * The launch screen the conference shows while it starts.
 */
public class ConferencePrefs {
    /**
     * These key names are what sits on the device, so renaming one loses the value already saved
     * under it.
     */
    private static final String PORTRAIT_LAUNCH_SCREEN_URL = "portrait_launch_screen_url";
    private static final String LANDSCAPE_LAUNCH_SCREEN_URL = "landscape_launch_screen_url";
    private static final String LAUNCH_SCREEN_CREATIVE_ID = "launch_screen_creative_id";

    public static String getPortraitLaunchScreenUrl(PrefsManager prefs) {
        return prefs.getString(PORTRAIT_LAUNCH_SCREEN_URL);
    }

    public static void setPortraitLaunchScreenUrl(PrefsManager prefs, String url) {
        // Passing null removes the key, so the getter then returns null again.
        prefs.putString(PORTRAIT_LAUNCH_SCREEN_URL, url);
    }

    public static String getLandscapeLaunchScreenUrl(PrefsManager prefs) {
        return prefs.getString(LANDSCAPE_LAUNCH_SCREEN_URL);
    }

    /** -1 when there is none. */
    public static long getLaunchScreenCreativeId(PrefsManager prefs) {
        return prefs.getLong(LAUNCH_SCREEN_CREATIVE_ID, -1);
    }

    public static void setLandscapeLaunchScreenUrl(PrefsManager prefs, String url) {
        prefs.putString(LANDSCAPE_LAUNCH_SCREEN_URL, url);
    }

    public static void setLaunchScreenCreativeId(PrefsManager prefs, long creativeId) {
        prefs.putLong(LAUNCH_SCREEN_CREATIVE_ID, creativeId);
    }
}
