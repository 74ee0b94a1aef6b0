/*
 * Keeps a session JSON string and the last recorded app version in private shared preferences, and
 * reports a pending upgrade when that version differs from the build's versionCode.
 */
package com.galvotor.db1

import android.content.Context
import android.content.SharedPreferences

class AppPreferences(
  val context: Context,
  val appInfo: AppInfo
) {
  val sharedPref: SharedPreferences = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)

  fun sessionJson(): String? {
    return sharedPref.getString(SESSION_JSON, null)
  }

  fun setSessionJson(json: String?) {
    sharedPref.edit().apply {
      putString(SESSION_JSON, json)
      apply()
    }
  }

  fun appVersion(): Int {
    // A missing key falls back to the current versionCode, so no upgrade is pending until a
    // different value is stored.
    return sharedPref.getInt(APP_VERSION, appInfo.versionCode)
  }

  fun initAppVersion(){
    sharedPref.edit().apply{
      putInt(APP_VERSION, appInfo.versionCode)
      commit()
    }
  }

  fun isUpgradePending(): Boolean {
    return appVersion() != appInfo.versionCode
  }

  companion object {
    private const val SESSION_JSON = "SESSION_JSON"
    private const val APP_VERSION = "APP_VERSION"
  }
}
