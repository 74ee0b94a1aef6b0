/*
 * Screen for sending an issue description. The toolbar submit action shows a processing dialog and
 * passes the field text to the view model. When submitEvent reports back, the dialog is hidden,
 * and a toast reports either success, which closes the activity, or failure.
 */
package com.galvotor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvotor.R
import com.galvotor.util.ToolbarUtils
import com.galvotor.viewmodels.EmailDebugInfoViewModel

class EmailDebugInfoFragment : BaseFragment() {
    lateinit var rootView: ViewGroup
    /**
     * Show and hide must pass the same tag, so hideDialog closes the dialog that submitIssue
     * opened.
     */
    private val TAG_DB_COPY_DIALOG = "TAG_DB_COPY_DIALOG"

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_email_debug_info, container, false) as ViewGroup
        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        val submitMenuItem = menu!!.add(Menu.NONE, R.id.menu_issue_submit, Menu.NONE, config.t(R.string.actions_submit))
        ToolbarUtils.tintMenuIcon(submitMenuItem, resources.getColor(R.color.toolbar_text_color))
        MenuItemCompat.setShowAsAction(submitMenuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item!!.itemId == R.id.menu_issue_submit) {
            submitIssue()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun submitIssue() {
        baseActivity.showProgressDialog(TAG_DB_COPY_DIALOG,
                config.t(R.string.actions_processing), true)
        val issueDescriptionField = rootView.findViewById<EditText>(R.id.issue_description)
        // Scoped to this fragment, so repeated submits reuse one view model and its submitEvent.
        val viewModel = ViewModelProviders.of(this).get(EmailDebugInfoViewModel::class.java)
        viewModel.submitIssue(config, issueDescriptionField.text?.toString())
        viewModel.submitEvent.observe(this, Observer { event ->
            if (event == null || event.processed) return@Observer

            baseActivity.hideDialog(TAG_DB_COPY_DIALOG)
            // The value from consume() picks the outcome: true shows the sent message and finishes
            // the activity, and false shows the failure message and keeps the screen open.
            if (event.consume()) {
                Toast.makeText(activity, config.t(R.string.message_sent), Toast.LENGTH_SHORT).show()
                activity?.finish()
            } else {
                Toast.makeText(activity, config.t(R.string.resources_action_failed_state), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
