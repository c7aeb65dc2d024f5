/*
 * Converts OverviewMatchResponse to and from a JSON object with two required arrays, upcoming and
 * past. fromJson matches keys by their index in options and ignores any others. It hands each
 * array to one list adapter that both fields share. toJson writes both keys in the same order.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.fenretia.wallet.elsato.data.network.model.common.MatchInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OverviewMatchResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OverviewMatchResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "upcoming",
        "past"
    )
    /**
     * One adapter serves both lists because they share an element type, and the "upcoming"
     * argument only labels the lookup.
     */
    private val listOfMatchInfoResponseAdapter = moshi.adapter<List<MatchInfoResponse>>(
        Types.newParameterizedType(List::class.java, MatchInfoResponse::class.java),
        emptySet(), "upcoming"
    )

    override fun fromJson(reader: JsonReader): OverviewMatchResponse {
        reader.beginObject()
        var upcoming: List<MatchInfoResponse>? = null
        var past: List<MatchInfoResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping the name and the value together leaves the reader on the next key.
                    reader.skipValue()
                }
                0 -> upcoming = listOfMatchInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upcoming", "upcoming", reader)
                1 -> past = listOfMatchInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("past", "past", reader)
            }
        }
        reader.endObject()
        // A missing array throws here, so {"upcoming":[]} fails on past, while an empty array is
        // accepted.
        return OverviewMatchResponse(
            upcoming = upcoming ?: throw Util.missingProperty("upcoming", "upcoming", reader),
            past = past ?: throw Util.missingProperty("past", "past", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OverviewMatchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upcoming")
        listOfMatchInfoResponseAdapter.toJson(writer, value_.upcoming)
        writer.name("past")
        listOfMatchInfoResponseAdapter.toJson(writer, value_.past)
        writer.endObject()
    }

    /**
     * 43 is 21 prefix characters, plus 21 for the type name, plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OverviewMatchResponse").append(')')
    }
}
