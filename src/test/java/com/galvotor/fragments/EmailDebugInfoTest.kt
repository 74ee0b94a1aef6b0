/*
 * Drives EmailDebugInfoActivity through Robolectric to file a debug-info issue with the fake
 * support service. submit logs in, sets whether that service refuses, writes one tag row into the
 * legacy conference database through the content provider, opens the screen, types a description
 * and clicks the submit menu item. On success the test reads the filed issue back and checks its
 * subject, its description block of version, API, website and user lines followed by the typed
 * text, and that its one upload is the gzip of the database file that Config.dbName names. On
 * refusal the failure toast shows, the screen stays open and no issue is filed.
 */
package com.galvotor.fragments

import android.content.ContentValues
import android.widget.EditText
import com.galvotor.R
import com.galvotor.TestSession
import com.galvotor.activities.EmailDebugInfoActivity
import com.galvotor.activities.StartAndLoginTest.Companion.waitFor
import com.galvotor.config.Config
import com.galvotor.contentproviders.ConferenceProvider
import java.util.zip.GZIPInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EmailDebugInfoTest {
    private val app = RuntimeEnvironment.getApplication()
    private val support = TestSession.backend().support

    /** Opens the screen over a session whose legacy database holds a row, types and submits. */
    private fun submit(refusing: Boolean = false): EmailDebugInfoActivity {
        TestSession.login()
        // The refusal flag is set before the screen opens, so the submit click below already meets
        // it.
        support.setRefusing(refusing)
        val config = Config(app)
        // The row goes in through the provider, so it lands in the same database file that the
        // success test reads and compares with the upload.
        app.contentResolver.insert(config.buildUri(ConferenceProvider.tableUri("tags")),
            ContentValues().apply { put("id", 1); put("name", "Tech"); put("level", 0) })
        val screen = Robolectric.buildActivity(EmailDebugInfoActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.issue_description).setText("The agenda is empty")
        // clickMenuItem reports whether the item was handled; asserting it makes the helper fail
        // early instead of waiting for a toast that never comes.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_issue_submit))
        return screen
    }

    @Test
    fun submittingUploadsTheGzippedDatabaseAndFilesTheIssue() {
        val screen = submit()
        assertEquals("Message sent", waitFor("toast") { ShadowToast.getTextOfLatestToast() })
        assertTrue(screen.isFinishing)

        val issue = support.issues().single()
        assertEquals("Android - app - Debug Info", issue["subject"].asString)
        // The description wraps the environment lines and the typed text in two separate pre
        // blocks.
        assertEquals("<pre>Version: 17.0.1/1800\nAPI Version: 14\nWebsite: https://app.eventapp.example\n" +
            "User: jane@example.com</pre><pre>The agenda is empty</pre>", issue["description"].asString)
        val upload = issue["uploads"].asJsonArray.single().asJsonObject
        assertEquals(Config(app).dbName + ".gz", upload["filename"].asString)
        val db = app.getDatabasePath(Config(app).dbName).readBytes()
        // The upload is fetched from the fake service by its token, gunzipped and compared byte
        // for byte with the database file on disk.
        assertArrayEquals(db, GZIPInputStream(support.upload(upload["token"].asString).inputStream()).readBytes())
    }

    @Test
    fun aRefusingServerShowsTheFailureAndTheScreenStays() {
        val screen = submit(refusing = true)
        assertEquals("Sending failed. Please try again.", waitFor("toast") { ShadowToast.getTextOfLatestToast() })
        assertFalse(screen.isFinishing)
        // No issue reaches the service when it refuses.
        assertTrue(support.issues().isEmpty())
    }
}
