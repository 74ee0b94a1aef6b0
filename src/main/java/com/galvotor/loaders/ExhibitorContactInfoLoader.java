/*
 * Loads an exhibitor's contact details for a single id: a new Exhibitor holding only that id, plus
 * the Address and Phone rows found for it under type id 3. The object is built once and cached in
 * the exhibitor field, and onStartLoading redelivers it before any forced reload.
 */
package com.galvotor.loaders;

import androidx.loader.content.AsyncTaskLoader;

import com.galvotor.config.Config;
import com.galvotor.db.models.Address;
import com.galvotor.db.models.Exhibitor;
import com.galvotor.db.models.Phone;
import com.galvotor.util.InterestingConfigChanges;

import java.util.HashMap;
import java.util.Map;

public class ExhibitorContactInfoLoader extends AsyncTaskLoader<Exhibitor> {

    private Config config;
    private long zId;
    private Exhibitor exhibitor;

    public ExhibitorContactInfoLoader(Config config, long zId) {
         super(config.getContext());
        this.config = config;
        this.zId = zId;
    }

    @Override
    public Exhibitor loadInBackground() {
        // The lookup runs once. Later loads, including those forced by a configuration change,
        // return the same object, which is shared only once its address and phone are set.
        if (exhibitor == null) {
            Exhibitor exhibitor = new Exhibitor();
            exhibitor.setId(zId);

            Map<String, Object> addressParams = new HashMap<>();
            addressParams.put("z_id", zId);
            // Both lookups filter on the same z_id with type id 3. Whatever each findByParams
            // returns is stored as is, so a missing address does not stop the phone lookup.
            addressParams.put("z_type_id", 3);
            exhibitor.setAddress(Address.findByParams(config.getDbHelper(), addressParams));

            Map<String, Object> phoneParams = new HashMap<>();
            phoneParams.put("z_id", zId);
            phoneParams.put("z_type_id", 3);
            exhibitor.setPhone(Phone.findByParams(config.getDbHelper(), phoneParams));
            this.exhibitor = exhibitor;
        }
        return exhibitor;
    }

    @Override
    public void deliverResult(Exhibitor newEx) {
        if (isReset()) {
            return;
        }

        if (isStarted()) {
            super.deliverResult(newEx);
        }
    }

    final InterestingConfigChanges lastConfig = new InterestingConfigChanges();

    @Override
    protected void onStartLoading() {
        if (exhibitor != null) {
            deliverResult(this.exhibitor);
        }

        boolean configChange = lastConfig.applyNewConfig(getContext().getResources());

        if (takeContentChanged() || exhibitor == null || configChange) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        // cancelLoad only asks a running load to stop; a result produced after that goes to
        // onCanceled instead of deliverResult.
        cancelLoad();
    }

    @Override
    public void onCanceled(Exhibitor newEx) {
        super.onCanceled(newEx);
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
    }
}
