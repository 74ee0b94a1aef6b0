/*
 * Shows the current session's conference icon and the tag screen's labels through bindable fields,
 * then saves the user's checked tags to the server when done is called. load must run first: it
 * stores Config, takes the SessionManager from it and requires a session to exist. done hides the
 * button and shows the progress bar, runs the network update in a callable on a new thread, and
 * then, on the main thread, restores the controls. Finally it emits either an error text or a
 * "next" flow event.
 */
package com.galvotor.viewmodels

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvotor.R
import com.galvotor.api.Galvotor
import com.galvotor.api.GalvotorError
import com.galvotor.api.forms.UserForm
import com.galvotor.api.utils.StringUtils
import com.galvotor.config.Config
import com.galvotor.db.models.Tag
import com.galvotor.db.models.User
import com.galvotor.db1.SessionManager
import com.galvotor.util.NetworkUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewstates.FlowEventArgs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TagSelectorViewModel : ViewModel() {
    lateinit var config: Config
    lateinit var sessionManager: SessionManager

    var conferenceIconUrl = ObservableField<String>()
    var doneBtnVisibility = ObservableInt(View.VISIBLE)
    var progressBarVisibility = ObservableInt(View.GONE)

    var flowEvent = MutableLiveData<ZEvent<FlowEventArgs>>()

    var errorEvent = MutableLiveData<ZEvent<String>>()

    var titleLabel = ObservableField<String>()

    var subtitleLabel = ObservableField<String>()

    var doneBtnLabel = ObservableField<String>()

    fun load(config: Config) {
        this.config = config

        sessionManager = config.sessionManager
        // Asserts that a session exists; if there is none, load throws here.
        val session = sessionManager.session()!!
        val conference = session.conference
        // The "{icon_type}" placeholder in the URI is swapped for "large", so
        // ".../{icon_type}/a.png" becomes ".../large/a.png".
        conferenceIconUrl.set(conference.icon.uri.replace("{icon_type}", "large"))
        titleLabel.set(config.t(R.string.tag_user_other))
        subtitleLabel.set(config.t(R.string.resources_tag_editor_benefits))
        doneBtnLabel.set(config.t(R.string.menu_done))
    }

    @SuppressLint("CheckResult")
    fun done(checkedTags: List<Tag>) {
        doneBtnVisibility.set(View.GONE)
        progressBarVisibility.set(View.VISIBLE)
        var error: String? = null
        var flowEventArgs: FlowEventArgs? = null
        Observable.fromCallable {
            // When offline, no request is made and only the no-internet text is reported.
            if (!NetworkUtils.isDeviceOnline(config.context)) {
                error = config.t(R.string.errors_no_internet)
            } else {
                try {
                    val service = Galvotor.getInstance(config.appConfig.apiConfig).service
                    val form = UserForm()
                    // Cleared before the request and left null even when the request fails.
                    User.currentUserTags = null
                    val tags = ArrayList<String>()
                    // Tag names are collected in checked order and joined with a comma separator
                    // into the single tags form field.
                    for (tag in checkedTags) {
                        tags.add(tag.name)
                    }
                    form.tags = StringUtils.join(tags, ",")
                    // The returned user is written to the local database under the current user id
                    // first, and then to the session, so both hold the same server copy.
                    val userDTO = service.updateUser(config.userId, form.body).body()
                    User.createOrUpdate(config.dbHelper, userDTO, config.userId)
                    sessionManager.setUser(userDTO)
                    // Reached only after the update and both stores have succeeded; any throw
                    // before this point leaves it null.
                    flowEventArgs = FlowEventArgs("next", Bundle())
                } catch (e: GalvotorError) {
                    // The server's error body is shown as is.
                    error = e.errorBody
                } catch (e: Exception) {
                    // Non-GalvotorError failures, including offline-free network errors, show the
                    // generic retry text.
                    error = config.t(R.string.error_try_again)
                }
            }
        }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread after each emitted result, restoring the done button
                    // before any event is posted.
                    doneBtnVisibility.set(View.VISIBLE)
                    progressBarVisibility.set(View.GONE)
                    error?.let { errorEvent.value = ZEvent(it) }
                    flowEventArgs?.let { flowEvent.value = ZEvent(it) }
                }
    }
}
