/*
 * Hosts a tag-selection step: it binds a fragment-scoped view model and theme, loads the step's
 * config, shows unprocessed error events as long toasts and forwards unprocessed flow events to
 * nextStep. The selection itself lives in a child InterestTagListFragment. On Done, the checked
 * tags are read from that child and passed to the view model's done.
 */
package com.galvotor.fragments

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvotor.R
import com.galvotor.databinding.FragmentTagSelectorBinding
import com.galvotor.ui.ThemeBinder
import com.galvotor.viewmodels.TagSelectorViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class TagSelectorFragment : FlowStepFragment() {
    lateinit var binding: FragmentTagSelectorBinding
    lateinit var viewModel: TagSelectorViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTagSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(TagSelectorViewModel::class.java)

        flowActivity?.setupCustomActionBar(binding.toolbar)

        binding.viewModel = viewModel
        binding.fragment = this

        binding.theme = ThemeBinder(baseActivity!!.themeSettings)

        viewModel.load(config)

        viewModel.errorEvent.observe(this, Observer { event ->
            if (event?.processed == false) {
                Toast.makeText(activity, event.consume(), Toast.LENGTH_LONG).show()
            }
        })

        viewModel.flowEvent.observe(this, Observer { event ->
            if (event?.processed == false) {
                val eventArgs = event.consume()

                nextStep(eventArgs.name, eventArgs.args)
            }
        })
    }

    @Suppress("UNUSED_PARAMETER")
    fun onClickDone(view: View) {
        // The child fragment at interest_tag_list_fragment must be present and be an
        // InterestTagListFragment, because the non-null cast fails otherwise.
        val fragment = childFragmentManager.findFragmentById(R.id.interest_tag_list_fragment) as InterestTagListFragment
        val tags = fragment.getCheckedTags()

        // Unlike the other steps, this handler does not hide the keyboard before handing over to
        // the view model.
        viewModel.done(tags)
    }
}
