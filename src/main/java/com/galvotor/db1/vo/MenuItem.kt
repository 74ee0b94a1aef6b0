/*
 * Maps a menu entry from its transfer object into a local value type with an optional id.
 */
package com.galvotor.db1.vo

import com.galvotor.api.dto.MenuItemDto

data class MenuItem(val id: Long? = null, val path: String, val i18nLabel: String,
                    val i18nKey: String, val actionType: String, val menuId: Long, val parametersJson: String?,
                    val icon: Long) {

    /**
     * The id is left null, and parametersJson keeps only the nested json text, or null when
     * absent.
     */
    constructor(dto: MenuItemDto) : this(null, dto.path, dto.i18nLabel, dto.i18nKey,
            dto.actionType, dto.menuId, dto.parametersJson?.json, dto.icon)
}
