package com.galvotor.db;

import com.galvotor.api.Session;

/**
 * What the legacy database and API code needs of the current conference and account.
 */
public interface AppConfig {
    DbHelper getDbHelper();

    ApiConfig getApiConfig();

    /** The signed-in account; null when there is none. */
    Session.Account getSession();
}
