/*
 * Holds the database helper, API config and account given at construction and returns each
 * unchanged; the final fields keep them fixed for the instance's life.
 */
package com.galvotor.db;

import com.galvotor.api.Session;

public class AppConfigImpl implements AppConfig {
    private final DbHelper mDbHelper;
    private final ApiConfig mApiConfig;
    private final Session.Account mSession;

    /**
     * A null session is stored as given and reported as no signed-in account.
     */
    public AppConfigImpl(DbHelper dbHelper, ApiConfig apiConfig, Session.Account session) {
        mDbHelper = dbHelper;
        mApiConfig = apiConfig;
        mSession = session;
    }

    @Override
    public DbHelper getDbHelper() {
        return mDbHelper;
    }

    @Override
    public ApiConfig getApiConfig() {
        return mApiConfig;
    }

    @Override
    public Session.Account getSession() {
        return mSession;
    }
}
