package com.galvotor.fragments

import android.view.View
import android.widget.ListView
import com.galvotor.TestSession
import com.galvotor.activities.FlowActivity
import com.galvotor.activities.HomeActivity
import com.galvotor.activities.MainActivity
import com.galvotor.activities.StartAndLoginTest.Companion.launch
import com.galvotor.activities.StartAndLoginTest.Companion.redirect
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
        val summit = NetworkModule.GSON.fromJson(backend.snapshot().getAsJsonArray("conferences")[1], ConferenceDto::class.java)
        TestSession.login().let { c -> TestSession.bg { c.sessionManager.setConference(summit) } }
        backend.edit { s ->
            s.getAsJsonArray("flow_progress").map { it.asJsonObject }.first { it["user_id"].asLong == 1L && it["flow_id"].asLong == 4L }
                .apply { addProperty("step_id", stepId); addProperty("completed", false) }
        }
        val intent = redirect(launch())
        assertEquals("Tag Recommendations", intent.getStringExtra(FlowActivity.NAME))
        return Robolectric.buildActivity(FlowActivity::class.java, intent).setup().get()
    }

    private fun step(flow: FlowActivity, id: Long): FlowStepFragment = waitFor("step $id") {
        (flow.supportFragmentManager.findFragmentByTag("$id") as FlowStepFragment?)?.takeIf { it.isResumed }
    }

    private fun list(step: FlowStepFragment): ListView = step.view!!.findViewById(com.galvotor.R.id.tag_list)

    private fun rows(list: ListView): List<String> = waitFor("tags") {
        (list.adapter as ExpandableTagListAdapter?)?.let { a -> (0 until a.count).map { a.getItem(it).name } }?.takeIf { it.isNotEmpty() }
    }

    private fun click(list: ListView, name: String) = list.performItemClick(null, rows(list).indexOf(name), 0)

    private fun next(step: FlowStepFragment) = step.view!!.findViewById<View>(com.galvotor.R.id.button2).performClick()

    private fun chosen(purpose: String, level: String): List<Long> =
        backend.user("jane@example.com")!!.getAsJsonObject("recommendation_tags").getAsJsonObject("2")
            .getAsJsonObject(purpose).getAsJsonArray(level).map { it.asLong }

    @Test
    fun eachTagStepShowsTheTreeAsksForATagSavesTheCheckedOnesAndGoesOn() {
        val flow = openFlow(401)
        // Step, rows shown, leaf to check, ids saved; Jane's downloaded choice (Workshop) starts checked.
        val tree = listOf("Workshop", "Workshop>Design", "Workshop>Mobile")
        val steps = listOf(listOf(401L, listOf("Keynote", "Workshop"), "Keynote", listOf(2L, 1L)), listOf(402L, tree, "Workshop>Mobile", listOf(2L, 4L)),
            listOf(403L, listOf("Keynote", "Workshop"), "Keynote", listOf(2L, 1L)), listOf(404L, tree, "Workshop>Design", listOf(2L, 3L)))
        for ((stepId, shown, leaf, saved) in steps) {
            val id = stepId as Long
            val purpose = if (id < 403) "describes" else "desires"
            val level = if (id % 2 == 1L) "primary" else "secondary"
            val step = step(flow, id)
            val list = list(step)
            assertEquals(shown, rows(list))
            if (level == "secondary") {
                click(list, "Workshop")
                assertEquals(listOf("Workshop"), rows(list))
                click(list, "Workshop")
                assertEquals(shown, rows(list))
            } else {
                click(list, "Workshop")
            }
            ShadowToast.reset()
            next(step)
            assertEquals("Please select at least one tag", ShadowToast.getTextOfLatestToast())
            assertEquals(id, flow.currentStep()!!.id)
            if (level == "primary") click(list, "Workshop")
            click(list, leaf as String)
            next(step)
            step(flow, id + 1)
            assertEquals(saved, chosen(purpose, level))
        }
    }

    @Test
    fun aRefusedSaveShowsTheServersErrorAndStays() {
        val flow = openFlow(401)
        val step = step(flow, 401)
        rows(list(step))
        backend.failNext("PUT", "/api/users/recommendation_tags", 503, "Service unavailable")
        next(step)
        assertEquals("Service unavailable", waitFor("toast") { ShadowToast.getTextOfLatestToast() })
        assertEquals(View.VISIBLE, step.view!!.findViewById<View>(com.galvotor.R.id.button2).visibility)
        assertEquals(401L, flow.currentStep()!!.id)
        assertEquals(listOf(2L), chosen("describes", "primary"))
    }

    @Test
    fun theOverviewFinishesTheFlowSoTheNextStartGoesHome() {
        val flow = openFlow(405)
        next(step(flow, 405))
        assertEquals(MainActivity::class.java.name, waitFor("root") { shadowOf(flow).nextStartedActivity }.component!!.className)
        // The progress is stored while the flow already leaves (FlowViewModel emits its shared state first).
        waitFor("completed") { backend.flowProgress("jane@example.com").map { it.asJsonObject }.first { it["flow_id"].asLong == 4L }["completed"].asBoolean.takeIf { it } }
        assertEquals(HomeActivity::class.java.name, redirect(launch()).component!!.className)
    }
}
