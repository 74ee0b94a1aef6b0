package com.galvotor.steps

import com.galvotor.config.Config

/**
 * Stores the conference's home sections as JSON in the account's data.
 */
class SyncUiSectionsStep(val config: Config) : Step() {
    override fun execute() {
        config.setUserData(KEY, conferenceService(config).uiSections().body().toString())
    }

    companion object {
        const val KEY = "ui_sections_json"
    }
}
