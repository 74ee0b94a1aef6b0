package com.galvotor.db.models;

import com.galvotor.db.DbHelper;
import com.galvotor.db.dao.BaseDao;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Any listed thing of the conference (table items), named by its z_id and z_type_id (2 user,
 * 3 exhibitor, ...). custom_data is a JSON object of extra values.
 */
public class Item {
    private static final String[] COLUMNS = {"z_id", "z_type_id", "display_value", "icon_uri"};

    private Long mZId;
    private int mZTypeId;
    private String mDisplayValue;
    private String mIconUri;

    /** The item whose columns equal params' values; null when there is none. */
    public static Item findByParams(DbHelper dbHelper, Map<String, Object> params) {
        return new BaseDao(dbHelper).findOne("items", COLUMNS, params, row -> {
            Item item = new Item();
            item.mZId = row.getLong("z_id");
            item.mZTypeId = row.getInt("z_type_id");
            item.mDisplayValue = row.getString("display_value");
            item.mIconUri = row.getString("icon_uri");
            return item;
        });
    }

    /** The value under key in the custom data JSON object, as text; null when absent or not JSON. */
    public static String getValueForCustomData(String key, String customData) {
        try {
            JsonElement value = JsonParser.parseString(customData).getAsJsonObject().get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Long getZId() {
        return mZId;
    }

    public int getZTypeId() {
        return mZTypeId;
    }

    public String getDisplayValue() {
        return mDisplayValue;
    }

    public String getIconUri() {
        return mIconUri;
    }
}
