package com.galvotor.util

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources

/**
 * Tells a loader whether a configuration change alters what it shows: a new locale, UI mode,
 * screen layout or density. The first call always does.
 */
class InterestingConfigChanges {
    private val lastConfiguration = Configuration()
    private var lastDensity = 0

    fun applyNewConfig(res: Resources): Boolean {
        val changes = lastConfiguration.updateFrom(res.configuration)
        val densityChanged = lastDensity != res.displayMetrics.densityDpi
        if (densityChanged || changes and (ActivityInfo.CONFIG_LOCALE or ActivityInfo.CONFIG_UI_MODE
                    or ActivityInfo.CONFIG_SCREEN_LAYOUT) != 0) {
            lastDensity = res.displayMetrics.densityDpi
            return true
        }
        return false
    }
}
