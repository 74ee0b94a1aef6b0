/*
 * Keeps the signed-in session in the platform account store. Login writes the account, user and
 * conference JSON as user data, and session() rebuilds a Session object from those entries and
 * caches it in memory. Every method that changes stored data clears that cache, so the next
 * session() call re-reads the store. session() returns null until an account exists and the
 * identifier and both conference entries are stored, so login must run first. Logout stops a
 * service for the current conference, cancels sync and may remove the account.
 */
package com.galvotor.db1

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.galvotor.api.NetworkModule
import com.galvotor.api.Session
import com.galvotor.api.dto.ConferenceDto
import com.galvotor.api.dto.ExhibitorDTO
import com.galvotor.api.dto.UserDTO

class SessionManager(val context: Context, val appInfo: AppInfo, val accountManager: ZAccountManager, val networkModule: NetworkModule, val databaseModule: DatabaseModule) {
    companion object {
        const val CONFERENCE_ID = "conference_id"
        const val CONFERENCE_JSON = "conference_json"
        const val APP_CONFERENCE_JSON = "app_conference_json"
        const val USER_JSON = "user_json"
        const val EXHIBITOR_JSON = "exhibitor_json"
        const val ACCOUNT_IDENTIFIER = "account_identifier"

        /**
         * Any one condition suffices: a membership, a parent conference, an admin state, or an
         * email equal to one of two fixed addresses.
         */
        fun isAuthorized(conference: ConferenceDto, user: UserDTO) = user.membership != null
            || conference.isParent
            || user.currentState == "admin"
            || user.email == "sync@vendor.example"
            || user.email == "apple@vendor.example"
    }

    /**
     * Built by session(). A null value means stale and forces a re-read on the next call.
     */
    private var cachedSession: Session? = null

    fun login(user: UserDTO, conference: ConferenceDto? = null) {
        // Fetches the app's own conference by application id, which is used when no conference is
        // passed in.
        val appConference = networkModule.provideAnonymousRootGalvotorService().conference(appInfo.applicationId).body()
        val currentConference = conference ?: appConference
        // Prefers loginEmail and falls back to email when loginEmail is null or blank.
        val email = if (user.loginEmail.isNullOrBlank()) user.email else user.loginEmail

        val userData = session()?.user
        // A fresh account is written when the current one is anonymous, no user is stored, or the
        // stored user has a different id. Otherwise only a non-empty token or password replaces
        // the stored one.
        if (accountManager.isAnonymousUser() || userData == null || userData.id != user.id) {
            accountManager.createOrUpdateAccount(email, user.password, user.token)
        } else {
            if (!TextUtils.isEmpty(user.token)) {
                accountManager.setToken(user.token)
            }
            if (!TextUtils.isEmpty(user.password)) {
                accountManager.setPassword(user.password)
            }
        }

        // The identifier is written only when blank, so it is set once from the current time in
        // milliseconds and kept across later logins.
        if (accountManager.getUserData(ACCOUNT_IDENTIFIER).isNullOrBlank()) {
            accountManager.setUserData(ACCOUNT_IDENTIFIER, System.currentTimeMillis().toString())
        }

        // Anonymous users are not written to USER_JSON.
        if (!user.isAnonymousUser) {
            setUser(user)
        }

        setAppConference(appConference)
        setConference(currentConference)
        // The setters above cleared the cache, so this session reflects the freshly written
        // entries, and its account selects the per-account database.
        session()?.let {
            val database = databaseModule.provideGalvotorDatabase(it.account)
            // Stores the app conference, plus the current one when it isn't equal to it. For
            // example, a conference passed in that differs from the app's own adds a second row.
            database.conferenceDao().createOrUpdateConferences(mutableListOf(appConference).also { conferences ->
                if (appConference != currentConference) {
                    conferences.add(currentConference)
                }
            })
        }

        // Drops the session built just above, so the next call rebuilds it from storage.
        cachedSession = null
    }

