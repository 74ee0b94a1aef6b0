package com.galvotor.steps

import com.galvotor.config.Config

/**
 * Stores the conference's leaderboard as JSON in the account's data.
 */
class SyncLeaderboardStep(val config: Config) : Step() {
    override fun execute() {
        config.setUserData(KEY, conferenceService(config).leaderboard().body().toString())
    }

    companion object {
        const val KEY = "leaderboard_json"
    }
}
