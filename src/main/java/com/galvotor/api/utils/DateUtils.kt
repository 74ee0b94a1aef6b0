package com.galvotor.api.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the backend's ISO-8601 timestamps ("2024-01-05T09:30:00.654321Z", or a date alone) and
 * formats them for display.
 */
object DateUtils {
    private val ISO = Regex("""(\d{4}-\d{2}-\d{2})(?:[T ](\d{2}:\d{2}:\d{2})(?:\.(\d+))?)?(Z|[+-]\d{2}:?\d{2})?""")

    /**
     * Epoch milliseconds of a UTC timestamp, or 0 for a null, blank or unreadable one. The fraction
     * is a fraction of a second, whatever its number of digits.
     */
    @JvmStatic
    fun getTimeMillis(value: String?): Long = parse(value, "UTC")?.time ?: 0L

    /**
     * Formats a timestamp or date with pattern in the given zone; throws on an unreadable value.
     */
    @JvmStatic
    fun formatDate(value: String, timezone: String, pattern: String): String {
        val date = parse(value, timezone) ?: throw IllegalArgumentException("Not a date: $value")
        return SimpleDateFormat(pattern, Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone(timezone) }
            .format(date)
    }

    /**
     * A day ("2024-01-05") as a medium date ("Jan 5, 2024") in the given zone.
     */
    @JvmStatic
    fun formatMediumDate(day: String, timezone: String): String {
        val date = parse(day, timezone) ?: throw IllegalArgumentException("Not a date: $day")
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone(timezone) }
            .format(date)
    }

    /**
     * The zone's display name ("Central European Standard Time") for an IANA id.
     */
    @JvmStatic
    fun friendlyTimeZone(tzId: String): String =
        TimeZone.getTimeZone(tzId).getDisplayName(false, TimeZone.LONG, Locale.getDefault())

    /**
     * A date alone is midnight in defaultZone; a timestamp without an offset is UTC.
     */
    private fun parse(value: String?, defaultZone: String): Date? {
        val match = value?.trim()?.let { ISO.matchEntire(it) } ?: return null
        val (day, time, fraction, offset) = match.destructured
        val zone = when {
            offset.isNotEmpty() -> if (offset == "Z") "UTC" else "GMT$offset"
            time.isEmpty() -> defaultZone
            else -> "UTC"
        }
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone(zone) }
            .parse("$day ${time.ifEmpty { "00:00:00" }}") ?: return null
        val millis = if (fraction.isEmpty()) 0L else (fraction + "00").substring(0, 3).toLong()
        return Date(date.time + millis)
    }
}
