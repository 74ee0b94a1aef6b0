/*
 * Drives FilterFragment inside a bare FragmentActivity to check the sort and track spinners it
 * shows. It also checks how it writes the chosen values back into the Options object it was given,
 * and how it restores after the activity is recreated. Tracks are inserted through the content
 * resolver at the URI Config builds, and spinner contents are read only after the main looper has
 * been idled, because the track list fills in in the background. Each show call replaces the host
 * activity, so fragment() and the spinner helpers always address the latest one.
 */
package com.galvotor.components

import android.content.ContentValues
import android.os.Looper
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import com.galvotor.R
import com.galvotor.TestSession
import com.galvotor.config.Config
import com.galvotor.contentproviders.ConferenceProvider
import com.galvotor.fragments.FilterFragment
import com.galvotor.options.EventOptions
import com.galvotor.options.Options
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class FilterComponentsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reassigned by every show call, and lateinit, so the helpers fail if they are used before
     * show.
     */
    private lateinit var host: ActivityController<FragmentActivity>

    @Before
    fun logIn() {
        TestSession.login()
    }

    private fun putTrack(id: Long, name: String) {
        // Config reads the logged-in session, so this relies on the login in @Before having run
        // first.
        app.contentResolver.insert(Config(app).buildUri(ConferenceProvider.tableUri("tracks")),
            ContentValues().apply { put("id", id); put("name", name) })
    }

    private fun show(type: Int, options: Options): FilterFragment {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow attaches the fragment synchronously, so findFragmentByTag can return it
        // straight afterwards.
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FilterFragment.newInstance(type, options), "filter").commitNow()
        return fragment()
    }

    private fun fragment() = host.get().supportFragmentManager.findFragmentByTag("filter") as FilterFragment

    /** The spinner's entries once the main thread has caught up (the track loader reads in the background). */
    private fun entries(id: Int, count: Int = 0): List<String> {
        val spinner = host.get().findViewById<Spinner>(id)
        // At most 101 rounds of 20 ms idling plus 20 ms sleep, about four seconds. The loop stops
        // once the spinner holds at least count items, so with the default count of 0 the first
        // idle ends it.
        for (i in 0..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (spinner.count >= count) break
            Thread.sleep(20)
        }
        return List(spinner.count) { spinner.getItemAtPosition(it).toString() }
    }

    private fun select(id: Int, position: Int) {
        host.get().findViewById<Spinner>(id).setSelection(position)
        // Idling the looper here lets work posted by the selection run before the test reads or
        // saves.
        entries(id)
    }

    private fun selected(id: Int) = host.get().findViewById<Spinner>(id).selectedItem.toString()

    @Test
    fun sortComponentShowsTheListTypesOptionsAndSavesTheChoice() {
        // No tracks: the event list's track option is hidden, and the stored index still names "Location".
        val options = EventOptions().apply { sortIndex = 3 }
        val filter = show(4, options)
        assertEquals(listOf("Time", "Title", "Location"), entries(R.id.sort_spinner))
        // The stored index 3 selects "Location", which is spinner position 2. So the index counts
        // the hidden track option and is not used directly as a spinner position.
        assertEquals("Location", selected(R.id.sort_spinner))
        select(R.id.sort_spinner, 1)
        filter.save()
        // Position 1 is "Title"; it sits before the hidden option, so it maps back to index 1
        // unchanged.
        assertEquals(1, options.sortIndex)

        putTrack(1, "Design")
        show(4, EventOptions().apply { sortIndex = 3 })
        // With a track stored, the track option is shown again, and index 3 still names
        // "Location".
        assertEquals("Location", selected(R.id.sort_spinner))
        // A search adds "relevance"; exhibitors without booths hide the booth option.
        show(3, Options().apply { terms = "robot" })
        assertEquals(listOf("Name", "Relevance"), entries(R.id.sort_spinner))
    }

    @Test
    fun trackComponentListsTheTracksSavesClearsAndKeepsTheChoiceAcrossARestore() {
        putTrack(7, "Mobile")
        putTrack(3, "Design")
        val filter = show(4, EventOptions().apply { trackId = 7 })
        // Tracks follow the leading "All tracks" entry in name order, not id order. Passing a
        // count of 3 waits for the background load to finish.
        assertEquals(listOf("All tracks", "Design", "Mobile"), entries(R.id.track_spinner, 3))
        assertEquals("Mobile", selected(R.id.track_spinner))
        select(R.id.track_spinner, 1)
        filter.save()
        // Position 1 is "Design", whose id is 3.
        assertEquals(3L, (filter.options as EventOptions).trackId)

        select(R.id.track_spinner, 0)
        // recreate rebuilds the activity, so the fragment is fetched again by tag. The unsaved
        // selection of "All tracks" must carry over into the new instance.
        host.recreate()
        entries(R.id.track_spinner, 3)
        assertEquals("All tracks", selected(R.id.track_spinner))
        fragment().save()
        // "All tracks" is stored as -1.
        assertEquals(-1L, (fragment().options as EventOptions).trackId)
        select(R.id.track_spinner, 2)
        fragment().save()
        // clear resets the track to -1 even after "Mobile" has been saved.
        fragment().clear()
        assertEquals(-1L, (fragment().options as EventOptions).trackId)

        // A stored track that is gone selects all tracks.
        show(4, EventOptions().apply { trackId = 99 })
        // Id 99 matches no stored track, so the selection falls back to position 0.
        entries(R.id.track_spinner, 3)
        assertEquals("All tracks", selected(R.id.track_spinner))
    }
}
