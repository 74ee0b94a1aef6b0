/*
 * Reads and writes notification settings in a Room database. An adapter inserts single rows, a
 * shared statement deletes every row, and a lookup returns one setting matching a notification
 * type and delivery pair. Single inserts use INSERT OR ABORT, so a row that clashes with an
 * existing key raises an exception instead of replacing it. Each write runs in its own
 * transaction, and the list-based replace wraps the superclass logic in one transaction so it
 * commits or rolls back as a whole.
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

import com.galvotor.api.dto.NotificationSettingDto;
import com.galvotor.db1.vo.NotificationSetting;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationSettingDao_Impl extends NotificationSettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationSetting> __insertionAdapterOfNotificationSetting;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationSetting = new EntityInsertionAdapter<NotificationSetting>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT differs from the other tables here: a clashing key makes the insert throw
        // rather than overwrite.
        return "INSERT OR ABORT INTO `notification_settings` (`id`,`action_type_id`,`notification_type`,`delivery`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationSetting value) {
        // A null id is bound as NULL. action_type_id is a primitive and is always bound as a
        // number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getActionTypeId());
        if (value.getNotificationType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotificationType());
        }
        if (value.getDelivery() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDelivery());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification_settings";
        return _query;
      }
    };
  }

  @Override
  public void insert(NotificationSetting notificationSetting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert aborts on a conflict, the exception skips setTransactionSuccessful, so
      // endTransaction rolls back and the caller sees the exception.
      __insertionAdapterOfNotificationSetting.insert(notificationSetting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(List<NotificationSettingDto> notificationSettings) {
    // No suspending-transaction check is made here. The superclass writes commit together or are
    // all rolled back if it throws.
    __db.beginTransaction();
    try {
      super.replace(notificationSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquire and release bracket the transaction, and release sits in finally so the statement is
    // returned even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public NotificationSetting findByNotificationTypeAndDelivery(String notificationType,
      String delivery) {
    final String _sql = "SELECT * FROM notification_settings WHERE notification_type = ? AND delivery = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL. In SQL, "notification_type = NULL" is never true, so
    // passing null for either argument matches no row and the method returns null.
    if (notificationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationType);
    }
    _argIndex = 2;
    if (delivery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, delivery);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type_id");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_type");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final NotificationSetting _result;
      // Only the first row is read. If several settings match, the rest are ignored in whatever
      // order SQLite returns them, and with no match the result is null.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        // The id column is read into a nullable Long, so a stored NULL stays null rather than
        // becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpActionTypeId;
        _tmpActionTypeId = _cursor.getLong(_cursorIndexOfActionTypeId);
        final String _tmpNotificationType;
        _tmpNotificationType = _cursor.getString(_cursorIndexOfNotificationType);
        final String _tmpDelivery;
        _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
        _result = new NotificationSetting(_tmpId,_tmpActionTypeId,_tmpNotificationType,_tmpDelivery);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot query releases its statement right after the cursor closes, unlike the
      // Flowable query that keeps its statement for repeated runs.
      _statement.release();
    }
  }
}
