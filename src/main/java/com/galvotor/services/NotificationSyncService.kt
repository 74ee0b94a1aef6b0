package com.galvotor.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.galvotor.config.Config
import com.galvotor.dbext.NotificationProcessor

/**
 * Applies the changes the backend recorded for the user (NotificationProcessor) in the background,
 * and notes when that last finished.
 */
class NotificationSyncService : JobIntentService() {
    override fun onHandleWork(intent: Intent) {
        val config = Config(this)
        val session = config.currentSession ?: return
        val appConfig = config.appConfig
        // The parent conference's changes count too; it is the conference itself when no event is chosen.
        val parentConfig = if (session.conference == session.appConference) appConfig
                else Config(this, session.copy(conference = session.appConference)).appConfig
        config.setUserData(STATUS, STATUS_RUNNING)
        NotificationProcessor.processAll(parentConfig, appConfig, session, config.appComponent)
        config.setUserData(TIMESTAMP, System.currentTimeMillis().toString())
        config.setUserData(STATUS, STATUS_DONE)
    }

    companion object {
        private const val JOB_ID = 1001
        const val STATUS = "notification_sync_status"
        const val TIMESTAMP = "notification_sync_timestamp"
        const val STATUS_RUNNING = "1"
        const val STATUS_DONE = "2"

        fun enqueueWork(context: Context, intent: Intent) {
            enqueueWork(context, NotificationSyncService::class.java, JOB_ID, intent)
        }
    }
}
