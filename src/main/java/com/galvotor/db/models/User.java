package com.galvotor.db.models;

import com.galvotor.api.dto.UserDTO;
import com.galvotor.db.DbHelper;
import com.galvotor.db.DbRowSet;
import com.galvotor.db.dao.UserDao;
import com.galvotor.db.querybuilders.SqlQuery;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A user as the legacy conference database holds it (table users).
 */
public class User {
    /** The current user's tags, cached by the screens that show them; null when not loaded. */
    public static List<Tag> currentUserTags;

    private final String mIconUri;

    private User(String iconUri) {
        mIconUri = iconUri;
    }

    /** Null when no such user is stored. */
    public static User findById(DbHelper dbHelper, Long id) throws SQLException {
        DbRowSet rows = dbHelper.query("users", new String[]{"icon_uri"},
                Collections.<String, Object>singletonMap("id", id));
        try {
            return rows.moveToFirst() ? new User(rows.getString("icon_uri")) : null;
        } finally {
            rows.cleanup();
        }
    }

    /** Stores the user, replacing the stored copy. */
    public static void createOrUpdate(DbHelper dbHelper, UserDTO user, Long currentUserId) {
        new UserDao(dbHelper).createOrUpdate(user, currentUserId);
    }

    /** The tags the user chose for a purpose ("describes" or "desires"), in name order. */
    public static List<Tag> tagsWithPurpose(DbHelper dbHelper, Long userId, String purpose) throws SQLException {
        SqlQuery query = new SqlQuery("SELECT tags.id, tags.name, tags.level FROM tags"
                + " JOIN user_tags ON user_tags.tag_id = tags.id"
                + " WHERE user_tags.user_id = ? AND user_tags.purpose = ? ORDER BY tags.name",
                Arrays.asList(String.valueOf(userId), purpose));
        return Tag.createAllFromRowSet(dbHelper.query(query), true);
    }

    public String getIconUri() {
        return mIconUri;
    }
}
