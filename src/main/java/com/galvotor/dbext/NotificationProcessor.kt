/*
 * Drains the stored notifications found for a config and its parent config, and dispatches each
 * one by type. Three native app conference types resync the app's conference, a conference update
 * resyncs the session's conference, and a settings update resyncs notification settings for
 * non-anonymous accounts. Any other type runs its own process(). A failure in one notification is
 * printed and the loop moves on.
 */
package com.galvotor.dbext

import com.galvotor.api.Session
import com.galvotor.config.AppComponent
import com.galvotor.db.AppConfig
import com.galvotor.db.models.Notification

object NotificationProcessor {
    @Throws(Exception::class)
    fun processAll(parentConferenceConfig: AppConfig, config: AppConfig, session: Session, appComponent: AppComponent) {
        for (notification in Notification.findAll(parentConferenceConfig, config)) {
            try {
                println("In the default processAll() method for " + notification.notificationType)
                // Sync notifications are handled here; any other type processes itself
                when (notification.notificationType) {
                    "NATIVE_APP_CREATED_CONFERENCE",
                    "NATIVE_APP_UPDATED_CONFERENCE",
                    "NATIVE_APP_DELETED_CONFERENCE" -> appComponent.repoModule.provideConferenceRepository().
                            syncConferenceJob(appComponent.appInfo.applicationId, appComponent.sessionManager,
                                    notification.actionTime).execute()
                    "CONFERENCE_UPDATED_CONFERENCE" -> {
                        // Syncs by the current session's conference id, unlike the native app
                        // types above, which sync by application id.
                        appComponent.repoModule.provideConferenceRepository().
                                syncConferenceJob(session.conference.id.toString(), appComponent.sessionManager,
                                        notification.actionTime).execute()
                    }
                    "NOTIFICATION_SETTINGS_UPDATED_USER" -> {
                        // Anonymous accounts skip the settings sync, yet the notification is still
                        // deleted below, so it is not handled later.
                        if (!session.account.isAnonymous()) {
                            appComponent.repoModule.provideNotificationSettingRepository().
                                    syncNotificationSettingsJob(notification.actionTime).execute()
                        }
                    }
                    else -> notification.process()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Sits after the try/catch, so a notification whose handling threw is removed as well
            // and is never retried.
            notification.delete()
        }
    }
}
