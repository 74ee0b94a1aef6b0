/*
 * Checks that a Config built from the application alone reads the logged-in user, conference and
 * translations. It also checks that user data and first-sync status written through one Config
 * instance are read back by a fresh one.
 */
package com.galvotor.config

import com.galvotor.R
import com.galvotor.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun configReadsTheLoggedInSessionAndTheAccountsData() {
        val session = TestSession.login().sessionManager.session()!!
        val config = Config(app)
        assertEquals("jane@example.com", config.user.email)
        assertEquals(1L, config.userId)
        assertEquals(session.conference.id, config.conferenceId)
        assertTrue(config.isAuthorized && !config.isAnonymousUser)
        assertEquals("Galvotor", config.t(R.string.app_name))
        assertEquals("Submit", config.t("actions.submit"))
        // An unknown translation key comes back as the key itself.
        assertEquals("no.such.key", config.t("no.such.key"))

        config.setUserData("SyncThemeStep", "true")
        assertEquals("true", Config(app, session).getUserData("SyncThemeStep"))

        val id = config.conferenceId
        assertTrue(config.isFirstSyncRequired(id))
        // Status is kept per conference id: setting 2 clears the requirement for this id only, and
        // setting 0 brings it back.
        config.setFirstSyncStatus(id, 2)
        assertFalse(Config(app).isFirstSyncRequired(id))
        assertTrue(config.isFirstSyncRequired(id + 1))
        config.setFirstSyncStatus(id, 0)
        assertTrue(config.isFirstSyncRequired(id))
    }

}
