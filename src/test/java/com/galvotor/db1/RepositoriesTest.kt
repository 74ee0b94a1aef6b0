/*
 * Exercises the db1 repositories against the stubbed backend after a test login: session creation,
 * conference lists, flow progress, linked sharing providers and synced constraints. The reactive
 * repositories emit Resource values that may start out loading or without data. So settled
 * subscribes on the IO scheduler and blocks for the first finished emission that carries data and
 * meets a condition, failing after 20 seconds. Blocking repository calls run inside bg.
 */
package com.galvotor.db1

import com.galvotor.TestSession
import com.galvotor.TestSession.bg
import com.galvotor.db1.vo.Flow
import com.galvotor.db1.vo.SearchRequest
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    /** The first emission that is no longer loading and matches, once the jobs it started have run. */
    private fun <T> settled(flowable: Flowable<Resource<T>>, until: (T) -> Boolean = { true }): Resource<T> =
        flowable.subscribeOn(Schedulers.io()).filter { it.state != Resource.State.LOADING && it.data != null && until(it.data!!) }
            .timeout(20, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun sessionLoginCreatesTheAccountAndStoresTheConferences() {
        val c = TestSession.login()
        val session = c.sessionManager.session()!!
        assertEquals("jane@example.com", session.account.email)
        assertEquals("token-jane", session.account.token)
        // Right after login, the app conference and the current conference are expected to be the
        // same.
        assertEquals(session.appConference, session.conference)
        bg { assertNotNull(c.databaseModule.provideGalvotorDatabase(session).conferenceDao().findById(session.conference.id)) }
    }

    @Test
    fun conferenceListsEmitTheSeededConferencesFilteredByTerms() {
        val repository = TestSession.login().repoModule.provideConferenceRepository()
        val upcoming = settled(repository.upcomingConferences(SearchRequest(null, false))) { it.isNotEmpty() }
        val past = settled(repository.pastConferences(SearchRequest(null, false))) { it.isNotEmpty() }
        assertEquals(Resource.State.SUCCESS, upcoming.state)
        // No conference may appear in both the upcoming and the past list.
        assertTrue(upcoming.data!!.none { u -> past.data!!.any { it.id == u.id } })

        // The first word of the first upcoming name serves as the search term, and every result
        // must contain it, ignoring case.
        val term = upcoming.data!!.first().name.split(" ").first()
        val found = settled(repository.upcomingConferences(SearchRequest(term, false)))
        assertTrue(found.data!!.all { it.name.contains(term, ignoreCase = true) })
    }

    @Test
    fun flowsAreFoundBySyncingWhenMissingAndProgressIsStoredOnTheServer() {
        val repository = TestSession.login().repoModule.provideFlowRepository()
        bg {
            // The onboarding flow is found by syncing it when it is not stored, and its start step
            // id must resolve to the start step object.
            val flow = repository.findByName(Flow.ONBOARDING)
            assertEquals(flow.startStepId, flow.startStep.id)
            // An event leaving the start step with a target step is a valid first move to record.
            val event = flow.events.first { it.fromStepId == flow.startStepId && it.toStep != null }
            repository.updateProgress(flow, flow.startStep, event.toStep)
            val progress = repository.findFlowProgress(flow.id)!!
            assertEquals(event.toStepId, progress.stepId)
            assertFalse(progress.completed)
        }
        // Progress is checked on the server too, read back from the stub by the account's email.
        val serverProgress = TestSession.backend().flowProgress("jane@example.com")
        assertTrue(serverProgress.toString(), serverProgress.toString().contains("\"completed\":false"))
    }

    @Test
    fun janrainProvidersAreLinkedAndUnlinked() {
        val repository = TestSession.login().repoModule.provideJanrainRepository()
        val before = settled(repository.providerListItemsForSharing()).data!!
        val provider = before.first { !it.isLinked }
        // blockingAwait waits for the Completable to finish before the list is read again.
        bg { repository.link("janrain-${provider.name}-1").blockingAwait() }
        val linked = settled(repository.providerListItemsForSharing()).data!!
        assertTrue(linked.first { it.id == provider.id }.isLinked)
        bg { repository.unlink(provider.id).blockingAwait() }
        assertFalse(settled(repository.providerListItemsForSharing()).data!!.first { it.id == provider.id }.isLinked)
    }

    @Test
    fun meetingLocationConstraintIsReadFromTheSyncedRow() {
        val repository = TestSession.login().repoModule.provideConstraintRepository()
        bg {
            // execute runs the sync job on this thread, so the constraint row is stored before it
            // is read.
            repository.syncConstraintsJob().execute()
            assertNotNull(repository.meetingLocationConstraint()!!.selection)
        }
    }
}
