package com.galvotor.steps

import com.galvotor.config.Config
import com.galvotor.db1.SessionManager
import com.galvotor.services.NotificationSyncService

/**
 * An account whose session can no longer be read (a conference or the identifier is missing) is
 * removed, so the start builds a fresh state.
 */
class CheckAppStateStep(val config: Config, val sessionManager: SessionManager) : Step() {
    override fun execute() {
        if (config.account != null && sessionManager.session() == null) {
            sessionManager.logout(true, NotificationSyncService::class.java)
        }
    }
}
