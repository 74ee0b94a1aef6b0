/*
 * Calls NotificationSyncService's onHandleWork once on a created service with an empty Intent,
 * then checks that the user the server notifications named is now in the conference database, that
 * the backend's notification list was emptied, and that the stored status is STATUS_DONE.
 */
package com.galvotor.services

import android.content.Intent
import com.galvotor.TestSession
import com.galvotor.TestSession.bg
import com.galvotor.config.Config
import com.galvotor.db.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationSyncServiceTest {

    @Test
    fun theUsersServerNotificationsAreAppliedAndAcknowledged() {
        TestSession.login()
        val service = Robolectric.buildService(NotificationSyncService::class.java).create().get()
        // getDeclaredMethod with isAccessible lets the test call onHandleWork directly, without
        // enqueueing work.
        val handle = NotificationSyncService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        handle.isAccessible = true
        bg { handle.invoke(service, Intent()) }

        val config = Config(service)
        // USER_UPDATED_USER fetched the user into the conference database.
        assertNotNull(bg { User.findById(config.dbHelper, 1L) })
        // An empty notifications list on the backend shows that each one was acknowledged.
        assertEquals(0, TestSession.backend().snapshot().getAsJsonArray("notifications").size())
        assertEquals(NotificationSyncService.STATUS_DONE, config.getUserData(NotificationSyncService.STATUS))
    }
}
