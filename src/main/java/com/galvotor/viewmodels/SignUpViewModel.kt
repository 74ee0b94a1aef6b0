/*
 * Collects sign-up form fields through data-binding observables, sends them to the sign-up
 * endpoint on a background thread, and reports the outcome as one-shot events. load must run
 * first, because it stores the Config that signUp reads for the context, strings and API settings;
 * it also locks the email field when the arguments carry a non-empty email. signUp hides the
 * submit button and shows the progress bar. A callable then fills a local error or flow-event
 * variable, and a main-thread subscriber restores the controls and publishes whichever one was
 * set.
 */
package com.galvotor.viewmodels

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvotor.R
import com.galvotor.api.Galvotor
import com.galvotor.api.GalvotorError
import com.galvotor.api.forms.UserForm
import com.galvotor.api.utils.ResponseUtils
import com.galvotor.config.Config
import com.galvotor.util.NetworkUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewstates.FlowEventArgs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SignUpViewModel : ViewModel() {
    /**
     * Set only by load; reading it before load has run throws, because it is lateinit.
     */
    lateinit var config: Config

    var firstNameInput = ObservableField<String>()

    var lastNameInput = ObservableField<String>()

    /**
     * False when load received a non-empty email, so that prefilled address cannot be edited.
     */
    var emailEnabled = ObservableBoolean()
    var emailInput = ObservableField<String>()

    var passwordInput = ObservableField<String>()
    var submitBtnVisibility = ObservableInt(View.VISIBLE)
    var progressBarVisibility = ObservableInt(View.GONE)

    var flowEvent = MutableLiveData<ZEvent<FlowEventArgs>>()

    var errorEvent = MutableLiveData<ZEvent<String>>()

    fun load(config: Config, args: Bundle?) {
        this.config = config

        args?.let {
            val email = args.getString("email")

            if (!TextUtils.isEmpty(email)) {
                emailEnabled.set(false)
                emailInput.set(email)
            } else {
                emailEnabled.set(true)
            }
        } ?: run {
            emailEnabled.set(true)
        }
    }

    @SuppressLint("CheckResult")
    fun signUp() {
        submitBtnVisibility.set(View.GONE)
        progressBarVisibility.set(View.VISIBLE)

        // Written by the callable on the worker thread and read by the subscriber after observeOn;
        // at most one of them is set per call, because flowEventArgs is assigned only as the last
        // step of the try block.
        var error: String? = null
        var flowEventArgs: FlowEventArgs? = null
        Observable.fromCallable {
            // When offline, the request is skipped entirely and only the no-internet text is
            // reported.
            if (!NetworkUtils.isDeviceOnline(config.context)) {
                error = config.t(R.string.errors_no_internet)
            } else {
                try {
                    val service = Galvotor.getInstance(config.appConfig.apiConfig).service
                    val form = UserForm()
                    form.firstName = firstNameInput.get()
                    form.lastName = lastNameInput.get()
                    form.email = emailInput.get()
                    form.password = passwordInput.get()
                    val response = service.signUp(form.body).run()
                    val userDTO = response.body()
                    val token = ResponseUtils.extractToken(response)
                    // A null body fails this assertion, and the resulting exception is caught
                    // below as the generic retry error. The token and the typed password are
                    // attached before config.login, so the login receives both.
                    userDTO!!.token = token
                    userDTO.password = form.password
                    config.login(userDTO, null)
                    flowEventArgs = FlowEventArgs("sign_up_complete", Bundle())
                } catch (e: GalvotorError) {
                    Timber.e(e)
                    // A server-side GalvotorError passes its error body straight to the UI.
                    error = e.errorBody
                } catch (e: Exception) {
                    Timber.e(e)
                    error = config.t(R.string.error_try_again)
                }
            }
        }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The controls are restored on every emitted result, whether it ended in
                    // success or in error.
                    submitBtnVisibility.set(View.VISIBLE)
                    progressBarVisibility.set(View.GONE)
                    error?.let { errorEvent.value = ZEvent(it) }
                    flowEventArgs?.let { flowEvent.value = ZEvent(it) }
                }
    }
}
