package com.galvotor.steps

import com.galvotor.config.Config

/**
 * Stores the action types the conference turns off as JSON in the account's data.
 */
class SyncDisabledActionTypesStep(val config: Config) : Step() {
    override fun execute() {
        config.setUserData(KEY, conferenceService(config).disabledActionTypes().body().toString())
    }

    companion object {
        const val KEY = "disabled_action_types_json"
    }
}
