/*
 * Turns a start and an end Calendar into a short localized range label. format counts the days
 * inclusively and picks one of four shapes: a day-precise label through formatWeekRange when the
 * span is exactly seven days, otherwise a single month, a month span within one year, or a span
 * across years. Month names come from SimpleDateFormat in the given locale, with fresh instances
 * on each call.
 */
package com.fenretia.wallet.belvolio.ui.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateRangeFormatter {

    fun format(startDate: Calendar, endDate: Calendar, locale: Locale): String {
        val sameMonth =
            startDate.get(Calendar.MONTH) == endDate.get(Calendar.MONTH) &&
                    startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)

        val sameYear = startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)

        // Adding each calendar's zone and DST offsets compares local wall-clock times; integer
        // division then truncates, and the +1 makes the count inclusive. Example: midnight on the
        // 3rd to any time on the 9th of the same month is 6 whole days, so days is 7.
        val days = ((endDate.timeInMillis + endDate.get(Calendar.ZONE_OFFSET) + endDate.get(Calendar.DST_OFFSET) -
                startDate.timeInMillis - startDate.get(Calendar.ZONE_OFFSET) - startDate.get(Calendar.DST_OFFSET)) /
                (1000 * 60 * 60 * 24)).toInt() + 1

        return when {
            // Exactly seven days: shown as a week range
            days == 7 -> formatWeekRange(startDate, endDate, sameYear, locale)

            // Because the seven-day case is tested first, a week inside one month shows its days;
            // a full month from the 1st to the 31st lands here and prints only the start's month
            // and year.
            sameMonth ->
                SimpleDateFormat("MMM yyyy", locale)
                    .format(startDate.time)

            // The year comes from the start, so January to March of one year gives Jan – Mar
            // followed by that year; the last branch has no spaces around the dash, and each side
            // carries its own year.
            sameYear ->
                SimpleDateFormat("MMM", locale).format(startDate.time) +
                        " – " +
                        SimpleDateFormat("MMM", locale).format(endDate.time) +
                        " " +
                        SimpleDateFormat("yyyy", locale).format(startDate.time)

            else ->
                SimpleDateFormat("MMM yyyy", locale).format(startDate.time) +
                        "–" +
                        SimpleDateFormat("MMM yyyy", locale).format(endDate.time)
        }
    }

    /**
     * Formats a week-length range.
     */
    private fun formatWeekRange(
        startDate: Calendar,
        endDate: Calendar,
        sameYear: Boolean,
        locale: Locale
    ): String {
        // sameMonth here compares months only, not years. In an English locale the three shapes
        // read 3 – 9 Mar, 28 Feb – 6 Mar, and, when the year changes, both dates in full as d MMM
        // yyyy.
        val startDay = startDate.get(Calendar.DAY_OF_MONTH)
        val endDay = endDate.get(Calendar.DAY_OF_MONTH)
        val start = startDate.get(Calendar.MONTH)
        val end = endDate.get(Calendar.MONTH)
        val sameMonth: Boolean = start == end
        return when {
            sameMonth ->
                "$startDay – $endDay ${SimpleDateFormat("MMM", locale).format(endDate.time)}"

            sameYear ->
                "$startDay ${SimpleDateFormat("MMM", locale).format(startDate.time)} – " +
                        "$endDay ${SimpleDateFormat("MMM", locale).format(endDate.time)}"

            else ->
                "${SimpleDateFormat("d MMM yyyy", locale).format(startDate.time)} – " +
                        "${SimpleDateFormat("d MMM yyyy", locale).format(endDate.time)}"
        }
    }

    companion object
}
