/*
 * Reads and writes ContestantsResponse, a JSON object with required home and away objects. Both
 * keys go through one shared ContestantResponse adapter. Each side must pass that adapter's own
 * rules before this one checks it for presence and null. toJson writes home before away.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContestantsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContestantsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("home", "away")

    /**
     * Fetched once at construction and used for both home and away.
     */
    private val contestantResponseAdapter: JsonAdapter<ContestantResponse> =
        moshi.adapter(ContestantResponse::class.java, emptySet(), "home")

    override fun fromJson(reader: JsonReader): ContestantsResponse {
        reader.beginObject()
        var home: ContestantResponse? = null
        var away: ContestantResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null home object throws immediately; a missing one throws only after
                    // endObject.
                    home = contestantResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("home", "home", reader)
                }
                1 -> {
                    away = contestantResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("away", "away", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both are missing, the error names home, since it is checked first.
        return ContestantsResponse(home = home ?: throw Util.missingProperty("home", "home",
                reader),
        away = away ?: throw Util.missingProperty("away", "away",
                reader)
        )
    }

    /**
     * A null value throws; callers that need nulls must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ContestantsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("home")
        contestantResponseAdapter.toJson(writer, value.home)
        writer.name("away")
        contestantResponseAdapter.toJson(writer, value.away)
        writer.endObject()
    }

    /**
     * 41 is exactly the character count of GeneratedJsonAdapter(ContestantsResponse).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ContestantsResponse").append(')')
    }
}
