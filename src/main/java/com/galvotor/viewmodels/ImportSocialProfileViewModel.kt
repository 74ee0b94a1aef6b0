/*
 * Imports the signed-in user's profile from a social login token and shows the progress through
 * data-binding fields and one-shot events. load must run first: it sets config and sessionManager
 * and fills the labels and conference icon. import then hides the button and calls the API on a
 * new thread. It stores the returned user locally and in the session. Back on the main thread it
 * restores the button and posts either an error message or a next flow event.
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
import com.galvotor.config.Config
import com.galvotor.db.models.User
import com.galvotor.db1.SessionManager
import com.galvotor.util.NetworkUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewstates.FlowEventArgs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ImportSocialProfileViewModel : ViewModel() {
    lateinit var config: Config
    lateinit var sessionManager: SessionManager

    var conferenceIconUrl = ObservableField<String?>()

    var importBtnVisibility = ObservableInt(View.VISIBLE)

    var progressBarVisibility = ObservableInt(View.GONE)

    var flowEvent = MutableLiveData<ZEvent<FlowEventArgs>>()

    var errorEvent = MutableLiveData<ZEvent<String?>>()

    var titleLabel = ObservableField<String?>()

    var importBtnLabel = ObservableField<String?>()

    fun load(config: Config) {
        this.config = config
        sessionManager = config.sessionManager
        // load needs an existing session; the !! throws when there is none.
        val session = sessionManager.session()!!
        val conference = session.conference
        // The icon uri is a template whose {icon_type} placeholder is filled with the large size.
        conferenceIconUrl.set(conference.icon.uri.replace("{icon_type}", "large"))
        titleLabel.set(config.t(R.string.resources_linked_in_title))
        importBtnLabel.set(config.t(R.string.actions_import))
    }

    fun import(token: String) {
        importBtnVisibility.set(View.GONE)
        progressBarVisibility.set(View.VISIBLE)
        // error and eventArgs are written on the worker thread and read in the subscriber after
        // the callable finishes. Exactly one of them is set per call.
        var error: String? = null
        var eventArgs: FlowEventArgs? = null
        Observable.fromCallable {
            if (NetworkUtils.isDeviceOnline(config.context)) {
                try {
                    val service = Galvotor.getInstance(config.appConfig.apiConfig).service
                    val userDTO = service.janrainImportProfile(token).body()
                    User.createOrUpdate(config.dbHelper, userDTO, config.userId)
                    sessionManager.setUser(userDTO)
                    eventArgs = FlowEventArgs("next", Bundle())
                } catch (e: GalvotorError) {
                    error = e.errorBody
                } catch (e: Exception) {
                    error = config.t(R.string.error_try_again)
                }
            } else {
                error = config.t(R.string.errors_no_internet)
            }
        }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The button and spinner are restored on both outcomes, before the events are
                    // posted.
                    importBtnVisibility.set(View.VISIBLE)
                    progressBarVisibility.set(View.GONE)
                    error?.let { e: String? -> errorEvent.value = ZEvent(e) }
                    eventArgs?.let { a: FlowEventArgs -> flowEvent.value = ZEvent(a) }
                }
    }
}
