/*
 * Walks the "Tag Recommendations" flow in FlowActivity against the test backend. openFlow parses
 * the second conference from the backend snapshot, sets it as Jane's conference, rewrites her flow
 * 4 progress to a given step and uncompleted, then follows the app's launch redirect into the flow
 * screen. The helpers wait for the step fragment tagged with its id to be resumed, read tag names
 * from its list, click rows by name and press button2 to advance; chosen reads the tag ids that
 * the backend stored for conference "2" under a purpose and level. Tests cover a saved selection
 * and the empty-selection refusal, a new user's run through the steps, a refused save and
 * finishing the flow.
 */
package com.galvotor.fragments

import android.content.Intent
import android.view.View
import android.widget.ListView
import com.galvotor.TestSession
import com.galvotor.activities.FlowActivity
import com.galvotor.activities.HomeActivity
import com.galvotor.activities.MainActivity
import com.galvotor.activities.StartAndLoginTest.Companion.launch
import com.galvotor.activities.StartAndLoginTest.Companion.redirect
import com.galvotor.activities.StartAndLoginTest.Companion.signUp
import com.galvotor.activities.StartAndLoginTest.Companion.waitFor
import com.galvotor.adapters.ExpandableTagListAdapter
import com.galvotor.api.NetworkModule
import com.galvotor.api.dto.ConferenceDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RecommendationStepsTest {
    private val backend = TestSession.backend()

    /** Jane, logged in to the summit, with the recommendations flow pending at this step; the start opens it. */
    private fun openFlow(stepId: Long): FlowActivity {
        // Index 1 of the snapshot's conferences is the second one, parsed with the app's own Gson.
        val summit = NetworkModule.GSON.fromJson(backend.snapshot().getAsJsonArray("conferences")[1], ConferenceDto::class.java)
        TestSession.login().let { c -> TestSession.bg { c.sessionManager.setConference(summit) } }
        // The edit rewrites the backend's progress row for user 1 and flow 4 in place, before the
        // app is launched.
        backend.edit { s ->
            s.getAsJsonArray("flow_progress").map { it.asJsonObject }.first { it["user_id"].asLong == 1L && it["flow_id"].asLong == 4L }
                .apply { addProperty("step_id", stepId); addProperty("completed", false) }
        }
        // redirect(launch()) gives the intent that starting the app would open; it must name the
        // recommendations flow.
        val intent = redirect(launch())
        assertEquals("Tag Recommendations", intent.getStringExtra(FlowActivity.NAME))
        return Robolectric.buildActivity(FlowActivity::class.java, intent).setup().get()
    }

    /**
     * Step fragments are tagged with their id as a string; requiring isResumed means the step is
     * returned only once it is in the foreground.
     */
    private fun step(flow: FlowActivity, id: Long): FlowStepFragment = waitFor("step $id") {
        (flow.supportFragmentManager.findFragmentByTag("$id") as FlowStepFragment?)?.takeIf { it.isResumed }
    }

    private fun list(step: FlowStepFragment): ListView = step.view!!.findViewById(com.galvotor.R.id.tag_list)

    /**
     * A missing adapter or an empty list gives null, so rows returns only a loaded list.
     */
    private fun rows(list: ListView): List<String> = waitFor("tags") {
        (list.adapter as ExpandableTagListAdapter?)?.let { a -> (0 until a.count).map { a.getItem(it).name } }?.takeIf { it.isNotEmpty() }
    }

    private fun click(list: ListView, name: String) = list.performItemClick(null, rows(list).indexOf(name), 0)

    private fun next(step: FlowStepFragment) = step.view!!.findViewById<View>(com.galvotor.R.id.button2).performClick()

    /**
     * The stored choices nest as recommendation_tags, then conference "2", then purpose, then
     * level, holding tag ids.
     */
    private fun chosen(purpose: String, level: String, email: String = "jane@example.com"): List<Long> =
        backend.user(email)!!.getAsJsonObject("recommendation_tags").getAsJsonObject("2")
            .getAsJsonObject(purpose).getAsJsonArray(level).map { it.asLong }

    @Test
    fun aStepStartsWithTheSavedChoiceRefusesNoneAndTheNextListsOnlyWhatWasChosen() {
        val flow = openFlow(403)
        val step = step(flow, 403)
        val list = list(step)
        // Step 403 lists Keynote and Workshop, with Workshop checked from Jane's saved choice.
        assertEquals(listOf("Keynote", "Workshop"), rows(list))
        click(list, "Workshop") // Jane's saved choice, unchecked
        // Clearing the toasts makes the next assertion see only what this press shows.
        ShadowToast.reset()
        next(step)
        assertEquals("Please select at least one tag", ShadowToast.getTextOfLatestToast())
        // With nothing checked, the flow stays on 403.
        assertEquals(403L, flow.currentStep()!!.id)
        click(list, "Keynote")
        next(step)
        // Step 404 lists only the tag checked in 403, so Keynote alone.
        assertEquals(listOf("Keynote"), rows(list(step(flow, 404))))
        // The saved desires primary choice becomes the single id 1.
        assertEquals(listOf(1L), chosen("desires", "primary"))
    }

    /** Nina signs up on a fresh install, picks the summit and finishes its onboarding; the next start's screen. */
    private fun newUserAfterOnboarding(): Intent {
        // The backend starts over, so the launch below meets a fresh install with no one logged
        // in.
        backend.reset()
        val login = Robolectric.buildActivity(FlowActivity::class.java, redirect(launch())).setup().get()
        signUp(login)
        // Sign-up finishes once the login screen starts its next activity.
        waitFor("signed up") { shadowOf(login).nextStartedActivity }
        val c = TestSession.component()
        TestSession.pick("2")
        assertEquals("Onboarding", redirect(launch()).getStringExtra(FlowActivity.NAME))
        // Onboarding's progress is updated inside bg, so the next launch redirects past it to the
        // recommendations flow.
        TestSession.bg { c.repoModule.provideFlowRepository().let { r -> r.findByName("Onboarding").let { f -> r.updateProgress(f, f.startStep, null) } } }
        return redirect(launch())
    }

    @Test
    fun aNewUsersStartAfterOnboardingOpensTheRecommendationsAndTheFiveStepsTakeTheirOwnChoices() {
        val intent = newUserAfterOnboarding()
        assertEquals("Tag Recommendations", intent.getStringExtra(FlowActivity.NAME))
        val flow = Robolectric.buildActivity(FlowActivity::class.java, intent).setup().get()
        val tree = listOf("Workshop", "Workshop>Design", "Workshop>Mobile")
        // Step, tags to check, rows the next step shows.
        for ((id, checks, shown) in listOf(Triple(401L, listOf("Keynote", "Workshop"), listOf("Keynote") + tree), Triple(402L, listOf("Workshop>Mobile"), listOf("Keynote", "Workshop")),
                Triple(403L, listOf("Workshop"), tree), Triple(404L, listOf("Workshop>Design"), null))) {
            val step = step(flow, id)
            // Step 404 is first pressed with nothing checked to show the refusal.
            if (id == 404L) {
                // Only a checked tag without children counts: the Workshop chosen in 403 is not enough.
                ShadowToast.reset()
                next(step)
                assertEquals("Please select at least one tag", ShadowToast.getTextOfLatestToast())
            }
            checks.forEach { click(list(step), it) }
            next(step)
            // Waiting for the following step also proves that the press advanced the flow.
            val nextStep = step(flow, id + 1)
            shown?.let { assertEquals(it, rows(list(nextStep))) }
        }
        val nina = "newbie@example.com"
        // All four stored lists are compared in one assertion, so a mismatch shows every list.
        assertEquals(listOf(listOf(1L, 2L), listOf(1L, 2L, 4L), listOf(2L), listOf(2L, 3L)),
            listOf(chosen("describes", "primary", nina), chosen("describes", "secondary", nina), chosen("desires", "primary", nina), chosen("desires", "secondary", nina)))
    }

    @Test
    fun aRefusedSaveShowsTheServersErrorAndStays() {
        val flow = openFlow(401)
        val step = step(flow, 401)
        // The rows are awaited first, so the list has loaded before the failure is queued, and the
        // save is what meets it.
        rows(list(step))
        backend.failNext("PUT", "/api/users/recommendation_tags", 503, "Service unavailable")
        next(step)
        assertEquals("Service unavailable", waitFor("toast") { ShadowToast.getTextOfLatestToast() })
        // The next button is visible again after the refused save, and the flow stays on 401.
        assertEquals(View.VISIBLE, step.view!!.findViewById<View>(com.galvotor.R.id.button2).visibility)
        assertEquals(401L, flow.currentStep()!!.id)
        // Jane's stored describes primary choice is still the single id 2.
        assertEquals(listOf(2L), chosen("describes", "primary"))
    }

    @Test
    fun theOverviewFinishesTheFlowSoTheNextStartGoesHome() {
        val flow = openFlow(405)
        // Pressing next on the overview step, 405, ends the flow.
        next(step(flow, 405))
        // The flow screen starts MainActivity when it finishes.
        assertEquals(MainActivity::class.java.name, waitFor("root") { shadowOf(flow).nextStartedActivity }.component!!.className)
        // The progress is stored while the flow already leaves (FlowViewModel emits its shared state first).
        waitFor("completed") { backend.flowProgress("jane@example.com").map { it.asJsonObject }.first { it["flow_id"].asLong == 4L }["completed"].asBoolean.takeIf { it } }
        // With the progress stored as completed, the next launch goes straight to HomeActivity.
        assertEquals(HomeActivity::class.java.name, redirect(launch()).component!!.className)
    }
}
