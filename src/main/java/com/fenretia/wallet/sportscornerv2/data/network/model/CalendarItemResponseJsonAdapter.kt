/*
 * Converts CalendarItemResponse to and from JSON objects with four required keys. fromJson
 * collects each known key into a nullable local and skips unknown keys. It builds the object only
 * after the closing brace, once every local is set. toJson writes all four keys in a fixed order.
 * The shared string and boolean adapters are fetched from the Moshi instance once, at
 * construction, and each serves both fields of its type.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalendarItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarItemResponse>() {

    /**
     * The order fixes the indices selectName returns: 0 date, 1 dateToDisplay, 2 hasMatches, 3
     * isSelected; reordering it means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "dateToDisplay",
        "hasMatches", "isSelected")

    /**
     * Serves both date and dateToDisplay.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "date")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasMatches")

    override fun fromJson(reader: JsonReader): CalendarItemResponse {
        reader.beginObject()
        var date: String? = null
        var dateToDisplay: String? = null
        var hasMatches: Boolean? = null
        var isSelected: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here at once, while an absent key only fails at
                    // the end; a repeated key keeps its last value.
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                        "date", reader)
                }
                1 -> {
                    dateToDisplay = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("dateToDisplay", "dateToDisplay", reader)
                }
                2 -> {
                    hasMatches = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("hasMatches", "hasMatches", reader)
                }
                3 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("isSelected", "isSelected", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so {"date":"a","hasMatches":true} fails on dateToDisplay
        // before isSelected is looked at.
        return CalendarItemResponse(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            dateToDisplay = dateToDisplay ?: throw Util.missingProperty("dateToDisplay",
            "dateToDisplay", reader),
            hasMatches = hasMatches ?: throw Util.missingProperty("hasMatches", "hasMatches"
            , reader),
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "isSelected"
            , reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CalendarItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("dateToDisplay")
        stringAdapter.toJson(writer, value.dateToDisplay)
        writer.name("hasMatches")
        booleanAdapter.toJson(writer, value.hasMatches)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CalendarItemResponse").append(')')
    }
}
