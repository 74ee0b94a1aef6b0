/*
 * Shows every tag from the conference database in an expandable, checkable list. The query runs on
 * a new thread. That thread also stores the session user's tags in the static
 * User.currentUserTags. On the main thread, the result first presets those checks, unless the
 * fragment is being restored, and then fills the manager. getCheckedTags and the saved state both
 * go through the manager, which exists only once onActivityCreated has run.
 */
package com.galvotor.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.galvotor.R
import com.galvotor.db.models.Tag
import com.galvotor.db.models.User
import com.galvotor.db.querybuilders.SqlQuery
import com.galvotor.viewhelpers.ExpandableTagListViewManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The conference's interest tags as a checkable, expandable list; the user's saved tags (those the
 * session's user names) start checked, and the checks survive recreation.
 */
class InterestTagListFragment : BaseFragment() {
    /**
     * Set in onActivityCreated, so getCheckedTags called before that throws.
     */
    lateinit var manager: ExpandableTagListViewManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_interest_tag_list, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view is the list; its id is the one the hosting layout gives this fragment.
        manager = ExpandableTagListViewManager(context, view as ListView, true, true, savedInstanceState)

        // Both are read on the main thread before the callable, so the background work only
        // touches these captured references.
        val dbHelper = config.dbHelper
        val sessionManager = config.sessionManager
        Observable.fromCallable {
            // Sorted by name, so the list is alphabetical.
            val tags = Tag.createAllFromRowSet(dbHelper.query(SqlQuery("SELECT id, name, level FROM tags ORDER BY name", emptyList())), true)
            // With no session or no user this is empty, and no tag starts checked.
            val saved = sessionManager.session()?.user?.tags.orEmpty()
            // Tags are matched by name: saved ["AI"] with tags AI and Cloud gives [AI], and two
            // tags sharing a name would both match.
            User.currentUserTags = tags.filter { it.name in saved }
            tags
        }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tags ->
                    if (savedInstanceState == null) {
                        // Only on first creation; after recreation the manager already took the
                        // checks from savedInstanceState, and re-adding the saved ones would
                        // re-check tags the user had unchecked.
                        manager.addCheckedTagNames(User.currentUserTags!!.map { it.name }.toSet())
                    }
                    manager.setupAdapterData(tags)
                }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved before onActivityCreated has set the manager.
        if (::manager.isInitialized) {
            manager.saveCheckedTagNames(outState)
        }
    }

    fun getCheckedTags(): List<Tag> = manager.getCheckedTags()
}
