/*
 * Converts MatchDataResponse to and from JSON. fromJson collects the three keys in any order and
 * skips unknown ones. matchInfo must appear and be non-null, while votes and oddsInfo may be
 * absent or null and then stay null. Nested objects go through adapters for their own types,
 * fetched from Moshi once.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.fenretia.wallet.elsato.data.network.model.dashboard.OddsInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MatchDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchDataResponse>() {
    /**
     * Order must match the when branches: 0 matchInfo, 1 votes, 2 oddsInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("matchInfo", "votes",
        "oddsInfo")

    private val matchInfoResponseAdapter: JsonAdapter<MatchInfoResponse> =
        moshi.adapter(MatchInfoResponse::class.java, emptySet(), "matchInfo")

    private val nullableVotesResponseAdapter: JsonAdapter<VotesResponse?> =
        moshi.adapter(VotesResponse::class.java, emptySet(), "votes")

    private val nullableOddsInfoResponseAdapter: JsonAdapter<OddsInfoResponse?> =
        moshi.adapter(OddsInfoResponse::class.java, emptySet(), "odds")

    /**
     * Capacity 39 is the result length: 21-character prefix, 17-character class name and the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MatchDataResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MatchDataResponse {
        reader.beginObject()
        var matchInfo: MatchInfoResponse? = null
        var votes: VotesResponse? = null
        var odds: OddsInfoResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for matchInfo fails at once.
                    matchInfo = matchInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchInfo", "matchInfo", reader)
                }
                1 -> {
                    votes = nullableVotesResponseAdapter.fromJson(reader)
                }
                2 -> {
                    odds = nullableOddsInfoResponseAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Still null here means the key never appeared, which is reported as a missing property.
        return MatchDataResponse(
            matchInfo = matchInfo ?: throw Util.missingProperty("matchInfo", "matchInfo", reader),
            votes = votes,
            odds = odds
        )
    }

    /**
     * A null response throws; null votes and odds are passed to their adapters under their keys.
     */
    override fun toJson(writer: JsonWriter, value_: MatchDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("matchInfo")
        matchInfoResponseAdapter.toJson(writer, value_.matchInfo)
        writer.name("votes")
        nullableVotesResponseAdapter.toJson(writer, value_.votes)
        writer.name("oddsInfo")
        nullableOddsInfoResponseAdapter.toJson(writer, value_.odds)
        writer.endObject()
    }
}
