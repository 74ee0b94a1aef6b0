/*
 * Wraps the platform AccountManager around one account of a given type. The first account returned
 * for accountType is treated as the current one, and its password, auth token and user-data keys
 * hold the session state. Most getters return null when no account exists. Setters go through
 * getAccountWithError and throw AccountNotFoundException instead. An account named with a fixed
 * anonymous address counts as anonymous, and createOrUpdateAccount removes it before adding a real
 * one.
 */
package com.galvotor.db1

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.text.TextUtils

import java.io.IOException

class ZAccountManager(val accountManager: AccountManager, val accountType: String, val authTokenType: String) {

    /**
     * With no account of this type one is added, with exactly one only the password is set, and
     * with more neither happens. The token is set in every case.
     */
    fun createOrUpdateAccount(email: String, password: String?, token: String?) {
        // Removing the anonymous account first lets the check below find none and add a new
        // account.
        if (isAnonymousUser()) {
            removeAccount()
        }

        val account = Account(email, accountType)
        val accounts = accountManager.getAccountsByType(accountType)
        if (accounts.isEmpty()) {
            accountManager.addAccountExplicitly(account, password, null)
        } else if (accounts.size == 1) {
            accountManager.setPassword(account, password)
        }
        accountManager.setAuthToken(account, authTokenType, token)
    }

    fun getAccountWithError(): Account {
        val account = getAccount()
        if (account == null) {
            throw AccountNotFoundException()
        } else {
            return account
        }
    }

    fun getAccount(): Account? {
        val accounts = accountManager.getAccountsByType(accountType)
        return if (accounts.isNotEmpty()) accounts[0] else null
    }

    /**
     * Returns true when there is nothing to remove. Otherwise it blocks on the removal result, and
     * cancellation, I/O or authenticator errors give false.
     */
    fun removeAccount(): Boolean {
        val account = getAccount() ?: return true
        return try {
            return accountManager.removeAccount(account, null, null).result
        } catch (e: OperationCanceledException) {
            false
        } catch (e: IOException) {
            false
        } catch (e: AuthenticatorException) {
            false
        }
    }

    fun isAnonymousUser(): Boolean {
        val email = getEmail()
        // Compares against a fixed anonymous address, so a missing account gives false.
        return !TextUtils.isEmpty(email) && email == "anonymous@vendor.example";
    }

    fun getEmail(): String? {
        return getAccount()?.name
    }

    fun getPassword(): String? {
        val account = getAccount()
        return if (account == null) null else accountManager.getPassword(account)
    }

    fun getToken(): String? {
        val account = getAccount()
        return if (account == null) null else accountManager.peekAuthToken(account, authTokenType)
    }

    fun getConferenceId(): Long {
        val account = getAccount()
        // Gives -1 when no account exists or no conference id is stored.
        return if (account == null) -1 else accountManager.getUserData(account, SessionManager.CONFERENCE_ID)?.toLong() ?: -1
    }

    fun setPassword(password: String?) {
        accountManager.setPassword(getAccountWithError(), password)
    }

    fun setToken(token: String?) {
        accountManager.setAuthToken(getAccountWithError(), authTokenType, token)
    }

    fun setLong(key: String, value: Long?) {
        accountManager.setUserData(getAccountWithError(), key, value.toString())
    }

    /**
     * Returns null for an absent key, and a non-numeric stored string throws NumberFormatException
     * from toLong.
     */
    fun getLong(key: String): Long? {
        return accountManager.getUserData(getAccountWithError(), key)?.toLong()
    }

    fun setString(key: String, value: String?) {
        return accountManager.setUserData(getAccountWithError(), key, value)
    }

    fun getString(key: String): String? {
        return accountManager.getUserData(getAccountWithError(), key)
    }

    fun setUserData(key: String, value: String?) {
        accountManager.setUserData(getAccountWithError(), key, value)
    }

    fun getUserData(key: String): String? {
        return accountManager.getUserData(getAccountWithError(), key)
    }

    /**
     * True when no account of this type exists or the current one is anonymous, which
     * createOrUpdateAccount would replace.
     */
    fun canAddAccount(): Boolean {
        val accounts = accountManager.getAccountsByType(accountType)
        return accounts.isEmpty() || isAnonymousUser()
    }

    /**
     * Marks the current token invalid in the platform cache. With no account, the token passed is
     * null.
     */
    fun invalidateAuthToken() {
        val token = getToken()
        accountManager.invalidateAuthToken(accountType, token)
    }

    fun clearPassword() {
        accountManager.clearPassword(getAccountWithError())
    }

    /**
     * Invalidates the token, then fetches a new one. Unlike SessionManager.invalidateAuthToken,
     * exceptions from the refresh propagate.
     */
    fun clearToken() {
        invalidateAuthToken()
        updateAuthToken(false)
    }

    /**
     * Blocks until the authenticator yields a token, with notifyAuthFailure deciding whether a
     * failure notification is shown. A non-null token is stored back as the account's auth token.
     */
    fun updateAuthToken(notifyAuthFailure: Boolean): String? {
        val token = accountManager.blockingGetAuthToken(getAccountWithError(), authTokenType, notifyAuthFailure)
        if (token != null) {
            accountManager.setAuthToken(getAccountWithError(), authTokenType, token)
        }
        return token
    }

}
