/*
 * Robolectric tests of the app start and the login flow, run against the BackendServer reset
 * before each test. A test launches MainActivity, waits with redirect for the activity it starts,
 * and builds FlowActivity or HomeActivity from that intent. Login is driven through the welcome
 * step 201, where a known email leads to step 202 and an unknown one to sign-up step 204. The
 * companion's helpers are shared with HomeTest and OnboardingStepsTest. Its waitFor turns the main
 * looper until a value appears, so background work can finish before each check.
 */
package com.galvotor.activities

import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvotor.TestSession
import com.galvotor.contentproviders.ConferenceProvider
import com.galvotor.db.models.AccountTag
import com.galvotor.db.models.MeetingTimeSlot
import com.galvotor.db1.vo.Flow
import com.galvotor.fragments.LoginFragment
import com.galvotor.fragments.OnboardingSetupAccountFragment
import com.galvotor.fragments.OnboardingWelcomeFragment
import com.galvotor.fragments.SignUpFragment
import com.galvotor.steps.SyncCurrentUserStep
import com.galvotor.util.LoginHelper
import com.galvotor.viewmodels.MainViewModel
import com.google.android.material.textfield.TextInputLayout
import androidx.lifecycle.ViewModelProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Each check follows the start through its redirect, because the startup steps finish on later
 * looper turns.
 */
