/*
 * Turns a throwable's printed stack trace, causes included, into one string.
 */
package com.galvotor.db1.util

import java.io.PrintWriter
import java.io.StringWriter

object ErrorUtils {
    fun stackTraceString(th: Throwable): String {
        val sw = StringWriter()
        th.printStackTrace(PrintWriter(sw))
        return sw.toString()
    }
}
