/*
 * Builds a prepared JDBC statement from a DbOperation: the column and table names pass
 * QueryBuilder.checkIdentifier before being joined into the SQL, then the values are bound in
 * column order.
 */
package com.galvotor.db;

import com.galvotor.db.querybuilders.QueryBuilder;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A {@link DbOperation} as a JDBC statement: INSERT OR REPLACE (or DELETE for a delete), values bound
 * as parameters.
 */
public class JdbcDbOperation {
    private final DbOperation mOperation;

    public JdbcDbOperation(DbOperation operation) {
        mOperation = operation;
    }

    /** Prepared to return the generated key. */
    public PreparedStatement getPreparedStatement(Connection conn) throws SQLException {
        // Only JdbcColumnValues works here; any other ColumnValues fails the cast.
        Map<String, Object> values = ((JdbcColumnValues) mOperation.getValues()).getValues();
        List<String> columns = new ArrayList<>(values.keySet());
        for (String column : columns) {
            QueryBuilder.checkIdentifier(column);
        }
        String table = QueryBuilder.checkIdentifier(mOperation.getTable());
        // Columns name and level give DELETE FROM t WHERE name = ? AND level = ? or INSERT OR
        // REPLACE INTO t (name, level) VALUES (?, ?).
        String sql = mOperation.isDelete()
                ? "DELETE FROM " + table + " WHERE " + String.join(" = ? AND ", columns) + " = ?"
                : "INSERT OR REPLACE INTO " + table + " (" + String.join(", ", columns) + ") VALUES ("
                + String.join(", ", Collections.nCopies(columns.size(), "?")) + ")";
        PreparedStatement stmt = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
        int i = 1;
        // Binding starts at parameter 1 and follows the same insertion order as columns, so each
        // value meets its own placeholder.
        for (Object value : values.values()) {
            stmt.setObject(i++, value);
        }
        return stmt;
    }
}
