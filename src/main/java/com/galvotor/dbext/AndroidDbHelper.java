/*
 * Carries DbOperations to the conference tables through the content resolver and wraps the
 * resulting cursors as AndroidDbRowSet. Writes go through batchProcess, except single inserts that
 * need the new row id. Table and condition reads are answered by the provider. SqlQuery reads open
 * the config's database file through ConferenceSQLiteOpenHelper, so they need a database name.
 */
package com.galvotor.dbext;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.galvotor.config.Config;
import com.galvotor.contentproviders.ConferenceProvider;
import com.galvotor.db.ColumnValues;
import com.galvotor.db.DbHelper;
import com.galvotor.db.DbOperation;
import com.galvotor.db.DbRowSet;
import com.galvotor.db.querybuilders.QueryBuilder;
import com.galvotor.db.querybuilders.SqlQuery;
import com.galvotor.util.UriUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The config's conference database, through {@link ConferenceProvider}: table reads and writes
 * go to URIs built by {@link Config#buildUri}, and writes notify the tables' URIs. SQL of its own
 * (joins) is read from the database file directly, which the provider can't express.
 */
public class AndroidDbHelper implements DbHelper {
    /**
     * Names the database in the provider's table URIs, both for writes and for change
     * notifications.
     */
    private static final String DB_ID = "conference";

    private final Config mConfig;

    public AndroidDbHelper(Config config) {
        mConfig = config;
    }

    /**
     * Wraps the provider's table URI with Config.buildUri, so reads and writes use the config's
     * form of that URI.
     */
    private Uri tableUri(String table) {
        return mConfig.buildUri(ConferenceProvider.tableUri(DB_ID, table));
    }

    @Override
    public String getDbId() {
        return DB_ID;
    }

    @Override
    public ColumnValues newColumnValues() {
        return new AndroidColumnValues();
    }

    /**
     * Values must come from newColumnValues, because the cast to AndroidColumnValues throws
     * ClassCastException for any other ColumnValues.
     */
    @Override
    public void batchProcess(List<DbOperation> dbOperations, String... notificationUris) throws Exception {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (DbOperation op : dbOperations) {
            ContentValues values = ((AndroidColumnValues) op.getValues()).getContentValues();
            // A delete treats its values as an equality match on every column. For example,
            // {user_id=5, tag_id=7} becomes "user_id = ? AND tag_id = ?" with args "5" and "7".
            // Columns and args are built from the same list, so their order always agrees.
            if (op.isDelete()) {
                List<String> columns = new ArrayList<>(values.keySet());
                String[] args = new String[columns.size()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = values.getAsString(columns.get(i));
                }
                operations.add(ContentProviderOperation.newDelete(tableUri(op.getTable()))
                        .withSelection(TextUtils.join(" = ? AND ", columns) + " = ?", args).build());
            } else {
                operations.add(ContentProviderOperation.newInsert(tableUri(op.getTable())).withValues(values).build());
            }
        }
        // applyBatch throws before notifyChange runs, so listeners are told of a change only after
        // the whole batch was applied.
        mConfig.getContentResolver().applyBatch(ConferenceProvider.AUTHORITY, operations);
        notifyChange(notificationUris);
    }

    @Override
    public DbRowSet query(QueryBuilder query) throws SQLException {
        return query(query.getSqlQuery());
    }

    /**
     * Each condition becomes a query parameter on the table URI, and the provider turns it into a
     * selection. A null cursor means the provider refused the query and is reported as an
     * SQLException.
     */
    @Override
    public DbRowSet query(String tableName, String[] cols, Map<String, Object> conditions) throws SQLException {
        Uri uri = tableUri(tableName);
        for (Map.Entry<String, Object> condition : conditions.entrySet()) {
            uri = UriUtils.appendParameter(uri, condition.getKey(), condition.getValue());
        }
        Cursor cursor = mConfig.getContentResolver().query(uri, cols, null, null, null);
        if (cursor == null) {
            throw new SQLException("Refused: " + uri);
        }
        return new AndroidDbRowSet(cursor);
    }

    /**
     * Runs the built SQL with its selection args directly on a readable handle to the config's
     * database file. The returned row set holds the cursor until cleanup is called.
     */
    @Override
    public DbRowSet query(SqlQuery query) throws SQLException {
        if (mConfig.getDbName() == null) {
            throw new SQLException("No conference database");
        }
        return new AndroidDbRowSet(ConferenceSQLiteOpenHelper.getInstance(mConfig.getContext(), mConfig.getDbName())
                .getReadableDatabase().rawQuery(query.toSql(), query.getSelectionArgsArray()));
    }

    /**
     * Goes through batchProcess, so a single operation notifies its tables the same way a batch
     * does.
     */
    @Override
    public void processOperation(DbOperation op, String... notificationUris) throws Exception {
        batchProcess(Collections.singletonList(op), notificationUris);
    }

    /**
     * The row id is parsed from the last path segment of the URI the provider returns, so a URI
     * ending in /42 gives 42. A null URI means the insert was refused.
     */
    @Override
    public long processInsertOperation(DbOperation op) throws Exception {
        Uri row = mConfig.getContentResolver().insert(tableUri(op.getTable()),
                ((AndroidColumnValues) op.getValues()).getContentValues());
        if (row == null) {
            throw new SQLException("Refused: " + op.getTable());
        }
        return ContentUris.parseId(row);
    }

    /**
     * Each argument is a table name, and each one sends a separate notification on that table's
     * provider URI.
     */
    @Override
    public void notifyChange(String... notificationUris) {
        for (String table : notificationUris) {
            mConfig.getContentResolver().notifyChange(ConferenceProvider.tableUri(DB_ID, table), null);
        }
    }
}
