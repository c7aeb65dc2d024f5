/*
 * Formats a nullable Calendar for a locale using java.text.DateFormat and returns an empty string
 * for null.
 */
package forms

import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Uses the MEDIUM date style with no time part.
 */
fun Calendar?.formatShortDate(locale: Locale): String =
    this?.let { DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(it.time) } ?: ""

/**
 * Combines a medium date with a short time.
 */
fun Calendar?.formatDateTime(locale: Locale): String =
    this?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).format(it.time) }
        ?: ""
