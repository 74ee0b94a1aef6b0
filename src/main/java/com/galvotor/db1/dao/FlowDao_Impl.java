/*
 * Stores and reads flows, their steps, their events and per-flow progress in a Room database, in
 * the flows, flow_steps, flow_events and flow_progresses tables. Each single-row write uses an
 * insert-or-replace adapter built once in the constructor, and each bulk delete uses a reusable
 * shared statement; both run inside their own transaction. Each lookup binds its arguments into a
 * pooled query, reads cursor columns by name into a value object, and releases the cursor and
 * query in a finally block. replaceFlows runs the inherited logic inside one transaction, so its
 * writes on this database commit or roll back together.
 */
package com.galvotor.db1.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvotor.api.dto.FlowDto;
import com.galvotor.api.dto.FlowEventDto;
import com.galvotor.api.dto.FlowProgressDto;
import com.galvotor.db1.vo.Flow;
import com.galvotor.db1.vo.FlowEvent;
import com.galvotor.db1.vo.FlowProgress;
import com.galvotor.db1.vo.FlowStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the database handle, four insertion adapters and five shared delete statements. All
 * of them are created once by the constructor and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlowDao_Impl extends FlowDao {
  // This is the database that every adapter, statement and query runs against. It also supplies
  // the begin, mark-successful and end transaction calls that each write wraps itself in.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Flow> __insertionAdapterOfFlow;

  private final EntityInsertionAdapter<FlowEvent> __insertionAdapterOfFlowEvent;

  private final EntityInsertionAdapter<FlowStep> __insertionAdapterOfFlowStep;

  private final EntityInsertionAdapter<FlowProgress> __insertionAdapterOfFlowProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFlows;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFlowSteps;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFlowEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFlowProgresses;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFlowStepsByFlow;

  // Builds every adapter and statement up front. Each one only defines its SQL and, for adapters,
  // how fields are bound, so the write methods only need to bind values and execute.
  public FlowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlow = new EntityInsertionAdapter<Flow>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that collides with an existing key or unique constraint
        // replaces the old row instead of raising an error. So replaceFlow acts as an upsert.
        return "INSERT OR REPLACE INTO `flows` (`id`,`name`,`start_step_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Flow value) {
        // Placeholders are numbered from 1 in column-list order. A null name is bound as SQL NULL,
        // because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getStartStepId());
      }
    };
    this.__insertionAdapterOfFlowEvent = new EntityInsertionAdapter<FlowEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `flow_events` (`id`,`flow_id`,`from_step_id`,`event`,`to_step_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlowEvent value) {
        // The event id is a boxed Long and may be null. In that case it is bound as NULL instead
        // of being unboxed, which would throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getFlowId());
        stmt.bindLong(3, value.getFromStepId());
        if (value.getEvent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEvent());
        }
        // A missing target step is stored as NULL in to_step_id. findFlowEventsByFlowId maps it
        // back to a null Long.
        if (value.getToStepId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getToStepId());
        }
      }
    };
    this.__insertionAdapterOfFlowStep = new EntityInsertionAdapter<FlowStep>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `flow_steps` (`id`,`flow_id`,`resource`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlowStep value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFlowId());
        if (value.getResource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResource());
        }
      }
    };
    this.__insertionAdapterOfFlowProgress = new EntityInsertionAdapter<FlowProgress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `flow_progresses` (`flow_id`,`step_id`,`completed`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlowProgress value) {
        stmt.bindLong(1, value.getFlowId());
        stmt.bindLong(2, value.getStepId());
        // The boolean is stored as an integer, with true as 1 and false as 0.
        // findFlowProgressByFlowId reads any nonzero value back as true.
        final int _tmp;
        _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllFlows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM flows";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFlowSteps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM flow_steps";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFlowEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM flow_events";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFlowProgresses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM flow_progresses";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFlowStepsByFlow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound on each call in deleteAllFlowStepsByFlow. The other four
        // delete statements take no arguments.
        final String _query = "DELETE FROM flow_steps WHERE flow_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void replaceFlow(final Flow flow) {
    // Room's guard against making this blocking call inside a suspending transaction; it throws in
    // that case instead of writing.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the change
    // back. When called inside an outer transaction, the write joins that transaction instead.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlow.insert(flow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceFlowEvent(final FlowEvent flowEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlowEvent.insert(flowEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceFlowStep(final FlowStep flowStep) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlowStep.insert(flowStep);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceFlowProgress(final FlowProgress flowProgress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlowProgress.insert(flowProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceFlows(final List<FlowDto> flows, final List<FlowEventDto> flowEvents,
      final List<FlowProgressDto> progressList) {
    // The inherited method's writes all run inside this one transaction. If any of them throws,
    // endTransaction runs without success being marked, the whole batch rolls back, and the tables
    // stay as they were before the call.
    __db.beginTransaction();
    try {
      super.replaceFlows(flows, flowEvents, progressList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFlows() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction in
    // the finally block. It therefore goes back to the shared slot even when the delete throws,
    // and the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFlows.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows that executeUpdateDelete returns is discarded. Deleting from an
      // empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFlows.release(_stmt);
    }
  }

  @Override
  public void deleteAllFlowSteps() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFlowSteps.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFlowSteps.release(_stmt);
    }
  }

  @Override
  public void deleteAllFlowEvents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFlowEvents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFlowEvents.release(_stmt);
    }
  }

  @Override
  public void deleteAllFlowProgresses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFlowProgresses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFlowProgresses.release(_stmt);
    }
  }

  @Override
  public void deleteAllFlowStepsByFlow(final long flowId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFlowStepsByFlow.acquire();
    int _argIndex = 1;
    // For example, flowId 7 removes every flow_steps row whose flow_id is 7 and leaves the steps
    // of other flows alone.
    _stmt.bindLong(_argIndex, flowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFlowStepsByFlow.release(_stmt);
    }
  }

  @Override
  public Flow findFlowByName(final String name) {
    final String _sql = "SELECT * FROM flows WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL, but in SQL the comparison name = NULL is never true. So a null
    // argument always gives a null result; it does not match flows whose name is null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied, because the flag is false, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * does not fix their positions here. A
      // missing column throws instead of silently reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_step_id");
      final Flow _result;
      // Only the first row is read. If several flows share the name, which one is returned depends
      // on SQLite's row order. No match returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpStartStepId;
        _tmpStartStepId = _cursor.getLong(_cursorIndexOfStartStepId);
        _result = new Flow(_tmpId,_tmpName,_tmpStartStepId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, so later
      // calls can reuse the query object.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FlowEvent> findFlowEventsByFlowId(final long flowId) {
    final String _sql = "SELECT * FROM flow_events WHERE flow_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "flow_id");
      final int _cursorIndexOfFromStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_step_id");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfToStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_step_id");
      // The list is presized to the row count. It stays empty, never null, when the flow has no
      // events.
      final List<FlowEvent> _result = new ArrayList<FlowEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlowEvent _item;
        final Long _tmpId;
        // Nullable columns are checked with isNull first, because getLong cannot express NULL and
        // would turn a missing id into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpFlowId;
        _tmpFlowId = _cursor.getLong(_cursorIndexOfFlowId);
        final long _tmpFromStepId;
        _tmpFromStepId = _cursor.getLong(_cursorIndexOfFromStepId);
        final String _tmpEvent;
        // getString returns null for a NULL event column, so the event needs no separate isNull
        // check.
        _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        final Long _tmpToStepId;
        if (_cursor.isNull(_cursorIndexOfToStepId)) {
          _tmpToStepId = null;
        } else {
          _tmpToStepId = _cursor.getLong(_cursorIndexOfToStepId);
        }
        _item = new FlowEvent(_tmpId,_tmpFlowId,_tmpFromStepId,_tmpEvent,_tmpToStepId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FlowStep findFlowStepById(final long stepId) {
    final String _sql = "SELECT * FROM flow_steps WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stepId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "flow_id");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final FlowStep _result;
      // Returns the step with this id, or null when none exists.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpFlowId;
        _tmpFlowId = _cursor.getLong(_cursorIndexOfFlowId);
        final String _tmpResource;
        _tmpResource = _cursor.getString(_cursorIndexOfResource);
        _result = new FlowStep(_tmpId,_tmpFlowId,_tmpResource);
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
  public FlowStep findFlowStepByFlowNameAndResource(final String flowName, final String stepResource) {
    // The join keeps only steps whose flow has the given name and then matches on resource. The
    // two placeholders are bound in order: 1 for flowName, 2 for stepResource.
    final String _sql = "SELECT flow_steps.* FROM flow_steps JOIN flows ON flows.id = flow_steps.flow_id WHERE flows.name = ? AND flow_steps.resource = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in findFlowByName, a null flowName or stepResource can never match, so the method then
    // returns null.
    if (flowName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flowName);
    }
    _argIndex = 2;
    if (stepResource == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stepResource);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "flow_id");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final FlowStep _result;
      // Only the first matching row is mapped. When the flow name or the resource has no match,
      // the result is null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpFlowId;
        _tmpFlowId = _cursor.getLong(_cursorIndexOfFlowId);
        final String _tmpResource;
        _tmpResource = _cursor.getString(_cursorIndexOfResource);
        _result = new FlowStep(_tmpId,_tmpFlowId,_tmpResource);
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
  public FlowProgress findFlowProgressByFlowId(final long flowId) {
    final String _sql = "SELECT * FROM flow_progresses WHERE flow_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "flow_id");
      final int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(_cursor, "step_id");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final FlowProgress _result;
      // Reads only the first progress row for the flow. A flow with no progress row gives null.
      if(_cursor.moveToFirst()) {
        final long _tmpFlowId;
        _tmpFlowId = _cursor.getLong(_cursorIndexOfFlowId);
        final long _tmpStepId;
        _tmpStepId = _cursor.getLong(_cursorIndexOfStepId);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        // For example, a stored 1 gives true, a stored 0 gives false, and a stored 2 also gives
        // true.
        _tmpCompleted = _tmp != 0;
        _result = new FlowProgress(_tmpFlowId,_tmpStepId,_tmpCompleted);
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
  public int flowCount() {
    // Without GROUP BY, count(*) always produces exactly one row. An empty table yields a row
    // holding 0, not an empty cursor.
    final String _sql = "SELECT count(*) FROM flows";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position because the result has a single aggregate column.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
