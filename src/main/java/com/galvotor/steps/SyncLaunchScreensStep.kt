package com.galvotor.steps

import com.galvotor.config.Config
import com.galvotor.db.prefs.ConferencePrefs

/**
 * Stores the conference's launch screen (portrait and landscape image URLs and the creative shown)
 * in its prefs, where the welcome step reads it.
 */
class SyncLaunchScreensStep(val config: Config) : Step() {
    override fun execute() {
        val screen = conferenceService(config).launchScreens().body()
        val prefs = config.prefsManager
        ConferencePrefs.setPortraitLaunchScreenUrl(prefs, screen.get("portrait_url")?.takeUnless { it.isJsonNull }?.asString)
        ConferencePrefs.setLandscapeLaunchScreenUrl(prefs, screen.get("landscape_url")?.takeUnless { it.isJsonNull }?.asString)
        ConferencePrefs.setLaunchScreenCreativeId(prefs, screen.get("creative_id")?.takeUnless { it.isJsonNull }?.asLong ?: -1)
    }
}
