package com.galvotor.steps

import com.galvotor.config.Config

/**
 * Keeps the splash on screen briefly when no sync has to run.
 */
class SplashDelayStep(val config: Config) : Step() {
    override fun execute() {
        Thread.sleep(DELAY_MS)
    }

    companion object {
        const val DELAY_MS = 1000L
    }
}
