/*
 * Converts Calendar to and from JSON strings by delegating to the shared parse and format helpers.
 */
package com.solvibex.skrillpayments.v2.data.moshi

import activityresult.formatDateTime
import activityresult.parseIsoCalendar
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Calendar

object CalendarJsonConverter {

    @FromJson
    fun fromJson(string: String): Calendar? {
        return parseIsoCalendar(string)
    }

    @ToJson
    fun toJson(value: Calendar): String? {
        return formatDateTime(value)
    }
}
