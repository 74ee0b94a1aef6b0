/*
 * Shows the list of upcoming conferences. It asks the view model to load them and then observes
 * the view model's resource, so each emission redraws the list, may show one error message and
 * sets the refresh spinner. A pull-to-refresh gesture asks the view model to refresh.
 */
package com.galvotor.fragments

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.google.android.material.snackbar.Snackbar
import com.galvotor.R
import com.galvotor.db1.Resource

import timber.log.Timber

class UpcomingConferencesFragment : BaseConferencesFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadUpcomingConferences()
        viewModel.upcomingConferencesResource.observe(this,
                Observer { resource ->
                    resource?.let {
                        // A resource with null data clears the list instead of keeping stale rows.
                        // The whole list is redrawn because individual changes are not tracked.
                        adapter.listItems = resource.data ?: arrayListOf()
                        adapter.notifyDataSetChanged()
                        // A Snackbar appears only when consumeError returns a non-blank string.
                        // Null and blank results are neither logged nor shown.
                        viewModel.consumeError(resource)?.run {
                            if (isNotBlank()) {
                                Timber.d("Error occurred: $this")
                                // When the fragment is detached, activity is null and the Snackbar
                                // is skipped.
                                activity?.let { fragmentActivity ->
                                    Snackbar.make(fragmentActivity.findViewById<View>(R.id.coordinator_layout), this, Snackbar.LENGTH_SHORT).show()
                                }
                            }
                        }
                        // The spinner shows only for LOADING, so any other state hides it.
                        binding.swipeRefreshLayout.isRefreshing = resource.state == Resource.State.LOADING
                    }
                })
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.onRefreshUpcomingConferences() }
    }
}
