/*
 * Records one sync run's class, arguments, start and finish times, download count, latest record
 * time and error, with an id defaulting to null.
 */
package com.galvotor.db1.vo

data class SyncResult(val id: Long? = null,
                      val klass: String,
                      val args: String?,
                      val downloadCount: Int?,
                      val start: String,
                      val finish: String,
                      val lastUpdatedRecordTime: String?,
                      val error: String?)
