/*
 * Drives a privacy-agreement step: load stores config and its appComponent and fills the
 * conference icon URL and the agree button label. done needs load to have run. It hides the
 * button, checks connectivity and calls privacyAgree on a new thread through a service built for
 * the current session. On the main thread it restores the button and posts either a next flow
 * event or an error message.
 */
package com.galvotor.viewmodels

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvotor.R
import com.galvotor.api.GalvotorError
import com.galvotor.config.AppComponent
import com.galvotor.config.Config
import com.galvotor.util.NetworkUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewstates.FlowEventArgs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PrivacyViewModel : ViewModel() {
    // config
    lateinit var config: Config
    lateinit var appComponent: AppComponent

    // views
    var iconUrl = ObservableField<String>()
    var conferenceIconUrl = ObservableField<String>()
    var doneBtnVisibility = ObservableInt(View.VISIBLE)
    var progressBarVisibility = ObservableInt(View.GONE)
    var doneBtnLabel = ObservableField<String>()

    // viewstates
    var flowEvent = MutableLiveData<ZEvent<FlowEventArgs>>()
    var errorEvent = MutableLiveData<ZEvent<String>>()

    fun load(config: Config) {
        this.config = config
        this.appComponent = config.appComponent

        // Every {icon_type} placeholder in the URI is replaced; for example, a/{icon_type}.png
        // becomes a/large.png.
        conferenceIconUrl.set(config.conference.icon.uri.replace("{icon_type}", "large"))
        doneBtnLabel.set(config.t(R.string.actions_privacy_agree))
    }

    fun done() {
        doneBtnVisibility.set(View.GONE)
        progressBarVisibility.set(View.VISIBLE)

        var error: String? = null
        var evt: FlowEventArgs? = null

        // Mimics an AsyncTask
        Observable.fromCallable {
            if (!NetworkUtils.isDeviceOnline(config.context)) {
                error = config.t(R.string.errors_no_internet)
            } else {
                try {
                    // A fresh service is requested on each call using config.currentSession. The
                    // response body is discarded, so only whether the call throws decides the
                    // outcome.
                    appComponent.networkModule
                            .provideGalvotorService(config.currentSession)
                            .privacyAgree()
                            .body()

                    // Success carries no data: state next with an empty Bundle.
                    evt = FlowEventArgs("next", Bundle())
                } catch (e: GalvotorError) {
                    error = e.errorBody
                } catch (e: Exception) {
                    error = config.t(R.string.error_try_again)
                }
            }
        }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // "onPostExecute"
                    doneBtnVisibility.set(View.VISIBLE)
                    progressBarVisibility.set(View.GONE)
                    // Error and event are checked separately; per call the callable sets at most
                    // one of them.
                    if (error != null)
                        errorEvent.setValue(ZEvent(error!!))
                    if (evt != null)
                        flowEvent.setValue(ZEvent(evt!!))
                }
    }
}
