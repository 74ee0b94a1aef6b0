package com.galvotor.db1.syncjob

import timber.log.Timber

/**
 * A sync run by SyncJobManager's pool or called directly through execute(), which throws on
 * failure. run() catches, so a failed job doesn't kill its pool thread.
 */
abstract class SyncJob : Runnable {
    abstract fun execute()

    override fun run() {
        try {
            execute()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
