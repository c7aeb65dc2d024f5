/*
 * Reads and writes CalendarResponse, whose only key, calendar, must be present and non-null. The
 * list is decoded by a Moshi adapter for List<CalendarItemResponse>. That adapter hands each
 * element to the adapter Moshi holds for the item type, so one item failing its own checks fails
 * the whole response.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CalendarResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("calendar")

    /**
     * The parameterized type is needed because List::class.java alone would lose the element type.
     */
    private val listOfCalendarItemResponseAdapter: JsonAdapter<List<CalendarItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CalendarItemResponse::class.java), emptySet(), "calendar")

    override fun fromJson(reader: JsonReader): CalendarResponse {
        reader.beginObject()
        var calendar: List<CalendarItemResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted as an empty calendar; only null or a missing key
                    // fails.
                    calendar = listOfCalendarItemResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("calendar", "calendar", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CalendarResponse(
            calendar = calendar ?: throw Util.missingProperty("calendar", "calendar"
            , reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CalendarResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calendar")
        listOfCalendarItemResponseAdapter.toJson(writer, value.calendar)
        writer.endObject()
    }

    /**
     * The capacity 38 is exactly the length of GeneratedJsonAdapter(CalendarResponse).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CalendarResponse").append(')')
    }
}
