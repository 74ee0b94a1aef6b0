/*
 * Builds the SQLite query behind conference lists. It always drops parent and closed rows, adds a
 * finish-date filter for past or upcoming, and adds an optional case-insensitive name or subdomain
 * search, handing each piece to SqlQuery.Builder.
 */
package com.galvotor.db1.querybuilder

import androidx.sqlite.db.SupportSQLiteQuery

class ConferenceQueryBuilder(
        var projection:String = "id, name, start, finish, subdomain, host, timezone, icon_uri, json",
        var terms:String? = null,
        var order:String? = null,
        var past:Boolean = false,
        var upcoming:Boolean = false) {
    fun query(): SupportSQLiteQuery {
        val builder = SqlQuery.Builder("conferences").projection(projection)

        builder.where("is_parent = 0")
        builder.where("current_state != ?", listOf<Any>("closed"))

        if (!order.isNullOrBlank()) {
            builder.order(order!!)
        }
        if (past) {
            // Past and upcoming split at seven days before today, so a conference that finished
            // three days ago still counts as upcoming.
            builder.where("(conferences.finish IS NOT NULL AND conferences.finish < date('now', '-7 days'))")
            if (order.isNullOrBlank()) {
                builder.order("date(conferences.finish) DESC")
            }
        }

        if (upcoming) {
            builder.where("(conferences.finish IS NULL OR conferences.finish >= date('now', '-7 days'))")
            if (order.isNullOrBlank()) {
                // NULL finish dates sort last because the IS NULL key is 0 for dated rows.
                builder.order("conferences.finish IS NULL, date(conferences.finish) ASC")
            }
        }

        if (!terms.isNullOrBlank()) {
            val terms = "%$terms%"
            builder.where("(LOWER(conferences.name) LIKE LOWER(?) OR LOWER(conferences.subdomain) LIKE LOWER(?))", listOf<Any>(terms, terms))
        }
        return builder.build().query()
    }
}
