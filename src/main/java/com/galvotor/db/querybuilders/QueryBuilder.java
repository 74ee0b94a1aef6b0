package com.galvotor.db.querybuilders;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A SELECT on one table from the conditions a content URI carries: each becomes "column = ?",
 * joined with AND, except "order", which becomes the ORDER BY, and the URI's own db_id, db_name and
 * session_id, which are left out. Names are checked, since they can't be parameters.
 */
public class QueryBuilder {
    public static final String ORDER_PARAM = "order";

    private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)?");
    private static final Pattern ORDER = Pattern.compile(
            "(?i)" + IDENTIFIER + "( (ASC|DESC))?(, *" + IDENTIFIER + "( (ASC|DESC))?)*");

    private final SqlQuery mSqlQuery;

    private QueryBuilder(SqlQuery sqlQuery) {
        mSqlQuery = sqlQuery;
    }

    /** A null or empty columns array selects every column. */
    public static QueryBuilder forTable(String table, String[] columns, Map<String, Object> conditions) {
        StringBuilder sql = new StringBuilder("SELECT ");
        sql.append(columns == null || columns.length == 0 ? "*" : String.join(", ", columns));
        sql.append(" FROM ").append(checkIdentifier(table));

        List<String> args = new ArrayList<>();
        String order = null;
        String glue = " WHERE ";
        if (conditions != null) {
            for (Map.Entry<String, Object> condition : conditions.entrySet()) {
                String key = condition.getKey();
                if (key.equals("db_id") || key.equals("db_name") || key.equals("session_id")) {
                    continue;
                }
                if (key.equals(ORDER_PARAM)) {
                    order = String.valueOf(condition.getValue());
                    continue;
                }
                sql.append(glue).append(checkIdentifier(key)).append(" = ?");
                args.add(String.valueOf(condition.getValue()));
                glue = " AND ";
            }
        }
        if (order != null) {
            if (!ORDER.matcher(order).matches()) {
                throw new IllegalArgumentException("Invalid order: " + order);
            }
            sql.append(" ORDER BY ").append(order);
        }
        return new QueryBuilder(new SqlQuery(sql.toString(), args));
    }

    public SqlQuery getSqlQuery() {
        return mSqlQuery;
    }

    /** Returns name when it is a plain (optionally table-qualified) SQL name; throws otherwise. */
    public static String checkIdentifier(String name) {
        if (name == null || !IDENTIFIER.matcher(name).matches()) {
            throw new IllegalArgumentException("Invalid name: " + name);
        }
        return name;
    }
}
