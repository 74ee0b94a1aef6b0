/*
 * Loads, off the main thread, the Creative whose type matches the given type, loads its assets,
 * and hands it to the loader's observers. loadInBackground stores the result in the creative field
 * itself, so later loads return it without another query, and onStartLoading redelivers it at
 * once. A lookup that finds nothing leaves the field null, so every later start queries again.
 */
package com.galvotor.loaders;

import androidx.loader.content.AsyncTaskLoader;

import com.galvotor.config.Config;
import com.galvotor.db.models.Creative;
import com.galvotor.util.InterestingConfigChanges;

import java.util.HashMap;
import java.util.Map;

public class CreativeLoader extends AsyncTaskLoader<Creative> {

    private String type;
    private Config config;
    private Creative creative = null;

    public CreativeLoader(Config config, String type) {
        super(config.getContext());
        this.config = config;
        this.type = type;
    }

    @Override
    public Creative loadInBackground() {
        // Only the first successful lookup touches the database; after that, creative is returned
        // unchanged, even on loads forced by content or configuration changes.
        if (creative == null) {
            Map<String, Object> searchMap = new HashMap<>();
            searchMap.put("type", type);
            creative = Creative.findByParams(config.getDbHelper(), searchMap);
            if (creative != null)
                creative.loadAssets(config.getDbHelper());
        }
        return creative;
    }

    @Override
    public void deliverResult(Creative newCreative) {
        if (isReset()) {
            return;
        }

        if (isStarted()) {
            super.deliverResult(newCreative);
        }
    }

    final InterestingConfigChanges lastConfig = new InterestingConfigChanges();

    @Override
    protected void onStartLoading() {
        if (creative != null) {
            deliverResult(creative);
        }

        boolean configChange = lastConfig.applyNewConfig(getContext().getResources());

        if (takeContentChanged() || creative == null || configChange) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(Creative newCreative) {
        super.onCanceled(newCreative);
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
    }
}