    /**
     * Returns true when every step completes. Any exception is printed and gives false.
     */
    fun logout(removeAnonymousUser: Boolean, cls: Class<*>): Boolean {
        try {
            val session = session()
            // The cache is cleared before the other steps, so a later failure cannot leave the old
            // session cached.
            cachedSession = null
            session?.let {
                // Stops the service of class cls with an intent carrying the conference id.
                val intent = Intent(context, cls)
                intent.putExtra(CONFERENCE_ID, it.conference.id)
                context.stopService(intent)
            }
            accountManager.getAccount()?.let {
                ContentResolver.cancelSync(it, null)
                // Non-anonymous accounts are always removed. An anonymous one is removed only when
                // removeAnonymousUser is true.
                if (!accountManager.isAnonymousUser() || removeAnonymousUser) {
                    accountManager.removeAccount()
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Without an account it returns null and leaves the cache untouched. Otherwise it returns the
     * cached session or builds one from the account's user data.
     */
    fun session(): Session? {
        if (accountManager.getAccount() == null) {
            return null
        } else if (cachedSession == null) {
            try {
                val appConferenceJson = accountManager.getString(APP_CONFERENCE_JSON)
                val conferenceJson = accountManager.getString(CONFERENCE_JSON)
                val accountIdentifier = accountManager.getString(ACCOUNT_IDENTIFIER)
                val userJson = accountManager.getString(USER_JSON)
                val exhibitorJson = accountManager.getString(EXHIBITOR_JSON)
                val user = if (userJson.isNullOrBlank()) null else NetworkModule.GSON.fromJson(userJson, UserDTO::class.java)
                val exhibitor = if (exhibitorJson.isNullOrBlank()) null else NetworkModule.GSON.fromJson(exhibitorJson, ExhibitorDTO::class.java)
                // A missing identifier or either missing conference entry gives null, while user
                // and exhibitor may be absent.
                val session = if (accountIdentifier.isNullOrBlank() || appConferenceJson.isNullOrBlank() || conferenceJson.isNullOrBlank()) {
                    null
                } else {
                    // The email is asserted non-null. A null email throws, and the catch below
                    // handles it.
                    val account = Session.Account(accountManager.getEmail()!!, accountManager.getPassword(), accountManager.getToken(), user?.id, user?.currentState, accountIdentifier)
                    val appConference = NetworkModule.GSON.fromJson(appConferenceJson, ConferenceDto::class.java)
                    val conference = NetworkModule.GSON.fromJson(conferenceJson, ConferenceDto::class.java)
                    Session(account, user, exhibitor, appConference, conference)
                }
                // A null result is not remembered, so each call retries the read until the entries
                // exist.
                cachedSession = session
            } catch (e: Exception) {
                e.printStackTrace()
                cachedSession = null
            }
        }
        return cachedSession
    }

    /**
     * The id is also stored as plain text under CONFERENCE_ID, which
     * ZAccountManager.getConferenceId reads directly.
     */
    fun setConference(conference: ConferenceDto) {
        cachedSession = null
        accountManager.setString(CONFERENCE_ID, conference.id.toString())
        accountManager.setString(CONFERENCE_JSON, NetworkModule.GSON.toJson(conference))
    }

    fun setAppConference(conference: ConferenceDto) {
        cachedSession = null
        accountManager.setString(APP_CONFERENCE_JSON, NetworkModule.GSON.toJson(conference))
    }

    /**
     * Gson serializes a null user as the text null, which session() parses back to null.
     */
    fun setUser(user: UserDTO?) {
        cachedSession = null
        accountManager.setString(USER_JSON, NetworkModule.GSON.toJson(user))
    }

    fun setExhibitor(exhibitor: ExhibitorDTO?) {
        cachedSession = null
        accountManager.setString(EXHIBITOR_JSON, NetworkModule.GSON.toJson(exhibitor))
    }

    fun setToken(token: String) {
        cachedSession = null
        accountManager.setToken(token)
    }

    fun canAddAccount(): Boolean {
        return accountManager.canAddAccount()
    }

    fun clearPassword() {
        cachedSession = null
        accountManager.clearPassword()
    }

    fun clearToken() {
        cachedSession = null
        accountManager.clearToken()
    }

    fun setPassword(password: String?) {
        cachedSession = null
        accountManager.setPassword(password)
    }

    /**
     * Drops the platform's cached token, then fetches a new one without a failure notification.
     */
    fun invalidateAuthToken() {
        cachedSession = null
        accountManager.invalidateAuthToken()
        try {
            accountManager.updateAuthToken(false)
        } catch (e: Exception) {
            // a failed token refresh is ignored
        }
    }

}
