/*
 * Runs a SyncJanrainProvidersJob as a step, delegating execute to the job.
 */
package com.galvotor.steps

import com.galvotor.db1.syncjob.SyncJanrainProvidersJob

class SyncJanrainProvidersStep1(val job: SyncJanrainProvidersJob) : Step() {
    public override fun execute() {
        job.execute()
    }
}
