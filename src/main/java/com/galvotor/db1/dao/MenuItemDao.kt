/*
 * Replaces the stored menu as a whole: replaceMenuItems clears the menu table and inserts each DTO
 * as a MenuItem inside one transaction, so an empty list leaves no menu and a failed insert
 * restores the old rows.
 */
package com.galvotor.db1.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.galvotor.api.dto.MenuItemDto
import com.galvotor.db1.vo.MenuItem

@Dao
abstract class MenuItemDao {
    // region Replace
    @Transaction
    open fun replaceMenuItems(menuItemsDto: List<MenuItemDto>) {
        deleteAllMenuItems()

        for (menuItemDto in menuItemsDto) {
            replace(MenuItem(menuItemDto))
        }
    }
    // endregion

    // region Delete
    @Query("DELETE FROM menu")
    abstract fun deleteAllMenuItems()
    // endregion

    // region CRUD
    @Insert
    abstract fun replace(menu: MenuItem)
    // endregion
}
