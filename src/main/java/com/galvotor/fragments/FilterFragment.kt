/*
 * Builds a filter screen out of components that each own one inflated row of the layout: a sort
 * row always, then a track row when the options are EventOptions. The host creates it with
 * newInstance and later calls save() or clear(), which pass the call to every component in the
 * order they were added. Components are built with the fragment itself, after config is set, and
 * with the savedInstanceState that onSaveInstanceState filled.
 */
package com.galvotor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.galvotor.R
import com.galvotor.components.FilterByTrackComponent
import com.galvotor.components.FilterComponent
import com.galvotor.components.SortComponent
import com.galvotor.config.Config
import com.galvotor.options.EventOptions
import com.galvotor.options.Options

/**
 * The filter of a list: a sort spinner for the list type and, for event options, a track spinner.
 * save() writes the choices into the options given to newInstance, clear() resets them.
 */
class FilterFragment : Fragment() {
    /**
     * Assigned in onCreateView before any component is built, so a component that reads it while
     * being constructed finds it set.
     */
    lateinit var config: Config
    /**
     * Lazy, so it is read on first use after the arguments exist; requireArguments throws for an
     * instance not made through newInstance.
     */
    val options: Options by lazy { requireArguments().getSerializable(ARG_OPTIONS) as Options }
    private val components = ArrayList<FilterComponent>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        config = Config(requireContext())
        val view = inflater.inflate(R.layout.fragment_filter, container, false) as ViewGroup
        // onCreateView can run again for a new view, and without this the old components would
        // still get save and clear calls.
        components.clear()
        components.add(SortComponent(this, componentView(inflater, view), savedInstanceState,
                requireArguments().getInt(ARG_TYPE)))
        if (options is EventOptions) {
            components.add(FilterByTrackComponent(this, componentView(inflater, view), savedInstanceState))
        }
        return view
    }

    /**
     * Inflating with attachToRoot false returns the new row itself, not the parent, so each
     * component gets its own view after it is added.
     */
    private fun componentView(inflater: LayoutInflater, parent: ViewGroup): View =
            inflater.inflate(R.layout.component_filter, parent, false).also { parent.addView(it) }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each component writes into the same bundle that comes back as savedInstanceState to its
        // constructor.
        components.forEach { it.saveState(outState) }
    }

    fun save() = components.forEach { it.save() }

    fun clear() = components.forEach { it.clear() }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_OPTIONS = "options"

        /** type is the list type code (SortComponent's), e.g. 4 for events. */
        fun newInstance(type: Int, options: Options) = FilterFragment().apply {
            // Arguments survive the fragment being recreated, which plain fields would not.
            arguments = Bundle().apply {
                putInt(ARG_TYPE, type)
                putSerializable(ARG_OPTIONS, options)
            }
        }
    }
}
