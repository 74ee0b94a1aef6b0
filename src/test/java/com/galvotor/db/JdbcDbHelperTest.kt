/*
 * Runs JdbcDbHelper against an in-memory SQLite database over JDBC, with no Android runtime. It
 * checks that batches commit or fail as a whole, that inserts return the generated id, and that
 * the three query forms agree. It also checks that QueryBuilder rejects identifiers that are not
 * plain SQL names and passes values only as bound arguments.
 */
package com.galvotor.db

import com.galvotor.db.models.Tag
import com.galvotor.db.querybuilders.QueryBuilder
import com.galvotor.db.querybuilders.SqlQuery
import java.sql.DriverManager
import java.sql.SQLException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class JdbcDbHelperTest {
    private val db = JdbcDbHelper(DriverManager.getConnection("jdbc:sqlite::memory:"), "test")

    private fun tag(id: Long?, name: String?) =
        DbOperation("tags", db.newColumnValues().apply { put("id", id); put("name", name); put("level", 0) })

    private fun names(rows: DbRowSet) = Tag.createAllFromRowSet(rows, true).map { it.name }

    @Test
    fun writesInTransactionsAndReadsInThreeForms() {
        db.executeSqlStatements(listOf("CREATE TABLE tags (id INTEGER PRIMARY KEY, name TEXT NOT NULL, level INTEGER)"))
        db.batchProcess(listOf(tag(1, "B"), tag(2, "A")))
        // Row 5 breaks the NOT NULL on name, so row 4 is rolled back too. Only ids 1 and 2 remain,
        // which makes the next generated id 3.
        assertThrows(SQLException::class.java) { db.batchProcess(listOf(tag(4, "D"), tag(5, null))) }
        assertEquals(3L, db.processInsertOperation(tag(null, "C")))

        // db_name is not a column of this table, and the filter map is expected to skip it.
        assertEquals(listOf("B"), names(db.query("tags", arrayOf("id", "name", "level"), mapOf("id" to 1, "db_name" to "x"))))
        assertEquals(listOf("C", "B", "A"), names(db.query(QueryBuilder.forTable("tags", null, mapOf("order" to "name DESC")))))
        assertEquals(listOf("C"), names(db.query(SqlQuery("SELECT * FROM tags WHERE id > ?", listOf("2")))))
    }

    @Test
    fun namesThatAreNotPlainSqlNamesAreRefused() {
        assertThrows(IllegalArgumentException::class.java) { QueryBuilder.forTable("tags", null, mapOf("order" to "name; DROP TABLE tags")) }
        assertThrows(IllegalArgumentException::class.java) { QueryBuilder.forTable("tags", null, mapOf("1=1 OR id" to 1)) }
        // A value, however it reads, is bound as a selection argument and never spliced into the
        // SQL text.
        val query = QueryBuilder.forTable("tags", null, mapOf("name" to "x' OR '1'='1")).sqlQuery
        assertEquals(listOf("x' OR '1'='1"), query.selectionArgs)
    }
}
