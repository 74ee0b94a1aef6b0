/*
 * Holds the notification settings as a snapshot of the last DTO list. replace deletes every row
 * and inserts the new ones within one transaction. findByNotificationTypeAndDelivery reads back
 * the setting that matches both columns and returns null when none does.
 */
package com.galvotor.db1.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.galvotor.api.dto.NotificationSettingDto
import com.galvotor.db1.vo.NotificationSetting

@Dao
abstract class NotificationSettingDao {
    // region Replace
    @Transaction
    open fun replace(notificationSettingsDto: List<NotificationSettingDto>) {
        deleteAll()

        for (notificationSettingDto in notificationSettingsDto) {
            insert(NotificationSetting(notificationSettingDto))
        }
    }
    // endregion

    // region Delete
    @Query("DELETE FROM notification_setting")
    abstract fun deleteAll()
    // endregion

    // region Insert
    @Insert
    abstract fun insert(notificationSetting: NotificationSetting)
    // endregion

    // region Find
    @Query("SELECT * FROM notification_setting WHERE notification_type = :notificationType AND delivery = :delivery")
    abstract fun findByNotificationTypeAndDelivery(
        notificationType: String,
        delivery: String
    ): NotificationSetting?
    // endregion
}
