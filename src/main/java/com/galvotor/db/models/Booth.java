/*
 * Counts the stored booths with one unfiltered COUNT(*) query.
 */
package com.galvotor.db.models;

import com.galvotor.db.DbHelper;
import com.galvotor.db.dao.BaseDao;

import java.util.Collections;

/**
 * An exhibitor's booth on the floor (table booths).
 */
public class Booth {
    public static long count(DbHelper dbHelper) {
        // The alias names the single result column, which the row mapper reads back as count.
        return new BaseDao(dbHelper).findOne("booths", new String[]{"COUNT(*) AS count"},
                Collections.<String, Object>emptyMap(), row -> row.getLong("count"));
    }
}
