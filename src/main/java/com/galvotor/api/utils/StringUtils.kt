/*
 * Java-callable helpers: a null-or-empty check and joining a list with a separator.
 */
package com.galvotor.api.utils

object StringUtils {
    /** True for null and "". */
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun join(values: List<String>, separator: String): String = values.joinToString(separator)
}
