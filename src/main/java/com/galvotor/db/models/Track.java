package com.galvotor.db.models;

import com.galvotor.db.DbHelper;
import com.galvotor.db.DbRowSet;
import com.galvotor.db.dao.BaseDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A track of the conference's sessions (table tracks). Id -1 stands for all tracks.
 */
public class Track {
    /** The orders tracks can be listed in. */
    public static final List<String> SORT_OPTIONS = Arrays.asList("name");
    public static final String[] PROJECTION = {"id", "name"};

    private final long mId;
    private final String mName;

    private Track(long id, String name) {
        mId = id;
        mName = name;
    }

    public static Track getAllTracksItem(String label) {
        return new Track(-1, label);
    }

    /** One track per row, from the columns id and name; with cleanup the row set is freed after. */
    public static List<Track> createAllFromRowSet(DbRowSet rowSet, boolean cleanup) {
        List<Track> tracks = new ArrayList<>();
        rowSet.moveToFirst();
        while (!rowSet.isAfterLast()) {
            tracks.add(new Track(rowSet.getLong("id"), rowSet.getString("name")));
            rowSet.moveToNext();
        }
        if (cleanup) {
            rowSet.cleanup();
        }
        return tracks;
    }

    public static long count(DbHelper dbHelper) {
        return new BaseDao(dbHelper).findOne("tracks", new String[]{"COUNT(*) AS count"},
                Collections.<String, Object>emptyMap(), row -> row.getLong("count"));
    }

    public long getId() {
        return mId;
    }

    /** The name, as the track spinner shows it. */
    @Override
    public String toString() {
        return mName;
    }
}
