/*
 * Reads and writes MatchResponse JSON. matchInfo is decoded through the MatchInfoResponse adapter
 * that Moshi supplies and must be present and non-null. votes may be null or missing, and in
 * either case it stays null.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.common.VotesResponse

class MatchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MatchResponse>() {
    /**
     * In fromJson, index 0 is matchInfo and index 1 is votes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("matchInfo", "votes")

    private val matchInfoResponseAdapter: JsonAdapter<MatchInfoResponse> =
            moshi.adapter(MatchInfoResponse::class.java, emptySet(), "matchInfo")

    private val nullableVotesResponseAdapter: JsonAdapter<VotesResponse?> =
            moshi.adapter(VotesResponse::class.java, emptySet(), "votes")

    override fun fromJson(reader: JsonReader): MatchResponse {
        reader.beginObject()
        var matchInfo: MatchInfoResponse? = null
        var votes: VotesResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null matchInfo fails at once with unexpectedNull. A missing one fails after
                // the loop with missingProperty.
                0 -> matchInfo = matchInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "matchInfo", "matchInfo", reader)
                1 -> votes = nullableVotesResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys that are not listed in options are skipped, both name and value, so
                    // extra fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MatchResponse(
                matchInfo = matchInfo ?: throw Util.missingProperty("matchInfo", "matchInfo",
                        reader),
                votes = votes
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: MatchResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchInfo")
        matchInfoResponseAdapter.toJson(writer, value.matchInfo)
        // The votes name is always written. When the value is null, whether the pair appears
        // depends on the writer's serializeNulls setting.
        writer.name("votes")
        nullableVotesResponseAdapter.toJson(writer, value.votes)
        writer.endObject()
    }

    /**
     * 35 is the length of "GeneratedJsonAdapter(MatchResponse)": 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MatchResponse").append(')')
    }
}
