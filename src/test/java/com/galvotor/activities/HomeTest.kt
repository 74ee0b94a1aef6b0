/*
 * Robolectric tests of the home screen against the BackendServer seed. Each test logs a user in
 * off the main thread through the session manager, optionally with a conference fetched from the
 * anonymous service. It then launches MainActivity, takes the redirect, which must name
 * HomeActivity, and builds HomeActivity from that intent. The helpers locate the conference page
 * fragments through the ViewPager's adapter and force a layout so list rows exist. They also
 * trigger a refresh through the swipe layout's listener, and wait for sync jobs to finish so the
 * next refresh is not skipped.
 */
package com.galvotor.activities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvotor.R
import com.galvotor.TestSession
import com.galvotor.activities.StartAndLoginTest.Companion.launch
import com.galvotor.activities.StartAndLoginTest.Companion.redirect
import com.galvotor.activities.StartAndLoginTest.Companion.waitFor
import com.galvotor.api.Session
import com.galvotor.api.dto.UserDTO
import com.galvotor.db1.syncjob.SyncConferencesJob
import com.galvotor.db1.syncjob.SyncUpcomingConferencesByFiltersJob
import com.galvotor.db1.vo.Flow
import com.galvotor.fragments.BaseConferencesFragment
import com.galvotor.fragments.JanrainProviderListFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Every check on the home screen waits through StartAndLoginTest.waitFor, because loading the
 * menu, the lists and the syncs finishes on later main-looper turns.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * home() resets this server's data unless it is called with reset false, which lets a test
     * edit the seed first and keep the edits.
     */
    private val backend = TestSession.backend()

    /** AndroidViewModelFactory keeps the first test's application (and its session) in a static. */
    @Before
    fun freshViewModelFactory() = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .run { isAccessible = true; set(null, null) }

    /**
     * Checks the bottom tab order, the sub-tabs of the first item, the theme colour and the header
     * name, then that back from another tab returns to the first tab.
     */
    @Test
    fun homeShowsTheMenuAsThemedTabsAndBackReturnsHome() {
        val home = home()
        val bottom = home.findViewById<TabLayout>(R.id.bottom_tab_layout)
        assertEquals(listOf("Conferences", "My Conference", "Linked Accounts", "More", "Log Out"), titles(bottom))
        // A conferences item without children gets the upcoming and past lists.
        assertEquals(listOf("Upcoming", "Past"), titles(home.findViewById(R.id.top_tab_layout)))
        // The colour comes from the seeded theme 1; when the next test removes that theme, the
        // background is no longer a ColorDrawable.
        assertEquals(Color.parseColor("#1565C0"), (bottom.background as ColorDrawable).color)
        assertEquals("Jane Doe", home.findViewById<TextView>(R.id.navHeaderUserFullName).text.toString())

        // Selecting the second item retitles the action bar and hides the top tab row, which only
        // the conferences item fills here.
        bottom.getTabAt(1)!!.select()
        assertEquals("My Conference", home.supportActionBar!!.title)
        assertEquals(View.GONE, home.findViewById<View>(R.id.top_tab_layout).visibility)
        bottom.getTabAt(2)!!.select()
        // The linked accounts fragment is added on a later looper turn, so the test polls for it
        // before pressing back.
        waitFor("linked accounts") { home.supportFragmentManager.fragments.firstOrNull { it is JanrainProviderListFragment } }
        // Back on a tab other than the first selects the first tab again instead of finishing the
        // activity.
        home.onBackPressed()
        assertEquals(0, bottom.selectedTabPosition)
        assertEquals("Conferences", home.supportActionBar!!.title)
        assertTrue(!home.isFinishing)
    }

    @Test
    fun storedChildrenBecomeSubTabsAndAConferenceWithoutThemeKeepsTheDefaultColours() {
        // The reset must run before edit, and home is then called with reset false, otherwise the
        // added menu items and the removed theme would be wiped.
        backend.reset()
        backend.edit { s ->
            s.getAsJsonObject("themes").remove("1")
            // Paths 3.1 and 3.2 are children of the third bottom item; 3.1.1 is one level deeper,
            // so it is not among the sub-tabs asserted below.
            for (path in listOf("3.1", "3.2", "3.1.1")) s.getAsJsonArray("menu_items").add(JsonParser.parseString(
                    """{"path": "$path", "i18n_label": "Item $path", "i18n_key": "k", "action_type": "PAGE_VIEW", "menu_id": 1, "icon": 9733}"""))
        }
        val home = home(reset = false)
        val bottom = home.findViewById<TabLayout>(R.id.bottom_tab_layout)
        assertTrue(bottom.background !is ColorDrawable) // the layout's, not a theme colour
        // Index 2 is the third bottom item, path 3, so its two direct children become the top
        // tabs.
        bottom.getTabAt(2)!!.select()
        assertEquals(listOf("Item 3.1", "Item 3.2"), titles(home.findViewById(R.id.top_tab_layout)))
    }

    @Test
    fun anItemThatNeedsLoginSendsAnAnonymousUserToLogin() {
        // Anonymous users reach home once they picked a conference.
        val home = home(UserDTO().apply { email = Session.Account.ANONYMOUS_EMAIL }, "2")
        // An email equal to Session.Account.ANONYMOUS_EMAIL marks the anonymous user, for whom the
        // header offers the login button.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.navHeaderLoginButton).visibility)
        // The third item needs a login, so selecting it starts FlowActivity with the LOGIN_SSO
        // flow instead of showing its page.
        home.findViewById<TabLayout>(R.id.bottom_tab_layout).getTabAt(2)!!.select()
        val login = shadowOf(home).nextStartedActivity
        assertEquals(FlowActivity::class.java.name, login.component!!.className)
        assertEquals(Flow.LOGIN_SSO, login.getStringExtra(FlowActivity.NAME))
    }

    /**
     * Covers the upcoming and past lists, an incremental refresh, a search, a failing refresh and
     * picking a conference.
     */
    @Test
    fun conferenceListsShowRefreshSearchAndPick() {
        val home = home()
        // Each row is its visible texts joined with a bar, name then dates then host, so the first
        // upcoming row compares as one string.
        val upcoming = rows(home, 0, 3)
        assertEquals("Galvotor Summit 2035|Jun 12, 2035 - Jun 14, 2035|summit2035.eventapp.example", upcoming[0])
        assertEquals(listOf("Partner Meetup 2035", "Mobile Dev Days 2036"), upcoming.drop(1).map { it.substringBefore('|') })
        home.findViewById<TabLayout>(R.id.top_tab_layout).getTabAt(1)!!.select()
        assertEquals(listOf("Galvotor Summit 2019", "Data Science Forum 2018"), rows(home, 1, 2).map { it.substringBefore('|') })
        home.findViewById<TabLayout>(R.id.top_tab_layout).getTabAt(0)!!.select()

        // Pull to refresh fetches what changed on the server since the last sync.
        settled(SyncConferencesJob.TYPE, "{}")
        // A newer updated_on marks the third conference as changed, so the refresh, which asks
        // only for changes since the last sync, brings in the new name.
        backend.edit { s -> s.getAsJsonArray("conferences")[2].asJsonObject.run {
            addProperty("name", "Mobile Dev Days 2036 (moved)"); addProperty("updated_on", "2026-01-01T00:00:00.000000Z") } }
        refresh(home, 0)
        // The row count stays 3 after the rename, so the until predicate makes the wait go on
        // until the third row shows the new name.
        rows(home, 0, 3) { it[2].startsWith("Mobile Dev Days 2036 (moved)|") }

        (home.findViewById<View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar).menu.findItem(R.id.menu_search)
                .actionView.let { (it as SearchView).setQuery("summit", true) }
        // The filtered list shows the single matching conference, and the same search is also sent
        // to the server, which the next line waits for.
        assertEquals(listOf("Galvotor Summit 2035"), rows(home, 0, 1).map { it.substringBefore('|') })
        waitFor("search on the server") { backend.requests().firstOrNull { "/api/conferences/upcoming?terms=summit" in it } }
        // The search job must end before the next refresh, or that refresh would be skipped and
        // the failure below would never be requested.
        settled(SyncUpcomingConferencesByFiltersJob.TYPE, """{terms: "summit"}""")

        // failNext answers the next upcoming request with 503 and this message, which the refresh
        // then shows in a snackbar inside the coordinator layout.
        backend.failNext("GET", "/api/conferences/upcoming", 503, "Conferences are resting")
        refresh(home, 0)
        waitFor("snackbar") { texts(home.findViewById(R.id.coordinator_layout)).takeIf { "Conferences are resting" in it } }

        // Clicking the first upcoming row makes conference 2 the session's conference and restarts
        // at MainActivity, which finishes the home screen.
        list(home, 0).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(2L, TestSession.component().sessionManager.session()!!.conference.id)
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun inAnotherConferenceTheAccountPickerSwitchesBackToTheAppConference() {
        // Logged in with conference 2, the spinner lists that conference and the app's own one;
        // choosing index 1 switches the session to conference 1 and restarts the root.
        val home = home(conferenceId = "2")
        val spinner = home.findViewById<Spinner>(R.id.spinner_nav)
        assertEquals(View.VISIBLE, spinner.visibility)
        assertEquals(listOf("Galvotor Summit 2035", "EventApp"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        spinner.setSelection(1)
        assertEquals(MainActivity::class.java.name, waitFor("root") { shadowOf(home).nextStartedActivity }.component!!.className)
        assertEquals(1L, TestSession.component().sessionManager.session()!!.conference.id)
    }

    @Test
    fun logOutAsksThenRemovesTheAccountAndGoesToTheStart() {
        val home = home()
        // Index 4 is the Log Out item, which opens a confirmation dialog instead of a page.
        home.findViewById<TabLayout>(R.id.bottom_tab_layout).getTabAt(4)!!.select()
        val dialog = waitFor("dialog") { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals("Do you want to log out?", texts(dialog.window!!.decorView).first())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val start = waitFor("start") { shadowOf(home).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, start.component!!.className)
        // The positive button removes the account, so the account manager returns null afterwards.
        assertNull(TestSession.component().sessionManager.accountManager.getAccount())
        // The start then offers login again.
        assertEquals(FlowActivity::class.java.name, redirect(launch()).component!!.className)
    }

    /**
     * Logs the user in with an optional conference, runs the start, and checks that it redirects
     * to the home screen before building it from that same intent.
     */
    private fun home(user: UserDTO = TestSession.jane(), conferenceId: String? = null, reset: Boolean = true): HomeActivity {
        if (reset) backend.reset()
        // Login and the conference fetch do network and database work, so they run on
        // TestSession's worker and this line blocks until they finish.
        TestSession.bg {
            val sessions = TestSession.component().sessionManager
            sessions.login(user, conferenceId?.let { sessions.networkModule.provideAnonymousRootGalvotorService().conference(it).body() })
        }
        val intent = redirect(launch())
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /**
     * A tab shows either plain text or a custom view whose item_title holds the label, so both
     * sources are read.
     */
    private fun titles(tabs: TabLayout) = (0 until tabs.tabCount).map { i ->
        tabs.getTabAt(i)!!.let { it.text?.toString() ?: it.customView!!.findViewById<TextView>(R.id.item_title).text.toString() }
    }

    /**
     * instantiateItem returns the fragment already held for that position, so the identity check
     * picks page 0 or 1; the wait also needs the fragment's view to exist.
     */
    private fun fragment(home: HomeActivity, page: Int) = waitFor("page $page") {
        home.supportFragmentManager.fragments.filterIsInstance<BaseConferencesFragment>()
                .firstOrNull { it.view != null && (home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).adapter!!
                        .instantiateItem(home.findViewById(R.id.view_pager), page) === it) }
    }

    private fun list(home: HomeActivity, page: Int) = fragment(home, page).view!!.findViewById<RecyclerView>(R.id.conferences_rv)

    /** The rows' texts (name|dates|host) once the list holds `count` rows (and `until` holds). */
    private fun rows(home: HomeActivity, page: Int, count: Int, until: (List<String>) -> Boolean = { true }): List<String> = waitFor("$count rows") {
        // A RecyclerView creates row views only during layout, so the list is measured and laid
        // out at 480 by 2000 pixels; without this childCount stays 0 and the wait times out.
        val rv = list(home, page)
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 2000)
        (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString("|") }.takeIf { it.size == count && until(it) }
    }

    /** A refresh is skipped while the same job still runs, so tests wait for it to end first. */
    private fun settled(type: String, args: String) = TestSession.component().repoModule.provideConferenceRepository().syncActionDao.let { actions ->
        waitFor("$type to end") { TestSession.bg { actions.successfulSyncAction(type, args).takeIf { actions.loadingSyncAction(type, args) == null } } }
    }

    /**
     * Runs a pull-to-refresh without a touch gesture by calling the swipe layout's own listener,
     * which the class keeps in a private field.
     */
    private fun refresh(home: HomeActivity, page: Int) {
        val swipe = fragment(home, page).view as SwipeRefreshLayout
        // mListener is SwipeRefreshLayout's private field holding the listener set by the
        // fragment, read by reflection because no public getter exists.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Depth-first over visible views only; blank TextViews are dropped, so rows and snackbars
     * yield just the texts a user would see.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
