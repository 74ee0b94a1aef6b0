/*
 * Turns Firebase Cloud Messaging data pushes into local work: sync requests, sync-setting changes,
 * meeting cancellation and a posted notification. onMessageReceived passes any non-empty payload
 * to processMessage. processMessage drops pushes that lack a usable conference_id or that name
 * another user. It then makes two passes over the "r" resource URI: the first maps its path prefix
 * to a sync request or a config change, and the second picks the Intent that the notification
 * opens. Both passes rebuild a Session through getSessionForConferenceId. onNewToken sends a
 * refreshed token to the server and stores it only after that call returns a body.
 */
package com.galvotor.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galvotor.R
import com.galvotor.activities.MainActivity
import com.galvotor.api.Session
import com.galvotor.api.Galvotor
import com.galvotor.api.dto.SnsEndpointDTO
import com.galvotor.application.GalvotorApplication
import com.galvotor.config.AppComponent
import com.galvotor.config.Config
import com.galvotor.contentproviders.ConferenceProvider
import com.galvotor.db.models.Meeting
import com.galvotor.syncadapters.BaseSyncAdapter
import com.galvotor.util.Router
import retrofit2.Response
import timber.log.Timber

class GalvotorFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Payload keys read from RemoteMessage.data in processMessage.
     */
    val ALERT = "alert"
    val RESOURCE = "r"
    val USER_ID = "user_id"
    val CONFERENCE_ID = "conference_id"

    /**
     * Reassigned on every sendNotification call and only read there.
     */
    private var mNotificationManager: NotificationManager? = null

    /**
     * Looked up from the application object on each access; the cast throws if the application is
     * not a GalvotorApplication.
     */
    val appComponent: AppComponent
        get() = (application as GalvotorApplication).appComponent

    /**
     * Reads the conference from the database of the current session's account and returns a copy
     * of the current session with that conference in place. Returns null when the conference is
     * not stored locally. Throws if the session manager has no session.
     */
    fun getSessionForConferenceId(conferenceId: Long): Session? {
        val databaseModule = appComponent.databaseModule
        val session = appComponent.sessionManager.session()!!

        val db = databaseModule.provideGalvotorDatabase(session.account)

        val conference = db.conferenceDao().findById(conferenceId)

        if (conference != null) {
            val conferenceDto = conference.dto()
            // This shadows the outer session but reads the same source, so the copy is built from
            // the current session.
            val session = appComponent.sessionManager.session()!!

            return session.copy(conference = conferenceDto)
        }

        return null
    }

    /**
     * Each is*Uri predicate looks only at the path prefix and ignores scheme, host and query; a
     * URI with no path throws on the !!. Several prefixes overlap ("/actions/disabled" with
     * "/actions", "/meeting/rsvp" and "/meeting/member" with "/meeting"), so callers must test the
     * narrower predicate first.
     */
    fun isCoreSyncUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/core")
    }

    fun isBannersUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/admin/banner")
    }

    fun isMapsUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/map")
    }

    fun isLocationsUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/admin/feature")
    }

    fun isMyExhibitorsUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/role/exhibitors")
    }

    fun isMyScheduleUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/meeting/rsvp")
    }

    fun isNotificationsUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/notification/myfeed")
    }

    fun isTranslationsUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/admin/translation")
    }

    fun isActionsUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/actions")
    }

    /**
     * Every match here also satisfies isActionsUri, so processMessage checks this one earlier.
     */
    fun isDisabledActionTypesUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/actions/disabled")
    }

    fun isMessagesUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/message")
    }

    /**
     * True only for "/meeting/member" paths whose method query parameter is exactly "delete", e.g.
     * "/meeting/member/42?method=delete"; without that parameter the same path counts only as a
     * meetings URI.
     */
    fun isMeetingDeleteUri(uri: Uri): Boolean {
        val method = uri.getQueryParameter("method")

        return uri.path!!.startsWith("/meeting/member") && !TextUtils.isEmpty(method) && method == "delete"
    }

    /**
     * Also true for "/meeting/rsvp" and "/meeting/member" paths.
     */
    fun isMeetingsUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/meeting")
    }

    fun isMyContactsUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/role/contacts")
    }

    fun isLeadsUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/role/leads")
    }

    fun isUserProfileUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/user/member")
    }

    fun isUpdateNotificationsUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/notification/updates")
    }

    fun isDeleteNotificationsUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/notification/deletes")
    }

    fun isMyNotificationsUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/notification/mine_summarized")
    }

    fun isResetSyncStatusUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/reset_sync_status")
    }

    fun isDisableSyncUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/disable_sync")
    }

    fun isEnableSyncUri(uri: Uri): Boolean {
        return uri.path!!.startsWith("/enable_sync")
    }

    // Put the message into a notification and post it.
    private fun sendNotification(notificationId: Int, msg: String, intent: Intent) {
        mNotificationManager = this
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The request code is the notification id, so pushes with different ids get separate
        // PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the
        // same id.
        val contentIntent = PendingIntent.getActivity(this, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val mBuilder: NotificationCompat.Builder
        // From API 26 a notification must name a channel. Creating an existing channel again
        // leaves the user's settings for it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "galvotor_pushes",
                    "Galvotor Push Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            mNotificationManager!!.createNotificationChannel(channel)
            mBuilder = NotificationCompat.Builder(this, channel.id)
        } else {
            mBuilder = NotificationCompat.Builder(this)
        }

        mBuilder.setSmallIcon(R.drawable.ic_stat_action_info)
            .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.icon))
            .setContentTitle(this.getString(R.string.app_name))
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setContentText(msg)
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        mBuilder.setAutoCancel(true)
        mBuilder.setContentIntent(contentIntent)
        // A later push with the same id replaces this notification instead of adding a second one.
        mNotificationManager!!.notify(notificationId, mBuilder.build())
    }

    /**
     * Only data payloads are handled. Any exception thrown while processing is logged and
     * swallowed, so a malformed push cannot crash the service.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Throws outside the try block if the message has no sender.
        val from = remoteMessage.from!!

        // Check if message contains a data payload.
        Timber.d("From: $from")
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message data payload: " + remoteMessage.data)
            try {
                processMessage(remoteMessage)
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    /**
     * Validates the conference and target user, applies sync side effects for the resource, then
     * posts the alert text with an Intent chosen from the same resource.
     */
    fun processMessage(remoteMessage: RemoteMessage) {
        val messageBody = remoteMessage.data.get(ALERT)
        val resource = remoteMessage.data.get(RESOURCE)
        val userId = remoteMessage.data.get(USER_ID)
        val conferenceIdRaw = remoteMessage.data.get(CONFERENCE_ID)

        val conferenceId: Long
        if (!TextUtils.isEmpty(conferenceIdRaw)) {
            // A non-numeric value throws NumberFormatException, which onMessageReceived catches
            // and logs.
            conferenceId = java.lang.Long.parseLong(conferenceIdRaw!!)
        } else {
            conferenceId = -1
        }

        // Both a missing id (mapped to -1) and an explicit 0 stop processing before any side
        // effect.
        if (conferenceId == -1L || conferenceId == 0L) {
            // Invalid conference ID, so bail
            return
        }

        val context = applicationContext

        // An absent user_id means the push applies to whoever is signed in. Otherwise it must
        // equal the stored user id as a string, e.g. "17" against 17.
        if (!TextUtils.isEmpty(userId)) {
            // Non-nil userId set, so check to make sure it is for this user. If it is not,
            // then bail.

            // Get current user
            val config = Config(context)
            val configUserId = config.userId

            if (configUserId == null || configUserId.toString() != userId) {
                return
            }
        }

        val router = Router(context)

        // The sync pass runs only when a resource is given, the conference exists locally and its
        // first sync has already finished.
        if (!TextUtils.isEmpty(resource)) {
            Timber.v("Resource = $resource")
            val uri = Uri.parse(resource)
            val session = getSessionForConferenceId(conferenceId)
            if (session != null) {
                val conference = session.conference
                Timber.v("Conference ID = " + conference.id)
                val config = Config(context, session)
                if (!config.isFirstSyncRequired(conference.id)) {
                    val account = config.account
                    val args = Bundle()
                    // Every branch below shares this bundle. Each sync branch adds an integer
                    // under SYNC_TYPE_KEY and requests a sync for the account on
                    // ConferenceProvider.AUTHORITY; what each number selects is decided by the
                    // sync adapter.
                    args.putLong(BaseSyncAdapter.CONFERENCE_ID_KEY, conference.id)
                    args.putBoolean(BaseSyncAdapter.MANUAL_SYNC_KEY, true)
                    // Branch order matters. A delete URI must be caught before the general
                    // meetings branch. "/meeting/rsvp" is excluded from the meetings branch so
                    // that it reaches the schedule branch further down. The disabled-actions
                    // branch sits before the actions branch.
                    if (isMeetingDeleteUri(uri)) {
                        // The last path segment is negated, so "/meeting/member/42?method=delete"
                        // cancels id -42. A failed cancel is only logged.
                        val id = java.lang.Long.parseLong(uri.lastPathSegment!!) * -1
                        try {
                            Meeting.cancel(config.dbHelper, id)

                        } catch (ex: Exception) {
                            Timber.e(ex.toString(), ex)
                        }

                    } else if (isMessagesUri(uri)) {
                        val syncType = 700
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isMyContactsUri(uri) || isUserProfileUri(uri)) {
                        val syncType = 500
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isMeetingsUri(uri) && !isMyScheduleUri(uri)) {
                        val syncType = 800
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isCoreSyncUri(uri)) {
                        val syncType = 1
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isNotificationsUri(uri)) {
                        val syncType = 900
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isMapsUri(uri)) {
                        val syncType = 600
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isBannersUri(uri)) {
                        val syncType = 1200
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isTranslationsUri(uri)) {
                        val syncType = 1000
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isDisabledActionTypesUri(uri)) {
                        val syncType = 1100
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isLocationsUri(uri)) {
                        val syncType = 601
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isMyExhibitorsUri(uri)) {
                        val syncType = 301
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isMyScheduleUri(uri)) {
                        val syncType = 400
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isUpdateNotificationsUri(uri)) {
                        Timber.v("Sending request for notifications")
                        val syncType = 1400
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isDeleteNotificationsUri(uri)) {
                        val syncType = 1500
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isMyNotificationsUri(uri)) {
                        val syncType = 1300
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isActionsUri(uri)) {
                        val syncType = 1700
                        args.putInt(BaseSyncAdapter.SYNC_TYPE_KEY, syncType)
                        ContentResolver.requestSync(account, ConferenceProvider.AUTHORITY, args)

                    } else if (isDisableSyncUri(uri)) {
                        // The last three branches change stored sync settings rather than
                        // requesting a sync.
                        config.disableSync()

                    } else if (isEnableSyncUri(uri)) {
                        config.setupSync()

                    } else if (isResetSyncStatusUri(uri)) {
                        // Marks the notification sync as done and stores the timestamp "0".
                        config.setUserData(NotificationSyncService.STATUS, NotificationSyncService.STATUS_DONE)
                        config.setUserData(NotificationSyncService.TIMESTAMP, "0")
                    }
                }
            }
        }
        // A push with no alert throws here after the sync pass has already run. The exception is
        // caught upstream, so no notification is posted.
        Timber.v("Alert = " + messageBody!!)
        if (!TextUtils.isEmpty(messageBody)) {
            // With a resource, its hash replaces the text hash, so later pushes for the same
            // resource replace the earlier notification.
            var notificationId = messageBody.hashCode()
            var intent: Intent = router.homeIntent
            if (!TextUtils.isEmpty(resource)) {
                notificationId = resource!!.hashCode()
                val uri = Uri.parse(resource)
                // The session is looked up again; if the sync pass above changed nothing, the
                // result is the same.
                val session = getSessionForConferenceId(conferenceId)
                if (session != null) {
                    val conference = session.conference
                    val config = Config(context, session)
                    // Deep links are used only for a signed-in, authorized, non-anonymous account.
                    // In any other case with a local conference, the Intent stays the home Intent.
                    var isSyncEnabled = config.account != null && !config.isAnonymousUser && config.isAuthorized
                    // If the conference still needs its first sync, the conference is selected in
                    // the session manager and the notification opens MainActivity instead of a
                    // deep link.
                    if (isSyncEnabled && config.isFirstSyncRequired(conference.id)) {
                        isSyncEnabled = false
                        config.sessionManager.setConference(conference)
                        intent = Intent(Intent.ACTION_MAIN)
                        intent.setClass(context, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    if (isSyncEnabled) {
                        // Uses the same negated id as the cancel above. The notification opens
                        // that meeting if it is still stored, otherwise the meeting list.
                        if (isMeetingDeleteUri(uri)) {
                            val meetingId = java.lang.Long.parseLong(uri.lastPathSegment!!) * -1
                            if (Meeting.exists(config.dbHelper, meetingId)) {
                                intent = router.getMeetingIntent(meetingId)
                            } else {
                                intent = router.meetingsIntent
                            }

                        } else if (isMessagesUri(uri)) {
                            intent = router.inboxIntent

                        } else if (isMyContactsUri(uri)) {
                            intent = router.myContactsIntent

                        } else if (isMeetingsUri(uri)) {
                            intent = router.meetingsIntent

                        } else if (isUserProfileUri(uri)) {
                            // The last path segment must parse as a Long; if it does not, the
                            // whole push is dropped and logged.
                            intent = router.getUserIntent(java.lang.Long.parseLong(uri.lastPathSegment!!))
                        } else {
                            // Any other resource is opened as a link, with the resource string
                            // passed as both arguments.
                            intent = router.getLinkIntent(resource, resource)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    }
                } else {
                    // When the conference is not stored locally, the resource is opened as a link
                    // whatever its path.
                    intent = router.getLinkIntent(resource, resource)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            // Post notification of the received message.
            sendNotification(notificationId, messageBody, intent)
        }
    }

    /**
     * Called with a new registration token; it is forwarded to the server outside the message
     * path.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token")

        // Offline or refused, the token is not stored, and the failure is only logged.
        try {
            sendRegistrationToServer(token)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Does nothing for a blank token or an anonymous user. Otherwise it registers the token with
     * the API and then saves it in config.
     */
    private fun sendRegistrationToServer(token: String) {
        val config = Config(this)

        if (!token.isNullOrBlank()) {
            if (!config.isAnonymousUser) {
                val apiService = Galvotor.getInstance(config.appConfig.apiConfig).service
                // Runs synchronously on the calling thread. A response with no body throws on the
                // !!, so setFCMRegistrationId is skipped; the returned arn is only logged.
                val snsEndpointDTOResponse: Response<SnsEndpointDTO> = apiService.createSnsEndpoint(token)
                val sns_endpoint_arn = snsEndpointDTOResponse.body()!!.arn
                Timber.v("Got sns_endpoint arn = $sns_endpoint_arn")
                config.setFCMRegistrationId(token)
            }
        }
    }
}
