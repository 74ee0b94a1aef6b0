/*
 * Runs a SyncFlowsJob as a step by delegating execute to it.
 */
package com.galvotor.steps

import com.galvotor.db1.syncjob.SyncFlowsJob

class SyncFlowsStep1(val job: SyncFlowsJob) : Step() {
    public override fun execute() {
        job.execute()
    }
}
