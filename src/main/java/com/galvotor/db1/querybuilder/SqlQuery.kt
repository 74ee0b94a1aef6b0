/*
 * Assembles a SELECT statement from a table name, projection, joins, AND-ed conditions and an
 * optional ORDER BY, and pairs it with positional arguments as a SimpleSQLiteQuery. Callers
 * collect the parts through the Builder, then call build() and query().
 */
package com.galvotor.db1.querybuilder

import androidx.sqlite.db.SimpleSQLiteQuery

class SqlQuery(val tableName:String,
               val projection:String,
               val joins:String,
               val selection:String,
               val selectionArgs:Array<Any>,
               val order:String?) {
    class Builder(val tableName: String) {
        var projection:String? = null
        var selections = mutableListOf<String>()
        /**
         * Arguments are appended in where() call order, so they line up with the ? placeholders in
         * the order the conditions are joined.
         */
        var selectionArgs = mutableListOf<Any>()
        var order:String? = null
        var joins = mutableListOf<String>()

        fun projection(projection:String): Builder {
            this.projection = projection
            return this
        }
        fun where(selection:String, args:List<Any>? = null): Builder {
            selections.add(selection)
            if (args != null) {
                selectionArgs.addAll(args)
            }
            return this
        }
        fun order(order:String):Builder {
            // A later call replaces the earlier order rather than adding to it.
            this.order = order
            return this
        }
        fun build():SqlQuery = SqlQuery(tableName, projection ?: "*", joins.joinToString(" "), selections.joinToString(" AND "), selectionArgs.toTypedArray(), order)
    }

    fun query(): SimpleSQLiteQuery {
        val query = StringBuilder()
        query.append("SELECT $projection FROM $tableName $joins WHERE $selection")
        if (!order.isNullOrBlank()) {
            query.append(" ORDER BY $order")
        }
        return SimpleSQLiteQuery(query.toString(), selectionArgs)
    }

}
