package com.galvotor.config;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.galvotor.api.Session;
import com.galvotor.api.dto.ConferenceDto;
import com.galvotor.api.dto.ExhibitorDTO;
import com.galvotor.api.dto.UserDTO;
import com.galvotor.application.GalvotorApplication;
import com.galvotor.contentproviders.ConferenceProvider;
import com.galvotor.db.ApiConfig;
import com.galvotor.db.AppConfig;
import com.galvotor.db.AppConfigImpl;
import com.galvotor.db.DbHelper;
import com.galvotor.db.prefs.PrefsManager;
import com.galvotor.db1.SessionManager;
import com.galvotor.db1.ZAccountManager;
import com.galvotor.dbext.AndroidDbHelper;
import com.galvotor.viewmodels.MainViewModel;

/**
 * What a screen needs of the app's state: the session (account, user, conference) kept by the app
 * component's SessionManager, the account's user data, texts, and the legacy conference database
 * and API client. Config(context) follows the current session; Config(context, session) keeps the
 * given one.
 */
public class Config {
    private static final String FIRST_SYNC_STATUS = "first_sync_status_";
    private static final String FCM_REGISTRATION_ID = "fcm_registration_id";
    /** Prefix of a translation in the conference's prefs, before the string resource name. */
    public static final String TRANSLATION = "translation_";

    private final Context mContext;
    private final AppComponent mAppComponent;
    private final Session mSession;

    public Config(Context context) {
        this(context, null);
    }

    public Config(Context context, Session session) {
        mContext = context;
        mAppComponent = ((GalvotorApplication) context.getApplicationContext()).getAppComponent();
        mSession = session;
    }

    public Context getContext() {
        return mContext;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public SessionManager getSessionManager() {
        return mAppComponent.getSessionManager();
    }

    private ZAccountManager accountManager() {
        return getSessionManager().getAccountManager();
    }

    /** Null when no one is signed in. */
    public Session getCurrentSession() {
        return mSession != null ? mSession : getSessionManager().session();
    }

    public Account getAccount() {
        return accountManager().getAccount();
    }

    /** The account identifier, which content URIs carry as their session id. */
    public String getCachedSessionId() {
        Session session = getCurrentSession();
        return session == null ? null : session.getAccount().getIdentifier();
    }

    public String getToken() {
        Session session = getCurrentSession();
        return session == null ? null : session.getAccount().getToken();
    }

    public UserDTO getUser() {
        Session session = getCurrentSession();
        return session == null ? null : session.getUser();
    }

    public Long getUserId() {
        Session session = getCurrentSession();
        return session == null ? null : session.getAccount().getUserId();
    }

    public ExhibitorDTO getExhibitor() {
        Session session = getCurrentSession();
        return session == null ? null : session.getExhibitor();
    }

    public Long getExhibitorId() {
        ExhibitorDTO exhibitor = getExhibitor();
        return exhibitor == null ? null : exhibitor.id;
    }

    public ConferenceDto getConference() {
        Session session = getCurrentSession();
        return session == null ? null : session.getConference();
    }

    public Long getConferenceId() {
        ConferenceDto conference = getConference();
        return conference == null ? null : conference.getId();
    }

    /** True also when no one is signed in. */
    public boolean isAnonymousUser() {
        Session session = getCurrentSession();
        return session == null || session.getAccount().isAnonymous();
    }

    public boolean isAuthorized() {
        Session session = getCurrentSession();
        return session != null && session.getUser() != null
                && SessionManager.Companion.isAuthorized(session.getConference(), session.getUser());
    }

    public void login(UserDTO user, ConferenceDto conference) {
        getSessionManager().login(user, conference);
    }

    /** The conference's translation for resId (stored by SyncTranslationsStep), else the app's text. */
    public String t(int resId) {
        String translated = getPrefsManager().getString(TRANSLATION + mContext.getResources().getResourceEntryName(resId));
        return translated != null ? translated : mContext.getString(resId);
    }

    /** The text for an i18n key: "actions.submit" is string resource actions_submit. The key itself when there is none. */
    public String t(String key) {
        int resId = mContext.getResources().getIdentifier(key.replace('.', '_'), "string", mContext.getPackageName());
        return resId == 0 ? key : t(resId);
    }

    /** Stored with the account; null when not set. */
    public String getUserData(String key) {
        return accountManager().getUserData(key);
    }

    public void setUserData(String key, String value) {
        accountManager().setUserData(key, value);
    }

    /** Until the conference's first sync has finished. */
    public boolean isFirstSyncRequired(Long conferenceId) {
        return !String.valueOf(MainViewModel.SYNC_FINISHED).equals(getUserData(FIRST_SYNC_STATUS + conferenceId));
    }

    public void setFirstSyncStatus(Long conferenceId, int status) {
        setUserData(FIRST_SYNC_STATUS + conferenceId, String.valueOf(status));
    }

    /** Notifications are synced for signed-in members. */
    public boolean isNotificationSyncRequired() {
        return !isAnonymousUser() && isAuthorized();
    }

    public void setFCMRegistrationId(String registrationId) {
        setUserData(FCM_REGISTRATION_ID, registrationId);
    }

    public void setupSync() {
        Account account = getAccount();
        if (account != null) {
            ContentResolver.setIsSyncable(account, ConferenceProvider.AUTHORITY, 1);
            ContentResolver.setSyncAutomatically(account, ConferenceProvider.AUTHORITY, true);
        }
    }

    public void disableSync() {
        Account account = getAccount();
        if (account != null) {
            ContentResolver.setSyncAutomatically(account, ConferenceProvider.AUTHORITY, false);
            ContentResolver.cancelSync(account, ConferenceProvider.AUTHORITY);
        }
    }

    public String getDomain() {
        return mAppComponent.getAppInfo().getDomain();
    }

    public String getSubdomain() {
        ConferenceDto conference = getConference();
        return conference == null ? null : conference.getSubdomain();
    }

    public boolean isProduction() {
        return !mAppComponent.getAppInfo().getDebug();
    }

    /** The legacy database file of the session's conference and account; null without a session. */
    public String getDbName() {
        Session session = getCurrentSession();
        return session == null ? null
                : "conference_" + session.getConference().getId() + "_" + session.getAccount().getIdentifier() + ".db";
    }

    public DbHelper getDbHelper() {
        return new AndroidDbHelper(this);
    }

    /** The API of the session's conference with its token, or the root API without a session. */
    public AppConfig getAppConfig() {
        Session session = getCurrentSession();
        String host = session == null ? "my" : session.getConference().getSubdomain();
        ApiConfig apiConfig = new ApiConfig(mAppComponent.getNetworkModule(), "https://" + host + "." + getDomain(),
                session == null ? null : session.getAccount().getToken());
        return new AppConfigImpl(getDbHelper(), apiConfig, session == null ? null : session.getAccount());
    }

    /** uri with the db_name and session_id that ConferenceProvider checks. */
    public Uri buildUri(Uri uri) {
        Uri.Builder builder = uri.buildUpon();
        String dbName = getDbName();
        if (dbName != null) {
            builder.appendQueryParameter(ConferenceProvider.DB_NAME_PARAM, dbName);
        }
        String sessionId = getCachedSessionId();
        if (sessionId != null) {
            builder.appendQueryParameter(ConferenceProvider.SESSION_ID_PARAM, sessionId);
        }
        return builder.build();
    }

    public ContentResolver getContentResolver() {
        return mContext.getContentResolver();
    }

    /** The preferences of the session's conference. */
    public PrefsManager getPrefsManager() {
        return new PrefsManager(mContext, "conference_" + getConferenceId());
    }
}
