package com.galvotor.steps

import com.galvotor.config.Config

/**
 * Signs the user in to the conference: joins it when not yet a member, and keeps the user the
 * backend returns (with the membership) in the session. Anonymous users have nothing to join.
 */
class ConferenceLoginStep(val config: Config) : Step() {
    override fun execute() {
        if (config.isAnonymousUser) return
        config.appComponent.sessionManager.setUser(conferenceService(config).joinConference().body())
    }
}
