/*
 * Backs the secondary "describes" tag-recommendation step of a flow. `load` sets the labels and
 * the conference icon URL. It also builds the step state off the main thread, and only once.
 * `onNext` first checks that at least one leaf tag is checked. It then posts the checked tag ids
 * to the API on a new thread, saves the returned user locally, and reports the outcome through
 * `flowEvent` or `errorEvent` on the main thread. `load` must run before `onNext`, because
 * `onNext` reads the `lateinit` `config`.
 */
package com.galvotor.viewmodels

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvotor.R
import com.galvotor.api.Galvotor
import com.galvotor.api.GalvotorError
import com.galvotor.api.forms.RecommendationTagsForm
import com.galvotor.config.AppComponent
import com.galvotor.config.Config
import com.galvotor.db.models.AccountTag
import com.galvotor.db.models.Tag
import com.galvotor.db.models.User
import com.galvotor.db1.repository.FlowRepository
import com.galvotor.util.NetworkUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewstates.FlowEventArgs
import com.galvotor.viewstates.RecommendationStepState

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashSet

class RecommendationDescribeSecondaryViewModel : ViewModel() {

    /**
     * These three are assigned only in `load`, so reading any of them before `load` throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var config: Config
    lateinit var appComponent: AppComponent
    lateinit var flowRepository: FlowRepository

    var iconUrl: ObservableField<String> = ObservableField()
    var conferenceIconUrl: ObservableField<String> = ObservableField()
    var nextBtnVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    var progressBarVisibility: ObservableInt = ObservableInt(View.GONE)
    var nextBtnLabel: ObservableField<String> = ObservableField()
    var flowEvent: MutableLiveData<ZEvent<FlowEventArgs>> = MutableLiveData()
    var errorEvent: MutableLiveData<ZEvent<String>> = MutableLiveData()
    var titleLabel: ObservableField<String> = ObservableField()
    var subtitleLabel: ObservableField<String> = ObservableField()
    var stateData : MutableLiveData<RecommendationStepState> = MutableLiveData()

    fun load(config: Config) {
        this.config = config

        appComponent = config.appComponent
        flowRepository = appComponent.repoModule.provideFlowRepository()

        // The `{icon_type}` placeholder is filled with "large", so a URI like
        // ".../{icon_type}.png" becomes ".../large.png".
        val iconUrl: String = config.conference.icon.uri.replace("{icon_type}", "large")
        conferenceIconUrl.set(iconUrl)

        nextBtnLabel.set(config.t(R.string.actions_next))
        titleLabel.set(config.t(R.string.resources_recommendation_describes_secondary_title))
        subtitleLabel.set(config.t(R.string.resources_recommendation_describes_secondary_subtitle))


        // A `ViewModel` outlives configuration changes, so a repeated `load` finds `stateData`
        // already set and skips the query rather than replacing the user's current selections.
        if (stateData.value == null) {
            Observable.create(ObservableOnSubscribe<RecommendationStepState> { emitter ->
                val userTags = User.tagsWithPurpose(
                    config.dbHelper,
                    config.userId,
                    "describes"
                )
                // The offered root tags depend on two things: whether the flow contains the
                // primary "describes" step, and which "describes" tags the user already has.
                val rootTags = AccountTag.secondaryRecommendationTags(
                    config.dbHelper,
                    flowRepository.stepExists(
                        "Tag Recommendations",
                        "/item_tag/describes_primary"
                    ),
                    userTags
                )
                // Emits exactly one state and completes; the subscriber assigns it to `stateData`
                // on the main thread.
                emitter.onNext(RecommendationStepState(rootTags, userTags))
                emitter.onComplete()
            })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data -> stateData.value = data }
        }
    }

    /**
     * Does nothing until `load` has produced a state.
     */
    fun onNext() {
        val stateData = this.stateData.value
        if (stateData != null) {
            var next: FlowEventArgs? = null
            var errorMessage: String? = null

            var valid = false
            // Only a checked tag whose `hasChildren()` is false counts, so a checked tag with
            // children does not satisfy the check by itself.
            for (tag in stateData.tags) {
                if (!tag.hasChildren()) {
                    if (tag.isChecked) {
                        valid = true
                        break
                    }
                }
            }
            if (!valid) {
                errorEvent.value = ZEvent("Please select at least one tag")
                return
            }

            // The button stays hidden and the progress bar shown until the subscriber below
            // restores them, so it cannot be tapped again while the request runs.
            nextBtnVisibility.set(View.GONE)
            progressBarVisibility.set(View.VISIBLE)

            // `next` and `errorMessage` are captured locals. They are written on the background
            // thread and read in the subscriber only after this callable has returned.
            Observable.fromCallable {
                if (!NetworkUtils.isDeviceOnline(config.context)) {
                    errorMessage = config.t(R.string.errors_no_internet)
                } else {
                    try {
                        val galvotor = Galvotor.getInstance(
                            config.appConfig.getApiConfig()
                        )
                        val service = galvotor.service
                        val form = RecommendationTagsForm()
                        // The set drops duplicate ids while keeping the order of `checkedTags`.
                        val tagIds: MutableSet<Long?> = LinkedHashSet()
                        for (tag in stateData.checkedTags) {
                            tagIds.add(tag.id)
                        }
                        form.setLevel("secondary")
                        form.setPurpose("describes")
                        form.setTagIds(tagIds)

                        // `next` is set only after the user is saved to the database and the
                        // session, so any failure on the way leaves it null and sets
                        // `errorMessage` instead.
                        val user = service.updateRecommendationTags(form.getBody()).body()
                        User.createOrUpdate(config.dbHelper, user, config.userId)
                        config.sessionManager.setUser(user)
                        next = FlowEventArgs("next", Bundle())
                    } catch (e: GalvotorError) {
                        errorMessage = e.errorBody
                    } catch (e: Exception) {
                        errorMessage = config.t(R.string.error_try_again)
                    }
                }
            }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs once per request whatever the outcome. Each path sets exactly one of
                    // `errorMessage` and `next`, so exactly one event fires.
                    nextBtnVisibility.set(View.VISIBLE)
                    progressBarVisibility.set(View.GONE)
                    if (errorMessage != null) {
                        errorEvent.value = ZEvent(errorMessage!!)
                    }
                    if (next != null) flowEvent.value = ZEvent(next!!)
                }
        }
    }
}
