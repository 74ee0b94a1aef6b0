package com.galvotor.steps

import com.galvotor.api.GalvotorService
import com.galvotor.config.Config

/**
 * One startup step. `execute` runs on a background thread and throws to stop the start.
 */
abstract class Step {
    abstract fun execute()
}

/** The current conference's API, with the session's token. */
internal fun conferenceService(config: Config): GalvotorService =
        config.appComponent.networkModule.provideGalvotorService(config.currentSession)
