/*
 * Converts a notification setting transfer object into a value type whose id stays null, copying
 * the other three fields unchanged.
 */
package com.galvotor.db1.vo

import com.galvotor.api.dto.NotificationSettingDto

data class NotificationSetting(val id: Long? = null,
                          val actionTypeId: Long, val notificationType: String, val delivery: String) {

    constructor(dto: NotificationSettingDto): this(null,
            dto.actionTypeId,
            dto.notificationType,
            dto.delivery)
}
