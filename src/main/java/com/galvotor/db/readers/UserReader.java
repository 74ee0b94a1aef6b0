package com.galvotor.db.readers;

import com.galvotor.api.dto.UserDTO;
import com.galvotor.db.ColumnValues;
import com.galvotor.db.DbHelper;
import com.galvotor.db.DbOperation;

import java.util.Collections;
import java.util.List;

/**
 * Turns a user from the backend into the write of its row in table users.
 */
public class UserReader {
    private final DbHelper mDbHelper;
    private final Long mCurrentUserId;

    public UserReader(DbHelper dbHelper, Long currentUserId) {
        mDbHelper = dbHelper;
        mCurrentUserId = currentUserId;
    }

    /** A user sent without an id is the current user (the reply to an update of one's own profile). */
    public List<DbOperation> parse(UserDTO user) {
        ColumnValues values = mDbHelper.newColumnValues();
        values.put("id", user.id != null ? user.id : mCurrentUserId);
        values.put("email", user.email);
        values.put("first_name", user.firstName);
        values.put("last_name", user.lastName);
        values.put("icon_uri", user.icon == null ? null : user.icon.uri);
        return Collections.singletonList(new DbOperation("users", values));
    }
}
