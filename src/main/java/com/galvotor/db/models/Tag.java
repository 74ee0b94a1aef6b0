package com.galvotor.db.models;

import com.galvotor.db.DbRowSet;

import java.util.ArrayList;
import java.util.List;

/**
 * An interest tag. Its name is its path from the top, joined with ">" ("Tech>Mobile"), and its
 * level is its depth (0 at the top). The other flags are the state of its row in a tag list.
 */
public class Tag {
    private final long mId;
    private final String mName;
    private final int mLevel;

    private boolean mChecked;
    private boolean mHasChildren;
    private boolean mVisible;
    private boolean mExpanded;
    private boolean mDisabled;

    public Tag(long id, String name, int level) {
        mId = id;
        mName = name;
        mLevel = level;
    }

    /**
     * One tag per row, from the columns id, name and level. With cleanup the row set is freed
     * afterwards; a row set that a loader still manages is left open.
     */
    public static List<Tag> createAllFromRowSet(DbRowSet rowSet, boolean cleanup) {
        List<Tag> tags = new ArrayList<>();
        rowSet.moveToFirst();
        while (!rowSet.isAfterLast()) {
            tags.add(new Tag(rowSet.getLong("id"), rowSet.getString("name"), rowSet.getInt("level")));
            rowSet.moveToNext();
        }
        if (cleanup) {
            rowSet.cleanup();
        }
        return tags;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getLevel() {
        return mLevel;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public boolean hasChildren() {
        return mHasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        mHasChildren = hasChildren;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
    }
}
