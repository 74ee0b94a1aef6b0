/*
 * Finds a video link for one target, identified by zId and zTypeId, and delivers it as a string.
 * loadInBackground reads one text column from the content provider and asks
 * Item.getValueForCustomData for the value stored under key. When source is "recommendation.data"
 * it reads the reason column of the recommendations table, and otherwise the custom_data column of
 * the items table. A value that passes the URL check is normalised, passed through
 * NetworkUtils.getRedirectUrl and cached in videoLink; otherwise an empty string is cached. Once
 * videoLink is non-null, this loader does no further lookups.
 */
package com.galvotor.loaders;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.loader.content.AsyncTaskLoader;

import com.galvotor.config.Config;
import com.galvotor.contentproviders.ConferenceProvider;
import com.galvotor.db.models.Item;
import com.galvotor.util.InterestingConfigChanges;
import com.galvotor.util.NetworkUtils;
import com.galvotor.util.UriUtils;

public class CustomDataVideoLoader extends AsyncTaskLoader<String> {
    private Config config;
    private long zId;
    private int zTypeId;
    private String key;
    private String source;

    private String videoLink;

    final InterestingConfigChanges lastConfig = new InterestingConfigChanges();

    public CustomDataVideoLoader(Config config, long zId, int zTypeId, String source, String key) {
        super(config.getContext());

        this.config = config;
        this.zId = zId;
        this.zTypeId = zTypeId;
        this.key = key;
        this.source = source;
    }

    @Override
    public String loadInBackground() {
        Cursor customDataCur;
        String customData = null;
        boolean validLink = false;

        if (videoLink == null) {
            // Only the exact value "recommendation.data" selects the recommendations table, and
            // there the id filters are named target_id and target_type_id instead of z_id and
            // z_type_id.
            if (source.equals("recommendation.data")) {
                Uri uri = UriUtils.appendParameter(
                        config.buildUri(ConferenceProvider.tableUri("recommendations")),
                        "target_id",
                        zId);

                uri = UriUtils.appendParameter(
                        uri,
                        "target_type_id",
                        zTypeId);

                String[] projection = {"reason"};

                customDataCur = config.getContentResolver().query(uri,projection,null,null,null);
            }
            else {
                Uri uri = UriUtils.appendParameter(
                        config.buildUri(ConferenceProvider.tableUri("items")),
                        "z_id",
                        zId);

                uri = UriUtils.appendParameter(uri, "z_type_id", zTypeId);

                String[] projection = {"custom_data"};

                customDataCur = config.getContentResolver().query(uri,projection,null,null,null);
            }
            // Every row is read, but each one overwrites customData, so the last row wins: with
            // three matching rows only the third row's value is used. With no rows the loop never
            // runs and customData stays null, which leads to the empty link.
            customDataCur.moveToFirst();
            while (!customDataCur.isAfterLast()) {
                customData = customDataCur.getString(0);
                customDataCur.moveToNext();
            }
            customDataCur.close();

            // Both the stored text and the key must be non-empty; otherwise validLink stays false
            // and the loader caches "" without extracting anything.
            if (!TextUtils.isEmpty(customData) && !TextUtils.isEmpty(key)) {
                String val = Item.getValueForCustomData(key, customData);

                if (!TextUtils.isEmpty(val) && URLUtil.isValidUrl(val)) {
                    validLink = true;

                    if (val.startsWith("//")) {
                        val = "http:" + val;
                    }

                    // collapse a malformed scheme separator such as "https:////" into "https://"
                    if (val.contains(":////")) {
                        val = val.replace(":////", "://");
                    }

                    // The value returned here, not the stored one, is what gets cached and
                    // delivered.
                    val = NetworkUtils.getRedirectUrl(val);

                    videoLink = val;
                }
            }
            // if we didn't find a valid link, set the videoLink to empty so next time we look
            // we don't have to query the database again.
            if (!validLink) {
                videoLink = "";
            }
        }
        return videoLink;
    }

    @Override
    public void deliverResult(String newString) {
        if (isReset()) {
            return;
        }

        if (isStarted()) {
            super.deliverResult(newString);
        }
    }

    @Override
    protected void onStartLoading() {
        // A cached empty string is redelivered too, so observers get "" as the no-link answer
        // rather than nothing.
        if (videoLink != null) {
            deliverResult(videoLink);
        }

        boolean configChange = lastConfig.applyNewConfig(getContext().getResources());

        if (takeContentChanged() || videoLink == null || configChange) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(String newString) {
        super.onCanceled(newString);
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
    }
}
