/*
 * Converts a status JSON object to and from MatchStatusResponse with a single reading loop that
 * accepts keys in any order. timeStatus and bottom are required non-null strings, top may be null
 * or missing, and unrecognised keys are skipped.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatchStatusResponse>() {
    private val options = JsonReader.Options.of(
        "timeStatus",
        "top",
        "bottom",
    )

    /**
     * One non-null string adapter serves both timeStatus and bottom.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "timeStatus",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "top",
    )

    override fun fromJson(reader: JsonReader): MatchStatusResponse {
        reader.beginObject()

        var timeStatus: String? = null
        var top: String? = null
        var bottom: String? = null
        while (reader.hasNext()) {
            // The branch numbers follow the order of options: 0 timeStatus, 1 top, 2 bottom, and
            // -1 for an unknown key.
            when (reader.selectName(options)) {
                0 -> timeStatus = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeStatus", "timeStatus", reader)
                1 -> top = nullableStringAdapter.fromJson(reader)
                2 -> bottom = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bottom", "bottom", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"timeStatus":"x","bottom":"y"} yields top = null, while leaving out bottom
        // throws a missing-property error.
        return MatchStatusResponse(
            timeStatus = timeStatus ?: throw Util.missingProperty("timeStatus", "timeStatus", reader),
            top = top,
            bottom = bottom ?: throw Util.missingProperty("bottom", "bottom", reader),
        )
    }

    /**
     * A null value is rejected, so wrap this adapter with nullSafe() to write optional statuses;
     * otherwise all three keys are written.
     */
    override fun toJson(writer: JsonWriter, value_: MatchStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeStatus")
        stringAdapter.toJson(writer, value_.timeStatus)
        writer.name("top")
        nullableStringAdapter.toJson(writer, value_.top)
        writer.name("bottom")
        stringAdapter.toJson(writer, value_.bottom)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MatchStatusResponse)"
}
