/*
 * Creates one AppPreferences at construction and returns that same instance on every call.
 */
package com.galvotor.db1

import android.content.Context

class PrefModule(
  val context: Context,
  val appInfo: AppInfo
) {
  private val appPreferences = AppPreferences(context, appInfo)

  fun provideAppPreferences(): AppPreferences {
    return appPreferences
  }
}
