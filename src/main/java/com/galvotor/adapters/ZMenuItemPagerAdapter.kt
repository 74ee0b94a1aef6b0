package com.galvotor.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.galvotor.activities.TabbedActivity
import com.galvotor.db.models.ZMenuItem
import com.galvotor.fragments.JanrainProviderListFragment
import com.galvotor.fragments.PastConferencesFragment
import com.galvotor.fragments.UpcomingConferencesFragment

/**
 * One page per sub menu item, titled with its label. Only the current page is resumed, so only its
 * options menu shows.
 */
class ZMenuItemPagerAdapter(activity: TabbedActivity, val items: List<ZMenuItem>)
    : FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = when (items[position].actionType) {
        "UPCOMING_CONFERENCES_VIEW" -> UpcomingConferencesFragment()
        "PAST_CONFERENCES_VIEW" -> PastConferencesFragment()
        "JANRAIN_AUTHS_VIEW" -> JanrainProviderListFragment()
        // The screens of the other action types are not part of the app yet: an empty page.
        else -> Fragment()
    }

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence? = items[position].label
}
