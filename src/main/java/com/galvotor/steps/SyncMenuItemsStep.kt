/*
 * Maps each menu item from the API to one row object with fixed column names, then stores all of
 * them in one insertRows batch.
 */
package com.galvotor.steps

import com.galvotor.config.Config
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Stores the conference's menu items in the conference database, which the home screen's tabs
 * read.
 */
class SyncMenuItemsStep(val config: Config) : Step() {
    override fun execute() {
        val rows = JsonArray()
        for (item in conferenceService(config).menuItems().body()) {
            rows.add(JsonObject().apply {
                addProperty("path", item.path)
                addProperty("menu_id", item.menuId)
                addProperty("i18n_label", item.i18nLabel)
                addProperty("i18n_key", item.i18nKey)
                addProperty("action_type", item.actionType)
                // A missing parametersJson becomes a JSON null here, which insertRows stores as a
                // null column.
                addProperty("parameters_json", item.parametersJson?.json)
                addProperty("icon", item.icon)
            })
        }
        insertRows(config, mapOf("menu_items" to rows))
    }
}
