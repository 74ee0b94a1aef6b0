package com.galvotor.db.models;

import com.galvotor.db.DbHelper;
import com.galvotor.db.DbRowSet;
import com.galvotor.db.querybuilders.SqlQuery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags the conference's account offers (table account_tags), each for a purpose: users are
 * filtered by "user_filter" tags, and recommendations are made from "recommendation" tags. Primary
 * recommendation tags are the top-level ones, secondary ones lie below them.
 */
public class AccountTag {
    private static final String USER_FILTER = "user_filter";
    private static final String RECOMMENDATION = "recommendation";

    public static boolean userFiltersExist(DbHelper dbHelper) throws SQLException {
        return exist(dbHelper, USER_FILTER);
    }

    public static boolean recommendationTagsExist(DbHelper dbHelper) throws SQLException {
        return exist(dbHelper, RECOMMENDATION);
    }

    public static List<Tag> primaryRecommendationTags(DbHelper dbHelper) throws SQLException {
        List<Tag> primary = new ArrayList<>();
        for (Tag tag : recommendationTags(dbHelper)) {
            if (tag.getLevel() == 0) {
                primary.add(tag);
            }
        }
        return primary;
    }

    /**
     * The recommendation tags as trees, each tag followed by its descendants. When the flow has a
     * primary step, only the trees of the top-level tags among userTags are kept.
     */
    public static List<Tag> secondaryRecommendationTags(DbHelper dbHelper, boolean primaryStepInFlow,
                                                        List<Tag> userTags) throws SQLException {
        List<Tag> tags = recommendationTags(dbHelper);
        if (primaryStepInFlow) {
            Set<String> roots = new HashSet<>();
            for (Tag tag : userTags) {
                if (tag.getLevel() == 0) {
                    roots.add(tag.getName());
                }
            }
            List<Tag> kept = new ArrayList<>();
            for (Tag tag : tags) {
                if (roots.contains(tag.getName().split(">", 2)[0])) {
                    kept.add(tag);
                }
            }
            tags = kept;
        }
        return TagTree.Companion.build(tags, null, null).tagList();
    }

    private static List<Tag> recommendationTags(DbHelper dbHelper) throws SQLException {
        SqlQuery query = new SqlQuery("SELECT tags.id, tags.name, tags.level FROM tags"
                + " JOIN account_tags ON account_tags.tag_id = tags.id"
                + " WHERE account_tags.purpose = ? ORDER BY tags.name",
                Collections.singletonList(RECOMMENDATION));
        return Tag.createAllFromRowSet(dbHelper.query(query), true);
    }

    private static boolean exist(DbHelper dbHelper, String purpose) throws SQLException {
        DbRowSet rows = dbHelper.query("account_tags", new String[]{"id"},
                Collections.<String, Object>singletonMap("purpose", purpose));
        try {
            return rows.moveToFirst();
        } finally {
            rows.cleanup();
        }
    }
}
