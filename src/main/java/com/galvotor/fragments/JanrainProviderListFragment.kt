/*
 * Shows JanrainProviderListItem entries from JanrainProviderListViewModel in a RecyclerView with
 * vertical dividers. The adapter starts with an empty list and the view model. After load(config),
 * each emission of items replaces the adapter's whole list and redraws it. Message events appear
 * as short snackbars in the activity's coordinator layout.
 */
package com.galvotor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.galvotor.R
import com.galvotor.adapters.JanrainProviderListAdapter
import com.galvotor.databinding.FragmentJanrainProviderListBinding
import com.galvotor.db1.vo.JanrainProviderListItem
import com.galvotor.ui.DividerItemDecoration
import com.galvotor.viewmodels.JanrainProviderListViewModel
import java.util.ArrayList

class JanrainProviderListFragment : BaseFragment() {

    private lateinit var binding: FragmentJanrainProviderListBinding
    private lateinit var viewModel: JanrainProviderListViewModel

    private lateinit var adapter: JanrainProviderListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentJanrainProviderListBinding.inflate(inflater, container, false)

        binding.janrainProviderListRv.addItemDecoration(
            DividerItemDecoration(
                activity,
                LinearLayoutManager.VERTICAL
            )
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(JanrainProviderListViewModel::class.java)

        // The list starts empty; its rows arrive only through the items observer below.
        adapter = JanrainProviderListAdapter(ArrayList<JanrainProviderListItem>(), viewModel)
        binding.janrainProviderListRv.adapter = adapter

        viewModel.load(config)

        viewModel.items.observe(this, Observer {
            // A null emission throws here because of the !!. notifyDataSetChanged redraws every
            // row rather than animating individual changes.
            adapter.listItems = it!!
            adapter.notifyDataSetChanged()
        })

        viewModel.messageEvent.observe(this, Observer {
            // The activity check protects the activity!! below, and processed keeps a redelivered
            // message from showing a second snackbar.
            if (it != null && !it.processed && activity != null) {
                Snackbar.make(activity!!.findViewById(R.id.coordinator_layout), it.consume(), Snackbar.LENGTH_SHORT).show()
            }
        })
    }

}
