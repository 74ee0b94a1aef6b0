package com.galvotor.uiactions

import com.galvotor.activities.BaseActivity
import com.galvotor.db1.vo.JanrainProviderListItem
import com.galvotor.viewmodels.JanrainProviderListViewModel

/**
 * Unlinks the user's account at the item's provider; no sign-in is needed for that.
 */
class JanrainAuthUnlinkUiAction(
    val activity: BaseActivity,
    val viewModel: JanrainProviderListViewModel,
    val item: JanrainProviderListItem
) {
    fun execute() {
        viewModel.unlink(item)
    }
}
