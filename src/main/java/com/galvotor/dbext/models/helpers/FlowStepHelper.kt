/*
 * Resolves a flow step's resource string into screen data. The query part is stripped before
 * looking up the class and title, and is parsed into fragment args by getArgs. getPageTitle calls
 * getArgs for the setup screen, so the mode parameter chooses between the reset and verify titles.
 * Paths missing from the map give an empty class name and an empty title.
 */
package com.galvotor.dbext.models.helpers

import android.net.Uri
import android.os.Bundle
import com.galvotor.R
import com.galvotor.config.Config
import com.galvotor.db1.vo.FlowStep

/**
 * Maps a flow step's resource (a path, optionally with a query) to the fragment that shows it, its
 * page title and its fragment args.
 */
object FlowStepHelper {
    /**
     * Prefixed to each short class name, so "/login" gives "com.galvotor.fragments.LoginFragment".
     */
    private const val FRAGMENTS = "com.galvotor.fragments."

    private val classNames = mapOf(
            "/login" to "LoginFragment",
            "/sign_up" to "SignUpFragment",
            "/onboarding/setup" to "OnboardingSetupAccountFragment",
            "/onboarding/welcome" to "OnboardingWelcomeFragment",
            "/onboarding/welcome_galvotor" to "OnboardingWelcomeGalvotorFragment",
            "/onboarding/privacy" to "PrivacyFragment",
            "/onboarding/profile" to "UpdateProfileFragment",
            "/onboarding/photo" to "UploadPhotoFragment",
            "/onboarding/import" to "ImportSocialProfileFragment",
            FlowStep.RESOURCE_TAGS to "TagSelectorFragment",
            FlowStep.RESOURCE_RECOMMENDATION_DESCRIBE_PRIMARY to "RecommendationDescribePrimaryFragment",
            FlowStep.RESOURCE_RECOMMENDATION_DESCRIBE_SECONDARY to "RecommendationDescribeSecondaryFragment",
            FlowStep.RESOURCE_RECOMMENDATION_DESIRES_PRIMARY to "RecommendationDesiresPrimaryFragment",
            FlowStep.RESOURCE_RECOMMENDATION_DESIRES_SECONDARY to "RecommendationDesiresSecondaryFragment",
            "/recommendations/overview" to "RecommendationOverviewFragment"
    )

    /**
     * Returns everything before the first '?', or the whole string when there is none, so
     * "/onboarding/setup?mode=verify" gives "/onboarding/setup".
     */
    private fun path(resource: String) = resource.substringBefore('?')

    /** The fragment class for the resource, or "" when no screen shows it. */
    fun getClassName(config: Config, resource: String): String {
        return classNames[path(resource)]?.let { FRAGMENTS + it } ?: ""
    }

    fun getPageTitle(config: Config, resource: String): String {
        // Only three paths have titles. A setup resource with no query gives null args and so gets
        // the verify title.
        return when (path(resource)) {
            "/login" -> config.t(R.string.resources_login_title)
            "/sign_up" -> config.t(R.string.resources_onboarding_sign_up_title)
            "/onboarding/setup" -> when (getArgs(resource)?.getString("MODE")) {
                "MODE_RESET" -> config.t(R.string.resources_onboarding_reset_password)
                else -> config.t(R.string.resources_onboarding_please_verify)
            }
            else -> ""
        }
    }

    /** The resource's query as args; `mode=verify|reset_password` becomes the MODE that OnboardingSetupAccountViewModel reads. */
    fun getArgs(resource: String): Bundle? {
        // A resource without '?' gives null rather than an empty Bundle.
        if (!resource.contains('?')) return null
        // The scheme prefix lets Uri parse the query. For example,
        // "/onboarding/setup?mode=reset_password" yields MODE=MODE_RESET, while any other mode
        // value, including an empty one, yields MODE_VERIFY.
        val uri = Uri.parse("step://" + resource)
        val args = Bundle()
        for (name in uri.queryParameterNames) {
            val value = uri.getQueryParameter(name)
            if (name == "mode") {
                args.putString("MODE", when (value) {
                    "reset_password" -> "MODE_RESET"
                    else -> "MODE_VERIFY"
                })
            } else {
                // Other parameters are copied under their own names. A repeated name keeps only
                // its first value, because getQueryParameter returns the first one.
                args.putString(name, value)
            }
        }
        return args
    }
}
