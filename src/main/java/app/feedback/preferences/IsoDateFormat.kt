package app.feedback.preferences

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date format used to store calendars as text, with an upper case T before the time part.
 */
private val ISO_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

/**
 * A null calendar gives null.
 */
fun format(value: Calendar?): String? = formatWith(ISO_FORMAT, value)

/**
 * Null or unparseable text gives null rather than an exception.
 */
fun parse(formatted: String?): Calendar? = parseWith(ISO_FORMAT, formatted)

private fun formatWith(format: SimpleDateFormat, value: Calendar?): String? = value?.let { format.format(it.time) }

private fun parseWith(format: SimpleDateFormat, formatted: String?): Calendar? =
    try {
        // A null input or result is turned into ParseException, so every failure takes the same
        // catch path. The zone offset parsed from Z fixes the instant. The calendar uses the
        // default time zone.
        formatted?.let { format.parse(it)?.let { Calendar.getInstance().also { calendar -> calendar.time = it } } }
            ?: throw ParseException("Parsing returned null", 0)
    } catch (e: ParseException) {
        null
    }
