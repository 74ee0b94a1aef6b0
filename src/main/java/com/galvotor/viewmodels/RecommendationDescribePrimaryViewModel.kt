/*
 * Drives a step where the user picks primary "describes" tags. load fills the bound labels and,
 * the first time on a ViewModel, reads all primary tags and the user's chosen ones from the local
 * database into stateData. onNext checks that a leaf tag is selected and swaps the next button for
 * a progress bar. It then sends the checked tag ids to the API on a new thread and stores the
 * returned user in the database and session. Back on the main thread it restores the button and
 * publishes an error or a "next" flow event; load must run before onNext, which reads config.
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
import com.galvotor.api.dto.UserDTO
import com.galvotor.api.forms.RecommendationTagsForm
import com.galvotor.config.AppComponent
import com.galvotor.config.Config
import com.galvotor.db.models.AccountTag
import com.galvotor.db.models.User
import com.galvotor.util.NetworkUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewstates.FlowEventArgs
import com.galvotor.viewstates.RecommendationStepState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RecommendationDescribePrimaryViewModel : ViewModel() {
    lateinit var appComponent: AppComponent
    lateinit var config: Config
    var iconUrl = ObservableField<String>()
    var conferenceIconUrl = ObservableField<String>()
    var nextBtnVisibility = ObservableInt(View.VISIBLE)
    var progressBarVisibility = ObservableInt(View.GONE)
    var nextBtnLabel = ObservableField<String>()
    var flowEvent = MutableLiveData<ZEvent<FlowEventArgs>>()
    var errorEvent = MutableLiveData<ZEvent<String>>()
    var titleLabel = ObservableField<String>()
    var subtitleLabel = ObservableField<String>()
    var stateData = MutableLiveData<RecommendationStepState>()

    fun load(config: Config) {
        this.config = config
        appComponent = config.appComponent

        // Fills the size into the URI template, so ".../{icon_type}.png" becomes ".../large.png".
        conferenceIconUrl.set(config.conference.icon.uri.replace("{icon_type}", "large"))
        nextBtnLabel.set(config.t(R.string.actions_next))
        titleLabel.set(config.t(R.string.resources_recommendation_describes_primary_title))
        subtitleLabel.set(config.t(R.string.resources_recommendation_describes_primary_subtitle))

        // The database is read only the first time; later calls on the same ViewModel keep the
        // existing state, including the user's current checks.
        if (stateData.value == null) {
            // The database reads run inside the emitter, so they execute on the newThread
            // scheduler below, off the main thread.
            val observable = Observable.create<RecommendationStepState> { emitter ->
                val tags = AccountTag.primaryRecommendationTags(config.dbHelper)
                val checkedTags = User.tagsWithPurpose(
                    config.dbHelper,
                    config.userId,
                    "describes"
                )
                emitter.onNext(RecommendationStepState(tags, checkedTags))
                emitter.onComplete()
            }
            // Setting value directly works because observeOn delivers the state on the main
            // thread.
            observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s -> stateData.value = s }
        }
    }

    fun onNext() {
        // Does nothing until load's state has arrived.
        stateData.value?.let { state ->
            // Written on the worker thread, read back on the main thread
            var error: String? = null
            var flowArgs: FlowEventArgs? = null

            // Only leaf tags count: a checked tag with children does not pass, and then no request
            // is sent.
            if (!state.tags.any { (!it.hasChildren() && it.isChecked) }) {
                errorEvent.value = ZEvent("Please select at least one tag")
                return
            }

            nextBtnVisibility.set(View.GONE)
            progressBarVisibility.set(View.VISIBLE)

            val observable = Observable.fromCallable {
                if (!NetworkUtils.isDeviceOnline(config.context)) {
                    error = config.t(R.string.errors_no_internet)
                } else {
                    try {
                        val galvotorApi = Galvotor.getInstance(config.appConfig.apiConfig)
                        val service = galvotorApi.service
                        val form = RecommendationTagsForm()
                        // Ids come from checkedTags and are collected into a set, so a repeated id
                        // is sent once.
                        form.tagIds = state.checkedTags.asSequence().map { it.id }.toSet()
                        form.level = "primary"
                        form.purpose = "describes"

                        // A null body makes this cast throw, which the generic catch turns into
                        // the retry message.
                        val userDto = service.updateRecommendationTags(form.body).body() as UserDTO
                        User.createOrUpdate(config.dbHelper, userDto, config.userId)

                        config.sessionManager.setUser(userDto)
                        // Set only after the local save and session update succeed, so any
                        // exception leaves it null and no navigation happens.
                        flowArgs = FlowEventArgs("next", Bundle())
                    } catch (e: GalvotorError) {
                        // API errors show their own body text; other exceptions get the generic
                        // retry message.
                        error = e.errorBody
                    } catch (e: Exception) {
                        error = config.t(R.string.error_try_again)
                    }
                }

                // The callable itself returns Unit; the outcome travels through error and
                // flowArgs.
                return@fromCallable
            }

            observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    nextBtnVisibility.set(View.VISIBLE)
                    // Runs on both failure and success, so the button always comes back.
                    progressBarVisibility.set(View.GONE)
                    error?.let { errorEvent.value = ZEvent(it) }
                    // A single run sets at most one of error and flowArgs, so the screen gets
                    // either an error or a move to the next step.
                    flowArgs?.let { flowEvent.value = ZEvent(it) }
                }
        }
    }
}
