package com.galvotor.db.models;

import com.galvotor.db.DbHelper;
import com.galvotor.db.dao.BaseDao;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Artwork of the conference (table creatives), e.g. a launch screen, with the URIs of its assets
 * (table creative_assets) once loadAssets has run.
 */
public class Creative {
    private long mId;
    public List<String> assets;

    /** The creative whose columns equal params' values; null when there is none. */
    public static Creative findByParams(DbHelper dbHelper, Map<String, Object> params) {
        return new BaseDao(dbHelper).findOne("creatives", new String[]{"id"}, params, row -> {
            Creative creative = new Creative();
            creative.mId = row.getLong("id");
            return creative;
        });
    }

    public void loadAssets(DbHelper dbHelper) {
        assets = new BaseDao(dbHelper).findAll("creative_assets", new String[]{"uri"},
                Collections.<String, Object>singletonMap("creative_id", mId), row -> row.getString("uri"));
    }
}
