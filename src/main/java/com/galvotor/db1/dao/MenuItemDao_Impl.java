/*
 * Stores menu items in a Room database through one insert-or-replace adapter and one shared
 * statement that empties the table. Each operation opens its own transaction on the shared
 * RoomDatabase and commits only when the write returns without an exception. The list-based
 * replaceMenuItems runs the superclass logic inside a single transaction, so all of its steps
 * succeed or roll back as one.
 */
package com.galvotor.db1.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvotor.api.dto.MenuItemDto;
import com.galvotor.db1.vo.MenuItem;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuItemDao_Impl extends MenuItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MenuItem> __insertionAdapterOfMenuItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenuItems;

  public MenuItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a menu item that clashes with an existing key overwrite that row
    // rather than abort.
    this.__insertionAdapterOfMenuItem = new EntityInsertionAdapter<MenuItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `menu_items` (`id`,`path`,`i18n_label`,`i18n_key`,`action_type`,`menu_id`,`parameters_json`,`icon`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuItem value) {
        // Nullable columns are bound as NULL when absent because bindString rejects null. The menu
        // id and icon are primitives and are always bound as numbers.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getI18nLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getI18nLabel());
        }
        if (value.getI18nKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getI18nKey());
        }
        if (value.getActionType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActionType());
        }
        stmt.bindLong(6, value.getMenuId());
        if (value.getParametersJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParametersJson());
        }
        stmt.bindLong(8, value.getIcon());
      }
    };
    this.__preparedStmtOfDeleteAllMenuItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_items";
        return _query;
      }
    };
  }

  @Override
  public void replace(MenuItem menuItem) {
    // The check runs before the transaction opens. A failing insert skips
    // setTransactionSuccessful, so endTransaction rolls the row back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuItem.insert(menuItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceMenuItems(List<MenuItemDto> menuItems) {
    // No suspending-transaction check is made here. Everything the superclass version writes
    // commits together, or nothing does if it throws.
    __db.beginTransaction();
    try {
      super.replaceMenuItems(menuItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMenuItems() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, inside finally,
    // so a failing delete still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenuItems.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMenuItems.release(_stmt);
    }
  }
}
