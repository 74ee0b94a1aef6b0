package com.galvotor.steps

import com.galvotor.config.Config

/**
 * Stores the conference's ads and banners as JSON in the account's data.
 */
class SyncAdsStep(val config: Config) : Step() {
    override fun execute() {
        config.setUserData(KEY, conferenceService(config).ads().body().toString())
    }

    companion object {
        const val KEY = "ads_json"
    }
}
