package com.galvotor.steps

import com.galvotor.config.Config

/**
 * Keeps the exhibitor the user represents at the conference, or none, in the session.
 */
class SyncMyExhibitorsStep(val config: Config) : Step() {
    override fun execute() {
        if (config.isAnonymousUser) return
        config.appComponent.sessionManager.setExhibitor(conferenceService(config).myExhibitors().body().firstOrNull())
    }
}
