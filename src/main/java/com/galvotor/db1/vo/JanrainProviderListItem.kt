/*
 * Holds one provider row for a data-bound list view.
 */
package com.galvotor.db1.vo

import android.view.View
import androidx.databinding.ObservableInt

data class JanrainProviderListItem(val id: Long, val name: String, val descriptiveName: String,
                                   val username: String?, val isLinked: Boolean) {
    /**
     * Null or whitespace-only usernames both count as missing.
     */
    fun hasUserName(): Boolean = !username.isNullOrBlank()
    /**
     * Body properties sit outside equals, hashCode and copy, so a copy gets fresh observables.
     */
    var toggleLinkButtonVisibility = ObservableInt(0)
    var progressBarVisibility = ObservableInt(View.GONE)
}
