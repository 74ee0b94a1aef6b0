/*
 * Runs several repositories' sync jobs against the test backend for a logged-in TestSession and
 * checks what they leave behind: the fetched rows, and one SyncAction per job type with its state
 * and download count. Jobs and database reads run inside bg. The second test counts backend
 * requests before and after a repeated run to show when a job skips its fetch. The third queues a
 * one-off failure on the constraints endpoint and reads the stored error back through
 * failedSyncActions.
 */
package com.galvotor.db1

import com.galvotor.TestSession
import com.galvotor.TestSession.bg
import com.galvotor.api.GalvotorError
import com.galvotor.db1.syncjob.SyncConstraintsJob
import com.galvotor.db1.syncjob.SyncFlowsJob
import com.galvotor.db1.syncjob.SyncJanrainProvidersJob
import com.galvotor.db1.syncjob.SyncMenuItemsJob
import com.galvotor.db1.syncjob.SyncNotificationSettingsJob
import com.galvotor.db1.vo.SyncAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncJobsTest {

    @Test
    fun eachJobWritesItsRowsAndASuccessfulSyncAction() {
        val c = TestSession.login()
        val repos = c.repoModule
        val session = repos.session()
        // The two databases come from the same session; the checks below read each job's rows and
        // SyncAction from one of them.
        val conferenceDb = c.databaseModule.provideConferenceDatabase(session)
        val galvotorDb = c.databaseModule.provideGalvotorDatabase(session)
        bg {
            repos.provideConferenceRepository().syncConferencesJob().execute()
            repos.provideConstraintRepository().syncConstraintsJob().execute()
            repos.provideFlowRepository().syncFlowsJob().execute()
            repos.provideJanrainRepository().syncProvidersJob().execute()
            repos.provideMenuItemRepository().syncMenuItemsJob().execute()
            repos.provideNotificationSettingRepository().syncNotificationSettingsJob().execute()

            assertNotNull(galvotorDb.conferenceDao().findById(session.appConference.id))
            assertNotNull(conferenceDb.constraintDao().findConstraintByType("Constraints::MeetingLocation"))
            assertNotNull(conferenceDb.flowDao().findFlowByName("Onboarding"))
            // These four job types keep their SyncAction in the conference database; the type is
            // passed as the assertion message, so a failure names the job.
            for (type in listOf(SyncConstraintsJob.TYPE, SyncFlowsJob.TYPE, SyncJanrainProvidersJob.TYPE, SyncMenuItemsJob.TYPE)) {
                // The !! fails the test at once if the job wrote no SyncAction for this type.
                val action = conferenceDb.syncActionDao().findSyncActionByType(type)!!
                assertEquals(type, SyncAction.STATE_SUCCESSFUL, action.state)
                assertTrue(type, action.downloadCount > 0)
            }
            // The notification settings job records its SyncAction in the galvotor database, and
            // only its state is checked, not a download count.
            val settings = galvotorDb.syncActionDao().findSyncActionByType(SyncNotificationSettingsJob.TYPE)!!
            assertEquals(SyncAction.STATE_SUCCESSFUL, settings.state)
        }
    }

    @Test
    fun aSecondRunWithinTheTtlIsSkipped() {
        val c = TestSession.login()
        val backend = TestSession.backend()
        val repository = c.repoModule.provideConstraintRepository()
        bg { repository.syncConstraintsJob().execute() }
        // The request count after the first run is the baseline; an immediate second run must add
        // no request.
        val requests = backend.requests().size
        bg { repository.syncConstraintsJob().execute() }
        assertEquals(requests, backend.requests().size)

        // A server change older than the last sync is skipped; a newer one runs the sync.
        val settings = c.repoModule.provideNotificationSettingRepository()
        bg { settings.syncNotificationSettingsJob().execute() }
        val synced = backend.requests().size
        // A server change time earlier than the last sync leaves the request count unchanged.
        bg { settings.syncNotificationSettingsJob("2001-01-01T00:00:00Z").execute() }
        assertEquals(synced, backend.requests().size)
        // A change time later than the last sync makes the job fetch again, adding exactly one
        // request.
        bg { settings.syncNotificationSettingsJob("2099-01-01T00:00:00Z").execute() }
        assertEquals(synced + 1, backend.requests().size)
    }

    @Test
    fun aFailingEndpointRecordsTheErrorAndRethrows() {
        val c = TestSession.login()
        // failNext makes only the next GET of this path answer 500 with this JSON body.
        TestSession.backend().failNext("GET", "/api/constraints", 500, "{\"error\":\"constraints unavailable\"}")
        val conferenceDb = c.databaseModule.provideConferenceDatabase(c.repoModule.session())
        // The GalvotorError escapes execute and bg, so the job records the failure and still
        // throws.
        val error = assertThrows(GalvotorError::class.java) {
            bg { c.repoModule.provideConstraintRepository().syncConstraintsJob().execute() }
        }
        assertEquals(500, error.code)
        // blockingFirst takes the stream's first emission; the stored error is the response body
        // word for word.
        val failed = conferenceDb.syncActionDao().failedSyncActions(listOf(SyncConstraintsJob.TYPE)).blockingFirst()
        assertEquals("{\"error\":\"constraints unavailable\"}", failed.single().error)
    }
}
