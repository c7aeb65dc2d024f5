/*
 * Converts between JSON objects and ScaDetails, reading eventId and clientEventId through a
 * non-null String adapter and link through a nullable one. Because ScaDetails has no default
 * parameters, fromJson calls its constructor directly, with no mask or reflection. It throws when
 * either required id is null or absent. toJson writes all three keys in declared order.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated Moshi adapter for [ScaDetails]. */
internal class ScaDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ScaDetails>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("eventId", "clientEventId", "link")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): ScaDetails {
        var eventId: String? = null
        var clientEventId: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required id throws unexpectedNull at once, and a later
                // duplicate key overwrites an earlier value.
                0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                        "eventId", reader)
                1 -> clientEventId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("clientEventId", "clientEventId", reader)
                // link may be null or missing, and both cases leave it null.
                2 -> link = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are caught only here, after the whole object has been read, and
        // they throw missingProperty.
        return ScaDetails(
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            clientEventId = clientEventId ?: throw Util.missingProperty("clientEventId",
                "clientEventId", reader),
            link = link
        )
    }

    override fun toJson(writer: JsonWriter, value: ScaDetails?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("clientEventId")
        stringAdapter.toJson(writer, value.clientEventId)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    /**
     * 32 is 21 for "GeneratedJsonAdapter(", 10 for "ScaDetails" and 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ScaDetails").append(')') }
}
