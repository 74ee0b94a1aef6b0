/*
 * Mutable holder for a screen's loading progress, redirect target and error.
 */
package com.galvotor.db.viewstates

data class MainViewState(
  var loading: Boolean = true,
  var progress: Int = 0,
  var redirectUrl: String? = null,
  var errorMsg: String? = null
)
