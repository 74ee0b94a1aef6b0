package com.galvotor.dbext.models.actions

/**
 * Action types as the screens show them.
 */
object Action {
    /** The glyph of an action type's icon, shown in the icon font (BaseActivity.getIconFont). */
    fun getIconString(actionType: String): String {
        return when (actionType) {
            "PAGE_VIEW" -> "\u2139"
            else -> "\u2022"
        }
    }
}