@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    private val backend = TestSession.backend()

    @Before
    fun freshBackend() = backend.reset()

    /**
     * Expects the login flow on a fresh install, then a login step titled with the text the
     * startup fetched.
     */
    @Test
    fun freshInstallRunsTheStartupStepsAndOpensTheLoginFlow() {
        val intent = redirect(launch())
        assertEquals(FlowActivity::class.java.name, intent.component!!.className)
        assertEquals("Login SSO", intent.getStringExtra(FlowActivity.NAME))
        // The welcome step finds a known email and goes on to the login step.
        val step = passwordStep(Robolectric.buildActivity(FlowActivity::class.java, intent).setup().get())
        // Titled by the translation the startup steps fetched.
        assertEquals("Log in to EventApp", step.binding.toolbar.title)
    }

    /**
     * After picking conference 2, the next start must fetch that conference's database from the
     * conference's own host, as the recorded request shows.
     */
    @Test
    fun pickingAnotherConferenceRunsItsFirstSyncOnTheNextStart() {
        TestSession.login()
        assertEquals(HomeActivity::class.java.name, redirect(launch()).component!!.className)
        TestSession.pick("2")
        assertEquals(HomeActivity::class.java.name, redirect(launch()).component!!.className)
        assertTrue(backend.requests().contains("GET summit2035.eventapp.example /api/database"))
    }

    /**
     * Deleting the token on the backend revokes the session; a new login must succeed, and the
     * last sync sends the new token.
     */
    @Test
    fun theSameUserLoggingInAgainAfterARevokedTokenSendsTheNewToken() {
        TestSession.login()
        val config = com.galvotor.config.Config(RuntimeEnvironment.getApplication())
        TestSession.bg { SyncCurrentUserStep(config).execute() }
        backend.edit { it.getAsJsonObject("tokens").remove("token-jane") }
        assertTrue(TestSession.bg { LoginHelper(config, "jane@example.com", "secret").performLogin() }.isSuccess)
        // This line carries no assertion of its own; the test fails only if the call throws.
        TestSession.bg { SyncCurrentUserStep(config).execute() }
    }

    @Test
    fun anUnreadableLoginReplyShowsTheRetryMessageAndClosesTheDialog() {
        val flow = Robolectric.buildActivity(FlowActivity::class.java, redirect(launch())).setup().get()
        val step = passwordStep(flow)
        // A 200 reply with a body that is not JSON makes the login answer unreadable, which the
        // app reports with its generic retry message.
        backend.failNext("POST", "/api/sessions", 200, "<html>")
        logIn(step, "secret")
        assertEquals("Something went wrong. Please try again.", waitFor("toast") { ShadowToast.getTextOfLatestToast() })
        // The progress dialog is dismissed after the error, and the flow stays open for another
        // try.
        waitFor("dialog closed") { true.takeIf { flow.supportFragmentManager.findFragmentByTag("ONBOARDING_SETUP_ACCOUNT_PROGRESS") == null } }
        assertFalse(flow.isFinishing)
    }

    @Test
    fun needHelpOnTheLoginStepOpensTheLinkStep() {
        val flow = Robolectric.buildActivity(FlowActivity::class.java, redirect(launch())).setup().get()
        passwordStep(flow).let { it.onClickNeedHelp(it.view!!) }
        // The help step is tagged 205, and its email button label carries the email entered on the
        // welcome step.
        val link = waitFor("link step") { (flow.supportFragmentManager.findFragmentByTag("205") as OnboardingSetupAccountFragment?)?.takeIf { it.isResumed } }
        assertEquals("jane@example.com", link.viewModel.emailBtnLabel.get())
    }

    @Test
    fun aRefusingBackendShowsTheStartupError() {
        // Failing the startup conference request makes the start show the server's message and
        // start no other activity.
        backend.failNext("GET", "/api/conferences/com.example.eventapp", 503, "Down for maintenance")
        val main = launch()
        val error = main.findViewById<TextView>(com.galvotor.R.id.error)
        waitFor("error") { error.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Down for maintenance", error.text.toString())
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun loginMakesASessionCompletesTheFlowAndTheNextLaunchSyncsAndRedirects() {
        val flow = Robolectric.buildActivity(FlowActivity::class.java, redirect(launch())).setup().get()
        // Before logging in Jane picks Galvotor Summit (as the conference list does), and her
        // onboarding there is unfinished.
        TestSession.pick("2")
        // The first flow_progress entry is marked incomplete, so the next start sends the user to
        // the Onboarding flow.
        backend.edit { it.getAsJsonArray("flow_progress")[0].asJsonObject.addProperty("completed", false) }
        logIn(passwordStep(flow), "secret")
        val root = waitFor("flow completed") { shadowOf(flow).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, root.component!!.className)
        assertTrue(flow.isFinishing)
        val session = TestSession.component().sessionManager.session()!!
        assertEquals("jane@example.com", session.account.email)
        // The login issues a new token, whose prefix differs from the seeded token.
        assertTrue(session.account.token!!.startsWith("token-x"))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val progress = ArrayList<Int>()
        // Every progress value the start reports is recorded, so the assertion below can count the
        // steps and check the last value.
        ViewModelProviders.of(main).get(MainViewModel::class.java).stateData.observeForever { progress.add(it.progress) }
        assertEquals("Onboarding", redirect(main).getStringExtra(FlowActivity.NAME))
        // The start must report more than five progress updates and end at 95 or higher.
        assertTrue(progress.toString(), progress.size > 5 && progress.last() >= 95)
        assertTrue(backend.requests().any { it.contains("/api/memberships") })
        // The downloaded tags and the account tags landed in the conference database.
        val config = com.galvotor.config.Config(main)
        assertTrue(AccountTag.recommendationTagsExist(config.dbHelper))
        // The second meeting slot's start, read with the conference time zone, matches the seeded
        // slot.
        assertEquals("2035-06-12T08:30:00Z", MeetingTimeSlot.slots(config.dbHelper, config.conference.timezone)[1].start)
        // The start registers exactly one periodic sync for the account on the conference
        // provider.
        assertEquals(1, ContentResolver.getPeriodicSyncs(config.account, ConferenceProvider.AUTHORITY).size)
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndMakesNoSession() {
        val flow = Robolectric.buildActivity(FlowActivity::class.java, redirect(launch())).setup().get()
        logIn(passwordStep(flow), "wrong")
        assertEquals("Invalid email or password", waitFor("toast") { ShadowToast.getTextOfLatestToast() })
        // A rejected password leaves the session anonymous and the flow open.
        assertTrue(TestSession.component().sessionManager.session()!!.account.isAnonymous())
        assertFalse(flow.isFinishing)
    }

    @Test
    fun flowStepsFollowEventsBackAndSkipAndCompletionGoesToTheRoot() {
        // The sign-up step shows the login screen here, and may be skipped.
        backend.edit { s ->
            s.getAsJsonArray("flows")[0].asJsonObject.getAsJsonArray("steps")[1].asJsonObject.addProperty("resource", "/login")
            // A skip event whose target step is null means skipping step 102 completes the flow.
            s.getAsJsonArray("flow_events").add(com.google.gson.JsonParser.parseString(
                    """{"id": 1009, "flow_id": 1, "from_step_id": 102, "event": "skip", "to_step_id": null}"""))
        }
        // The extra names the plain LOGIN flow in place of the one the start chose.
        val flow = Robolectric.buildActivity(FlowActivity::class.java, redirect(launch()).putExtra(FlowActivity.NAME, Flow.LOGIN)).setup().get()
        // Step 101 has no skip event, so its skip button is invisible; step 102 gets one from the
        // added event.
        assertEquals(View.INVISIBLE, loginStep(flow).skipBtnVisibility())
        flow.nextStep("sign_up", Bundle())
        val signUp = loginStep(flow, "102")
        assertEquals(View.VISIBLE, signUp.skipBtnVisibility())
        // Back returns to step 101, and the flow's current step follows it.
        flow.onBackPressed()
        assertEquals(101L, loginStep(flow, "101").flowActivity!!.currentStep()!!.id)
        flow.nextStep("sign_up", Bundle())
        loginStep(flow, "102").let { it.onClickSkip(it.view!!) }
        // The skip leads to no step, so the flow completes and starts the root activity.
        assertEquals(MainActivity::class.java.name, waitFor("root") { shadowOf(flow).nextStartedActivity }.component!!.className)
    }

    /**
     * The form's children are used by position: 1 is the email field, 2 the password field and 3
     * the submit control.
     */
    private fun logIn(step: LoginFragment, password: String) {
        val form = step.binding.loginForm
        (form.getChildAt(1) as TextInputLayout).editText!!.setText("jane@example.com")
        (form.getChildAt(2) as TextInputLayout).editText!!.setText(password)
        form.getChildAt(3).performClick()
    }

    companion object {
        /**
         * Builds MainActivity to resumed, which starts the startup steps.
         */
        fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        /** The screen the start opens, once its steps have run. */
        fun redirect(main: MainActivity): Intent =
                waitFor("redirect") { shadowOf(main).nextStartedActivity.also { assertEquals("", main.findViewById<TextView>(com.galvotor.R.id.error).text.toString()) } }

        /**
         * Finds a login step by its tag and waits until it is resumed; the default 101 is the
         * first step of the LOGIN flow.
         */
        fun loginStep(flow: FlowActivity, tag: String = "101"): LoginFragment = waitFor("step $tag") {
            (flow.supportFragmentManager.findFragmentByTag(tag) as LoginFragment?)?.takeIf { it.isResumed }
        }

        /** Looks the email up on the welcome step of the start's login flow. */
        fun welcome(flow: FlowActivity, email: String) =
            waitFor("welcome") { (flow.supportFragmentManager.findFragmentByTag("201") as OnboardingWelcomeFragment?)?.takeIf { it.isResumed } }.run {
                ((binding.continueBtn.parent as ViewGroup).getChildAt(0) as TextInputLayout).editText!!.setText(email)
                binding.continueBtn.performClick()
            }

        /** The login step of the start's login flow, reached from its welcome step with this email. */
        fun passwordStep(flow: FlowActivity, email: String = "jane@example.com"): LoginFragment {
            // A known email moves from welcome 201 to the login step 202.
            welcome(flow, email)
            return loginStep(flow, "202")
        }

        /** Signs Nina up from the start's login flow: the welcome step finds no such email and leads to sign-up. */
        fun signUp(flow: FlowActivity, email: String = "newbie@example.com"): SignUpFragment {
            welcome(flow, email)
            // An unknown email leads to sign-up step 204, which is filled as the new user and
            // submitted.
            return waitFor("sign-up") { (flow.supportFragmentManager.findFragmentByTag("204") as SignUpFragment?)?.takeIf { it.isResumed } }.apply {
                viewModel.firstNameInput.set("Nina"); viewModel.lastNameInput.set("Newbie"); viewModel.passwordInput.set("secret7")
                binding.submitBtn.performClick()
            }
        }

        /** Runs the main looper until the app's background work yields a value. */
        fun <T> waitFor(what: String, value: () -> T?): T {
            // Up to 3000 rounds of idling and a 10 ms sleep, so a wait gives up only after at
            // least 30 seconds.
            repeat(3000) {
                // Idling runs the tasks posted to the main looper, such as results that background
                // work hands back.
                shadowOf(Looper.getMainLooper()).idle()
                // The first non-null value ends the wait; since repeat is inline, this return
                // leaves waitFor itself.
                value()?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("Timed out waiting for $what")
        }
    }
}
