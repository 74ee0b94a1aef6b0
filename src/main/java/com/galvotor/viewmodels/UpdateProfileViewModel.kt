/*
 * Backs a profile-editing screen with bindable input fields, labels and button/spinner visibility.
 * load must run before done, because it sets the lateinit config, session manager and repository,
 * fills the inputs from the config's user and sets the icon URLs and labels. done runs on a new
 * thread: it copies the inputs into a form, sends it through the repository and stores the
 * returned user in the session. Back on the main thread it restores the button and publishes
 * either an error message or a "next" flow event.
 */
package com.galvotor.viewmodels

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvotor.R
import com.galvotor.api.GalvotorError
import com.galvotor.api.forms.UserForm
import com.galvotor.config.Config
import com.galvotor.db.repositories.UserRepository
import com.galvotor.db1.SessionManager
import com.galvotor.util.NetworkUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewstates.FlowEventArgs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class UpdateProfileViewModel : ViewModel() {

    /**
     * These three are set only in load, so calling done first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: Config
    lateinit var sessionManager: SessionManager
    lateinit var userRepository: UserRepository

    lateinit var userIconUrl: String
    var iconUrl = ObservableField<String>()
    var conferenceIconUrl = ObservableField<String>()
    var doneBtnVisibility = ObservableInt(View.VISIBLE)
    var progressBarVisibility = ObservableInt(View.GONE)

    var firstNameInput = ObservableField<String>()
    var lastNameInput = ObservableField<String>()
    var positionInput = ObservableField<String>()
    var companyInput = ObservableField<String>()
    var bioInput = ObservableField<String>()

    var titleLabel = ObservableField<String>()
    var doneBtnLabel = ObservableField<String>()

    var flowEvent = MutableLiveData<ZEvent<FlowEventArgs>>()
    var errorEvent = MutableLiveData<ZEvent<String>>()

    fun load(config: Config) {
        this.config = config
        sessionManager = config.sessionManager
        userRepository = UserRepository(config.appConfig)

        userIconUrl = config.user.icon.uri
        // For example ".../{icon_type}.png" becomes ".../large.png"; a URI without the placeholder
        // is left unchanged.
        userIconUrl = userIconUrl.replace("{icon_type}", "large")

        iconUrl.set(userIconUrl)

        // The !! throws NullPointerException when the session manager has no session.
        conferenceIconUrl.set(sessionManager.session()!!.conference.icon.uri.replace("{icon_type}", "large"))

        val user = config.user

        firstNameInput.set(user.firstName)
        lastNameInput.set(user.lastName)
        // Without an employee record, position and company stay unset, so done sends them as null.
        if (user.employee != null) {
            positionInput.set(user.employee?.position)
            companyInput.set(user.employee?.organization)
        }
        if (!TextUtils.isEmpty(user.content)) {
            // fromHtml turns the stored HTML content into plain text for editing; the one-argument
            // overload is deprecated, hence the suppression.
            @Suppress("DEPRECATION")
            bioInput.set(Html.fromHtml(user.content).toString())
        }

        doneBtnLabel.set(config.t(R.string.menu_done))
        titleLabel.set(config.t(R.string.resources_profile_editor_title))
    }

    fun done() {
        // Hides the button while the request runs; the subscribe block shows it again on every
        // outcome.
        doneBtnVisibility.set(View.GONE)
        progressBarVisibility.set(View.VISIBLE)
        var error: String? = null
        var fargs: FlowEventArgs? = null

        Observable.fromCallable {
            when {
                // Offline, no request is sent and only the error message is set.
                !NetworkUtils.isDeviceOnline(config.context) -> error = config.t(R.string.errors_no_internet)
                else -> try {
                    val form = UserForm()
                    form.firstName = firstNameInput.get()
                    form.lastName = lastNameInput.get()
                    form.position = positionInput.get()
                    form.company = companyInput.get()
                    form.bio = bioInput.get()

                    val updatedUser = userRepository.updateUser(form)
                    sessionManager.setUser(updatedUser)

                    val bundle = Bundle()
                    fargs = FlowEventArgs("next", bundle)
                } catch (ze: GalvotorError) {
                    Timber.e(ze)
                    error = ze.errorBody
                } catch (e: Exception) {
                    Timber.e(e)
                    error = config.t(R.string.error_try_again)
                }
            }
            // Results are passed through the captured vars; the stream only signals completion
            Unit
        }
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            doneBtnVisibility.set(View.VISIBLE)
            progressBarVisibility.set(View.GONE)

            // At most one of error and fargs is non-null, so the screen gets either an error or a
            // navigation event.
            error?.let {
                errorEvent.setValue(ZEvent(it))
            }

            fargs?.let {
                flowEvent.value = ZEvent(it)
            }
        }
    }
}
