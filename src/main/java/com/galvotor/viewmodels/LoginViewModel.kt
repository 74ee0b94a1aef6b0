/*
 * Holds the state of the login form and runs the login. load fills in and locks the email field
 * when the caller passes one. login checks the credentials off the main thread and reports back
 * through three one-shot event LiveData objects. load must run before login, because it sets the
 * lateinit config that login and t rely on.
 */
package com.galvotor.viewmodels

import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvotor.R
import com.galvotor.asynctasks.DataSyncTask
import com.galvotor.config.Config
import com.galvotor.util.LoginHelper
import com.galvotor.util.ZEvent
import com.galvotor.viewstates.FlowEventArgs

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginViewModel : ViewModel() {
    lateinit var config: Config
    /**
     * This is false when load received a non-empty email, so the field shows that address and
     * cannot be edited. Otherwise it is true.
     */
    var emailEnabled = ObservableBoolean()
    var emailInput = ObservableField<String>()
    var passwordInput = ObservableField<String>()

    var flowEvent = MutableLiveData<ZEvent<FlowEventArgs>>()
    var errorEvent = MutableLiveData<ZEvent<String>>()
    var progressEvent = MutableLiveData<ZEvent<String>>()

    fun load(config: Config, args: Bundle?) {
        this.config = config

        if (args != null) {
            val email = args.getString("email")

            if (!TextUtils.isEmpty(email)) {
                emailEnabled.set(false)
                emailInput.set(email)
            } else {
                emailEnabled.set(true)
            }
        } else {
            emailEnabled.set(true)
        }
    }

    fun login() {
        val email = emailInput.get()
        val password = passwordInput.get()

        val helper = LoginHelper(config, email, password)

        // Progress is announced before the work starts. The same text is posted again with the
        // true flag once a result arrives, whether it succeeded or failed.
        with (progressEvent) { value = ZEvent(t(R.string.actions_processing)) }

        // performLogin runs on a new thread, and the result is handled on the main thread, where
        // LiveData values may be set directly.
        Observable.create<DataSyncTask.Result> { emitter ->
            val result = helper.performLogin()

            emitter.onNext(result)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result.isSuccess) {
                    flowEvent.value = ZEvent(FlowEventArgs("login", Bundle()))
                } else {
                    // On failure the message shown is the toString of result.result.
                    errorEvent.value = ZEvent(result.result.toString())
                }

                progressEvent.value = ZEvent(t(R.string.actions_processing), true)
            }
    }

    private fun t(id: Int): String {
        return config.t(id)
    }
}
