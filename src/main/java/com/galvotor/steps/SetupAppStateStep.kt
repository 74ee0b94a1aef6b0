package com.galvotor.steps

import com.galvotor.api.Session
import com.galvotor.api.dto.UserDTO
import com.galvotor.config.Config
import com.galvotor.db1.SessionManager

/**
 * A fresh install gets an anonymous account on the app's conference, which the backend names.
 */
class SetupAppStateStep(val config: Config, val sessionManager: SessionManager) : Step() {
    override fun execute() {
        if (sessionManager.session() == null) {
            val anonymous = UserDTO()
            anonymous.email = Session.Account.ANONYMOUS_EMAIL
            sessionManager.login(anonymous)
        }
    }
}
