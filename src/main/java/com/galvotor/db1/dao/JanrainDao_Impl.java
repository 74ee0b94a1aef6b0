/*
 * Stores Janrain providers, provider actions and auths in a Room database and reads them back as a
 * live list. Three insert-or-replace adapters write one row each. Three shared delete statements
 * clear a table or the auths of one provider. Each write and delete opens its own transaction on
 * the shared RoomDatabase and commits only if the statement completes without throwing. The two
 * list-based replace methods wrap the superclass logic in one transaction. The read side is a
 * Flowable that joins all three tables and emits a fresh list whenever Room reports a change to
 * any of them.
 */
package com.galvotor.db1.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvotor.api.dto.JanrainAuthDto;
import com.galvotor.api.dto.JanrainProviderDto;
import com.galvotor.db1.vo.JanrainAuth;
import com.galvotor.db1.vo.JanrainProvider;
import com.galvotor.db1.vo.JanrainProviderAction;
import com.galvotor.db1.vo.JanrainProviderListItem;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JanrainDao_Impl extends JanrainDao {
  // Database that every adapter, shared statement and transaction in this class is bound to.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JanrainProvider> __insertionAdapterOfJanrainProvider;

  private final EntityInsertionAdapter<JanrainProviderAction> __insertionAdapterOfJanrainProviderAction;

  private final EntityInsertionAdapter<JanrainAuth> __insertionAdapterOfJanrainAuth;

  // The delete statements are compiled once and reused. Each call acquires one, runs it, and
  // releases it in a finally block so later calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllJanrainProviders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllJanrainAuths;

  private final SharedSQLiteStatement __preparedStmtOfDeleteJanrainAuthByProviderId;

  public JanrainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a provider row that clashes with an existing key overwrites that row
    // instead of failing the insert.
    this.__insertionAdapterOfJanrainProvider = new EntityInsertionAdapter<JanrainProvider>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `janrain_providers` (`id`,`name`,`descriptive_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JanrainProvider value) {
        // The id is a primitive long, so it is always bound as a number. Name and descriptive name
        // are checked first because bindString rejects null, so a missing value must go through
        // bindNull.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescriptiveName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescriptiveName());
        }
      }
    };
    this.__insertionAdapterOfJanrainProviderAction = new EntityInsertionAdapter<JanrainProviderAction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `janrain_provider_actions` (`provider_id`,`action_type`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JanrainProviderAction value) {
        // The provider id is always bound as a number. Only the action type can be NULL.
        stmt.bindLong(1, value.getProviderId());
        if (value.getActionType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActionType());
        }
      }
    };
    this.__insertionAdapterOfJanrainAuth = new EntityInsertionAdapter<JanrainAuth>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `janrain_auths` (`id`,`identifier`,`provider_id`,`username`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JanrainAuth value) {
        // Unlike the provider id, the auth id is a nullable Long, so a missing id is bound as NULL
        // rather than as a number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentifier());
        }
        // provider_id is a primitive, so every auth row is written with a concrete provider id.
        stmt.bindLong(3, value.getProviderId());
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
      }
    };
    this.__preparedStmtOfDeleteAllJanrainProviders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM janrain_providers";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllJanrainAuths = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM janrain_auths";
        return _query;
      }
    };
    // Deletes only the auth rows of one provider. Its single placeholder is bound on each call.
    this.__preparedStmtOfDeleteJanrainAuthByProviderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM janrain_auths WHERE provider_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void replaceJanrainProvider(JanrainProvider janrainProvider) {
    // The check runs before the transaction opens. setTransactionSuccessful is reached only if
    // insert returns normally, so an exception makes endTransaction roll the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJanrainProvider.insert(janrainProvider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceJanrainProviderAction(JanrainProviderAction janrainProviderAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJanrainProviderAction.insert(janrainProviderAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceJanrainAuth(JanrainAuth janrainAuth) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJanrainAuth.insert(janrainAuth);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceJanrainProviders(List<JanrainProviderDto> janrainProviders) {
    // These list methods skip the suspending-transaction check the single-row methods make.
    // Whatever the superclass version writes either commits together or is rolled back as a whole
    // if it throws.
    __db.beginTransaction();
    try {
      super.replaceJanrainProviders(janrainProviders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceJanrainAuths(List<JanrainAuthDto> janrainAuths) {
    __db.beginTransaction();
    try {
      super.replaceJanrainAuths(janrainAuths);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllJanrainProviders() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before beginTransaction and released after endTransaction inside
    // finally, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllJanrainProviders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllJanrainProviders.release(_stmt);
    }
  }

  @Override
  public void deleteAllJanrainAuths() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllJanrainAuths.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllJanrainAuths.release(_stmt);
    }
  }

  @Override
  public void deleteJanrainAuthByProviderId(long providerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJanrainAuthByProviderId.acquire();
    // The id is bound before the transaction opens. For example, providerId 7 removes every
    // janrain_auths row whose provider_id is 7 and leaves all other rows.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, providerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteJanrainAuthByProviderId.release(_stmt);
    }
  }

  @Override
  public Flowable<List<JanrainProviderListItem>> janrainProviderListItemsForSharing() {
    // The inner JOIN keeps only providers that have a JANRAIN_AUTHS_VIEW action. The LEFT OUTER
    // JOIN keeps providers with no auth, giving a NULL username and is_linked 0. A provider with
    // two matching actions or two auths yields one row per combination.
    final String _sql = "\n        SELECT janrain_providers.id, janrain_providers.name, janrain_providers.descriptive_name,\n            janrain_auths.username, janrain_auths.username IS NOT NULL AS is_linked FROM janrain_providers\n        JOIN janrain_provider_actions ON janrain_provider_actions.provider_id = janrain_providers.id\n        LEFT OUTER JOIN janrain_auths ON janrain_auths.provider_id = janrain_providers.id\n        WHERE janrain_provider_actions.action_type = 'JANRAIN_AUTHS_VIEW'\n        ORDER BY janrain_providers.id ASC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument marks the query as not run in a transaction. The three table names are
    // the ones observed, so a write to providers, actions or auths re-runs this Callable and emits
    // a new list.
    return RxRoom.createFlowable(__db, false, new String[]{"janrain_providers","janrain_provider_actions","janrain_auths"}, new Callable<List<JanrainProviderListItem>>() {
      @Override
      public List<JanrainProviderListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescriptiveName = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptive_name");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLinked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_linked");
          // The list is pre-sized from the cursor's row count. An empty join yields an empty list,
          // not null.
          final List<JanrainProviderListItem> _result = new ArrayList<JanrainProviderListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JanrainProviderListItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescriptiveName;
            _tmpDescriptiveName = _cursor.getString(_cursorIndexOfDescriptiveName);
            final String _tmpUsername;
            // A provider without an auth returns NULL here, so getString gives a null username.
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final boolean _tmpIsLinked;
            final int _tmp;
            // is_linked arrives as an SQLite integer, and any nonzero value becomes true. For
            // example, a joined username 'ann' gives 1, so the item is marked linked.
            _tmp = _cursor.getInt(_cursorIndexOfIsLinked);
            _tmpIsLinked = _tmp != 0;
            _item = new JanrainProviderListItem(_tmpId,_tmpName,_tmpDescriptiveName,_tmpUsername,_tmpIsLinked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every re-run of the Flowable, so it is released only when
        // this Callable is garbage-collected, not after each query.
        _statement.release();
      }
    });
  }
}
