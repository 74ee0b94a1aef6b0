/*
 * Fills the activity_login_help layout with a translated title and a text made of the help
 * message, a blank line and the conference's supportUrl, all read through Config.
 */
package com.galvotor.activities

import android.os.Bundle
import android.widget.TextView
import com.galvotor.R
import com.galvotor.filters.AuthorizationFilter
import com.galvotor.filters.Filter

/**
 * The login help shown when the conference names no help link: where to get support.
 */
class LoginHelpActivity : BaseActivity() {
    override fun zOnCreate(savedInstanceState: Bundle?) {
        super.zOnCreate(savedInstanceState)
        setContentView(R.layout.activity_login_help)
        val config = getConfig()
        setDefaultTitle(config.t(R.string.actions_user_login_help))
        findViewById<TextView>(R.id.login_help_text).text =
                config.t(R.string.resources_login_help_message) + "\n\n" + config.conference.preferences.supportUrl
    }

    /**
     * AuthorizationFilter is the only filter this screen leaves out.
     */
    override fun getFiltersToSkip(): List<Class<out Filter>> = listOf(AuthorizationFilter::class.java)
}
