package com.crashlytics.android;

import io.fabric.sdk.android.Fabric;

/**
 * Stand-in for the Crashlytics kit, which no registry serves: crash reporting is not rebuilt.
 */
public class Crashlytics extends Fabric.Kit {
}
