package com.galvotor.db;

import com.galvotor.db.querybuilders.QueryBuilder;
import com.galvotor.db.querybuilders.SqlQuery;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * The legacy conference database: reads as row sets, writes as operations. notificationUris name
 * the tables whose observers are told of a write.
 */
public interface DbHelper {
    String getDbId();

    ColumnValues newColumnValues();

    /** All operations or none. */
    void batchProcess(List<DbOperation> dbOperations, String... notificationUris) throws Exception;

    DbRowSet query(QueryBuilder query) throws SQLException;

    /** Rows of tableName whose columns equal the conditions' values. */
    DbRowSet query(String tableName, String[] cols, Map<String, Object> conditions) throws SQLException;

    DbRowSet query(SqlQuery query) throws SQLException;

    void processOperation(DbOperation op, String... notificationUris) throws Exception;

    /** Returns the id of the inserted row. */
    long processInsertOperation(DbOperation op) throws Exception;

    void notifyChange(String... notificationUris);
}
