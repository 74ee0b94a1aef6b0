/*
 * Runs sync jobs on a three-thread pool, so at most three run at once.
 */
package com.galvotor.db1.syncjob

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class SyncJobManager {
    val networkIO: Executor = Executors.newFixedThreadPool(3)

    fun runJob(job: SyncJob) {
        networkIO.execute(job)
    }
}
