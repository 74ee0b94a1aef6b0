/*
 * Builds an AlertDialog whose title, message and button labels all come from the arguments bundle,
 * and sends each button press to the handler. The handler is a plain field set only by
 * newInstance. It is not in the arguments, so after the system recreates the fragment it is null,
 * and the ?. calls make the buttons just close the dialog.
 */
package com.galvotor.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galvotor.interfaces.ConfirmationDialogHandler

/**
 * A yes/no dialog from its args ("title", "message", "yes_res_id", "no_res_id", "cancelable"); the
 * buttons answer the handler.
 */
class GenericConfirmationDialogFragment : DialogFragment() {
    var handler: ConfirmationDialogHandler? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Defaults to true when the bundle has no "cancelable" entry.
        isCancelable = args.getBoolean("cancelable", true)
        return AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getInt("yes_res_id")) { dialog, which -> handler?.onPositiveConfirmation(dialog, which) }
                .setNegativeButton(args.getInt("no_res_id")) { dialog, which -> handler?.onNegativeConfirmation(dialog, which) }
                .create()
    }

    companion object {
        fun newInstance(args: Bundle, handler: ConfirmationDialogHandler): GenericConfirmationDialogFragment {
            val fragment = GenericConfirmationDialogFragment()
            // The caller's bundle is used as the arguments directly, so it must hold the keys read
            // in onCreateDialog.
            fragment.arguments = args
            fragment.handler = handler
            return fragment
        }
    }
}
