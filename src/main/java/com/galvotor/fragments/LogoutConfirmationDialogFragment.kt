package com.galvotor.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galvotor.R
import com.galvotor.activities.BaseActivity
import com.galvotor.services.NotificationSyncService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Asks before logging out. Yes removes the account (off the main thread, as the account manager
 * blocks) and goes back to the start, which then offers login.
 */
class LogoutConfirmationDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity as BaseActivity
        val config = activity.getConfig()
        return AlertDialog.Builder(activity)
                .setMessage(config.t(R.string.resources_logout_confirmation))
                .setPositiveButton(config.t(R.string.actions_logout)) { _, _ ->
                    Single.fromCallable { config.sessionManager.logout(true, NotificationSyncService::class.java) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { _ -> activity.goRoot() }
                }
                .setNegativeButton(config.t(R.string.actions_cancel), null)
                .create()
    }
}
