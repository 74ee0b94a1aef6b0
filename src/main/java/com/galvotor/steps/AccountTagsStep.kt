package com.galvotor.steps

import com.galvotor.config.Config

/**
 * Stores the conference's account tags: which tags serve as user filters and which as
 * recommendation tags.
 */
class AccountTagsStep(val config: Config) : Step() {
    override fun execute() {
        insertRows(config, mapOf("account_tags" to conferenceService(config).accountTags().body()))
    }
}
