/*
 * Room database type that exposes the DAOs for flows, menu items, constraints, sync actions and
 * Janrain data; DatabaseModule builds one instance per conference and account pair.
 */
package com.galvotor.db1

import androidx.room.RoomDatabase

import com.galvotor.db1.dao.ConstraintDao
import com.galvotor.db1.dao.FlowDao
import com.galvotor.db1.dao.JanrainDao
import com.galvotor.db1.dao.MenuItemDao
import com.galvotor.db1.dao.SyncActionDao

abstract class ConferenceDatabase : RoomDatabase() {
  abstract fun flowDao(): FlowDao
  abstract fun menuItemDao(): MenuItemDao
  abstract fun constraintDao(): ConstraintDao
  abstract fun syncActionDao(): SyncActionDao
  abstract fun janrainDao(): JanrainDao
}
