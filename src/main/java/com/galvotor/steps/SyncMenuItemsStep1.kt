/*
 * Runs a SyncMenuItemsJob as a step, delegating execute to the job.
 */
package com.galvotor.steps

import com.galvotor.db1.syncjob.SyncMenuItemsJob

class SyncMenuItemsStep1(val job: SyncMenuItemsJob) : Step() {
    public override fun execute() {
        job.execute()
    }
}
