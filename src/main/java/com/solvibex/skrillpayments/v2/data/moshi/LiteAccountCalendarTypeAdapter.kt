/*
 * Converts date-only Calendar values through local ISO helpers. As a class rather than an object,
 * an instance must be registered with Moshi.
 */
package com.solvibex.skrillpayments.v2.data.moshi

import activityresult.formatIsoDate
import activityresult.parseLocalIsoCalendar
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Calendar

class LiteAccountCalendarTypeAdapter {

    @FromJson
    fun fromJson(dateString: String): Calendar? {
        return dateString.parseLocalIsoCalendar()
    }

    @ToJson
    fun toJson(value: Calendar?): String? {
        // A null Calendar yields null without calling the formatter.
        return value?.let { formatIsoDate(it) }
    }
}
