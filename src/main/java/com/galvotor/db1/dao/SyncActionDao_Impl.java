/*
 * Reads and writes rows of sync_actions for whichever Room database it is built with.
 * replaceSyncAction inserts or overwrites one row inside a transaction. Four one-shot lookups each
 * map at most one row to a SyncAction, and three Flowable queries over a list of types re-run
 * whenever sync_actions is invalidated. Every read maps the ten columns by name into the
 * SyncAction constructor in the same order. The one-shot lookups release their pooled statement
 * once the cursor is closed, while each Flowable keeps its statement as long as its Callable
 * lives.
 */
package com.galvotor.db1.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvotor.db1.vo.SyncAction;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the sync_actions table (hand-written in the generated style). States: 1 loading,
 * 2 successful, 3 failed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncActionDao_Impl extends SyncActionDao {
  // All methods use this database's transactions, statement pool and invalidation tracker.
  private final RoomDatabase __db;

  // Built once per DAO. The adapter compiles createQuery on first use and reuses that statement,
  // binding each SyncAction through bind below.
  private final EntityInsertionAdapter<SyncAction> __insertionAdapterOfSyncAction;

  public SyncActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncAction = new EntityInsertionAdapter<SyncAction>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE with nullif(?, 0): id 0 inserts a new row with a fresh id, any other id
        // overwrites that row (SyncFromNetworkJob writes the same action twice).
        return "INSERT OR REPLACE INTO `sync_actions` (`id`,`type`,`arguments_json`,`state`,`start`,`finish`,`user_initiated`,`download_count`,`last_updated`,`error`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncAction value) {
        // Bind indexes follow the column list of createQuery one for one; reordering either side
        // would put values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Null getters bind NULL. For the NOT NULL columns type, arguments_json and start this
        // aborts the insert, because those columns have no default value for OR REPLACE to
        // substitute.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getArgsJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArgsJson());
        }
        stmt.bindLong(4, value.getState());
        if (value.getStart() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStart());
        }
        if (value.getFinish() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFinish());
        }
        final int _tmp;
        // SQLite has no boolean type: true is stored as 1 and false as 0, and the reads below
        // treat any non-zero value as true.
        _tmp = value.getUserInitiated() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getDownloadCount());
        if (value.getLastUpdated() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastUpdated());
        }
        if (value.getError() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getError());
        }
      }
    };
  }

  @Override
  public long replaceSyncAction(final SyncAction action) {
    // Room's guard against running this blocking call from a coroutine context inherited from a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite used. Passing 0 gets a fresh id one above the highest id ever
      // assigned (for example, 7 after rows up to 6, even if row 6 was deleted). Any other id
      // comes back unchanged.
      long _result = __insertionAdapterOfSyncAction.insertAndReturnId(action);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only if setTransactionSuccessful ran; if the insert throws, the transaction rolls
      // back and the exception propagates.
      __db.endTransaction();
    }
  }


  @Override
  public SyncAction findSyncActionByType(final String type) {
    // Only the first matching row is returned; no ORDER BY.
    final String _sql = "SELECT * FROM sync_actions WHERE type = ?";
    // Takes a statement from Room's shared pool sized for one argument; the release in the finally
    // block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL. Since type = NULL is never true in SQL, the lookup then finds
    // nothing and returns null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    // Reads straight from the database: the cursor is not copied and there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once per query; getColumnIndexOrThrow throws if a
      // column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfArgsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "arguments_json");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfUserInitiated = CursorUtil.getColumnIndexOrThrow(_cursor, "user_initiated");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "download_count");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final SyncAction _result;
      // Only the first row is mapped, and an empty result gives null instead of throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpArgsJson;
        _tmpArgsJson = _cursor.getString(_cursorIndexOfArgsJson);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpStart;
        _tmpStart = _cursor.getString(_cursorIndexOfStart);
        final String _tmpFinish;
        _tmpFinish = _cursor.getString(_cursorIndexOfFinish);
        final boolean _tmpUserInitiated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserInitiated);
        _tmpUserInitiated = _tmp != 0;
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        final String _tmpLastUpdated;
        _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
        final String _tmpError;
        _tmpError = _cursor.getString(_cursorIndexOfError);
        _result = new SyncAction(_tmpId,_tmpType,_tmpArgsJson,_tmpState,_tmpStart,_tmpFinish,_tmpUserInitiated,_tmpDownloadCount,_tmpLastUpdated,_tmpError);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled statement are released even when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SyncAction successfulSyncAction(final String type, final String argsJson) {
    // State 2 is successful. Because AUTOINCREMENT ids only grow, ORDER BY id DESC LIMIT 1 gives
    // the newest such row. Both strings must match exactly, so two JSON texts with the same
    // content but different key order count as different arguments.
    final String _sql = "SELECT * FROM sync_actions WHERE type = ? AND arguments_json = ? AND state = 2 ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The second placeholder is arguments_json; indexes follow the order of ? in the SQL.
    _argIndex = 2;
    if (argsJson == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, argsJson);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfArgsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "arguments_json");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfUserInitiated = CursorUtil.getColumnIndexOrThrow(_cursor, "user_initiated");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "download_count");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final SyncAction _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpArgsJson;
        _tmpArgsJson = _cursor.getString(_cursorIndexOfArgsJson);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpStart;
        _tmpStart = _cursor.getString(_cursorIndexOfStart);
        final String _tmpFinish;
        _tmpFinish = _cursor.getString(_cursorIndexOfFinish);
        final boolean _tmpUserInitiated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserInitiated);
        _tmpUserInitiated = _tmp != 0;
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        final String _tmpLastUpdated;
        _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
        final String _tmpError;
        _tmpError = _cursor.getString(_cursorIndexOfError);
        _result = new SyncAction(_tmpId,_tmpType,_tmpArgsJson,_tmpState,_tmpStart,_tmpFinish,_tmpUserInitiated,_tmpDownloadCount,_tmpLastUpdated,_tmpError);
      } else {
        // null when no successful row exists for this exact type and arguments text.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SyncAction successfulOrLoadingSyncAction(final String type, final String argsJson) {
    // Returns whichever loading or successful row has the higher id. For example, if row 4 is
    // successful and row 9 is loading, row 9 is returned; failed rows never count.
    final String _sql = "SELECT * FROM sync_actions WHERE type = ? AND arguments_json = ? AND state IN (1, 2) ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (argsJson == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, argsJson);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfArgsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "arguments_json");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfUserInitiated = CursorUtil.getColumnIndexOrThrow(_cursor, "user_initiated");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "download_count");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final SyncAction _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpArgsJson;
        _tmpArgsJson = _cursor.getString(_cursorIndexOfArgsJson);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpStart;
        _tmpStart = _cursor.getString(_cursorIndexOfStart);
        final String _tmpFinish;
        _tmpFinish = _cursor.getString(_cursorIndexOfFinish);
        final boolean _tmpUserInitiated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserInitiated);
        _tmpUserInitiated = _tmp != 0;
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        final String _tmpLastUpdated;
        _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
        final String _tmpError;
        _tmpError = _cursor.getString(_cursorIndexOfError);
        _result = new SyncAction(_tmpId,_tmpType,_tmpArgsJson,_tmpState,_tmpStart,_tmpFinish,_tmpUserInitiated,_tmpDownloadCount,_tmpLastUpdated,_tmpError);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SyncAction loadingSyncAction(final String type, final String argsJson) {
    // Only rows still in state 1 match; of several loading rows with the same type and arguments,
    // the newest is returned.
    final String _sql = "SELECT * FROM sync_actions WHERE type = ? AND arguments_json = ? AND state = 1 ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (argsJson == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, argsJson);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfArgsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "arguments_json");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfUserInitiated = CursorUtil.getColumnIndexOrThrow(_cursor, "user_initiated");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "download_count");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final SyncAction _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpArgsJson;
        _tmpArgsJson = _cursor.getString(_cursorIndexOfArgsJson);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpStart;
        _tmpStart = _cursor.getString(_cursorIndexOfStart);
        final String _tmpFinish;
        _tmpFinish = _cursor.getString(_cursorIndexOfFinish);
        final boolean _tmpUserInitiated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserInitiated);
        _tmpUserInitiated = _tmp != 0;
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        final String _tmpLastUpdated;
        _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
        final String _tmpError;
        _tmpError = _cursor.getString(_cursorIndexOfError);
        _result = new SyncAction(_tmpId,_tmpType,_tmpArgsJson,_tmpState,_tmpStart,_tmpFinish,_tmpUserInitiated,_tmpDownloadCount,_tmpLastUpdated,_tmpError);
      } else {
        // null when nothing with this type and arguments is loading.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<SyncAction>> failedSyncActions(final List<String> types) {
    // Re-runs whenever sync_actions changes. The IN list gets one placeholder per type.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sync_actions WHERE type IN (");
    // One placeholder is added per list entry, so ["a","b"] gives type IN (?,?). An empty list
    // gives IN (), which SQLite accepts and which matches no row. A null list throws here.
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // State 3 is failed; rows come newest first.
    _stringBuilder.append(") AND state = 3 ORDER BY id DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the number of placeholders appended above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound once, when the Flowable is built, and every later re-query reuses these
    // bindings.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // createFlowable emits the result on subscription and again each time the tracker reports a
    // change to sync_actions; false means the query does not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"sync_actions"}, new Callable<List<SyncAction>>() {
      @Override
      public List<SyncAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfArgsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "arguments_json");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          final int _cursorIndexOfUserInitiated = CursorUtil.getColumnIndexOrThrow(_cursor, "user_initiated");
          final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "download_count");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          // Presized to the row count; rows are added in SQL order, newest first.
          final List<SyncAction> _result = new ArrayList<SyncAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SyncAction _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpArgsJson;
            _tmpArgsJson = _cursor.getString(_cursorIndexOfArgsJson);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            final String _tmpFinish;
            _tmpFinish = _cursor.getString(_cursorIndexOfFinish);
            final boolean _tmpUserInitiated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserInitiated);
            _tmpUserInitiated = _tmp != 0;
            final int _tmpDownloadCount;
            _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
            final String _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            final String _tmpError;
            _tmpError = _cursor.getString(_cursorIndexOfError);
            _item = new SyncAction(_tmpId,_tmpType,_tmpArgsJson,_tmpState,_tmpStart,_tmpFinish,_tmpUserInitiated,_tmpDownloadCount,_tmpLastUpdated,_tmpError);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, because the statement must survive for the
          // next re-query.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this Callable is garbage-collected, since the
      // Flowable may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<SyncAction>> pendingSyncActions(final List<String> types) {
    // Pending is any state but successful (loading and failed), newest first.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sync_actions WHERE type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // state is NOT NULL, so every row has a state to compare. For example, rows in states 1, 2 and
    // 3 give back the rows in states 1 and 3.
    _stringBuilder.append(") AND state <> 2 ORDER BY id DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bound once, here; the placeholder count and the bindings come from the same list.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createFlowable(__db, false, new String[]{"sync_actions"}, new Callable<List<SyncAction>>() {
      @Override
      public List<SyncAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfArgsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "arguments_json");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
          final int _cursorIndexOfUserInitiated = CursorUtil.getColumnIndexOrThrow(_cursor, "user_initiated");
          final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "download_count");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final List<SyncAction> _result = new ArrayList<SyncAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SyncAction _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpArgsJson;
            _tmpArgsJson = _cursor.getString(_cursorIndexOfArgsJson);
            // The state is copied unchanged, so subscribers can tell loading rows (1) from failed
            // ones (3) in this mixed list.
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            final String _tmpFinish;
            _tmpFinish = _cursor.getString(_cursorIndexOfFinish);
            final boolean _tmpUserInitiated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserInitiated);
            _tmpUserInitiated = _tmp != 0;
            final int _tmpDownloadCount;
            _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
            final String _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            final String _tmpError;
            _tmpError = _cursor.getString(_cursorIndexOfError);
            _item = new SyncAction(_tmpId,_tmpType,_tmpArgsJson,_tmpState,_tmpStart,_tmpFinish,_tmpUserInitiated,_tmpDownloadCount,_tmpLastUpdated,_tmpError);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing only the cursor keeps the statement bound for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same lifetime rule as failedSyncActions: the statement is released with the Callable.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> loadingSyncActionCount(final List<String> types) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // count(id) skips NULL ids, but id is the primary key, so this counts every matching row.
    _stringBuilder.append("SELECT count(id) FROM sync_actions WHERE type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only loading rows count. For types [x] with rows x in state 1, x in state 1 and x in state
    // 3, the result is 2.
    _stringBuilder.append(") AND state = 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // A new count is emitted after every change to sync_actions, even when the number stays the
    // same.
    return RxRoom.createFlowable(__db, false, new String[]{"sync_actions"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count() always yields one row; a null result would skip that emission (Maybe.fromCallable).
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // Column 0 is the single count value; for three loading rows of the listed types it
              // reads 3.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed after each run; the statement stays bound for the next re-count.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, after which the Flowable can no longer
        // re-query.
        _statement.release();
      }
    });
  }
}
