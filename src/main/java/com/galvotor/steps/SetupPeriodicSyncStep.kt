/*
 * Does nothing without an account; otherwise it calls config.setupSync() and then registers a
 * periodic sync with empty extras on the conference provider's authority.
 */
package com.galvotor.steps

import android.content.ContentResolver
import android.os.Bundle
import com.galvotor.config.Config
import com.galvotor.contentproviders.ConferenceProvider

/**
 * Registers the account's periodic sync of the conference data.
 */
class SetupPeriodicSyncStep(val config: Config) : Step() {
    override fun execute() {
        val account = config.account ?: return
        config.setupSync()
        ContentResolver.addPeriodicSync(account, ConferenceProvider.AUTHORITY, Bundle.EMPTY, SYNC_INTERVAL_SECONDS)
    }

    companion object {
        /**
         * 60 × 60 = 3600 seconds, one sync an hour.
         */
        const val SYNC_INTERVAL_SECONDS = 60L * 60
    }
}
