/*
 * Exercises ConferenceProvider through the real ContentResolver: table URIs built by Config, and
 * query parameters for filtering and ordering. It also covers batch atomicity, refusal of URIs
 * bound to another session or database, and file serving confined to the files folder. Each test
 * logs in first, because the provider compares the session id and database name carried in the URI
 * with the current session's.
 */
package com.galvotor.contentproviders

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.net.Uri
import com.galvotor.TestSession
import com.galvotor.config.Config
import com.galvotor.db.prefs.ConferencePrefs
import com.galvotor.util.UriUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConferenceProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver = app.contentResolver

    private fun tag(id: Long, name: String?, level: Int) =
        ContentValues().apply { put("id", id); put("name", name); put("level", level) }

    /**
     * Reads only the name column, in cursor order, and use closes the cursor afterwards.
     */
    private fun names(uri: Uri) = resolver.query(uri, arrayOf("name"), null, null, null)!!
        .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    @Test
    fun tablesAreReadAndWrittenThroughUrisTheConfigBuilds() {
        TestSession.login()
        val tags = Config(app).buildUri(ConferenceProvider.tableUri("tags"))
        resolver.insert(tags, tag(1, "Tech", 0))
        // The returned URI ends in the new row's id, here 2.
        assertEquals(2L, resolver.insert(tags, tag(2, "Tech>Mobile", 1))!!.lastPathSegment!!.toLong())
        resolver.insert(tags, tag(3, "Design", 0))
        assertEquals(1, resolver.update(tags, ContentValues().apply { put("name", "Art") }, "id = ?", arrayOf("3")))
        // Level and order travel as query parameters. With row 3 renamed to "Art", level 0 ordered
        // by name descending gives Tech, then Art.
        val level0 = UriUtils.appendParameter(UriUtils.appendParameter(tags, "level", 0), "order", "name DESC")
        assertEquals(listOf("Tech", "Art"), names(level0))

        // One failing operation undoes the whole batch.
        val batch = arrayListOf(tag(4, "Music", 0), tag(5, null, 0)).map { ContentProviderOperation.newInsert(tags).withValues(it).build() }
        // Row 5 has a null name, so its insert fails and row 4 is undone with it.
        assertThrows(Exception::class.java) { resolver.applyBatch(ConferenceProvider.AUTHORITY, ArrayList(batch)) }
        // Only rows 1 and 3 are at level 0, which shows that row 4 was never kept.
        assertEquals(2, resolver.delete(tags, "level = ?", arrayOf("0")))
        assertEquals(listOf("Tech>Mobile"), names(tags))
    }

    @Test
    fun aUriOfAnotherSessionIsRefused() {
        TestSession.login()
        val uri = ConferenceProvider.tableUri("tags").buildUpon()
            .appendQueryParameter(ConferenceProvider.DB_NAME_PARAM, Config(app).dbName)
            .appendQueryParameter(ConferenceProvider.SESSION_ID_PARAM, "an-earlier-session").build()
        // A session id other than the current one yields null from query and insert and -1 from
        // delete, not an exception.
        assertNull(resolver.query(uri, null, null, null, null))
        assertNull(resolver.insert(uri, tag(1, "Tech", 0)))
        assertEquals(-1, resolver.delete(uri, null, null))
        // So is one naming a database other than the conference's.
        assertNull(resolver.query(ConferenceProvider.tableUri("other", "tags"), null, null, null, null))
    }

    @Test
    fun filesAreServedFromTheFilesFolderOnly() {
        TestSession.login()
        File(app.filesDir, "creatives").mkdirs()
        File(app.filesDir, "creatives/splash.png").writeText("splash")
        File(app.filesDir.parentFile, "secret.txt").writeText("secret")
        val creatives = ConferenceProvider.CREATIVES_URI
        assertEquals("splash", resolver.openInputStream(Uri.withAppendedPath(creatives, "splash.png"))!!.reader().use { it.readText() })
        // The encoded "../" would climb out of the files folder to reach secret.txt, so no stream
        // may be returned.
        assertNull(resolver.openInputStream(Uri.parse("${ConferenceProvider.BASE_CONTENT_URI}/..%2Fsecret.txt")))

        // A missing launch screen file drops the stored launch screen.
        val prefs = Config(app).prefsManager
        ConferencePrefs.setPortraitLaunchScreenUrl(prefs, "https://my.eventapp.example/splash.png")
        assertNull(resolver.openInputStream(Uri.withAppendedPath(creatives, "gone.png")))
        assertNull(ConferencePrefs.getPortraitLaunchScreenUrl(prefs))
    }
}
