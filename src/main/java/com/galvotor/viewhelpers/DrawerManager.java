package com.galvotor.viewhelpers;

import android.app.Activity;

import com.galvotor.activities.HomeActivity;

/**
 * Sets up the right-hand drawer (nav_view in drawer_layout, opened from the end edge) of a screen:
 * on the home screen its header shows the user or a login button.
 */
public class DrawerManager {
    private final Activity mActivity;

    private DrawerManager(Activity activity) {
        mActivity = activity;
    }

    public static DrawerManager getInstance(Activity activity) {
        return new DrawerManager(activity);
    }

    public void setupDrawers() {
        if (mActivity instanceof HomeActivity) {
            new NavigationHeader((HomeActivity) mActivity).setup();
        }
    }
}
