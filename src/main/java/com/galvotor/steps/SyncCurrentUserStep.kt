package com.galvotor.steps

import com.galvotor.config.Config
import com.galvotor.db.models.User

/**
 * Fetches the signed-in user and keeps it in the session and in the conference database.
 */
class SyncCurrentUserStep(val config: Config) : Step() {
    override fun execute() {
        if (config.isAnonymousUser) return
        val user = conferenceService(config).user(config.userId).body()
        config.appComponent.sessionManager.setUser(user)
        User.createOrUpdate(config.dbHelper, user, config.userId)
    }
}
