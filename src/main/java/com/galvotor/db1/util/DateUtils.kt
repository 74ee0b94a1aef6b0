/*
 * Formats the current moment as a GMT timestamp string and parses timestamps using a pattern and
 * time zone that the caller supplies.
 */
package com.galvotor.db1.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    fun currentTime(): String {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date())
    }

    fun dateFromXmlTime(format: String, timestamp: String, timezone: String): Date? {
        return try {
            SimpleDateFormat(format, Locale.US)
                .apply { timeZone = TimeZone.getTimeZone(timezone) }
                .parse(timestamp)
        } catch (e: ParseException) {
            // Only a ParseException becomes null, so a malformed pattern still throws from the
            // SimpleDateFormat constructor.
            null
        }
    }
}
