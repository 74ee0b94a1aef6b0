/*
 * Maps conference and conference-day rows between SQLite and value objects, using a RoomDatabase
 * passed in at construction. Writes go through two insert-or-replace adapters and one reusable
 * delete statement, and each write runs in its own transaction. createOrUpdateConferences runs the
 * superclass's batch logic inside one transaction, so all of its writes commit together or none
 * do. findById reads a single row once, while conferenceDays and the two list-item methods return
 * observable streams that re-run their query when the watched table changes. Every cursor is
 * closed and every pooled statement released in a finally block, even when a read or bind throws.
 */
package com.galvotor.db1.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvotor.api.dto.ConferenceDto;
import com.galvotor.db1.vo.Conference;
import com.galvotor.db1.vo.ConferenceDay;
import com.galvotor.db1.vo.ConferenceListItem;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ConferenceDao_Impl extends ConferenceDao {
  /**
   * Every method here uses this for transactions, queries and change tracking, and the adapters
   * and statements below are built on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 20-column insert for one Conference; the column order in its SQL must
   * match bind indexes 1 to 20 below, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<Conference> __insertionAdapterOfConference;

  /**
   * Builds and binds the two-column insert for one ConferenceDay.
   */
  private final EntityInsertionAdapter<ConferenceDay> __insertionAdapterOfConferenceDay;

  /**
   * Holds one compiled delete that is borrowed with acquire and handed back with release, so
   * repeated deletes reuse it instead of compiling the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDaysByConferenceId;

  /**
   * Builds both insertion adapters and the shared delete statement up front, all bound to the same
   * database, so the write methods can use them directly.
   */
  public ConferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConference = new EntityInsertionAdapter<Conference>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, any existing row that clashes with this one on a unique or primary key
        // is deleted and this row is inserted, so saving a stored conference again overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `conferences` (`id`,`name`,`subdomain`,`sso`,`start`,`finish`,`timezone`,`current_state`,`icon_uri`,`ems_activated`,`is_public`,`is_parent`,`updated_on`,`hashtags`,`host`,`host_internal`,`login_help_link`,`parent_id`,`preferences_json`,`json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conference value) {
        // Each nullable text field binds SQL NULL when absent, because a null string cannot be
        // bound with bindString; the id is a primitive and always binds as a number.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSubdomain() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubdomain());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; findById turns them back into
        // booleans with a nonzero test.
        _tmp = value.getSso() ? 1 : 0;
        stmt.bindLong(4, _tmp);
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
        if (value.getTimezone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimezone());
        }
        if (value.getCurrentState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrentState());
        }
        if (value.getIconUri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIconUri());
        }
        final int _tmp_1;
        _tmp_1 = value.getEmsActivated() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isPublic() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isParent() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getUpdatedOn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdatedOn());
        }
        if (value.getHashtags() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHashtags());
        }
        if (value.getHost() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHost());
        }
        if (value.getHostInternal() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHostInternal());
        }
        if (value.getLoginHelpLink() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLoginHelpLink());
        }
        // parentId is a boxed Long, so a conference without a parent stores NULL rather than 0.
        if (value.getParentId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getParentId());
        }
        if (value.getPreferencesJson() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPreferencesJson());
        }
        if (value.getJson() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getJson());
        }
      }
    };
    this.__insertionAdapterOfConferenceDay = new EntityInsertionAdapter<ConferenceDay>(__db) {
      @Override
      public String createQuery() {
        // Uses the same replace-on-conflict rule as the conference insert, with conference_id
        // bound at index 1 and day at index 2.
        return "INSERT OR REPLACE INTO `conference_days` (`conference_id`,`day`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConferenceDay value) {
        // The conference id is a primitive and always binds as a number; only the day text can be
        // NULL.
        stmt.bindLong(1, value.getConferenceId());
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
      }
    };
    this.__preparedStmtOfDeleteDaysByConferenceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // deleteDaysByConferenceId binds the single placeholder to the conference id each time it
        // borrows the statement.
        final String _query = "DELETE FROM conference_days WHERE conference_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void replaceConference(final Conference conference) {
    // Rejects calls made inside a suspending transaction, then wraps the single insert in a
    // transaction; if insert throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConference.insert(conference);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceConferenceDay(final ConferenceDay conferenceDay) {
    // Follows the same transaction pattern as replaceConference, for one conference-day row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConferenceDay.insert(conferenceDay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void createOrUpdateConferences(final List<ConferenceDto> dtos) {
    // Runs the superclass implementation inside one transaction, so if it throws partway through
    // the list, endTransaction rolls back every write it already made.
    __db.beginTransaction();
    try {
      super.createOrUpdateConferences(dtos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDaysByConferenceId(final long conferenceId) {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from the pool and bound before the transaction opens; the release
    // in the finally block returns it even when the delete fails, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDaysByConferenceId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, conferenceId);
    __db.beginTransaction();
    try {
      // Deletes every day row for the conference; an id with no rows deletes nothing and still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDaysByConferenceId.release(_stmt);
    }
  }

  @Override
  public Conference findById(final long id) {
    final String _sql = "SELECT * FROM conferences WHERE id = ?";
    // The query object comes from a pool sized for one argument and must go back only after the
    // cursor is closed, which is the order the finally block uses.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread and returns a cursor positioned before the first
    // row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before any row is read; getColumnIndexOrThrow
      // throws if an expected column is missing, so a schema mismatch fails instead of producing a
      // half-filled Conference.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndexOrThrow(_cursor, "subdomain");
      final int _cursorIndexOfSso = CursorUtil.getColumnIndexOrThrow(_cursor, "sso");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfCurrentState = CursorUtil.getColumnIndexOrThrow(_cursor, "current_state");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uri");
      final int _cursorIndexOfEmsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "ems_activated");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfIsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_parent");
      final int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_on");
      final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfHostInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "host_internal");
      final int _cursorIndexOfLoginHelpLink = CursorUtil.getColumnIndexOrThrow(_cursor, "login_help_link");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfPreferencesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_json");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final Conference _result;
      // Only the first row is read, and when no row matches the id the method returns null instead
      // of throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpSubdomain;
        _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
        final boolean _tmpSso;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSso);
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        _tmpSso = _tmp != 0;
        final String _tmpStart;
        _tmpStart = _cursor.getString(_cursorIndexOfStart);
        final String _tmpFinish;
        _tmpFinish = _cursor.getString(_cursorIndexOfFinish);
        final String _tmpTimezone;
        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        final String _tmpCurrentState;
        _tmpCurrentState = _cursor.getString(_cursorIndexOfCurrentState);
        final String _tmpIconUri;
        _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
        final boolean _tmpEmsActivated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEmsActivated);
        _tmpEmsActivated = _tmp_1 != 0;
        final boolean _tmpIsPublic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp_2 != 0;
        final boolean _tmpIsParent;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsParent);
        _tmpIsParent = _tmp_3 != 0;
        final String _tmpUpdatedOn;
        _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
        final String _tmpHashtags;
        _tmpHashtags = _cursor.getString(_cursorIndexOfHashtags);
        final String _tmpHost;
        _tmpHost = _cursor.getString(_cursorIndexOfHost);
        final String _tmpHostInternal;
        _tmpHostInternal = _cursor.getString(_cursorIndexOfHostInternal);
        final String _tmpLoginHelpLink;
        _tmpLoginHelpLink = _cursor.getString(_cursorIndexOfLoginHelpLink);
        final Long _tmpParentId;
        // isNull is checked before getLong, so a NULL parent_id comes back as null instead of
        // being read as a number.
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        final String _tmpPreferencesJson;
        _tmpPreferencesJson = _cursor.getString(_cursorIndexOfPreferencesJson);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        // Values are passed by position, so their order must follow the Conference constructor's
        // parameters.
        _result = new Conference(_tmpId,_tmpName,_tmpSubdomain,_tmpSso,_tmpStart,_tmpFinish,_tmpTimezone,_tmpCurrentState,_tmpIconUri,_tmpEmsActivated,_tmpIsPublic,_tmpIsParent,_tmpUpdatedOn,_tmpHashtags,_tmpHost,_tmpHostInternal,_tmpLoginHelpLink,_tmpParentId,_tmpPreferencesJson,_tmpJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen even if
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ConferenceDay>> conferenceDays(final long conferenceId) {
    final String _sql = "SELECT * FROM conference_days WHERE conference_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conferenceId);
    // Returns LiveData that watches the conference_days table; while it is observed, the callable
    // below re-runs the same bound query whenever that table is invalidated, so inserting or
    // deleting days pushes a fresh list, and the false flag keeps the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"conference_days"}, false, new Callable<List<ConferenceDay>>() {
      @Override
      public List<ConferenceDay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "conference_id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          // The list is presized to the row count; a conference with no days yields an empty list,
          // never null.
          final List<ConferenceDay> _result = new ArrayList<ConferenceDay>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConferenceDay _item;
            final long _tmpConferenceId;
            _tmpConferenceId = _cursor.getLong(_cursorIndexOfConferenceId);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            // Each row becomes one ConferenceDay, in the order the cursor returns them, because
            // the query has no ORDER BY.
            _item = new ConferenceDay(_tmpConferenceId,_tmpDay);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same bound statement serves every re-run of the query, so it goes back to the pool
        // only when this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ConferenceListItem>> pastConferenceListItems(final SupportSQLiteQuery query) {
    // Emits a fresh list each time the conferences table is invalidated; the caller's query
    // decides filtering and ordering, and changes to tables other than conferences do not trigger
    // a re-run.
    return RxRoom.createFlowable(__db, false, new String[]{"conferences"}, new Callable<List<ConferenceListItem>>() {
      @Override
      public List<ConferenceListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // getColumnIndex returns -1 when the caller's query does not select a column, so a query
          // may leave out any of these nine columns without failing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndex(_cursor, "start");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndex(_cursor, "finish");
          final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndex(_cursor, "subdomain");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndex(_cursor, "host");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndex(_cursor, "timezone");
          final int _cursorIndexOfIconUri = CursorUtil.getColumnIndex(_cursor, "icon_uri");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndex(_cursor, "json");
          final List<ConferenceListItem> _result = new ArrayList<ConferenceListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConferenceListItem _item;
            final long _tmpId;
            // A missing id column gives 0 and a missing text column gives null; for example, a
            // query that selects only id and name yields items whose start, finish, subdomain,
            // host, timezone, icon_uri and json are all null.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStart;
            if (_cursorIndexOfStart == -1) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpFinish;
            if (_cursorIndexOfFinish == -1) {
              _tmpFinish = null;
            } else {
              _tmpFinish = _cursor.getString(_cursorIndexOfFinish);
            }
            final String _tmpSubdomain;
            if (_cursorIndexOfSubdomain == -1) {
              _tmpSubdomain = null;
            } else {
              _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            }
            final String _tmpHost;
            if (_cursorIndexOfHost == -1) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpTimezone;
            if (_cursorIndexOfTimezone == -1) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final String _tmpIconUri;
            if (_cursorIndexOfIconUri == -1) {
              _tmpIconUri = null;
            } else {
              _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
            }
            final String _tmpJson;
            if (_cursorIndexOfJson == -1) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfJson);
            }
            // Arguments are passed by position and must follow the ConferenceListItem
            // constructor's parameter order.
            _item = new ConferenceListItem(_tmpId,_tmpName,_tmpStart,_tmpFinish,_tmpSubdomain,_tmpHost,_tmpTimezone,_tmpIconUri,_tmpJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, including a failed one; the caller's query object
          // is never released here.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<ConferenceListItem>> upcomingConferenceListItems(
      final SupportSQLiteQuery query) {
    // Uses the same mapping and the same fallbacks for missing columns as pastConferenceListItems,
    // and also re-runs only when the conferences table changes; the caller's query is the only
    // difference.
    return RxRoom.createFlowable(__db, false, new String[]{"conferences"}, new Callable<List<ConferenceListItem>>() {
      @Override
      public List<ConferenceListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // Missing columns again give -1 here, which the branches below turn into 0 for the id
          // and null for text.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndex(_cursor, "start");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndex(_cursor, "finish");
          final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndex(_cursor, "subdomain");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndex(_cursor, "host");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndex(_cursor, "timezone");
          final int _cursorIndexOfIconUri = CursorUtil.getColumnIndex(_cursor, "icon_uri");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndex(_cursor, "json");
          final List<ConferenceListItem> _result = new ArrayList<ConferenceListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConferenceListItem _item;
            final long _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStart;
            if (_cursorIndexOfStart == -1) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpFinish;
            if (_cursorIndexOfFinish == -1) {
              _tmpFinish = null;
            } else {
              _tmpFinish = _cursor.getString(_cursorIndexOfFinish);
            }
            final String _tmpSubdomain;
            if (_cursorIndexOfSubdomain == -1) {
              _tmpSubdomain = null;
            } else {
              _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            }
            final String _tmpHost;
            if (_cursorIndexOfHost == -1) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpTimezone;
            if (_cursorIndexOfTimezone == -1) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final String _tmpIconUri;
            if (_cursorIndexOfIconUri == -1) {
              _tmpIconUri = null;
            } else {
              _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
            }
            final String _tmpJson;
            if (_cursorIndexOfJson == -1) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfJson);
            }
            // Values are passed by position in the ConferenceListItem constructor's order, as in
            // pastConferenceListItems.
            _item = new ConferenceListItem(_tmpId,_tmpName,_tmpStart,_tmpFinish,_tmpSubdomain,_tmpHost,_tmpTimezone,_tmpIconUri,_tmpJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
