/*
 * Hosts JanrainProviderListFragment in a minimal BaseActivity and turns its RecyclerView back into
 * text rows of provider name, username and a word for the toggle button, so each test compares
 * plain strings. Tests tap a row's toggle button, wait for the snackbar and for the row to settle,
 * then check the backend's janrain auths for Jane. Failures are queued with failNext after the
 * list has loaded and before the tap.
 */
package com.galvotor.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.galvotor.R
import com.galvotor.TestSession
import com.galvotor.activities.BaseActivity
import com.galvotor.activities.StartAndLoginTest.Companion.waitFor
import com.galvotor.adapters.JanrainProviderListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinkedAccountsTest {
    private val backend = TestSession.backend()

    /** Hosts the list as the home screen's pager would: in a BaseActivity with a coordinator_layout. */
    class Host : BaseActivity() {
        // commitNow adds the fragment synchronously, so it is attached by the time setup returns
        // and its list can be looked up.
        override fun zOnCreate(savedInstanceState: Bundle?) {
            setContentView(CoordinatorLayout(this).apply { id = R.id.coordinator_layout })
            supportFragmentManager.beginTransaction().add(R.id.coordinator_layout, JanrainProviderListFragment()).commitNow()
        }
    }

    private lateinit var host: Host

    /** Each row as shown: name, username, and the button's art (unlink when linked) if visible. */
    private fun rows(): List<String> {
        val list = host.findViewById<RecyclerView>(R.id.janrain_provider_list_rv)
        // childCount counts only the attached row views, so only rows that are laid out appear.
        return (0 until list.childCount).map {
            val b = (list.getChildViewHolder(list.getChildAt(it)) as JanrainProviderListAdapter.ViewHolder).binding
            val art = shadowOf(b.toggleLinkBtn.drawable).createdFromResId
            // A hidden button reads "busy" whatever its art; otherwise the art's resource id picks
            // "unlink" or "link". An empty username leaves two spaces, which the replace
            // collapses: "Facebook  link" becomes "Facebook link".
            val button = if (b.toggleLinkBtn.visibility != View.VISIBLE) "busy" else if (art == R.drawable.action_unlink) "unlink" else "link"
            "${b.item!!.descriptiveName} ${b.username.text} $button".replace("  ", " ")
        }
    }

    private fun open(): List<String> {
        TestSession.login()
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        // takeIf turns an empty list into null, so open returns only once the list holds rows.
        return waitFor("rows") { rows().takeIf { it.isNotEmpty() } }
    }

    private fun toggle(row: Int) = host.findViewById<RecyclerView>(R.id.janrain_provider_list_rv)
        .getChildAt(row).findViewById<View>(R.id.toggle_link_btn).performClick()

    private fun snackbar() = waitFor("snackbar") {
        // The safe calls yield null while no Material snackbar is on screen.
        host.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    }

    @Test
    fun theListShowsTheShareEnabledProvidersWithTheirLinkedState() {
        // Google is for login only; Jane linked Twitter.
        assertEquals(listOf("Facebook link", "Twitter janedoe unlink", "LinkedIn link"), open())
    }

    @Test
    fun linkingAProviderSignsInAndShowsItLinked() {
        open()
        toggle(0)
        assertEquals("Account linked", snackbar())
        val linked = waitFor("linked") { rows()[0].takeIf { it.endsWith(" unlink") } }
        // single requires exactly one auth for provider 1, the provider behind row 0, and its
        // username must then show in that row.
        val auth = backend.janrainAuths("jane@example.com").map { it.asJsonObject }.single { it["provider_id"].asLong == 1L }
        assertEquals("Facebook ${auth["username"].asString} unlink", linked)
    }

    @Test
    fun unlinkingAProviderShowsItUnlinked() {
        open()
        toggle(1)
        assertEquals("Unlink account successful", snackbar())
        // Row 1 settles back to "Twitter link" with no username.
        waitFor("unlinked") { rows()[1].takeIf { it == "Twitter link" } }
        // Jane has no auth left on the backend once the unlink succeeds.
        assertEquals(0, backend.janrainAuths("jane@example.com").size())
    }

    @Test
    fun aFailingServerShowsItsMessageAndTheRowStaysAsItWas() {
        open()
        // Only the next POST to the auths endpoint fails, with 503 and this plain-text body.
        backend.failNext("POST", "/api/janrain/auths", 503, "Linking is down for maintenance")
        toggle(2)
        // The snackbar is passed as the assertion message, so a mismatch shows its full text.
        assertTrue(snackbar(), snackbar().contains("Linking is down for maintenance"))
        // The row is read once it is no longer busy and must be unchanged.
        assertEquals("LinkedIn link", waitFor("row") { rows()[2].takeIf { !it.endsWith("busy") } })
        // Only Jane's earlier Twitter auth remains on the backend.
        assertEquals(1, backend.janrainAuths("jane@example.com").size())
    }

    @Test
    fun aRefusedUnlinkKeepsTheAccountLinked() {
        open()
        // Only the next DELETE of auth 2, the Twitter auth in row 1, fails.
        backend.failNext("DELETE", "/api/janrain/auths/2", 503, "Try again later")
        toggle(1)
        assertTrue(snackbar(), snackbar().startsWith("Unlink account failed with error: "))
        // The local auth goes only once the server has dropped it.
        assertEquals("Twitter janedoe unlink", waitFor("row") { rows()[1].takeIf { !it.endsWith("busy") } })
    }
}
