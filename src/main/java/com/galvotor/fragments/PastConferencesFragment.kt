/*
 * Shows the past-conference list. It asks the shared view model to load, then each resource
 * emission replaces the adapter's items, surfaces any error not yet consumed as a snackbar, and
 * ties the refresh spinner to the loading state. A swipe gesture requests a reload.
 */
package com.galvotor.fragments

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

import com.google.android.material.snackbar.Snackbar
import com.galvotor.R
import com.galvotor.db1.Resource

class PastConferencesFragment : BaseConferencesFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.loadPastConferences()

        viewModel.pastConferencesResource.observe(this,  Observer{ resource ->
            if (resource != null) {
                // A null data payload clears the list rather than keeping the previous items.
                adapter.listItems = resource.data ?: arrayListOf()
                adapter.notifyDataSetChanged()

                val error: String? = viewModel.consumeError(resource)
                // Skipped when the fragment has no activity, since the snackbar needs the
                // activity's coordinator layout.
                if (!error.isNullOrBlank() && activity != null) {
                    val view = activity!!.findViewById<View>(R.id.coordinator_layout)
                    Snackbar.make(view, error, Snackbar.LENGTH_SHORT).show()
                }

                binding.swipeRefreshLayout.isRefreshing = resource.state === Resource.State.LOADING
            }
        })

        binding.swipeRefreshLayout.setOnRefreshListener(OnRefreshListener { viewModel.onRefreshPastConferences() })
    }
}
