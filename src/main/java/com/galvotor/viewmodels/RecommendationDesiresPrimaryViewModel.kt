/*
 * Backs the screen where the user picks primary "desires" tags. load fills the labels and, on its
 * first run only, reads all tags and the user's checked tags on a worker thread into stateData.
 * onNext does nothing until stateData holds a value. It then checks that a tag is selected and
 * sends the checked tag ids to the API. It saves the returned user to the database and the
 * session, then reports either a flow event or an error event on the main thread.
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
import com.galvotor.util.NetworkUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewstates.FlowEventArgs
import com.galvotor.viewstates.RecommendationStepState

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashSet

class RecommendationDesiresPrimaryViewModel : ViewModel() {

    lateinit var config: Config
    lateinit var appComponent: AppComponent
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
        conferenceIconUrl.set(config.conference.icon.uri.replace("{icon_type}", "large"))
        nextBtnLabel.set(config.t(R.string.actions_next))
        titleLabel.set(config.t(R.string.resources_recommendation_desires_primary_title))
        subtitleLabel.set(config.t(R.string.resources_recommendation_desires_primary_subtitle))

        // Labels are refreshed on every call, but the tag query runs only once per ViewModel. A
        // repeated load therefore keeps the existing state object and its check marks.
        if (stateData.value != null) return

        // The database reads run on a new thread, and stateData is assigned through observeOn on
        // the main thread, where setting LiveData.value is allowed.
        Observable.create<RecommendationStepState> { emitter ->
            val tags = AccountTag.primaryRecommendationTags(config.dbHelper)
            val checkedTags = User.tagsWithPurpose(config.dbHelper, config.userId, "desires")

            emitter.onNext(RecommendationStepState(tags, checkedTags))

            emitter.onComplete()
        }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                stateData.value = it
            }
    }

    fun onNext() {
        val data = stateData.value ?: return

        var hasValue = false

        // Only leaf tags count, and isChecked must be exactly true, so null counts as unchecked.
        // For example, if only a tag with children is checked, the error below is shown.
        data.tags.forEach {
            if (!it.hasChildren() && it.isChecked == true) {
                hasValue = true
            }
        }

        if (!hasValue) {
            errorEvent.value = ZEvent("Please select at least one tag")
            return
        }

        // Hiding the button while the request runs blocks repeated taps. Both views are restored
        // in the subscriber whatever the outcome.
        nextBtnVisibility.set(View.GONE)
        progressBarVisibility.set(View.VISIBLE)

        // These are written on the worker thread and read after observeOn. At most one of them
        // gets set, because flowEventArgs is assigned only as the last step of the try block.
        var error: String? = null
        var flowEventArgs: FlowEventArgs? = null

        Observable.fromCallable {
            if (!NetworkUtils.isDeviceOnline(config.context)) {
                error = config.t(R.string.errors_no_internet)
            } else {
                try {
                    val service = Galvotor.getInstance(config.appConfig.apiConfig).service
                    val form = RecommendationTagsForm()
                    // The set drops duplicate ids and keeps them in their first-seen order.
                    val checkedTagIds = LinkedHashSet<Long>()
                    data.checkedTags.forEach {
                        checkedTagIds.add(it.id)
                    }
                    form.setLevel("primary")
                    form.setPurpose("desires")
                    form.setTagIds(checkedTagIds)

                    val response = service.updateRecommendationTags(form.getBody())
                    val userDTO = response.body()

                    // The user record is stored in the database before it is handed to the session
                    // manager.
                    User.createOrUpdate(config.dbHelper, userDTO, config.userId)
                    config.sessionManager.setUser(userDTO)

                    flowEventArgs = FlowEventArgs("next", Bundle())
                } catch (e: GalvotorError) {
                    error = e.errorBody
                } catch (e: Exception) {
                    error = config.t(R.string.error_try_again)
                }
            }
        }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                nextBtnVisibility.set(View.VISIBLE)
                progressBarVisibility.set(View.GONE)
                if (error != null) {
                    errorEvent.value = ZEvent(error!!)
                }
                if (flowEventArgs != null) {
                    flowEvent.value = ZEvent(flowEventArgs!!)
                }
            }
    }
}
