/*
 * Checks three API-layer rules under Robolectric: how DateUtils turns timestamps into epoch
 * milliseconds, how the shared Gson instance names JSON fields, and how the service reports a
 * token the backend does not know.
 */
package com.galvotor.api

import com.galvotor.TestSession
import com.galvotor.api.utils.DateUtils
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiRulesTest {

    @Test
    fun timestampFractionsAreFractionsOfASecond() {
        // The fraction is read as a part of a second, so .654321 adds 654 ms to 1704447000000, not
        // 654321 ms.
        assertEquals(1704447000654L, DateUtils.getTimeMillis("2024-01-05T09:30:00.654321Z"))
        assertEquals(1704447000000L, DateUtils.getTimeMillis("2024-01-05T09:30:00Z"))
        assertEquals(0L, DateUtils.getTimeMillis(null))
    }

    @Test
    fun fieldNamesAreLowerCasedWhateverTheLocale() {
        val default = Locale.getDefault()
        // Turkish lower-cases "I" to a dotless i, so field names derived with the default locale
        // would no longer read from_step_id or flow_id. The finally block puts the original locale
        // back for later tests.
        Locale.setDefault(Locale("tr", "TR"))
        try {
            val json = NetworkModule.GSON.toJson(com.galvotor.api.dto.FlowEventDto(1, 2, 3, "next", null))
            assertTrue(json, json.contains("\"from_step_id\":3"))
            assertTrue(json, json.contains("\"flow_id\":2"))
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun anUnknownTokenIsUnauthorized() {
        val c = TestSession.login()
        val session = c.sessionManager.session()!!
        val stranger = session.account.copy(token = "token-unknown", identifier = "stranger")
        val service = c.networkModule.provideGalvotorService(stranger, session.conference)
        // The refusal surfaces as a thrown GalvotorError rather than as an unsuccessful response.
        val error = assertThrows(GalvotorError::class.java) { TestSession.bg { service.flowProgressList().body() } }
        assertTrue(error.isUnauthorizedError)
    }
}
