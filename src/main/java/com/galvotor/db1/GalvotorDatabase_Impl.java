/*
 * Builds and opens the four-table SQLite database behind GalvotorDatabase through Room at schema
 * version 1. The delegate given to RoomOpenHelper creates or drops conferences, conference_days,
 * sync_actions and notification_settings, and on each open records the handle and starts change
 * tracking over those four tables. Each of the three DAO accessors lazily builds one DAO bound to
 * this instance. clearAllTables deletes every row in one transaction, then checkpoints and vacuums
 * the file.
 */
package com.galvotor.db1;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galvotor.db1.dao.ConferenceDao;
import com.galvotor.db1.dao.ConferenceDao_Impl;
import com.galvotor.db1.dao.NotificationSettingDao;
import com.galvotor.db1.dao.NotificationSettingDao_Impl;
import com.galvotor.db1.dao.SyncActionDao;
import com.galvotor.db1.dao.SyncActionDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for one account (hand-written in the generated style): conferences, their days,
 * sync actions and notification settings. Schema version 1; fallbackToDestructiveMigration
 * drops and recreates the tables when that changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GalvotorDatabase_Impl extends GalvotorDatabase {
  // Volatile so that the unlocked first read in conferenceDao sees a complete DAO published by
  // another thread; null until first requested.
  private volatile ConferenceDao _conferenceDao;

  private volatile SyncActionDao _syncActionDao;

  private volatile NotificationSettingDao _notificationSettingDao;

  // Room.databaseBuilder instantiates this class by reflection.
  public GalvotorDatabase_Impl() {
    super();
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper calls createAllTables on first creation. When no migration applies and
    // destructive fallback is on, it calls dropAllTables and then createAllTables. On open it
    // checks the hash stored in room_master_table before calling onOpen.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id comes from the caller, not from SQLite. start, finish, hashtags, login_help_link,
        // parent_id and preferences_json may be null, and every other column needs a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conferences` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subdomain` TEXT NOT NULL, `sso` INTEGER NOT NULL, `start` TEXT, `finish` TEXT, `timezone` TEXT NOT NULL, `current_state` TEXT NOT NULL, `icon_uri` TEXT NOT NULL, `ems_activated` INTEGER NOT NULL, `is_public` INTEGER NOT NULL, `is_parent` INTEGER NOT NULL, `updated_on` TEXT NOT NULL, `hashtags` TEXT, `host` TEXT NOT NULL, `host_internal` TEXT NOT NULL, `login_help_link` TEXT, `parent_id` INTEGER, `preferences_json` TEXT, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite key allows a day once per conference, while different conferences may list
        // the same day.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conference_days` (`conference_id` INTEGER NOT NULL, `day` TEXT NOT NULL, PRIMARY KEY(`conference_id`, `day`))");
        // Same definition as in ConferenceDatabase_Impl, so SyncActionDao_Impl reads and writes
        // both databases the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `arguments_json` TEXT NOT NULL, `state` INTEGER NOT NULL, `start` TEXT NOT NULL, `finish` TEXT, `user_initiated` INTEGER NOT NULL, `download_count` INTEGER NOT NULL, `last_updated` TEXT, `error` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `action_type_id` INTEGER NOT NULL, `notification_type` TEXT NOT NULL, `delivery` TEXT NOT NULL)");
        // The hash inserted below must equal the identity hash passed to RoomOpenHelper, or
        // opening fails the integrity check. INSERT OR REPLACE keeps that table at one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37c0e568455bb8942cd19de50f5a84fa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper runs the onDestructiveMigration callbacks itself (2.8.x).
        _db.execSQL("DROP TABLE IF EXISTS `conferences`");
        // This list must cover every table from createAllTables. A table missing here would keep
        // its old columns after a destructive migration, because CREATE TABLE IF NOT EXISTS skips
        // it.
        _db.execSQL("DROP TABLE IF EXISTS `conference_days`");
        _db.execSQL("DROP TABLE IF EXISTS `sync_actions`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_settings`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Nothing to do: RoomOpenHelper calls the configured RoomDatabase.Callbacks after this.
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is set up on it, so DAO queries and Flowable
        // refreshes both use this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The schema is not checked column by column; the identity hash guards it.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "37c0e568455bb8942cd19de50f5a84fa", "d466b51dc669625020e15dc522471e1e");
    // With a null config.name the database lives in memory; otherwise config.name names the
    // database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Every table a Flowable or LiveData observes must be listed here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four tables can be observed; adding an observer for any other table throws.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conferences","conference_days","sync_actions","notification_settings");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit or roll back together; an exception skips
      // setTransactionSuccessful, so endTransaction rolls them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `conferences`");
      _db.execSQL("DELETE FROM `conference_days`");
      _db.execSQL("DELETE FROM `sync_actions`");
      _db.execSQL("DELETE FROM `notification_settings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a delete failed. The checkpoint flushes the write-ahead log, and VACUUM
      // then rebuilds the file, but only outside any still-open outer transaction, where SQLite
      // would reject it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Empty lists: none of the three DAOs needs a type converter supplied through the builder.
    _typeConvertersMap.put(ConferenceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SyncActionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationSettingDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and, below, no auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ConferenceDao conferenceDao() {
    // Double-checked creation keyed on this database object, so concurrent first calls build one
    // ConferenceDao_Impl and later calls skip the lock.
    if (_conferenceDao != null) {
      return _conferenceDao;
    } else {
      synchronized(this) {
        if(_conferenceDao == null) {
          _conferenceDao = new ConferenceDao_Impl(this);
        }
        return _conferenceDao;
      }
    }
  }

  @Override
  public SyncActionDao syncActionDao() {
    if (_syncActionDao != null) {
      return _syncActionDao;
    } else {
      synchronized(this) {
        if(_syncActionDao == null) {
          _syncActionDao = new SyncActionDao_Impl(this);
        }
        return _syncActionDao;
      }
    }
  }

  @Override
  public NotificationSettingDao notificationSettingDao() {
    if (_notificationSettingDao != null) {
      return _notificationSettingDao;
    } else {
      synchronized(this) {
        if(_notificationSettingDao == null) {
          _notificationSettingDao = new NotificationSettingDao_Impl(this);
        }
        return _notificationSettingDao;
      }
    }
  }
}
