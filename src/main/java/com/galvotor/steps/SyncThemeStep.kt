package com.galvotor.steps

import com.galvotor.config.Config

/**
 * Stores the conference's theme (colours of the body and the navigation) as JSON in the account's data.
 */
class SyncThemeStep(val config: Config) : Step() {
    override fun execute() {
        config.setUserData(KEY, conferenceService(config).theme().body().toString())
    }

    companion object {
        const val KEY = "theme_json"
    }
}
