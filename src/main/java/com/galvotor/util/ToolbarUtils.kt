/*
 * tintMenuIcon wraps the item's icon, mutates the wrapper, tints it with color in SRC_IN mode and
 * sets it back on the item. tintSearchIcon does the same for the search item.
 */
package com.galvotor.util

import android.graphics.PorterDuff
import android.view.MenuItem
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints toolbar action icons with the toolbar's text colour.
 */
object ToolbarUtils {
    @JvmStatic
    fun tintMenuIcon(item: MenuItem, color: Int) {
        // An item without an icon is left unchanged.
        val icon = item.icon ?: return
        // mutate() keeps the tint from reaching other drawables loaded from the same resource.
        val wrapped = DrawableCompat.wrap(icon).mutate()
        DrawableCompat.setTint(wrapped, color)
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN)
        item.icon = wrapped
    }

    @JvmStatic
    fun tintSearchIcon(item: MenuItem, color: Int) {
        tintMenuIcon(item, color)
    }
}
