package com.galvotor.steps

import com.galvotor.config.Config
import com.galvotor.db.viewstates.MainViewState
import com.galvotor.db1.SessionManager
import com.galvotor.util.Router

/**
 * Refreshes the session's conference from the backend. An anonymous user who has not picked a
 * conference yet (the session is on the app's parent conference) is sent to login.
 */
class SetupUserAndConferenceStep(val config: Config, val sessionManager: SessionManager, val state: MainViewState) : Step() {
    override fun execute() {
        val session = sessionManager.session() ?: return
        val service = config.appComponent.networkModule.provideAnonymousRootGalvotorService()
        val conference = service.conference(session.conference.id.toString()).body()
        sessionManager.setConference(conference)

        if (session.account.isAnonymous() && conference.isParent) {
            state.redirectUrl = Router.LOGIN
        }
    }
}
