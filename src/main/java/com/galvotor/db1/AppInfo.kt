/*
 * Immutable build and account metadata; the user agent string is built once, at construction, from
 * these fields and the Android release.
 */
package com.galvotor.db1

import android.os.Build

data class AppInfo(
  val applicationId: String,
  val versionName: String,
  val versionCode: Int,
  val internalVersionCode: Int,
  val debug: Boolean,
  val domain: String,
  val accountType: String,
  val authTokenType: String
){

  val userAgent: String = "Galvotor (Android ${Build.VERSION.RELEASE}) $applicationId/$internalVersionCode ($versionName)"

}
