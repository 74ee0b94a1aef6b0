/*
 * Base fragment for conference lists: it inflates a list with dividers, shares a conference view
 * model with its host activity, and adds a search action to the toolbar. onCreate must fetch the
 * view model before the menu and adapter use it. The search view is rebuilt from the view model's
 * current terms, with submits going to search and each text change going to autocompleteSearch.
 */
package com.galvotor.fragments

import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvotor.R
import com.galvotor.activities.HomeActivity
import com.galvotor.adapters.ConferencesAdapter
import com.galvotor.databinding.FragmentConferencesBinding
import com.galvotor.ui.DividerItemDecoration
import com.galvotor.util.ToolbarUtils
import com.galvotor.viewmodels.ConferencesViewModel

abstract class BaseConferencesFragment : BaseFragment() {

    protected lateinit var binding: FragmentConferencesBinding
    protected lateinit var viewModel: ConferencesViewModel
    protected lateinit var adapter: ConferencesAdapter

    private var mMenu: Menu? = null
    private lateinit var mSearchView: SearchView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentConferencesBinding.inflate(inflater, container, false)
        binding.conferencesRv.addItemDecoration(DividerItemDecoration(activity, LinearLayoutManager.VERTICAL))
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so fragments in the same activity share one ConferencesViewModel
        // and its search state; activity!! throws when the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(ConferencesViewModel::class.java)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Kept so setupMenu can clear and rebuild the menu outside this callback; while it is
        // null, setupMenu and setupSearchMenuItem do nothing.
        mMenu = menu
        setupMenu()
    }

    fun setupMenu() {
        mMenu?.apply {
            // Clearing first drops the earlier search item, so repeated calls never add a second
            // one.
            clear()
            setupSearchMenuItem()
        }
    }

    fun setupSearchMenuItem() {
        mMenu?.apply {
            val terms = viewModel.searchRequest.terms
            val searchManager = baseActivity.getSystemService(Context.SEARCH_SERVICE)
                    as SearchManager
            val toolbarActionBar = baseActivity.supportActionBar
            val context = toolbarActionBar!!.themedContext
            mSearchView = SearchView(context)
            // Null or blank terms show the collapsed icon; otherwise the field opens holding the
            // saved terms without submitting them, and focus is cleared from the field.
            if (terms.isNullOrBlank()) {
                mSearchView.isIconified = true
            } else {
                mSearchView.isIconified = false
                mSearchView.setQuery(terms, false)
                mSearchView.clearFocus()
            }
            // Search intents resolve against HomeActivity's searchable configuration, whatever
            // activity hosts this fragment.
            mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getSearchComponentName()))
            val menuItem = add(Menu.NONE, R.id.menu_search, Menu.NONE, config.t(R.string.actions_search))
            menuItem.setIcon(R.drawable.ic_action_search)
            MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS)
            MenuItemCompat.setActionView(menuItem, mSearchView)
            ToolbarUtils.tintSearchIcon(menuItem, resources.getColor(R.color.toolbar_text_color))
            mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning true marks the submit as handled, so SearchView does not launch its
                // own search intent.
                override fun onQueryTextSubmit(query: String): Boolean {
                    mSearchView.clearFocus()
                    viewModel.search(query)
                    return true
                }


                override fun onQueryTextChange(query: String): Boolean {
                    viewModel.autocompleteSearch(query)
                    return true
                }
            })
            mSearchView.setOnSearchClickListener { }
            // Returning false lets SearchView run its default close handling.
            mSearchView.setOnCloseListener { false }
        }
    }

    fun getSearchComponentName() = ComponentName(activity!!, HomeActivity::class.java)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = ConferencesAdapter(ArrayList(), viewModel)
        binding.conferencesRv.adapter = adapter
    }

}
