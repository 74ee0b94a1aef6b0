/*
 * Maps provider names and link state to drawable resources for a provider list row.
 */
package com.galvotor.ui

import com.galvotor.R

object JanrainProviderListItemHelper {
    /**
     * Unlisted names fall back to the website icon.
     */
    fun imageResId(providerName: String) =
        when (providerName) {
            "linkedin" -> R.drawable.linkedin
            "facebook" -> R.drawable.facebook
            "twitter" -> R.drawable.twitter
            else -> R.drawable.website
        }

    fun linkButtonResId(isLinked: Boolean) =
        if (isLinked) R.drawable.action_unlink else R.drawable.action_link
}
