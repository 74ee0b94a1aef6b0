package com.galvotor.db.models;

import com.galvotor.db.ColumnValues;
import com.galvotor.db.DbHelper;
import com.galvotor.db.DbOperation;
import com.galvotor.db.dao.BaseDao;

import java.util.Collections;

/**
 * A meeting of the account's schedule: a row of table events whose id is the server's meeting id
 * negated (as EventLoader reads it). A meeting cancelled on the server stays stored, marked
 * cancelled.
 */
public class Meeting {
    private static final String[] COLUMNS = {"id", "title", "start", "finish", "location_id", "location"};

    public static boolean exists(DbHelper dbHelper, Long id) {
        return new BaseDao(dbHelper).findOne("events", new String[]{"id"},
                Collections.<String, Object>singletonMap("id", id), row -> true) != null;
    }

    /** Marks the stored meeting cancelled; a meeting not stored here is left alone. */
    public static void cancel(DbHelper dbHelper, Long id) throws Exception {
        ColumnValues values = new BaseDao(dbHelper).findOne("events", COLUMNS,
                Collections.<String, Object>singletonMap("id", id), row -> {
                    ColumnValues v = dbHelper.newColumnValues();
                    v.put("id", id);
                    for (String column : new String[]{"title", "start", "finish", "location"}) {
                        v.put(column, row.getString(column));
                    }
                    v.put("location_id", row.getLong("location_id"));
                    v.put("cancelled", 1);
                    return v;
                });
        if (values != null) {
            dbHelper.processOperation(new DbOperation("events", values), "events");
        }
    }
}
