package com.galvotor.asynctasks

/**
 * Background sign-in and data work; its outcome is a Result.
 */
class DataSyncTask {
    /**
     * On failure `result` holds the message to show; on success the signed-in user.
     */
    class Result(val isSuccess: Boolean, val result: Any?)
}
