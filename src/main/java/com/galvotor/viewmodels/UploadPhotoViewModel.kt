/*
 * Drives a screen where the user picks a profile photo. load must run first: it fills the lateinit
 * fields, the large icon URLs and the labels. The view then replaces iconUrl with a picked URI,
 * and done compares that value with the stored user icon URL. On a worker thread, done either
 * uploads the picked image and stores the returned user, or chooses to skip. Back on the main
 * thread it restores the button and posts an error event or a flow event.
 */
package com.galvotor.viewmodels

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvotor.R
import com.galvotor.api.GalvotorError
import com.galvotor.config.Config
import com.galvotor.db.repositories.UserRepository
import com.galvotor.db1.SessionManager
import com.galvotor.util.NetworkUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewstates.FlowEventArgs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URLConnection

class UploadPhotoViewModel : ViewModel() {
    lateinit var config: Config
    lateinit var sessionManager: SessionManager
    lateinit var userRepository: UserRepository
    lateinit var userIconUrl: String

    var iconUrl = ObservableField<String>()
    var conferenceIconUrl = ObservableField<String>()
    var doneBtnVisibility = ObservableInt(View.VISIBLE)
    var progressBarVisibility = ObservableInt(View.GONE)

    var flowEvent = MutableLiveData<ZEvent<FlowEventArgs>>()
    var errorEvent = MutableLiveData<ZEvent<String>>()
    //**** messages *******************************************************************************
    var titleLabel = ObservableField<String>()
    var doneBtnLabel = ObservableField<String>()
    var choosePhotoBtnLabel = ObservableField<String>()

    /**
     * userIconUrl keeps the unedited URL so that done can later tell whether the user picked a new
     * photo.
     */
    fun load(config: Config) {
        this.config = config
        sessionManager = config.sessionManager
        userRepository = UserRepository(this.config.appConfig)

        val iconUriTemplate = config.user.icon.uri
        // For example, a template ending in "/{icon_type}.png" becomes one ending in "/large.png".
        userIconUrl = iconUriTemplate.replace("{icon_type}", "large")
        iconUrl.set(userIconUrl)
        conferenceIconUrl.set(sessionManager.session()!!.conference.icon.uri.replace("{icon_type}",
                "large"))
        titleLabel.set(config.t(R.string.resources_icon_editor_add_picture))
        doneBtnLabel.set(config.t(R.string.menu_done))
        choosePhotoBtnLabel.set(config.t(R.string.resources_icon_editor_choose_photo))
    }

    /**
     * The button is hidden and the progress bar shown here; the subscriber below reverses both
     * when the work finishes, whether it succeeded or failed.
     */
    fun done() {
        doneBtnVisibility.set(View.GONE)
        progressBarVisibility.set(View.VISIBLE)

        // These locals are written inside the callable on the worker thread and read by the
        // subscriber on the main thread; each branch below assigns one of them.
        var errStr: String? = null
        var flowEventArgs: FlowEventArgs? = null
        Observable.fromCallable {
            if (!NetworkUtils.isDeviceOnline(config.context)) {
                errStr = config.t(R.string.errors_no_internet)
            } else {
                // an unchanged icon means no new photo was picked
                if (iconUrl.get() != userIconUrl) {
                    try {
                        val resolver = config.contentResolver
                        val photoUri = Uri.parse(iconUrl.get())
                        var mimeType: String? = null
                        if (photoUri.toString().startsWith("content://")) {
                            mimeType = resolver!!.getType(photoUri)

                        } else if (photoUri.toString().startsWith("file://")) {
                            mimeType = URLConnection.guessContentTypeFromName(photoUri.toString())
                        }
                        if (TextUtils.isEmpty(mimeType)) {
                            mimeType = "image/jpeg"
                        }
                        val instream = resolver!!.openInputStream(photoUri)

                        // use closes the stream after the upload, and the user returned by the
                        // server replaces the one in the session.
                        instream!!.use { sessionManager.setUser(userRepository.uploadImage(it, mimeType!!)) }

                        val flowArgs = Bundle()
                        flowEventArgs = FlowEventArgs("next", flowArgs)
                    } catch (e: GalvotorError) {
                        errStr = e.errorBody
                    } catch (e: Exception) {
                        errStr = config.t(R.string.error_try_again)
                    }
                } else {
                    val flowArgs = Bundle()
                    flowEventArgs = FlowEventArgs("skip", flowArgs)
                }
            }
        }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    doneBtnVisibility.set(View.VISIBLE)
                    progressBarVisibility.set(View.GONE)

                    if (errStr != null) errorEvent.value = ZEvent(errStr!!)
                    if (flowEventArgs != null) flowEvent.value = ZEvent(flowEventArgs!!)
                }
    }
}
