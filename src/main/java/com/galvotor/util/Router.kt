package com.galvotor.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galvotor.activities.FlowActivity
import com.galvotor.activities.HomeActivity
import com.galvotor.activities.WebViewActivity
import com.galvotor.config.Config
import com.galvotor.db1.vo.Flow

/**
 * Turns the start's redirect URLs and in-app links into the screens they name.
 */
class Router(val context: Context) {
    companion object {
        const val LOGIN = "https://localhost/login"
    }

    val homeIntent: Intent
        get() = Intent(context, HomeActivity::class.java)

    fun getFlowIntent(name: String): Intent = Intent(context, FlowActivity::class.java).putExtra(FlowActivity.NAME, name)

    /** A path (e.g. "/admin/translation") is a page of the current conference's site. */
    fun getLinkIntent(url: String, title: String): Intent = Intent(context, WebViewActivity::class.java)
            .putExtra("title", title)
            .putExtra("url", if (url.startsWith("/")) "https://${Config(context).conference.host}$url" else url)

    /** The user's profile page on the current conference's site. */
    fun getUserIntent(userId: Long): Intent = getConferencePageIntent("/users/$userId")

    /**
     * The app has no meeting, inbox or contacts screens: those are pages of the conference's site,
     * at the paths of the push messages' resources.
     */
    private fun getConferencePageIntent(path: String): Intent = getLinkIntent(path, Config(context).conference.name)

    /** meetingId: a stored meeting's id, the server's id negated. */
    fun getMeetingIntent(meetingId: Long): Intent = getConferencePageIntent("/meeting/member/${-meetingId}")

    val meetingsIntent: Intent
        get() = getConferencePageIntent("/meeting")

    val inboxIntent: Intent
        get() = getConferencePageIntent("/message")

    val myContactsIntent: Intent
        get() = getConferencePageIntent("/role/contacts")

    /**
     * The intent for a redirect URL; only its path counts. An unknown path gives null.
     */
    fun getIntent(redirectUrl: String): Intent? {
        return when (Uri.parse(redirectUrl).path) {
            // The SSO login flow's welcome step looks the email up and leads to login, sign-up, or
            // the step that sends an inactive user (unactivated or setting a password) a link.
            "/login", "/user/set_password", "/user/activate" -> getFlowIntent(Flow.LOGIN_SSO)
            "/flow/onboarding" -> getFlowIntent(Flow.ONBOARDING)
            "/flow/recommendations" -> getFlowIntent(Flow.RECOMMENDATIONS)
            "/conference/home" -> homeIntent
            else -> null
        }
    }

    /** Opens the screen a redirect URL names; false when it names none. */
    fun route(redirectUrl: String): Boolean {
        val intent = getIntent(redirectUrl) ?: return false
        start(intent)
        return true
    }

    fun showHome() = start(homeIntent)

    fun showUser(userId: Long) = start(getUserIntent(userId))

    fun showLink(title: String, url: String) = start(getLinkIntent(url, title))

    private fun start(intent: Intent) {
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
