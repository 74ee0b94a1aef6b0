/*
 * Tests loaders that read the legacy conference database. Before each test, Jane is logged in with
 * a name and icon, and rows are written through the content provider: four half-hour meeting
 * slots, exhibitor 5, and meeting 3 with Acme as accepted participant and Jane as organizer. Each
 * test adds its own rows with put and mostly calls loadInBackground directly inside bg. One test
 * instead drives an EventLoader through startLoading and onContentChanged with a registered
 * listener, to see a failed load followed by a reload.
 */
package com.galvotor.loaders

import android.content.ContentValues
import android.content.Intent
import com.galvotor.TestSession
import com.galvotor.TestSession.bg
import com.galvotor.activities.StartAndLoginTest.Companion.waitFor
import com.galvotor.api.dto.IconDto
import com.galvotor.config.Config
import com.galvotor.contentproviders.ConferenceProvider
import com.galvotor.db.models.Event
import com.galvotor.db.models.EventParticipant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoadersTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var config: Config

    /** A row of the legacy conference database, written as the app writes it: through the provider. */
    private fun put(table: String, vararg values: Pair<String, Any>) {
        app.contentResolver.insert(config.buildUri(ConferenceProvider.tableUri(table)), ContentValues().apply {
            // Numbers are stored as longs and everything else as strings, so "id" to 5 is written
            // as 5L.
            values.forEach { (k, v) -> if (v is Number) put(k, v.toLong()) else put(k, v.toString()) }
        })
    }

    /**
     * A participant given in memory by id, type id and state, for the loader that resolves names
     * from items.
     */
    private fun participant(id: Long, typeId: Int, state: String) =
        EventParticipant().apply { setId(id); setTypeId(typeId); setState(state) }

    @Before
    fun logIn() {
        TestSession.login().sessionManager.setUser(TestSession.jane().apply {
            firstName = "Jane"; lastName = "Doe"; icon = IconDto(101, "https://my.eventapp.example/icons/101/{icon_type}.png")
        })
        // config is built after login and before the first put, which needs it; zipWithNext pairs
        // the five times into four slots, 09:00–09:30 through 10:30–11:00.
        config = Config(app)
        // Meeting slots in the app conference's time zone (Los Angeles): 16:00Z to 18:00Z.
        listOf("09:00", "09:30", "10:00", "10:30", "11:00").zipWithNext().forEach { (s, f) ->
            put("meeting_time_slots", "start" to "2035-06-12 $s", "finish" to "2035-06-12 $f")
        }
        put("exhibitors", "id" to 5, "name" to "Acme Robotics", "icon_uri" to "https://my.eventapp.example/icons/305/{icon_type}.png")
        // The stored meeting 3 runs 17:00Z to 17:30Z in location 13, "Booth 7".
        put("events", "id" to 3, "title" to "Booth tour", "start" to "2035-06-12T17:00:00Z", "finish" to "2035-06-12T17:30:00Z",
            "location_id" to 13, "location" to "Booth 7")
        put("event_participants", "event_id" to 3, "z_id" to 5, "z_type_id" to 3, "name" to "Acme Robotics", "state" to "accepted")
        put("event_participants", "event_id" to 3, "z_id" to 1, "z_type_id" to 2, "name" to "Jane Doe", "state" to "organizer")
    }

    @Test
    fun eventLoaderDraftsANewMeetingInAFreeSlotAndRoom() {
        // Without an event_id, the loader drafts a new meeting with the invitee named in these
        // extras.
        val intent = Intent().putExtra("invitee_id", 5L).putExtra("invitee_type_id", 3).putExtra("invitee_name", "Acme Robotics")
        val event = bg { EventLoader(config, intent, null).loadInBackground() }
        // The organizer, user 1, comes first and the invitee is added as pending.
        assertEquals(listOf("organizer user 1", "pending exhibitor 5"), event.participants.map { "${it.state} ${it.type} ${it.id}" })
        // The stand-in's meetings: Jane at 16:30, Jane and Acme at 17:00; Room B is taken at 16:00.
        assertEquals(listOf("2035-06-12T16:00:00Z", "2035-06-12T17:30:00Z"), event.slots.map { it.start })
        // The draft takes the first free slot.
        assertEquals("2035-06-12T16:00:00Z", event.currentSlot.start)
        // Only these rooms are offered for editing the draft.
        assertEquals(listOf("Meeting Room A", "Booth 7"), event.locationNamesForEditing)
        assertEquals(11L to "Meeting Room A", event.locationId to event.location)
        // The draft's title joins the organizer's and the invitee's names with " & ".
        assertEquals("optional" to "Jane Doe & Acme Robotics", event.locationSelection to event.title)
    }

    @Test
    fun eventLoaderEditsAStoredMeetingKeepingItsSlotAndTheInviteesRoom() {
        val event = bg { EventLoader(config, Intent().putExtra("event_id", 3L), null).loadInBackground() }
        // Its own meeting doesn't block 17:00; Jane's other one still blocks 16:30.
        assertEquals(listOf("16:00", "17:00", "17:30"), event.slots.map { it.start.substring(11, 16) })
        assertEquals("2035-06-12T17:00:00Z", event.currentSlot.start)
        assertEquals(listOf("Meeting Room A", "Meeting Room B", "Booth 7"), event.locationNamesForEditing)
        // The stored meeting keeps its own location, 13.
        assertEquals(13L to "Booth 7", event.locationId to event.location)
        assertEquals("Booth tour", event.title)

        // A reload that fails reports null and keeps the event being edited for the next load.
        val loader = EventLoader(config, Intent().putExtra("event_id", 3L), event)
        val results = mutableListOf<Event?>()
        // Each delivered result, null included, is appended in order.
        loader.registerListener(0) { _, data -> results += data }
        // Only the next POST to available_features fails, which fails the first load.
        TestSession.backend().failNext("POST", "/api/available_features", 503, "Try later")
        loader.startLoading()
        waitFor("the failed load") { results.takeIf { it.size == 1 } }
        // onContentChanged starts the reload that must deliver the kept event.
        loader.onContentChanged()
        waitFor("the reload") { results.takeIf { it.size == 2 } }
        assertNull(results[0])
        // assertSame requires the very same instance, not an equal copy.
        assertSame(event, results[1])
    }

    @Test
    fun participantListLoaderReadsAMeetingOrResolvesItems() {
        // Read by meeting id, the stored participants come back Jane first, then Acme.
        assertEquals(listOf("Jane Doe", "Acme Robotics"), bg { EventParticipantListLoader(config, 3L).loadInBackground() }.map { it.name })
        put("items", "z_id" to 5, "z_type_id" to 3, "display_value" to "Acme Robotics")
        put("items", "z_id" to 2, "z_type_id" to 2, "display_value" to "John Smith")
        // Participant 9 has no items row; the other two have one each.
        val given = listOf(participant(2, 2, "pending"), participant(9, 2, "pending"), participant(5, 3, "organizer"))
        val loaded = bg { EventParticipantListLoader(config, given).loadInBackground() }
        // Participant 9 is absent from the result, and Acme comes first although it was given
        // last.
        assertEquals(listOf("Acme Robotics organizer", "John Smith pending"), loaded.map { "${it.name} ${it.state}" })
    }

    @Test
    fun creativeLoaderFindsTheCreativeOfATypeWithItsAssets() {
        // One launch_screen creative with two assets, which come back in the order they were
        // inserted.
        put("creatives", "id" to 1, "type" to "launch_screen")
        put("creative_assets", "creative_id" to 1, "uri" to "creatives/1/portrait.png")
        put("creative_assets", "creative_id" to 1, "uri" to "creatives/1/landscape.png")
        assertEquals(listOf("creatives/1/portrait.png", "creatives/1/landscape.png"),
            bg { CreativeLoader(config, "launch_screen").loadInBackground() }.assets)
        // A type with no creative row loads null.
        assertNull(bg { CreativeLoader(config, "banner").loadInBackground() })
    }

    @Test
    fun customDataVideoLoaderReadsTheItemsDataOrTheRecommendationReason() {
        put("items", "z_id" to 5, "z_type_id" to 3, "custom_data" to """{"video": "https://my.eventapp.example/videos/5.mp4"}""")
        // Two recommendations share target id 5 but differ in target type; the loader must pick
        // type 3.
        put("recommendations", "target_id" to 5, "target_type_id" to 3, "reason" to """{"video": "https://my.eventapp.example/videos/r5.mp4"}""")
        put("recommendations", "target_id" to 5, "target_type_id" to 2, "reason" to """{"video": "https://my.eventapp.example/videos/u5.mp4"}""")
        // Each call builds its own loader for item 5 of type 3 with the given source and key.
        fun video(source: String, key: String) = bg { CustomDataVideoLoader(config, 5, 3, source, key).loadInBackground() }
        assertEquals("https://my.eventapp.example/videos/5.mp4", video("item.data", "video"))
        assertEquals("https://my.eventapp.example/videos/r5.mp4", video("recommendation.data", "video"))
        // A key missing from the data gives an empty string, not null.
        assertEquals("", video("item.data", "trailer"))
    }

    @Test
    fun exhibitorContactInfoLoaderReadsTheExhibitorsAddressAndPhone() {
        put("addresses", "z_id" to 5, "z_type_id" to 2, "street" to "2 Side St", "city" to "Shelbyville", "country" to "US")
        // Two addresses share z_id 5; the one with z_type_id 3 must win, matching the phone's
        // z_type_id.
        put("addresses", "z_id" to 5, "z_type_id" to 3, "street" to "1 Main St", "city" to "Springfield", "country" to "US")
        put("phones", "z_id" to 5, "z_type_id" to 3, "number" to "+1 555 0199")
        val exhibitor = bg { ExhibitorContactInfoLoader(config, 5).loadInBackground() }
        assertEquals("1 Main St, Springfield, +1 555 0199", "${exhibitor.address.street}, ${exhibitor.address.city}, ${exhibitor.phone.number}")
    }
}
