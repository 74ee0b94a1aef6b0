/*
 * Declares a Room database with DAOs for conferences, sync actions and notification settings, each
 * fetched through its own accessor.
 */
package com.galvotor.db1

import androidx.room.RoomDatabase

import com.galvotor.db1.dao.ConferenceDao
import com.galvotor.db1.dao.NotificationSettingDao
import com.galvotor.db1.dao.SyncActionDao

abstract class GalvotorDatabase : RoomDatabase() {

    abstract fun conferenceDao(): ConferenceDao

    abstract fun syncActionDao(): SyncActionDao

    abstract fun notificationSettingDao(): NotificationSettingDao
}
