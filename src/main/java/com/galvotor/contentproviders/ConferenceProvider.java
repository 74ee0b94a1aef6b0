package com.galvotor.contentproviders;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.galvotor.config.Config;
import com.galvotor.db.prefs.ConferencePrefs;
import com.galvotor.db.querybuilders.QueryBuilder;
import com.galvotor.db.querybuilders.SqlQuery;
import com.galvotor.dbext.ConferenceSQLiteOpenHelper;
import com.galvotor.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConferenceProvider extends ContentProvider {
    private static final String TAG = "ConferenceProvider";

    public static final String AUTHORITY = "com.example.conference.contentproviders.ConferenceProvider";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    public static final String DB_ID_PARAM = "db_id";
    public static final String DB_NAME_PARAM = "db_name";
    public static final String SESSION_ID_PARAM = "session_id";

    public static final Uri TILES_URI;
    private static final String PATH_TILES = "tiles";

    private static final String PATH_BANNERS = "banners";
    public static final Uri BANNERS_URI;

    public static final String PATH_CREATIVES = "creatives";
    public static final Uri CREATIVES_URI;

    static {
        // These URIs carry no db_name, so isValidUri refuses them as they stand.
        TILES_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_TILES).build();
        BANNERS_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_BANNERS).build();
        CREATIVES_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_CREATIVES).build();
    }

    public static Uri tableUri(String dbId, String tableName) {
        Uri.Builder builder = BASE_CONTENT_URI.buildUpon();
        builder.appendPath(tableName);
        builder.appendQueryParameter(DB_ID_PARAM, dbId);
        return builder.build();
    }

    public static Uri tableUri(String tableName) {
        return tableUri("conference", tableName);
    }

    /**
     * Throws IndexOutOfBoundsException when the URI has no path segments.
     */
    public static String tableNameFromUri(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    /**
     * Every query parameter is copied, db_id, db_name and session_id included, and the map goes to
     * QueryBuilder as the query filters. For a repeated key, getQueryParameter keeps only the
     * first value.
     */
    public static Map<String, Object> queryParams(Uri uri) {
        Map<String, Object> map = new HashMap<>();

        for (String key : uri.getQueryParameterNames()) {
            map.put(key, uri.getQueryParameter(key));
        }

        return map;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        File filesDir = getContext().getFilesDir();
        // uri.getPath() starts with "/", which File(parent, child) resolves under filesDir, so
        // "/creatives/a.png" becomes <filesDir>/creatives/a.png.
        File file = new File(filesDir, uri.getPath());

        // The canonical check resolves ".." and symlinks, so a path such as "/../databases/x" is
        // refused with null.
        if (!isInsideDirectory(filesDir, file)) {
            Log.e(TAG, "Error finding: " + file.getAbsolutePath());
            return null;
        }

        try {
            // The file is always opened read-only, whatever mode the caller asks for.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (FileNotFoundException e) {
            try {
                // A missing file whose path contains "creatives" anywhere also clears the stored
                // portrait launch screen URL. Any failure while clearing is logged, and null is
                // returned either way.
                if (uri.getPath().contains(PATH_CREATIVES)) {
                    Config config = new Config(getContext());
                    ConferencePrefs.setPortraitLaunchScreenUrl(config.getPrefsManager(), null);
                }
            } catch (Exception e2) {
                Log.e(TAG, "Error resetting launch screens");
            }
            Log.e(TAG, "Error finding: " + file.getAbsolutePath() + "\n" + e.toString());
        }

        return null;
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String basePath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The separator suffix stops a sibling such as /data/files2 from matching /data/files.
            // An IOException counts as outside.
            return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * An absent or empty db_id is treated as "conference". Any other db_id gives null. db_name may
     * be null here and is passed on unchanged.
     */
    public SQLiteOpenHelper getDb(Uri uri) {
        String dbId = uri.getQueryParameter(DB_ID_PARAM);
        if (!TextUtils.isEmpty(dbId) && !dbId.equals("conference")) {
            return null;
        }
        String dbName = uri.getQueryParameter(DB_NAME_PARAM);
        return ConferenceSQLiteOpenHelper.getInstance(getContext(), dbName);
    }

    /**
     * query, insert, delete and update call isValidUri first, and it refuses the db_id values for
     * which getDb gives null.
     */
    public SQLiteDatabase getWritableDatabase(Uri uri) {
        return getDb(uri).getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase(Uri uri) {
        return getDb(uri).getReadableDatabase();
    }

    public boolean isValidUri(Uri uri) {
        String dbId = uri.getQueryParameter(DB_ID_PARAM);
        // A db_id other than "conference" has no database (getDb gives null) and is refused. Otherwise
        // db_name must be non-empty, and session_id must equal the cached session id, with null and
        // missing both taken as "". With no account, only an absent or empty session_id passes.
        if (!TextUtils.isEmpty(dbId) && !dbId.equals("conference")) {
            return false;
        }

        if (TextUtils.isEmpty(uri.getQueryParameter(DB_NAME_PARAM))) {
            return false;
        }

        String contentProviderSessionId = uri.getQueryParameter(SESSION_ID_PARAM);
        if (contentProviderSessionId == null) {
            contentProviderSessionId = "";
        }

        String sessionId;
        Config config = new Config(getContext());
        if (config.getAccount() != null) {
            sessionId = config.getCachedSessionId();
        } else {
            sessionId = "";
        }

        if (sessionId == null) {
            sessionId = "";
        }

        return contentProviderSessionId.equals(sessionId);
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        // A null or empty list returns null instead of an empty array.
        if (operations == null || operations.isEmpty()) {
            return null;
        }
        final SQLiteDatabase db = getWritableDatabase(operations.get(0).getUri());
        db.beginTransaction();
        try {
            final int size = operations.size();
            final ContentProviderResult[] results = new ContentProviderResult[size];
            for (int i = 0; i < size; i++) {
                // Each operation calls back into insert, update or delete on this provider. The
                // shared results array lets a later operation back-reference an id produced by an
                // earlier one.
                results[i] = operations.get(i).apply(this, results, i);
            }
            db.setTransactionSuccessful();
            return results;
        } finally {
            // If any operation throws, setTransactionSuccessful is skipped, so endTransaction
            // rolls the whole batch back.
            db.endTransaction();
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selectionClause, String[] selectionArgs, String sortOrder) {
        if (!isValidUri(uri)) {
            return null;
        }

        SQLiteDatabase db = getReadableDatabase(uri);

        // The SQL comes entirely from the table name, the projection and the URI's query
        // parameters.
        SqlQuery sqlQuery = QueryBuilder.forTable(tableNameFromUri(uri), projection, queryParams(uri)).getSqlQuery();
        Log.d(TAG, "Query = " + sqlQuery.toSql());
        Cursor cursor = db.rawQuery(sqlQuery.toSql(), sqlQuery.getSelectionArgsArray());
        if (cursor != null) {
            Log.v(TAG, "Result count = " + cursor.getCount());
            // Observers registered on this URI are told to requery when notifyChange is called for
            // it.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!isValidUri(uri)) {
            return null;
        }

        SQLiteDatabase db = getWritableDatabase(uri);
        // A row that conflicts on a unique key is replaced, and a failure throws SQLException
        // instead of returning -1. With id 42, .../tiles?db_name=x becomes .../tiles/42?db_name=x,
        // and its table name still resolves to "tiles".
        long id = db.replaceOrThrow(tableNameFromUri(uri), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (!isValidUri(uri)) {
            // -1 marks a refused URI, which keeps it apart from 0 rows affected.
            return -1;
        }

        SQLiteDatabase db = getWritableDatabase(uri);
        // A null selection deletes every row in the table.
        return db.delete(tableNameFromUri(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!isValidUri(uri)) {
            return -1;
        }

        SQLiteDatabase db = getWritableDatabase(uri);
        return db.update(tableNameFromUri(uri), values, selection, selectionArgs);
    }

    @Override
    public boolean onCreate() {
        // Nothing is opened here. Databases are opened on the first call that reaches getDb.
        return true;
    }
}
