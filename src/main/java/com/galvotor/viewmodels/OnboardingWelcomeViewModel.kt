/*
 * Drives an onboarding step where the user types an email and learns whether an account exists for
 * it. load only stores the config, and lookupEmail reads it, so calling lookupEmail first throws
 * UninitializedPropertyAccessException. The work runs inside Observable.fromCallable on a new
 * thread and the result is delivered on the main thread. There the continue button and spinner are
 * restored and at most one of two events is posted.
 */
package com.galvotor.viewmodels

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvotor.R
import com.galvotor.api.Galvotor
import com.galvotor.api.GalvotorError
import com.galvotor.api.dto.OnboardingUserDTO
import com.galvotor.config.Config
import com.galvotor.util.NetworkUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewstates.FlowEventArgs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OnboardingWelcomeViewModel : ViewModel() {
    var emailInput = ObservableField<String>()
    var continueBtnVisibility = ObservableInt(View.VISIBLE)
    var progressBarVisibility = ObservableInt(View.GONE)

    var flowEvent = MutableLiveData<ZEvent<FlowEventArgs>>()
    var errorEvent = MutableLiveData<ZEvent<String>>()

    lateinit var config: Config

    fun load(config: Config) {
        this.config = config
    }

    fun lookupEmail() {
        continueBtnVisibility.set(View.GONE)
        progressBarVisibility.set(View.VISIBLE)

        // Written by the callable on the worker thread and read by the subscriber afterwards; at
        // most one of them is set per call.
        var error: String? = null
        var evt: FlowEventArgs? = null

        // Mimics an AsyncTask
        Observable.fromCallable {
            if (TextUtils.isEmpty(emailInput.get())) {
                error = config.t(R.string.mapbuzz_auth_email) + " " + config.t(R.string.errors_cant_be_blank)
            } else if (!NetworkUtils.isDeviceOnline(config.context)) {
                error = config.t(R.string.errors_no_internet)
            } else {
                try {
                    val user = Galvotor.getInstance(config.appConfig.apiConfig).service.lookupByEmail(emailInput.get()).body() as OnboardingUserDTO
                    // The Bundle carries the DTO's email, phone, active and accountFound under
                    // keys of the same names.
                    val b = Bundle()
                    b.putString("email", user.email)
                    b.putString("phone", user.phone)
                    b.putBoolean("active", user.active)
                    b.putBoolean("accountFound", user.accountFound)

                    val state = if (!user.accountFound) {
                        "not_found"
                    } else if (!user.active) {
                        "inactive"
                    } else {
                        "active"
                    }
                    evt = FlowEventArgs(state, b)
                } catch (e: GalvotorError) {
                    // GalvotorError passes its errorBody through as the message; any other
                    // failure, including a failed cast, shows the generic retry text.
                    error = e.errorBody
                } catch (e: Exception) {
                    error = config.t(R.string.error_try_again)
                }
            }
        }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // "onPostExecute"
                    continueBtnVisibility.set(View.VISIBLE)
                    progressBarVisibility.set(View.GONE)
                    // setValue is allowed here because observeOn moved this block to the main
                    // thread.
                    if (error != null)
                        errorEvent.setValue(ZEvent(error!!))
                    if (evt != null)
                        flowEvent.setValue(ZEvent(evt!!))
                }
    }
}
