/*
 * Robolectric tests of the sign-up and onboarding steps, each reached by building FlowActivity
 * with a flow name and waiting for the fragment tagged with the step id. Before a test, login
 * stores the session, the current user and the theme the way the startup steps do, with tags only
 * when asked. The tests then drive each fragment through its view model and buttons. They check
 * the outcome on the BackendServer's snapshot, its recorded requests or the local database. Steps
 * are advanced either by the fragments' own buttons or by calling nextStep with the event name the
 * flow defines.
 */
package com.galvotor.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.galvotor.TestSession
import com.galvotor.activities.StartAndLoginTest.Companion.waitFor
import com.galvotor.config.Config
import com.galvotor.fragments.*
import com.galvotor.steps.AccountTagsStep
import com.google.android.material.textfield.TextInputLayout
import com.galvotor.steps.DbDownloadStep
import com.galvotor.steps.SetupAppStateStep
import com.galvotor.steps.SyncCurrentUserStep
import com.galvotor.steps.SyncThemeStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The sign-up and onboarding steps, each opened by FlowActivity on a seeded flow, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingStepsTest {
    /**
     * Reset before every test, so users, uploads and seed edits from one test never reach another.
     */
    private val backend = TestSession.backend()

    @Before
    fun freshBackend() = backend.reset()

    /**
     * The flow name travels as the FlowActivity.NAME extra; setup runs the activity to resumed.
     */
    private fun flow(name: String): FlowActivity = Robolectric.buildActivity(FlowActivity::class.java,
            Intent().putExtra(FlowActivity.NAME, name)).setup().get()

    /**
     * Steps are tagged with their id; the wait yields nothing until a fragment of type T under
     * that tag is resumed, so a wrong type ends in the timeout.
     */
    private inline fun <reified T : Fragment> step(flow: FlowActivity, id: Long): T =
            waitFor("step $id") { (flow.supportFragmentManager.findFragmentByTag("$id") as? T)?.takeIf { it.isResumed } }

    /** Jane logged in (or a fresh install's anonymous user), with the user and the conference's theme (and tags) stored as the startup stores them. */
    private fun login(tags: Boolean = false, anonymous: Boolean = false) {
        // The anonymous case skips the server login and instead runs SetupAppStateStep, which
        // gives a fresh install its anonymous user.
        if (!anonymous) TestSession.login()
        TestSession.bg {
            val config = Config(RuntimeEnvironment.getApplication())
            if (anonymous) SetupAppStateStep(config, config.sessionManager).execute()
            // The user and theme are synced after the session exists; the tag steps run only when
            // asked, with the database download before the account tags.
            SyncCurrentUserStep(config).execute(); SyncThemeStep(config).execute()
            if (tags) { DbDownloadStep(config).execute(); AccountTagsStep(config).execute() }
        }
    }

    /**
     * The Onboarding flow opens on step 301, the privacy step, and each caller starts from there.
     */
    private fun onboarding(tags: Boolean = false): FlowActivity {
        login(tags)
        return flow("Onboarding").also { step<PrivacyFragment>(it, 301) }
    }

    /**
     * The !! fails the test at once when the backend holds no user with that email.
     */
    private fun user(email: String = "jane@example.com") = backend.user(email)!!

    @Test
    fun aFreshInstallsWelcomeLooksUpANewEmailAndSignUpCreatesTheUserAndASession() {
        // A fresh install's start redirects to the login flow; signUp fills the welcome and
        // sign-up steps as the new user.
        val flow = Robolectric.buildActivity(FlowActivity::class.java, StartAndLoginTest.redirect(StartAndLoginTest.launch())).setup().get()
        assertEquals("newbie@example.com", StartAndLoginTest.signUp(flow).viewModel.emailInput.get())
        waitFor("flow completed") { shadowOf(flow).nextStartedActivity }
        // The new user's first name reached the backend, and the session switched to the new
        // account.
        assertEquals("Nina", user("newbie@example.com").get("first_name").asString)
        assertEquals("newbie@example.com", TestSession.component().sessionManager.session()!!.account.email)
    }

    @Test
    fun signUpWithATakenEmailShowsTheServersError() {
        // The anonymous session is needed so the flow can run without a logged-in user.
        login(anonymous = true)
        val flow = flow("Login Deprecated")
        step<LoginFragment>(flow, 101)
        // The sign_up event leads from step 101 to the sign-up step 102.
        flow.nextStep("sign_up", Bundle())
        step<SignUpFragment>(flow, 102).run {
            viewModel.emailInput.set("john@example.com"); viewModel.firstNameInput.set("J"); viewModel.lastNameInput.set("S"); viewModel.passwordInput.set("secret7")
            binding.submitBtn.performClick()
        }
        // The server's error text appears as the toast, and the session stays anonymous because no
        // login happened.
        assertEquals("Email has already been taken", waitFor("toast") { ShadowToast.getTextOfLatestToast() })
        assertTrue(TestSession.component().sessionManager.session()!!.account.isAnonymous())
    }

    @Test
    fun welcomeOfAnInactiveUserLeadsToVerifyWhichSendsAndResendsTheLinkThenMovesOnToLogin() {
        login(anonymous = true)
        val flow = flow("Login SSO")
        // The looked-up user is inactive, so the welcome step leads to the verify step 203 instead
        // of the login step.
        step<OnboardingWelcomeFragment>(flow, 201).run { viewModel.emailInput.set("una@example.com"); binding.continueBtn.performClick() }
        val verify = step<OnboardingSetupAccountFragment>(flow, 203)
        verify.binding.sendLinkBtn.performClick()
        // The resend button becomes visible only after the first link was sent, so the test waits
        // for it before clicking.
        waitFor("link sent") { verify.binding.resendLinkBtn.takeIf { it.visibility == View.VISIBLE } }.performClick()
        // processed turns true once the resend request has finished.
        waitFor("resent") { verify.viewModel.progressEvent.value!!.processed.takeIf { it } }
        // Two password resets were recorded, one per click, and the second uses the EMAIL
        // strategy.
        assertEquals(2, backend.snapshot().getAsJsonArray("password_resets").size())
        assertEquals("EMAIL", backend.snapshot().getAsJsonArray("password_resets")[1].asJsonObject.get("strategy").asString)
        // This button leaves the verify step for the login step 202.
        verify.binding.iKnowMyPasswordBtn.performClick()
        step<LoginFragment>(flow, 202)
    }

    @Test
    fun aConferenceWithoutAThemeGetsTheAppsAccent() {
        // Theme 1 is removed before login, so SyncThemeStep stores no theme for the conference.
        backend.edit { it.getAsJsonObject("themes").remove("1") }
        login(anonymous = true)
        val flow = flow("Login SSO")
        step<OnboardingWelcomeFragment>(flow, 201).run {
            // Without a stored theme, the button tint falls back to the app's accent colour.
            assertEquals(flow.getColor(com.galvotor.R.color.accent), binding.continueBtn.backgroundTintList!!.defaultColor)
            viewModel.emailInput.set("una@example.com"); binding.continueBtn.performClick()
        }
        step<OnboardingSetupAccountFragment>(flow, 203)
    }

    @Test
    fun aPrivateConferencesStartOpensItsGalvotorWelcomeWhichLeadsAnActiveUserToLogin() {
        // The first start gives the fresh install its anonymous session, which pick needs; the
        // second start then opens the welcome step for the picked conference.
        StartAndLoginTest.redirect(StartAndLoginTest.launch())
        // The fresh install's anonymous user picks the private Partner Meetup, as the conference list does.
        TestSession.pick("6")
        val flow = Robolectric.buildActivity(FlowActivity::class.java, StartAndLoginTest.redirect(StartAndLoginTest.launch())).setup().get()
        step<OnboardingWelcomeGalvotorFragment>(flow, 501).run {
            ((binding.root as ViewGroup).getChildAt(0) as TextInputLayout).editText!!.setText("john@example.com")
            onClickContinue(view!!)
        }
        // The entered email is passed on in the flow arguments to the login step 502.
        assertEquals("john@example.com", step<LoginFragment>(flow, 502).flowActivity!!.flowArgs().getString("email"))
    }

    @Test
    fun welcomeShowsTheErrorDialogWhenTheLookupFails() {
        login(anonymous = true)
        // The next lookup request answers with 503 and this message.
        backend.failNext("GET", "/api/users/lookup", 503, "Lookup is down")
        val flow = flow("Login SSO")
        step<OnboardingWelcomeFragment>(flow, 201).run { viewModel.emailInput.set("jane@example.com"); binding.continueBtn.performClick() }
        // The failure opens an error dialog fragment under TAG_ERROR_DIALOG, and its message
        // argument carries the server's text.
        val dialog = waitFor("dialog") { flow.supportFragmentManager.findFragmentByTag(OnboardingWelcomeFragment.TAG_ERROR_DIALOG) }
        assertEquals("Lookup is down", dialog.requireArguments().getString("message"))
    }

    @Test
    fun privacyAgreeIsStoredAndMovesOnToTheProfile() {
        val flow = onboarding()
        val privacy = step<PrivacyFragment>(flow, 301)
        // The shadow WebView records the last URL it loaded and the extra headers sent with it.
        val page = shadowOf(privacy.binding.privacyWebview)
        assertEquals("https://app.eventapp.example/privacy", page.lastLoadedUrl)
        // The privacy page is requested with the user's current token in the auth header.
        assertEquals(backend.token("jane@example.com"), page.lastAdditionalHttpHeaders["X-Galvotor-Auth-Token"])
        // button2 is the agree button; agreeing is stored on the backend user and moves the flow
        // on to step 302.
        privacy.binding.button2.performClick()
        step<UpdateProfileFragment>(flow, 302)
        assertTrue(user().get("privacy_agreed").asBoolean)
    }

    @Test
    fun updateProfileStoresTheEditedUser() {
        val flow = onboarding()
        // The next event leaves the privacy step without agreeing, so this test starts at the
        // profile step.
        flow.nextStep("next", Bundle())
        step<UpdateProfileFragment>(flow, 302).run { viewModel.firstNameInput.set("Janet"); viewModel.positionInput.set("CTO"); binding.button2.performClick() }
        step<UploadPhotoFragment>(flow, 303)
        assertEquals("CTO", user().getAsJsonObject("employee").get("position").asString)
        // The edit also landed in the local users table; the cursor is read for user id 1 and then
        // released.
        val row = TestSession.bg { Config(flow).dbHelper.query("users", arrayOf("first_name"), mapOf<String, Any>("id" to 1L)) }
        assertTrue(row.moveToFirst()); assertEquals("Janet", row.getString("first_name")); row.cleanup()
    }

    @Test
    fun uploadPhotoUploadsThePickedImage() {
        val flow = onboarding()
        // Walks from privacy through profile to the photo step 303, waiting for the profile step
        // in between.
        flow.nextStep("next", Bundle()); step<UpdateProfileFragment>(flow, 302); flow.nextStep("next", Bundle())
        val photo = step<UploadPhotoFragment>(flow, 303)
        // With the permission granted, choosing a photo starts the picker activity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        photo.onClickChoosePhoto(photo.view!!)
        // A 64-byte file, so the upload's stored size must come out as 64.
        val picked = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Answers the picker's request with the file's URI as if the user had picked it.
        shadowOf(flow).receiveResult(shadowOf(flow).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        photo.binding.button2.performClick()
        step<ImportSocialProfileFragment>(flow, 304)
        val iconId = user().getAsJsonObject("icon").get("id").asLong
        // The user's icon id leads to the stored upload, whose size and PNG type match the picked
        // file.
        assertEquals(64, backend.upload(iconId)!!.get("size").asInt)
        assertEquals("image/png", backend.upload(iconId)!!.get("mime_type").asString)
    }

    @Test
    fun uploadPhotoWithoutANewImageSkips() {
        val flow = onboarding()
        flow.nextStep("next", Bundle()); step<UpdateProfileFragment>(flow, 302); flow.nextStep("next", Bundle())
        step<UploadPhotoFragment>(flow, 303).binding.button2.performClick()
        step<ImportSocialProfileFragment>(flow, 304)
        // Without a picked image, no request goes to the icons endpoint.
        assertTrue(backend.requests().none { it.contains("/api/icons") })
    }

    @Test
    fun importSocialProfileStoresTheImportedUser() {
        val flow = onboarding()
        // Advances three times and waits after each move; Fragment as the type accepts whichever
        // step is shown.
        for (s in 302L..304L) { flow.nextStep("next", Bundle()); step<Fragment>(flow, s) }
        step<ImportSocialProfileFragment>(flow, 304).run { onClickImport(view!!) }
        waitFor("flow completed") { shadowOf(flow).nextStartedActivity }
        // The imported position reached both the backend user and the session's cached user.
        assertEquals("Head of Product", user().getAsJsonObject("employee").get("position").asString)
        assertEquals("Head of Product", TestSession.component().sessionManager.session()!!.user!!.employee.position)
    }

    @Test
    fun interestTagsStartWithTheSavedOnesCheckedAndSaveTheCheckedTags() {
        // With tags true, the database download and the account tags run first, so the tag step
        // has tags to show and checks the saved ones.
        val flow = onboarding(tags = true)
        for (s in 302L..305L) { flow.nextStep("next", Bundle()); step<Fragment>(flow, s) }
        val tags = step<TagSelectorFragment>(flow, 305)
        // The tag list is a child fragment's ListView; it shows two top-level rows before any is
        // opened, and opening one inserts its children below it.
        val list = waitFor("tags") { (tags.childFragmentManager.findFragmentById(com.galvotor.R.id.interest_tag_list_fragment)!!.view as ListView).takeIf { it.count == 2 } }
        list.performItemClick(null, 1, 0) // Mobile opens: Mobile>Android, Mobile>iOS
        list.performItemClick(null, 3, 0) // Mobile>iOS
        list.performItemClick(null, 0, 0) // Design, saved, unchecked
        // Saving completes the flow, and the saved tags on the backend follow the checked state.
        tags.binding.button2.performClick()
        waitFor("flow completed") { shadowOf(flow).nextStartedActivity }
        // Jane's saved Mobile stays checked.
        assertEquals(listOf("Mobile", "Mobile>iOS"), user().getAsJsonArray("tags").map { it.asString })
    }
}
