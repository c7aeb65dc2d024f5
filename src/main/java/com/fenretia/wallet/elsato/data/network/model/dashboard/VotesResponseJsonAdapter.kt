/*
 * Converts the vote-tally JSON object into VotesResponse and back, reading keys in any order
 * through one shared Options table. String fields go through one string adapter and the three vote
 * fields through one VoteResponse adapter. Every field is nullable, so a missing key or a JSON
 * null never fails the read. With a duplicate key, the last value wins.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VotesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VotesResponse>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson. Reordering
     * this list without reordering the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fixtureUuid", "homeVotes", "awayVotes", "drawVotes", "message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "fixtureUuid",
        )

    /**
     * This one adapter instance serves homeVotes, awayVotes and drawVotes alike.
     */
    private val nullableVoteResponseAdapter: JsonAdapter<VoteResponse?> =
        moshi.adapter<VoteResponse?>(
            VoteResponse::class.java,
            emptySet(),
            "homeVotes",
        )

    override fun toString(): String = "GeneratedJsonAdapter(VotesResponse)"

    override fun fromJson(reader: JsonReader): VotesResponse {
        var fixtureUuid: String? = null
        var homeVotes: VoteResponse? = null
        var awayVotes: VoteResponse? = null
        var drawVotes: VoteResponse? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fixtureUuid = nullableStringAdapter.fromJson(reader)
                1 -> homeVotes = nullableVoteResponseAdapter.fromJson(reader)
                2 -> awayVotes = nullableVoteResponseAdapter.fromJson(reader)
                3 -> drawVotes = nullableVoteResponseAdapter.fromJson(reader)
                4 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unrecognised name. So the name,
                    // then its whole value including any nested objects, is skipped before the
                    // loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VotesResponse(
            fixtureUuid = fixtureUuid,
            homeVotes = homeVotes,
            awayVotes = awayVotes,
            drawVotes = drawVotes,
            message = message,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: VotesResponse?,
    ) {
        // A null top-level value is rejected rather than written as JSON null. Field values inside
        // it may still be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written on every call. For a null field, JsonWriter drops the pair
        // unless serializeNulls is on.
        writer.beginObject()
        writer.name("fixtureUuid")
        nullableStringAdapter.toJson(writer, value.fixtureUuid)
        writer.name("homeVotes")
        nullableVoteResponseAdapter.toJson(writer, value.homeVotes)
        writer.name("awayVotes")
        nullableVoteResponseAdapter.toJson(writer, value.awayVotes)
        writer.name("drawVotes")
        nullableVoteResponseAdapter.toJson(writer, value.drawVotes)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
