package com.galvotor.db.readers;

import com.galvotor.api.dto.UserDTO;
import com.galvotor.db.ColumnValues;
import com.galvotor.db.DbHelper;
import com.galvotor.db.DbOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns a user from the backend into the write of its row in table users and, when it carries
 * them, of the recommendation tags it chose (table user_tags).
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
        List<DbOperation> operations = new ArrayList<>();
        operations.add(new DbOperation("users", values));
        if (user.recommendationTags != null) {
            // The tags the server holds replace the stored ones, whatever their level.
            Long userId = user.id != null ? user.id : mCurrentUserId;
            ColumnValues where = mDbHelper.newColumnValues();
            where.put("user_id", userId);
            operations.add(DbOperation.delete("user_tags", where));
            for (Map.Entry<String, Map<String, List<Long>>> purpose : user.recommendationTags.entrySet()) {
                for (List<Long> tagIds : purpose.getValue().values()) {
                    for (Long tagId : tagIds) {
                        ColumnValues row = mDbHelper.newColumnValues();
                        row.put("user_id", userId);
                        row.put("tag_id", tagId);
                        row.put("purpose", purpose.getKey());
                        operations.add(new DbOperation("user_tags", row));
                    }
                }
            }
        }
        return operations;
    }
}
