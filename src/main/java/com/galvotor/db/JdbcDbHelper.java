/*
 * Runs SQL for the DbHelper interface over a single JDBC Connection held for the helper's
 * lifetime. Write operations become PreparedStatements through JdbcDbOperation, reads go through
 * an SqlQuery built by QueryBuilder, and the multi-statement methods wrap their work in one
 * transaction.
 */
package com.galvotor.db;

import com.galvotor.db.querybuilders.QueryBuilder;
import com.galvotor.db.querybuilders.SqlQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public class JdbcDbHelper implements DbHelper {
  private Connection conn;
  private String dbId;

  public JdbcDbHelper(Connection c, String dbId) {
    conn = c;
    this.dbId = dbId;
  }

  @Override
  public String getDbId() {
    return dbId;
  }

  /**
   * Runs every statement in one transaction: either all of them commit, or on the first
   * SQLException all are rolled back and the exception is rethrown.
   */
  public void executeSqlStatements(List<String> statements) throws SQLException {
    PreparedStatement stmt = null;

    try {
      conn.setAutoCommit(false);
      for (String statement : statements) {
        stmt = conn.prepareStatement(statement);
        stmt.executeUpdate();
        stmt.close();
      }
      conn.commit();
    } catch (SQLException e) {
      if (conn != null) {
        System.err.print("Transaction is being rolled back");
        conn.rollback();
      }
      throw e;
    } finally {
      // Closing an already closed JDBC statement has no effect, so this close only matters when
      // executeUpdate threw before the loop could close stmt.
      if (stmt != null) stmt.close();
      // Restores auto-commit after both success and failure, so later single operations commit
      // immediately.
      if (conn != null) conn.setAutoCommit(true);
    }
  }

  @Override
  public ColumnValues newColumnValues() {
    return new JdbcColumnValues();
  }

  /**
   * Follows the same transaction and rollback rules as executeSqlStatements, with each DbOperation
   * turned into a statement by JdbcDbOperation.
   */
  @Override
  public void batchProcess(List<DbOperation> dbOperations, String... notificationUris) throws SQLException {
    PreparedStatement stmt = null;

    try {
      conn.setAutoCommit(false);
      for (DbOperation dbOp : dbOperations) {
        stmt = new JdbcDbOperation(dbOp).getPreparedStatement(conn);
        stmt.executeUpdate();
        stmt.close();
      }
      conn.commit();
    } catch (SQLException e) {
      if (conn != null) {
        System.err.print("Transaction is being rolled back");
        conn.rollback();
      }
      throw e;
    } finally {
      if (stmt != null) stmt.close();
      if (conn != null) conn.setAutoCommit(true);
    }
  }

  @Override
  public DbRowSet query(QueryBuilder query) throws SQLException {
    return query(query.getSqlQuery());
  }

  @Override
  public DbRowSet query(String tableName, String[] cols, Map<String, Object> conditions) throws SQLException {
    QueryBuilder qb = QueryBuilder.forTable(tableName, cols, conditions);
    return query(qb);
  }

  @Override
  public DbRowSet query(SqlQuery query) throws SQLException {
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try {
      stmt = conn.prepareStatement(query.toSql());

      // JDBC parameters are 1-based: selection args ["a", "b"] fill placeholders 1 and 2 in order,
      // each bound as a string.
      int i = 1;
      for (String selectionArg : query.getSelectionArgs()) {
        stmt.setObject(i++, selectionArg);
      }

      rs = stmt.executeQuery();
      // The row set is built before the finally block closes rs and stmt, so it can use only the
      // data it reads from rs in its constructor.
      return new JdbcDbRowSet(rs);
    } finally {
      if (rs != null) rs.close();
      if (stmt != null) stmt.close();
    }
  }

  /**
   * Runs one statement under the connection's current commit mode, with no commit or rollback of
   * its own.
   */
  @Override
  public void processOperation(DbOperation op, String... notificationUris) throws Exception {
    PreparedStatement stmt = null;
    try {
      stmt = new JdbcDbOperation(op).getPreparedStatement(conn);
      stmt.executeUpdate();
      stmt.close();
    } finally {
      if (stmt != null) stmt.close();
    }
  }

  @Override
  public long processInsertOperation(DbOperation op) throws Exception {
    PreparedStatement stmt = null;
    try {
      stmt = new JdbcDbOperation(op).getPreparedStatement(conn);

      int affectedRows = stmt.executeUpdate();

      // Zero affected rows counts as a failed insert, and the exception is thrown before any key
      // is read.
      if (affectedRows == 0) {
        throw new SQLException("Creating user failed, no rows affected.");
      }
      try (ResultSet generatedKeys = stmt.getGeneratedKeys()) {
        if (generatedKeys.next()) {
          // Returns the first column of the first generated-key row as the new row's id.
          return generatedKeys.getLong(1);
        }
        else {
          throw new SQLException("Creating user failed, no ID obtained.");
        }
      }
    } finally {
      if (stmt != null) stmt.close();
    }
  }

  @Override
  public void notifyChange(String... notificationUris) {
      //noop
  }

}
