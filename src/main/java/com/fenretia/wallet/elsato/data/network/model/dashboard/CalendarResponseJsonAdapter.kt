/*
 * Reads and writes CalendarResponse with Moshi and hands the list body to an adapter built for a
 * List of CalendarItemResponse. fromJson scans the object for the single calendar key and skips
 * every other name. That key must appear and must not hold null. toJson writes the list back under
 * the same key.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CalendarResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("calendar")
    /**
     * Types.newParameterizedType keeps the element type, so each list entry is decoded by the
     * adapter Moshi supplies for CalendarItemResponse.
     */
    private val listOfCalendarItemResponseAdapter: JsonAdapter<List<CalendarItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        CalendarItemResponse::class.java), emptySet(), "calendar")

    override fun fromJson(reader: JsonReader): CalendarResponse {
        var calendar: List<CalendarItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for calendar fails here at once, and the error carries the
                // reader's position.
                0 -> calendar = this.listOfCalendarItemResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("calendar", "calendar", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the key never appeared, calendar is still null and parsing fails through
        // missingProperty; an empty array passes and yields an empty list.
        return calendar?.let {
            CalendarResponse(it)
        } ?: throw Util.missingProperty("calendar", "calendar", reader)
    }

    override fun toJson(writer: JsonWriter, value_: CalendarResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calendar")
        this.listOfCalendarItemResponseAdapter.toJson(writer, value_.calendar)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of the text built below (21 + 16 + 1), so the builder never has
        // to grow.
        val sb = 38
        return StringBuilder(sb).append("GeneratedJsonAdapter(").append("CalendarResponse").append(')').toString()
    }
}
