package com.galvotor.steps

import com.galvotor.config.Config

/**
 * Stores the conference's translations in its prefs, where `Config.t` looks before the app's own
 * strings: key "actions.user.login" translates string resource actions_user_login.
 */
class SyncTranslationsStep(val config: Config) : Step() {
    override fun execute() {
        val prefs = config.prefsManager
        for ((key, text) in conferenceService(config).translations().body().entrySet()) {
            prefs.putString(Config.TRANSLATION + key.replace('.', '_'), text.asString)
        }
    }
}
