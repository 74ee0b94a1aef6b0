package com.galvotor.redmine

/**
 * An issue of the support tracker, with the files attached to it.
 */
class Issue(
    val projectId: String,
    val trackerId: Int,
    val subject: String,
    val description: String,
    val uploads: List<IssueUpload>
) {
    companion object {
        const val PROJECT_ID = "android"
        const val TRACKER_BUG = 1

        /** A bug report filed by the app itself. */
        fun autoBug(subject: String, description: String, upload: IssueUpload) =
            Issue(PROJECT_ID, TRACKER_BUG, subject, description, listOf(upload))
    }
}

/** The JSON envelope the tracker takes and gives an issue in. */
class IssueElement {
    var issue: Issue? = null
}

/** A stored file: its token, and how it is attached. */
class IssueUpload {
    var token: String? = null
    var filename: String? = null
    var contentType: String? = null
}

class UploadResponse(val upload: IssueUpload)
