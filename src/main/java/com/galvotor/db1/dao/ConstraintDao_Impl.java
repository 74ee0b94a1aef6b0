/*
 * Stores and reads constraint rows, each holding a type string and an options JSON string, using a
 * RoomDatabase passed in at construction. Single inserts replace on conflict, and
 * deleteAllConstraints empties the table with one reusable statement. replaceConstraints runs the
 * superclass's batch logic in one transaction, so its writes commit or roll back together.
 * findConstraintByType returns the first row with a given type, or null.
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

import com.galvotor.api.dto.ConstraintDto;
import com.galvotor.db1.vo.Constraint;

import java.util.List;

@SuppressWarnings("unchecked")
public final class ConstraintDao_Impl extends ConstraintDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Constraint> __insertionAdapterOfConstraint;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConstraints;

  public ConstraintDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConstraint = new EntityInsertionAdapter<Constraint>(__db) {
      @Override
      public String createQuery() {
        // Any existing row that clashes with this one on a unique or primary key is deleted and
        // this row is inserted in its place.
        return "INSERT OR REPLACE INTO `constraints` (`type`,`options_json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Constraint value) {
        // A null type or options string binds as SQL NULL, because a null string cannot be bound
        // with bindString.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getOptionsJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOptionsJson());
        }
      }
    };
    this.__preparedStmtOfDeleteAllConstraints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every constraint row is removed.
        final String _query = "DELETE FROM constraints";
        return _query;
      }
    };
  }

  @Override
  public void replaceConstraint(final Constraint constraint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConstraint.insert(constraint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceConstraints(final List<ConstraintDto> dtos) {
    // If the superclass method throws, setTransactionSuccessful is skipped and endTransaction
    // rolls back everything it wrote.
    __db.beginTransaction();
    try {
      super.replaceConstraints(dtos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllConstraints() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from the pool and released in the finally block even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConstraints.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllConstraints.release(_stmt);
    }
  }

  @Override
  public Constraint findConstraintByType(final String type) {
    final String _sql = "SELECT * FROM constraints WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds as NULL, and since type = NULL is never true in SQL, such a call finds no
    // row and returns null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOptionsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "options_json");
      final Constraint _result;
      // Only the first matching row is read; when nothing matches, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpOptionsJson;
        _tmpOptionsJson = _cursor.getString(_cursorIndexOfOptionsJson);
        _result = new Constraint(_tmpType,_tmpOptionsJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
