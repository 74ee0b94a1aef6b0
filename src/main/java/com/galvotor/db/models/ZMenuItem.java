package com.galvotor.db.models;

import com.galvotor.api.dto.ConferenceDto;
import com.galvotor.db.AppConfig;
import com.galvotor.db.DbHelper;
import com.galvotor.db.DbRowSet;
import com.galvotor.db.querybuilders.SqlQuery;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * A node of a conference menu (table menu_items, filled by SyncMenuItemsStep). The path places it
 * in its menu: "2" is a top-level item, "2.1" its first child. An item needs a signed-in user when
 * its parameters say "authentication_required": true.
 */
public class ZMenuItem {
    /** The menu of the app's (parent) conference, which lists the conferences. */
    public static final long APP_MENU_ID = 1;
    /** A conference's own menu. */
    public static final long CONFERENCE_MENU_ID = 2;

    private static final String COLUMNS = "path, menu_id, i18n_label, i18n_key, action_type, parameters_json, icon";

    public Long id;
    public long menuId;
    public String path;
    public String label;
    public String i18nKey;
    public String actionType;
    public String parametersJson;
    /** A character code of the icon font. */
    public long icon;
    public boolean authenticationRequired;

    public String getLabel() {
        return label;
    }

    public String getActionType() {
        return actionType;
    }

    public boolean authenticationRequired() {
        return authenticationRequired;
    }

    /**
     * The app's menu for the parent conference; a conference's own menu when its database holds
     * one, else the app's.
     */
    public static long figureMenuId(AppConfig appConfig, ConferenceDto conference) {
        if (conference == null || conference.isParent()) {
            return APP_MENU_ID;
        }
        return query(appConfig.getDbHelper(), "menu_id = ?", String.valueOf(CONFERENCE_MENU_ID)).isEmpty()
                ? APP_MENU_ID : CONFERENCE_MENU_ID;
    }

    /** The top-level items of the menu, in path order; empty when they cannot be read. */
    public static List<ZMenuItem> getMenuItemsForTabs(DbHelper dbHelper, long menuId) {
        return query(dbHelper, "menu_id = ? AND path NOT LIKE '%.%'", String.valueOf(menuId));
    }

    /** The items right below this one, or every item below it when recursive. */
    public List<ZMenuItem> children(AppConfig appConfig, boolean recursive) {
        List<ZMenuItem> children = new ArrayList<>();
        for (ZMenuItem item : query(appConfig.getDbHelper(), "menu_id = ? AND path LIKE ?",
                String.valueOf(menuId), path + ".%")) {
            if (recursive || item.path.indexOf('.', path.length() + 1) < 0) {
                children.add(item);
            }
        }
        return children;
    }

    private static List<ZMenuItem> query(DbHelper dbHelper, String where, String... args) {
        List<ZMenuItem> items = new ArrayList<>();
        DbRowSet rows = null;
        try {
            // Numeric order of each path segment would need parsing; top-level paths and siblings
            // of one level compare by length first, then text.
            rows = dbHelper.query(new SqlQuery("SELECT " + COLUMNS + " FROM menu_items WHERE " + where
                    + " ORDER BY length(path), path", Arrays.asList(args)));
            for (boolean more = rows.moveToFirst(); more; more = rows.moveToNext()) {
                items.add(fromRow(rows));
            }
        } catch (SQLException e) {
            Timber.e(e, "Menu items not read");
        } finally {
            if (rows != null) {
                rows.cleanup();
            }
        }
        return items;
    }

    private static ZMenuItem fromRow(DbRowSet row) {
        ZMenuItem item = new ZMenuItem();
        item.path = row.getString("path");
        item.menuId = row.getLong("menu_id");
        item.label = row.getString("i18n_label");
        item.i18nKey = row.getString("i18n_key");
        item.actionType = row.getString("action_type");
        item.parametersJson = row.getString("parameters_json");
        item.icon = row.getLong("icon");
        if (item.parametersJson != null) {
            JsonElement parameters = JsonParser.parseString(item.parametersJson);
            if (parameters.isJsonObject()) {
                JsonElement required = ((JsonObject) parameters).get("authentication_required");
                item.authenticationRequired = required != null && required.getAsBoolean();
            }
        }
        return item;
    }
}
