/*
 * Holds a sync action with its display flag and time.
 */
package com.galvotor.viewmodels

import com.galvotor.db1.vo.SyncAction

data class SyncActionLog(val syncAction: SyncAction, val displayed: Boolean, val displayTime: Long)
