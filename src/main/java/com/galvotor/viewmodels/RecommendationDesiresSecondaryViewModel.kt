/*
 * Backs the step where the user picks secondary "desires" recommendation tags, exposing data-bound
 * labels, button and progress visibility, plus LiveData for flow and error events. load must run
 * first, because it sets the lateinit config and repository that onNext relies on. On first load
 * it reads the user's desires tags and the candidate secondary tags from the local database on a
 * background thread, then posts them to stateData. onNext checks the selection, then submits the
 * checked tag ids to the API off the main thread and saves the returned user locally and in the
 * session. Back on the main thread it restores the button and emits either an error message or a
 * "next" flow event.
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

class RecommendationDesiresSecondaryViewModel : ViewModel() {
    lateinit var appComponent: AppComponent
    lateinit var config: Config
    lateinit var flowRepository: FlowRepository
    var iconUrl = ObservableField<String>()
    var conferenceIconUrl = ObservableField<String>()
    var nextBtnVisibility = ObservableInt(View.VISIBLE)
    var progressBarVisibility = ObservableInt(View.GONE)
    var nextBtnLabel = ObservableField<String>()
    var flowEvent = MutableLiveData<ZEvent<FlowEventArgs>>()
    var errorEvent = MutableLiveData<ZEvent<String>>()
    var titleLabel = ObservableField<String>()
    var subtitleLabel = ObservableField<String>()
    var stateData = MutableLiveData<RecommendationStepState>() // save state so that it persists between reconfiguration

    fun load(config: Config) {
        this.config = config
        appComponent = config.appComponent
        flowRepository = appComponent.repoModule.provideFlowRepository()

        // Fills the {icon_type} placeholder in the conference icon URI template with "large".
        conferenceIconUrl.set(config.conference.icon.uri.replace("{icon_type}", "large"))
        nextBtnLabel.set(config.t(R.string.actions_next))
        titleLabel.set(config.t(R.string.resources_recommendation_desires_secondary_title))
        subtitleLabel.set(config.t(R.string.resources_recommendation_desires_secondary_subtitle))

        // The database is only queried when no state exists yet, so a recreated view that reuses
        // this ViewModel keeps the current selections instead of reloading them.
        if (stateData.value == null) {
            val observable = Observable.create(ObservableOnSubscribe<RecommendationStepState> { emitter ->
                val userTags = User.tagsWithPurpose(config.dbHelper, config.userId, "desires")
                // The candidates depend on the user's existing desires tags and on whether the
                // "Tag Recommendations" flow contains the primary desires step.
                val secondaryTags = AccountTag.secondaryRecommendationTags(config.dbHelper, flowRepository.stepExists("Tag Recommendations", "/item_tag/desires_primary"), userTags)
                emitter.onNext(RecommendationStepState(secondaryTags, userTags))
                emitter.onComplete()
            })

            // The lookup runs on a new thread, and the assignment is observed on the main thread
            // because LiveData.setValue must be called there.
            observable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { savedStateData -> stateData.value = savedStateData }
        }
    }

    fun onNext() {
        // If the state has not finished loading, tapping next does nothing.
        stateData.value?.let { savedStateData ->
            // only allow saving if at least one checked tag with no children
            var showErrorMsg = true
            // A tag counts only if it is checked and has no children. For example, if only a
            // checked parent tag is selected, showErrorMsg stays true and the error is posted.
            savedStateData.tags.forEach {
                if (!it.hasChildren() && it.isChecked) {
                    showErrorMsg = false
                }
            }
            if (showErrorMsg) {
                errorEvent.value = ZEvent("Please select at least one tag")
                return
            }

            // lock out button
            nextBtnVisibility.set(View.GONE)
            progressBarVisibility.set(View.VISIBLE)

            // Copies config into a local so the background callable reads a fixed reference.
            val config = this.config
            // The callable sets these and the main-thread subscriber reads them. Each run sets at
            // most one of them.
            var errorMsg: String? = null
            var args: FlowEventArgs? = null
            Observable.fromCallable {
                if (!NetworkUtils.isDeviceOnline(config.context)) {
                    errorMsg = config.t(R.string.errors_no_internet)
                } else {
                    try {
                        val galvotorService = Galvotor.getInstance(config.appConfig.apiConfig).service
                        val tagsForm = RecommendationTagsForm()
                        // A set, so duplicate tag ids are sent only once.
                        val tagIds: MutableSet<Long> = mutableSetOf()
                        savedStateData.checkedTags.forEach { tag ->
                            tagIds.add(tag.id)
                        }
                        tagsForm.setLevel("secondary")
                        tagsForm.setPurpose("desires")
                        tagsForm.setTagIds(tagIds)
                        // This call blocks the background thread. args is only set after the
                        // returned user is stored in the database and in the session, so "next"
                        // fires only when every step succeeds.
                        val userDTO = galvotorService.updateRecommendationTags(tagsForm.body).body()
                        User.createOrUpdate(config.dbHelper, userDTO, config.userId)
                        config.sessionManager.setUser(userDTO)
                        args = FlowEventArgs("next", Bundle())
                    } catch (e: GalvotorError) {
                        errorMsg = e.errorBody
                    } catch (e: Exception) {
                        errorMsg = config.t(R.string.error_try_again)
                    }
                }
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // unlock button
                nextBtnVisibility.set(View.VISIBLE)
                progressBarVisibility.set(View.GONE)
                // Only the non-null result is posted, so a run produces either an error event or a
                // flow event.
                errorMsg?.let { errorEvent.value = ZEvent(it) }
                args?.let { flowEvent.value = ZEvent(it) }
            })
        }
    }
}
