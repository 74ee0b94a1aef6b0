/*
 * Drives app start-up. load runs a chain of Step objects on a background thread, reads the
 * resulting session and picks where the view should go, publishing one shared MainViewState
 * through stateData. Setup steps run first. Then comes a short preparation for private
 * conferences, a resumable first sync that reports progress, or a splash delay. Finished steps are
 * marked in user data by stepMarker, so an interrupted sync resumes where it stopped, and the
 * per-conference first-sync status is reset on any failure. The outcome is a redirect target or an
 * error message on the state.
 */
package com.galvotor.viewmodels

import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvotor.api.GalvotorError
import com.galvotor.application.GalvotorApplication
import com.galvotor.config.Config
import com.galvotor.db.models.AccountTag
import com.galvotor.db.viewstates.MainViewState
import com.galvotor.services.NotificationSyncService
import com.galvotor.steps.AccountTagsStep
import com.galvotor.steps.CheckAppStateStep
import com.galvotor.steps.ConferenceLoginStep
import com.galvotor.steps.DbDownloadStep
import com.galvotor.steps.ResetDatabaseStep
import com.galvotor.steps.SetupAppStateStep
import com.galvotor.steps.SetupPeriodicSyncStep
import com.galvotor.steps.SetupUserAndConferenceStep
import com.galvotor.steps.SetupUserTokenStep
import com.galvotor.steps.SplashDelayStep
import com.galvotor.steps.Step
import com.galvotor.steps.SyncAdsStep
import com.galvotor.steps.SyncCurrentUserStep
import com.galvotor.steps.SyncDisabledActionTypesStep
import com.galvotor.steps.SyncFlowsStep1
import com.galvotor.steps.SyncJanrainProvidersStep1
import com.galvotor.steps.SyncLaunchScreensStep
import com.galvotor.steps.SyncLeaderboardStep
import com.galvotor.steps.SyncMeetingSlotsStep
import com.galvotor.steps.SyncMenuItemsStep
import com.galvotor.steps.SyncMenuItemsStep1
import com.galvotor.steps.SyncMyExhibitorsStep
import com.galvotor.steps.SyncThemeStep
import com.galvotor.steps.SyncTranslationsStep
import com.galvotor.steps.SyncUiSectionsStep

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class MainViewModel : ViewModel() {
    /**
     * This is set on the first load call, so later calls only hand back the same stateData and do
     * not start the start-up work a second time.
     */
    var observableStarted: Boolean = false

    var stateData: MutableLiveData<MainViewState>
    /**
     * Every step and branch mutates this one object. Each emission passes the same instance to
     * stateData, so the view always reads its latest fields.
     */
    var state: MainViewState

    init {
        observableStarted = false
        stateData = MutableLiveData<MainViewState>()
        state = MainViewState(true)
    }

    fun load(config: Config, gimbalPermissions: Boolean): MutableLiveData<MainViewState> {
        val component = (config.context.applicationContext as GalvotorApplication).appComponent

        // stateData is returned immediately for the view to observe; the state, including
        // progress, is built up on a background thread and posted to it once.
        if (!observableStarted) {
            observableStarted = true

            val observable =
                Observable.create<MainViewState> { emitter ->
                    try {
                        // These steps run on every start, in this order, before the session is
                        // read. Each one signals failure by throwing, which lands in the catch
                        // blocks at the end. SetupUserAndConferenceStep also receives the shared
                        // state.
                        val steps = ArrayList<Step>()

                        // Logic for starting the app
                        steps.add(CheckAppStateStep(config, component.sessionManager))
                        steps.add(SetupAppStateStep(config, component.sessionManager))
                        steps.add(
                            SetupUserAndConferenceStep(
                                config,
                                component.sessionManager,
                                state
                            )
                        )
                        steps.add(SetupUserTokenStep(config, component.sessionManager))

                        for (step in steps) {
                            // If there's an error in executing the step we expect an exception.
                            Timber.i(step.javaClass.simpleName)
                            step.execute()
                        }

                        // The setup steps are expected to have created a session. If they did not,
                        // the !! throws and the generic catch reports it through errorMsg.
                        val session = component.sessionManager.session()!!
                        val user = session.user

                        // An unactivated user, or one still setting a password, gets the matching
                        // redirect. The stream then completes at once and no sync step runs.
                        if (user != null && (user.isUnactivated || user.isStateSettingPassword)) {
                            if (user.isUnactivated) {
                                state.loading = false
                                state.redirectUrl = "https://localhost/user/activate"
                                emitter.onNext(state)
                                emitter.onComplete()
                                return@create
                            } else {
                                state.loading = false
                                state.redirectUrl = "https://localhost/user/set_password"
                                emitter.onNext(state)
                                emitter.onComplete()
                                return@create
                            }
                        }

                        val token = session.account.token
                        // A blank or missing token forces login only for non-anonymous accounts.
                        // An anonymous account carries on without one.
                        if ((token == null || token.isBlank()) && !session.account.isAnonymous()) {
                            // User hasn't logged in yet; need to send them to login page
                            state.loading = false
                            state.redirectUrl = "https://localhost/login"
                            emitter.onNext(state)
                            emitter.onComplete()
                            return@create
                        }

                        val conference = session.conference

                        // A private conference whose session can still add an account gets only
                        // flows, launch screens, translations and theme. It then ends on the login
                        // redirect rather than the conference home.
                        if (!conference.isPublic && component.sessionManager.canAddAccount()) {
                            val fullInitSteps = ArrayList<Step>()

                            fullInitSteps.add(
                                SyncFlowsStep1(
                                    component.repoModule.provideFlowRepository().syncFlowsJob()
                                )
                            )
                            fullInitSteps.add(SyncLaunchScreensStep(config))
                            fullInitSteps.add(SyncTranslationsStep(config))
                            fullInitSteps.add(SyncThemeStep(config))

                            // A step is skipped once its simple class name and the conference id
                            // are stored as "true" in user data, so a rerun resumes after the last
                            // finished step. The markers are shared with the first-sync loop below:
                            // SyncFlowsStep1, SyncLaunchScreensStep, SyncTranslationsStep and
                            // SyncThemeStep run here are skipped there for the same conference.
                            for (step in fullInitSteps) {
                                val stepKey = config.getUserData(stepMarker(config, step))
                                val executed = if (TextUtils.isEmpty(stepKey)) {
                                    false
                                } else {
                                    // Boolean.valueOf reads only "true" (ignoring case) as true.
                                    // Any other stored text counts as not done, so the step runs
                                    // again.
                                    java.lang.Boolean.valueOf(stepKey)!!
                                }

                                if (!executed) {
                                    step.execute()
                                    config.setUserData(stepMarker(config, step), "true")
                                }
                            }

                            state.loading = false
                            state.redirectUrl = "https://localhost/login"
                            emitter.onNext(state)
                            emitter.onComplete()
                        } else {
                            // Logic for conference home
                            if (config.isFirstSyncRequired(config.conferenceId!!)) {
                                // SYNC_STARTED is stored before any step and SYNC_FINISHED only
                                // after the last one returns. The catch blocks put the status back
                                // to SYNC_NOT_YET_STARTED, so a failed run repeats on the next
                                // launch, while step markers skip the steps that already finished.
                                config.setFirstSyncStatus(config.conferenceId!!, SYNC_STARTED)

                                val initSteps = ArrayList<Step>()

                                // A conference id of 0 takes the shorter list below. That list
                                // resets the database and syncs menu items, the user,
                                // translations, theme and flows, without the conference login or
                                // the database download.
                                if (config.conferenceId == null || config.conferenceId != 0L) {
                                    initSteps.add(SyncLaunchScreensStep(config))
                                    initSteps.add(ResetDatabaseStep(config))
                                    initSteps.add(ConferenceLoginStep(config))
                                    initSteps.add(DbDownloadStep(config))
                                    initSteps.add(SyncMyExhibitorsStep(config))
                                    initSteps.add(SyncCurrentUserStep(config))
                                    initSteps.add(SyncMenuItemsStep(config))
                                    initSteps.add(SyncMenuItemsStep1(component.repoModule.provideMenuItemRepository().syncMenuItemsJob(true)))
                                    initSteps.add(SyncUiSectionsStep(config))
                                    initSteps.add(AccountTagsStep(config))
                                    initSteps.add(SyncAdsStep(config))
                                    initSteps.add(SyncTranslationsStep(config))
                                    initSteps.add(SyncThemeStep(config))
                                    initSteps.add(SyncDisabledActionTypesStep(config))
                                    initSteps.add(SyncJanrainProvidersStep1(component.repoModule.provideJanrainRepository().syncProvidersJob()))
                                    initSteps.add(SyncFlowsStep1(component.repoModule.provideFlowRepository().syncFlowsJob()))
                                    initSteps.add(SyncLeaderboardStep(config))
                                    initSteps.add(SyncMeetingSlotsStep(config))
                                    initSteps.add(SetupPeriodicSyncStep(config))
                                } else {
                                    initSteps.add(ResetDatabaseStep(config))
                                    initSteps.add(SyncMenuItemsStep(config))
                                    initSteps.add(SyncMenuItemsStep1(component.repoModule.provideMenuItemRepository().syncMenuItemsJob(true)))
                                    initSteps.add(SyncCurrentUserStep(config))
                                    initSteps.add(SyncTranslationsStep(config))
                                    initSteps.add(SyncThemeStep(config))
                                    initSteps.add(SyncFlowsStep1(component.repoModule.provideFlowRepository().syncFlowsJob()))
                                }

                                // Progress is posted after every step, whether it ran or was
                                // skipped by its marker, so a resumed sync still climbs step by
                                // step.
                                val size = initSteps.size
                                for (i in 0 until size) {
                                    val step = initSteps[i]
                                    val stepKey = config.getUserData(stepMarker(config, step))
                                    val executed = if (TextUtils.isEmpty(stepKey)) {
                                        false
                                    } else {
                                        java.lang.Boolean.valueOf(stepKey)!!
                                    }

                                    if (!executed) {
                                        Timber.i(step.javaClass.simpleName)

                                        step.execute()
                                        config.setUserData(stepMarker(config, step), "true")
                                    }

                                    // This uses integer division. With the 19 steps of the first
                                    // list, 100 / 19 is 5, so progress runs 5, 10 and so on up to
                                    // 95. With the 7 steps of the second list, 100 / 7 is 14,
                                    // ending at 98.
                                    state.progress = (100 / initSteps.size) * (i + 1)

                                    emitter.onNext(state)
                                }

                                config.setFirstSyncStatus(
                                    config.conferenceId!!,
                                    SYNC_FINISHED
                                )
                            } else {
                                // When no first sync is needed, progress -1 is emitted before the
                                // splash delay step runs.
                                state.progress = -1
                                emitter.onNext(state)

                                SplashDelayStep(config).execute()
                            }

                            // Set up the notification service.
                            if (config.isNotificationSyncRequired) {
                                val intent = Intent(
                                    config.context,
                                    NotificationSyncService::class.java
                                )
                                // The conference id travels to the notification sync work as the
                                // conference_id extra.
                                intent.putExtra("conference_id", config.conferenceId)

                                NotificationSyncService.enqueueWork(config.context, intent)
                            }

                            state.loading = false

                            // The shared state is also handed to SetupUserAndConferenceStep, so a
                            // redirect may already be set on it. A redirect is chosen here only
                            // when none is set yet.
                            if (state.redirectUrl == null) {
                                // Conference id 0 with an anonymous user goes to login.
                                // Non-anonymous users of a non-parent conference, apart from one
                                // fixed sync account, are checked for unfinished flows. Everyone
                                // else goes to the conference home.
                                if (config.conferenceId == null || config.conferenceId != 0L || !config.isAnonymousUser) {
                                    if (!config.isAnonymousUser && !conference.isParent && config.user?.email != "sync@vendor.example") {
                                        val databaseModule = component.databaseModule
                                        val currentSession = component.sessionManager.session()!!
                                        val db = databaseModule.provideConferenceDatabase(currentSession)

                                        val flowDao = db.flowDao()
                                        // Both flows must exist in the conference database, since
                                        // a missing one makes the !! throw into the generic catch.
                                        // A flow with no progress row counts as finished.
                                        val onboarding = flowDao.findFlowByName("Onboarding")!!
                                        val recommendations = flowDao.findFlowByName("Tag Recommendations")!!
                                        val onboardingFlowProgress =
                                            flowDao.findFlowProgressByFlowId(onboarding.id)
                                        val recommendationsFlowProgress =
                                            flowDao.findFlowProgressByFlowId(recommendations.id)

                                        // Unfinished onboarding takes priority. Recommendations
                                        // are offered only when their flow is unfinished and
                                        // recommendation tags exist.
                                        if (onboardingFlowProgress != null && !onboardingFlowProgress.completed) {
                                            state.redirectUrl = "https://localhost/flow/onboarding"
                                        } else if (recommendationsFlowProgress != null && !recommendationsFlowProgress.completed && AccountTag.recommendationTagsExist(
                                                config.dbHelper
                                            )
                                        ) {
                                            state.redirectUrl = "https://localhost/flow/recommendations"
                                        } else {
                                            state.redirectUrl = "https://localhost/conference/home"
                                        }
                                    } else {
                                        state.redirectUrl = "https://localhost/conference/home"
                                    }
                                } else {
                                    state.redirectUrl = "https://localhost/login"
                                }
                            }
                        }
                    } catch (e: GalvotorError) {
                        // A server error surfaces its errorBody, and any other exception surfaces
                        // its toString. Both paths reset the first-sync status when a conference
                        // id is known and stop loading.
                        Timber.e(e)

                        if (config.conferenceId != null) {
                            config.setFirstSyncStatus(config.conferenceId!!, SYNC_NOT_YET_STARTED)
                        }

                        state.loading = false
                        state.errorMsg = e.errorBody
                    } catch (e: Exception) {
                        Timber.e(e)

                        if (config.conferenceId != null) {
                            config.setFirstSyncStatus(config.conferenceId!!, SYNC_NOT_YET_STARTED)
                        }

                        state.loading = false
                        state.errorMsg = e.toString()
                    }

                    // This last emission carries the conference-home redirect or the error. The
                    // early redirect branches returned before reaching it.
                    emitter.onNext(state)
                    emitter.onComplete()
                }

            // The steps run on a new thread, and each emitted state is set on stateData on the
            // main thread.
            observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state -> stateData.value = state}
        }

        // stateData is returned immediately, and values arrive later as the background work emits
        // them.
        return stateData
    }

    /** The user-data key that marks a step done: its simple class name and the conference id. */
    private fun stepMarker(config: Config, step: Step) = step.javaClass.simpleName + config.conferenceId

    /**
     * These are the first-sync status values passed to Config.setFirstSyncStatus: not started,
     * started and finished.
     */
    companion object {
        const val TAG = "MainViewModel"

        const val SYNC_NOT_YET_STARTED = 0
        const val SYNC_STARTED = 1
        const val SYNC_FINISHED = 2
    }
}
