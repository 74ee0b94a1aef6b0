/*
 * Feeds data messages and new tokens to GalvotorFirebaseMessagingService and checks the effects:
 * notifications in the shadow NotificationManager, sync requests recorded by
 * ShadowContentResolver, local meeting rows, and token registration on the backend. push builds a
 * RemoteMessage from a resource, an alert, a conference and a user, leaving out null ones, and
 * delivers it inside bg. opened finds the notification whose id is the hash of the resource or
 * alert and returns the intent its content PendingIntent carries. firstSyncDone sets the first
 * sync status of conference 1, which changes how several messages are handled.
 */
package com.galvotor.services

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import com.galvotor.TestSession
import com.galvotor.TestSession.bg
import com.galvotor.activities.HomeActivity
import com.galvotor.activities.MainActivity
import com.galvotor.config.Config
import com.galvotor.contentproviders.ConferenceProvider
import com.galvotor.contentproviders.ConferenceProvider.AUTHORITY
import com.galvotor.db.models.Meeting
import com.galvotor.syncadapters.BaseSyncAdapter
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val site = "https://app.eventapp.example"
    private lateinit var config: Config
    private lateinit var service: GalvotorFirebaseMessagingService

    @Before
    fun logIn() {
        TestSession.login()
        config = Config(app)
        service = Robolectric.setupService(GalvotorFirebaseMessagingService::class.java)
    }

    /** A push message as FCM hands it over, by default for Jane (user 1) at the app conference (1). */
    private fun push(resource: String?, alert: String? = "Hello", conference: String? = "1", user: String? = "1") = bg {
        val data = mapOf("from" to "1234", "r" to resource, "alert" to alert, "conference_id" to conference, "user_id" to user)
        // filterValues drops null entries, so a missing argument leaves its key out of the
        // message; the !! only narrows the type.
        service.onMessageReceived(RemoteMessage.Builder("1234@fcm.googleapis.com").setData(data.filterValues { it != null }.mapValues { it.value!! }).build())
    }

    private fun notifications() = shadowOf(service.getSystemService(NotificationManager::class.java))

    /** The intent the notification for this resource (or, without one, this alert) opens. */
    private fun opened(key: String): Intent = shadowOf(notifications().getNotification(key.hashCode())!!.contentIntent).savedIntent

    /**
     * This sets conference 1's first sync status to 2; the tests below compare behaviour before
     * and after the call.
     */
    private fun firstSyncDone() = config.setFirstSyncStatus(1L, 2)

    @Test
    fun aMessageOpensTheScreenItsResourceNames() {
        push(null, alert = "Welcome")
        // Without a resource, the alert text is the key, and the notification opens HomeActivity.
        assertEquals(HomeActivity::class.java.name, opened("Welcome").component!!.className)
        // Before the conference's first sync the app starts over instead.
        push("/core")
        assertEquals(MainActivity::class.java.name, opened("/core").component!!.className)
        firstSyncDone()
        // Each resource is also the assertion message. A path is resolved against the site, as
        // "/user/member/2" opens "$site/users/2"; "/message/9" opens "$site/message"; a full URL
        // is passed through unchanged.
        mapOf("/meeting" to "$site/meeting", "/message/9" to "$site/message", "/role/contacts" to "$site/role/contacts",
            "/user/member/2" to "$site/users/2", "$site/admin/banner/3" to "$site/admin/banner/3",
            "/admin/translation" to "$site/admin/translation").forEach { (resource, url) ->
            push(resource)
            assertEquals(resource, url, opened(resource).getStringExtra("url"))
        }
        // The alert, "Hello" by default, becomes the notification's text.
        assertEquals("Hello", notifications().getNotification("/message/9".hashCode())!!.extras.getString("android.text"))
    }

    @Test
    fun messagesForAnotherUserOrWithoutAConferencePostNothing() {
        push("/message", user = "2")
        push("/message", conference = null)
        push("/message", conference = "0")
        // Neither user 2's message, nor one without a conference, nor one for conference "0" posts
        // a notification.
        assertEquals(0, notifications().allNotifications.size)
        // A conference this account doesn't hold opens the resource itself.
        push("https://summit2035.eventapp.example/agenda", conference = "2")
        assertEquals("https://summit2035.eventapp.example/agenda", opened("https://summit2035.eventapp.example/agenda").getStringExtra("url"))
    }

    @Test
    fun aSyncMessageRequestsTheMatchingSyncOnceTheFirstSyncIsDone() {
        push("/message")
        // Before the first sync is done, a sync message requests no sync, so the status is still
        // null.
        assertNull(ShadowContentResolver.getStatus(config.account, AUTHORITY))
        firstSyncDone()
        push("/message")
        val status = ShadowContentResolver.getStatus(config.account, AUTHORITY)
        assertEquals(1, status.syncRequests)
        // The request carries sync type 700, conference 1 and the manual flag.
        assertEquals(listOf(700, 1L, true), status.syncExtras.run {
            listOf(getInt(BaseSyncAdapter.SYNC_TYPE_KEY), getLong(BaseSyncAdapter.CONFERENCE_ID_KEY), getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL))
        })
        // A meeting reply refreshes the schedule, not the meetings.
        push("/meeting/rsvp/42")
        // The rsvp message requests sync type 400 instead.
        assertEquals(400, ShadowContentResolver.getStatus(config.account, AUTHORITY).syncExtras.getInt(BaseSyncAdapter.SYNC_TYPE_KEY))
        push("/enable_sync")
        // These two messages switch the account's automatic sync on and off.
        assertTrue(ContentResolver.getSyncAutomatically(config.account, AUTHORITY))
        push("/disable_sync")
        assertFalse(ContentResolver.getSyncAutomatically(config.account, AUTHORITY))
    }

    @Test
    fun aCancelledMeetingMessageCancelsTheLocalMeetingAndOpensIt() {
        firstSyncDone()
        // The local meeting row is stored under id -42, and the message below names meeting 42.
        app.contentResolver.insert(config.buildUri(ConferenceProvider.tableUri("events")),
            ContentValues().apply { put("id", -42L); put("title", "Booth tour"); put("location_id", 13L) })
        push("/meeting/member/42?method=delete", alert = "Booth tour was cancelled")
        val rows = config.dbHelper.query("events", arrayOf("title", "location_id", "cancelled"), mapOf("id" to -42L))
        assertTrue(rows.moveToFirst())
        // The title and location stay and cancelled becomes 1.
        assertEquals(listOf("Booth tour", 13L, 1L), listOf(rows.getString("title"), rows.getLong("location_id"), rows.getLong("cancelled")))
        // cleanup releases the query's rows.
        rows.cleanup()
        // The opened URL drops the method query.
        assertEquals("$site/meeting/member/42", opened("/meeting/member/42?method=delete").getStringExtra("url"))
        // A meeting this device never stored opens the meeting list.
        push("/meeting/member/43?method=delete")
        // No row is created for a meeting the device never stored.
        assertFalse(Meeting.exists(config.dbHelper, -43L))
        assertEquals("$site/meeting", opened("/meeting/member/43?method=delete").getStringExtra("url"))
    }

    @Test
    fun aNewTokenIsRegisteredForAMemberAndStored() {
        // FCM hands tokens and messages to the service the manifest registers for its event.
        val registered = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(GalvotorFirebaseMessagingService::class.java.name, registered.single().serviceInfo.name)
        bg { service.onNewToken("fcm-1") }
        val endpoint = TestSession.backend().snapshot().getAsJsonArray("sns_endpoints").single().asJsonObject
        // The backend endpoint ties Jane's id to the new token.
        assertEquals(listOf("1", "fcm-1"), listOf(endpoint["user_id"].asString, endpoint["token"].asString))
        assertEquals("fcm-1", config.getUserData("fcm_registration_id"))
    }

    @Test
    fun aRefusedTokenIsNotStoredAndNoOneSignedInRegistersNothing() {
        // Only the next registration POST fails.
        TestSession.backend().failNext("POST", "/api/sns_endpoints", 500, "{}")
        bg { service.onNewToken("fcm-2") }
        // A refused token is not stored locally.
        assertNull(config.getUserData("fcm_registration_id"))
        TestSession.component().sessionManager.logout(true, GalvotorFirebaseMessagingService::class.java)
        bg { service.onNewToken("fcm-3") }
        // After logout, a new token makes no registration, so the backend holds neither fcm-2 nor
        // fcm-3.
        assertEquals(0, TestSession.backend().snapshot().getAsJsonArray("sns_endpoints").size())
    }
}
