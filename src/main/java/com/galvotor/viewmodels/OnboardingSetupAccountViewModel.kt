/*
 * Drives an onboarding screen that either verifies a new account or resets a password by sending a
 * link by email or SMS. load stores the Bundle and Config and fills the data-binding observables
 * from the Bundle's "email", "phone", "link_sent" and "strategy" entries. sendLink reads the
 * checked radio button, calls the reset-password API on a new thread, marks the link as sent in
 * the same Bundle, then re-runs load and posts a flow event. The Bundle is state shared by all
 * these methods, and load must run before any other call because args and config are lateinit.
 */
package com.galvotor.viewmodels

import android.graphics.Color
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
import com.galvotor.config.Config
import com.galvotor.util.NetworkUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewstates.FlowEventArgs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OnboardingSetupAccountViewModel : ViewModel() {

    //region Variables
    companion object {
        /**
         * Bundle key that picks the screen variant; when it is absent, load falls back to
         * MODE_VERIFY.
         */
        const val MODE = "MODE"
        const val MODE_VERIFY = "MODE_VERIFY"
        const val MODE_RESET = "MODE_RESET"
    }

    /**
     * Read by every method here and written back by sendLink, so reading it before load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: Bundle
    lateinit var config: Config

    var title = ObservableField<String>()
    var titleVisibility = ObservableInt()
    var subtitle = ObservableField<String>()
    var verifyWith = ObservableField<String>()
    var emailBtnVisibility = ObservableInt()
    var emailBtnLabel = ObservableField<String>()
    var emailBtnCheckedState = ObservableBoolean()
    var smsBtnVisibility = ObservableInt()
    var smsBtnLabel = ObservableField<String>()
    var smsBtnCheckedState = ObservableBoolean()
    var sendLinkBtnEnabled = ObservableBoolean()
    var sendLinkBtnLabel = ObservableField<String>()
    var sendLinkBtnTextColor = ObservableInt()
    var iKnowMyPasswordLargeBtnVisibility = ObservableInt()
    var iKnowMyPasswordLargeBtnLabel = ObservableField<String>()
    var bottomButtonsLayoutVisibility = ObservableInt()
    var resendLinkBtnVisibility = ObservableInt()
    var resendLinkBtnLabel = ObservableField<String>()
    var iKnowMyPasswordBtnVisibility = ObservableInt()
    var iKnowMyPasswordBtnLabel = ObservableField<String>()

    /**
     * These three events are set only from the main thread: the UI actions run there, and
     * sendLink's subscriber is moved there by observeOn.
     */
    var flowEvent = MutableLiveData<ZEvent<FlowEventArgs>>()
    var errorEvent  = MutableLiveData<ZEvent<String>>()
    var progressEvent = MutableLiveData<ZEvent<String>>()
    //endregion

    //region UI actions
    fun load(config: Config, args: Bundle) {
        this.args = args
        this.config = config

        // A MODE value other than the two constants matches no branch, so no observable is
        // updated.
        val mode = args.getString(MODE, MODE_VERIFY)
        when (mode) {
            MODE_VERIFY -> loadVerifyAccountUi()
            MODE_RESET -> loadResetPasswordUi()
        }
    }

    fun sendLink() {
        val email = args.getString("email")
        val linkSent = args.getBoolean("link_sent")

        // Stays EMAIL when neither button is checked, for example when only a phone exists but the
        // stored strategy is EMAIL; if both were checked, email wins.
        var strategy = "EMAIL"
        if (emailBtnCheckedState.get()) {
            strategy = "EMAIL"
        } else if (smsBtnCheckedState.get()) {
            strategy = "SMS"
        }
        // Saved before the call so that the reload after success shows the SMS or email wording
        // that matches this choice.
        args.putString("strategy", strategy)

        // results handed from the background call to the main thread
        var error: String? = null
        var flowEvent: FlowEventArgs? = null

        // present activity indicator
        progressEvent.value = ZEvent(t(R.string.actions_processing))

        Observable
            .fromCallable {
                // When offline, the API is never called and only the error is reported.
                if (!NetworkUtils.isDeviceOnline(config.context)) {
                    error = config.t(R.string.errors_no_internet)
                } else {
                    try {
                        Galvotor.getInstance(config.appConfig.apiConfig)
                                .service
                                .resetPassword(email, strategy)
                                .run()

                        // linkSent was read before this call, so the first successful send emits
                        // "send_link" and every later one emits "resend_link".
                        if (linkSent)
                            flowEvent = FlowEventArgs("resend_link", args)
                        else
                            flowEvent = FlowEventArgs("send_link", args)
                        // Set only after the request returns without throwing, so a failed send
                        // leaves the screen in its unsent layout.
                        args.putBoolean("link_sent", true)
                    } catch (ze: GalvotorError) {
                        // The server's error body is shown as-is; any other exception is replaced
                        // by a generic retry message.
                        error = ze.errorBody
                    } catch (e: Exception) {
                        error = config.t(R.string.error_try_again)
                    }
                }
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                error?.let { errorEvent.value = ZEvent(it) }
                flowEvent?.let {
                    // Reloads first, so that link_sent = true swaps the buttons and wording before
                    // observers react to the flow event.
                    load(config, args)
                    this.flowEvent.value = ZEvent(it)
                }

                // dismiss activity indicator
                progressEvent.value = ZEvent(t(R.string.actions_processing), true)
            }
    }

    fun iKnowMyPassword() {
        flowEvent.value = ZEvent(FlowEventArgs("i_know_my_password", args))
    }
    //endregion

    //region Inner business logic
    private fun loadVerifyAccountUi() {
        val email = args.getString("email")
        val phone = args.getString("phone")
        val linkSent = args.getBoolean("link_sent", false)
        val strategy = args.getString("strategy", "EMAIL")

        // In verify mode the title is shown only until a link has been sent.
        if (linkSent) {
            titleVisibility.set(View.GONE)
            if (strategy == "SMS") {
                subtitle.set(t(R.string.resources_onboarding_receive_sms))
                verifyWith.set(t(R.string.resources_onboarding_check_sms))
            } else {
                subtitle.set(t(R.string.resources_onboarding_receive_email))
                verifyWith.set(t(R.string.resources_onboarding_check_email))
            }
        } else {
            titleVisibility.set(View.VISIBLE)
            title.set(t(R.string.resources_onboarding_you_are_new))

            // The choice wording needs both contacts; with only a phone, or nothing, the email
            // wording is still used. TextUtils.isEmpty treats null as empty.
            if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone)) {
                subtitle.set(t(R.string.resources_onboarding_verify_how))
                verifyWith.set(t(R.string.resources_onboarding_verify_with_email_or_sms))
            } else {
                subtitle.set(t(R.string.resources_onboarding_please_verify))
                verifyWith.set(t(R.string.resources_onboarding_verify_with_email))
            }
        }

        setupRadioButtons()
        setupLinkButtons()
    }

    private fun loadResetPasswordUi() {
        val email = args.getString("email")
        val phone = args.getString("phone")
        val linkSent = args.getBoolean("link_sent", false)
        val strategy = args.getString("strategy", "EMAIL")

        // Reset mode hides the title in every state.
        titleVisibility.set(View.GONE)
        if (linkSent) {
            if (strategy == "SMS") {
                subtitle.set(t(R.string.resources_onboarding_receive_sms))
                verifyWith.set(t(R.string.resources_onboarding_check_sms))
            } else {
                subtitle.set(t(R.string.resources_onboarding_receive_email))
                verifyWith.set(t(R.string.resources_onboarding_check_email))
            }
        } else {
            if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone)) {
                subtitle.set(t(R.string.resources_onboarding_reset_how))
                verifyWith.set(t(R.string.resources_onboarding_verify_with_email_or_sms))
            } else {
                subtitle.set(t(R.string.resources_onboarding_reset_password))
                verifyWith.set(t(R.string.resources_onboarding_verify_with_email))
            }
        }

        setupRadioButtons()
        setupLinkButtons()
    }

    private fun setupRadioButtons() {
        val email = args.getString("email")
        val phone = args.getString("phone")
        val strategy = args.getString("strategy", "EMAIL")

        // A button is checked only when it is visible and the strategy matches. With strategy
        // EMAIL and no email, neither is checked, and sendLink then falls back to EMAIL.
        if (!TextUtils.isEmpty(email)) {
            emailBtnVisibility.set(View.VISIBLE)
            emailBtnLabel.set(email)
            emailBtnCheckedState.set(strategy == "EMAIL")
        } else {
            emailBtnVisibility.set(View.GONE)
            emailBtnCheckedState.set(false)
        }

        if (!TextUtils.isEmpty(phone)) {
            smsBtnVisibility.set(View.VISIBLE)
            smsBtnLabel.set(phone)
            smsBtnCheckedState.set(strategy == "SMS")
        } else {
            smsBtnVisibility.set(View.GONE)
            smsBtnCheckedState.set(false)
        }
    }

    private fun setupLinkButtons() {
        val linkSent = args.getBoolean("link_sent", false)
        if (linkSent) {
            sendLinkBtnEnabled.set(false)
            sendLinkBtnLabel.set(t(R.string.resources_onboarding_link_sent))
            sendLinkBtnTextColor.set(Color.BLACK)

            iKnowMyPasswordLargeBtnVisibility.set(View.GONE)

            bottomButtonsLayoutVisibility.set(View.VISIBLE)
            resendLinkBtnVisibility.set(View.VISIBLE)
            resendLinkBtnLabel.set(t(R.string.resources_onboarding_resend_link))

            iKnowMyPasswordBtnVisibility.set(View.VISIBLE)
            iKnowMyPasswordBtnLabel.set(t(R.string.resources_onboarding_i_know_my_password))
        } else {
            sendLinkBtnEnabled.set(true)
            sendLinkBtnLabel.set(t(R.string.resources_onboarding_send_link))
            sendLinkBtnTextColor.set(Color.WHITE)

            iKnowMyPasswordLargeBtnVisibility.set(View.VISIBLE)
            iKnowMyPasswordLargeBtnLabel.set(t(R.string.resources_onboarding_i_know_my_password))

            bottomButtonsLayoutVisibility.set(View.GONE)
            resendLinkBtnVisibility.set(View.GONE)
            iKnowMyPasswordBtnVisibility.set(View.GONE)
        }
    }
    //endregion

    //region Translations
    private fun t(resId: Int): String {
        return config.t(resId)
    }
    //endregion
}
