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
 * The conference's interest tags as a checkable, expandable list; the user's cached tags start
 * checked, and the checks survive recreation.
 */
class InterestTagListFragment : BaseFragment() {
    lateinit var manager: ExpandableTagListViewManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_interest_tag_list, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view is the list; its id is the one the hosting layout gives this fragment.
        manager = ExpandableTagListViewManager(context, view as ListView, true, true, savedInstanceState)
        if (savedInstanceState == null) {
            User.currentUserTags?.let { tags -> manager.addCheckedTagNames(tags.map { it.name }.toSet()) }
        }

        val dbHelper = config.dbHelper
        Observable.fromCallable {
            Tag.createAllFromRowSet(dbHelper.query(SqlQuery("SELECT id, name, level FROM tags ORDER BY name", emptyList())), true)
        }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tags -> manager.setupAdapterData(tags) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::manager.isInitialized) {
            manager.saveCheckedTagNames(outState)
        }
    }

    fun getCheckedTags(): List<Tag> = manager.getCheckedTags()
}
