/*
 * Reads and writes the JSON object for LeaguesMatchesResponse. fromJson walks the object's keys
 * once, matches each one by its index in options, and hands the value to that field's adapter.
 * Rounds go to whatever adapter Moshi supplies for List<RoundResponse>. toJson writes the same
 * four keys back in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LeaguesMatchesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaguesMatchesResponse>() {

    /**
     * The order of these keys fixes the indices 0 to 3 that selectName returns and fromJson
     * branches on, so reordering one without the other sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currentMatchId",
        "roundsCount",
        "rounds",
        "matchViewUrl"
    )
    /**
     * This one adapter serves both currentMatchId and matchViewUrl, and either of them may be
     * absent or null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currentMatchId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "roundsCount")
    private val listOfRoundResponseAdapter =
        moshi.adapter<List<RoundResponse>>(Types.newParameterizedType(List::class.java, RoundResponse::class.java), emptySet(), "rounds")

    override fun fromJson(reader: JsonReader): LeaguesMatchesResponse {
        reader.beginObject()
        var currentMatchId: String? = null
        var roundsCount: Int? = null
        var rounds: List<RoundResponse>? = null
        var matchViewUrl: String? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives -1, and both its name and its value must be skipped to
                    // keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> currentMatchId = nullableStringAdapter.fromJson(reader)
                1 -> roundsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundsCount", "roundsCount", reader)
                2 -> rounds = listOfRoundResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rounds", "rounds", reader)
                3 -> matchViewUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only roundsCount and rounds are required, and a missing one throws here, so
        // {"rounds":[]} fails on roundsCount.
        return LeaguesMatchesResponse(
            currentMatchId = currentMatchId,
            roundsCount = roundsCount ?: throw Util.missingProperty("roundsCount", "roundsCount", reader),
            rounds = rounds ?: throw Util.missingProperty("rounds", "rounds", reader),
            matchViewUrl = matchViewUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaguesMatchesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentMatchId")
        nullableStringAdapter.toJson(writer, value_.currentMatchId)
        writer.name("roundsCount")
        intAdapter.toJson(writer, value_.roundsCount)
        writer.name("rounds")
        listOfRoundResponseAdapter.toJson(writer, value_.rounds)
        writer.name("matchViewUrl")
        nullableStringAdapter.toJson(writer, value_.matchViewUrl)
        writer.endObject()
    }

    /**
     * A capacity of 44 is the exact length: 21 characters of prefix, 22 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LeaguesMatchesResponse").append(')')
    }
}
