/*
 * Builds and opens the SQLite database behind ConferenceDatabase through Room. createOpenHelper
 * gives RoomOpenHelper a delegate that creates or drops the ten tables at schema version 1, and on
 * each open stores the handle and starts change tracking over the same ten tables that
 * createInvalidationTracker names. Each DAO accessor lazily builds one DAO bound to this instance,
 * and that DAO runs its SQL on the handle stored in onOpen. clearAllTables empties every table in
 * one transaction, then checkpoints and vacuums the file.
 */
package com.galvotor.db1;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galvotor.db1.dao.ConstraintDao;
import com.galvotor.db1.dao.ConstraintDao_Impl;
import com.galvotor.db1.dao.FlowDao;
import com.galvotor.db1.dao.FlowDao_Impl;
import com.galvotor.db1.dao.JanrainDao;
import com.galvotor.db1.dao.JanrainDao_Impl;
import com.galvotor.db1.dao.MenuItemDao;
import com.galvotor.db1.dao.MenuItemDao_Impl;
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
 * Room database for one conference and account (hand-written in the generated style): flows,
 * menu items, constraints, Janrain providers and auths, and sync actions. Schema version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConferenceDatabase_Impl extends ConferenceDatabase {
  // Null until first requested. Each DAO field is volatile so that the unlocked read in its
  // accessor sees a fully built DAO once another thread has stored it.
  private volatile FlowDao _flowDao;

  private volatile MenuItemDao _menuItemDao;

  private volatile ConstraintDao _constraintDao;

  private volatile SyncActionDao _syncActionDao;

  private volatile JanrainDao _janrainDao;

  // Room.databaseBuilder instantiates this class by reflection.
  public ConferenceDatabase_Impl() {
    super();
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper drives this delegate. On first creation it calls createAllTables. On a
    // version change with no migration, and with destructive fallback allowed, it calls
    // dropAllTables and then createAllTables. On open it compares the hash stored in
    // room_master_table with the first hash string passed below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Ids in flows and flow_steps come from the caller (no AUTOINCREMENT), so writing the same
        // id twice collides on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `flows` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `start_step_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `flow_steps` (`id` INTEGER NOT NULL, `flow_id` INTEGER NOT NULL, `resource` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // to_step_id is the only nullable column here, so an event may have no target step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `flow_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `flow_id` INTEGER NOT NULL, `from_step_id` INTEGER NOT NULL, `event` TEXT NOT NULL, `to_step_id` INTEGER)");
        // flow_progresses is keyed by flow_id alone, which allows one progress row per flow.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `flow_progresses` (`flow_id` INTEGER NOT NULL, `step_id` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`flow_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL, `i18n_label` TEXT NOT NULL, `i18n_key` TEXT NOT NULL, `action_type` TEXT NOT NULL, `menu_id` INTEGER NOT NULL, `parameters_json` TEXT, `icon` INTEGER NOT NULL)");
        // Keyed by type, so each constraint type has at most one options row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `constraints` (`type` TEXT NOT NULL, `options_json` TEXT NOT NULL, PRIMARY KEY(`type`))");
        // This sync_actions definition is identical to the one in GalvotorDatabase_Impl, which
        // lets the same SyncActionDao_Impl work against either database.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `arguments_json` TEXT NOT NULL, `state` INTEGER NOT NULL, `start` TEXT NOT NULL, `finish` TEXT, `user_initiated` INTEGER NOT NULL, `download_count` INTEGER NOT NULL, `last_updated` TEXT, `error` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `janrain_providers` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `descriptive_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite key allows each provider and action type pair at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `janrain_provider_actions` (`provider_id` INTEGER NOT NULL, `action_type` TEXT NOT NULL, PRIMARY KEY(`provider_id`, `action_type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `janrain_auths` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `identifier` TEXT NOT NULL, `provider_id` INTEGER NOT NULL, `username` TEXT)");
        // INSERT OR REPLACE keeps a single hash row, so recreating the tables overwrites it
        // instead of adding another. The hash written here must equal the identity hash given to
        // RoomOpenHelper, or the next open fails Room's integrity check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef4e18bf620feff5bd132a36e1e6b276')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper runs the onDestructiveMigration callbacks itself (2.8.x).
        _db.execSQL("DROP TABLE IF EXISTS `flows`");
        // Every table that createAllTables makes must be dropped here. A table left out would
        // survive a destructive migration with its old columns, because CREATE TABLE IF NOT EXISTS
        // would then skip it.
        _db.execSQL("DROP TABLE IF EXISTS `flow_steps`");
        _db.execSQL("DROP TABLE IF EXISTS `flow_events`");
        _db.execSQL("DROP TABLE IF EXISTS `flow_progresses`");
        _db.execSQL("DROP TABLE IF EXISTS `menu_items`");
        _db.execSQL("DROP TABLE IF EXISTS `constraints`");
        _db.execSQL("DROP TABLE IF EXISTS `sync_actions`");
        _db.execSQL("DROP TABLE IF EXISTS `janrain_providers`");
        _db.execSQL("DROP TABLE IF EXISTS `janrain_provider_actions`");
        _db.execSQL("DROP TABLE IF EXISTS `janrain_auths`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Nothing to do: RoomOpenHelper calls the configured RoomDatabase.Callbacks after this.
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in RoomDatabase's mDatabase, then sets up the invalidation
        // tracker on it so that Flowable queries re-run when a listed table changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The schema is not checked column by column; the identity hash guards it.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ef4e18bf620feff5bd132a36e1e6b276", "55a15875fc4ed1555bcbd0effaca3a17");
    // A null config.name gives an in-memory database; any other name is the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder and chooses the SQLite implementation; by default it
    // wraps the platform SQLiteOpenHelper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Every table a Flowable or LiveData observes must be listed here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Adding an observer for a table not named here throws IllegalArgumentException. The
    // shadow-table and view maps are empty because the schema has no FTS tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "flows","flow_steps","flow_events","flow_progresses","menu_items","constraints","sync_actions","janrain_providers","janrain_provider_actions","janrain_auths");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes commit together. If one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `flows`");
      _db.execSQL("DELETE FROM `flow_steps`");
      _db.execSQL("DELETE FROM `flow_events`");
      _db.execSQL("DELETE FROM `flow_progresses`");
      _db.execSQL("DELETE FROM `menu_items`");
      _db.execSQL("DELETE FROM `constraints`");
      _db.execSQL("DELETE FROM `sync_actions`");
      _db.execSQL("DELETE FROM `janrain_providers`");
      _db.execSQL("DELETE FROM `janrain_provider_actions`");
      _db.execSQL("DELETE FROM `janrain_auths`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete. In WAL mode a FULL checkpoint moves the log into the main
      // file, so the VACUUM below can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. It is skipped when this call ran inside an outer
      // transaction that the endTransaction above did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Every DAO maps to an empty list, so none of them needs a type converter supplied through the
    // builder.
    _typeConvertersMap.put(FlowDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MenuItemDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConstraintDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SyncActionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(JanrainDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs here, and getAutoMigrations below returns none. A schema
    // change therefore relies on migrations given to the builder or on destructive fallback.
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
  public FlowDao flowDao() {
    // Double-checked creation. The unlocked read is the fast path once the DAO exists. The second
    // null check under the lock stops two racing threads from each building a FlowDao_Impl.
    if (_flowDao != null) {
      return _flowDao;
    } else {
      synchronized(this) {
        if(_flowDao == null) {
          _flowDao = new FlowDao_Impl(this);
        }
        return _flowDao;
      }
    }
  }

  @Override
  public MenuItemDao menuItemDao() {
    if (_menuItemDao != null) {
      return _menuItemDao;
    } else {
      // Same double-checked creation as flowDao. All five accessors lock this database object, so
      // their first calls serialize with one another.
      synchronized(this) {
        if(_menuItemDao == null) {
          _menuItemDao = new MenuItemDao_Impl(this);
        }
        return _menuItemDao;
      }
    }
  }

  @Override
  public ConstraintDao constraintDao() {
    if (_constraintDao != null) {
      return _constraintDao;
    } else {
      synchronized(this) {
        if(_constraintDao == null) {
          _constraintDao = new ConstraintDao_Impl(this);
        }
        return _constraintDao;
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
  public JanrainDao janrainDao() {
    if (_janrainDao != null) {
      return _janrainDao;
    } else {
      synchronized(this) {
        if(_janrainDao == null) {
          _janrainDao = new JanrainDao_Impl(this);
        }
        return _janrainDao;
      }
    }
  }
}
