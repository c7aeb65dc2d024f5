/*
 * Reads and writes VotesResponse JSON by walking the object's keys once and matching each against
 * a fixed name list. Strings go to a String adapter, and the three vote blocks share a single
 * VoteResponse adapter, both obtained from the Moshi passed in. Each field starts as null and is
 * filled only if its key appears, and unknown keys are skipped. Writing emits all five keys in
 * constructor order.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.fenretia.wallet.elsato.data.network.model.dashboard.VoteResponse

@Suppress("unused")
class VotesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VotesResponse>() {
    /**
     * Positions 0 to 4 are the selectName results handled in fromJson, so reordering these names
     * requires renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fixtureUuid",
        "homeVotes",
        "awayVotes",
        "drawVotes",
        "message",
    )

    /**
     * Used for both fixtureUuid and message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fixtureUuid")

    /**
     * This one adapter parses homeVotes, awayVotes and drawVotes alike.
     */
    private val nullableVoteResponseAdapter: JsonAdapter<VoteResponse?> =
        moshi.adapter(VoteResponse::class.java, emptySet(), "homeVotes")

    override fun fromJson(reader: JsonReader): VotesResponse {
        var fixtureUuid: String? = null
        var homeVotes: VoteResponse? = null
        var awayVotes: VoteResponse? = null
        var drawVotes: VoteResponse? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"homeVotes":{...},"message":"ok"} sets homeVotes and message and
            // leaves fixtureUuid, awayVotes and drawVotes null, and a key seen twice keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> fixtureUuid = nullableStringAdapter.fromJson(reader)
                1 -> homeVotes = nullableVoteResponseAdapter.fromJson(reader)
                2 -> awayVotes = nullableVoteResponseAdapter.fromJson(reader)
                3 -> drawVotes = nullableVoteResponseAdapter.fromJson(reader)
                4 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and then the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments follow the constructor's parameter order, so swapping any two vote blocks
        // here would silently mislabel them.
        return VotesResponse(fixtureUuid, homeVotes, awayVotes, drawVotes, message)
    }

    override fun toJson(writer: JsonWriter, response: VotesResponse?) {
        // Writing a null VotesResponse fails at once, so nullable top-level values need
        // nullSafe().
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("fixtureUuid"); nullableStringAdapter.toJson(writer, response.fixtureUuid)
        writer.name("homeVotes"); nullableVoteResponseAdapter.toJson(writer, response.homeVotes)
        writer.name("awayVotes"); nullableVoteResponseAdapter.toJson(writer, response.awayVotes)
        writer.name("drawVotes"); nullableVoteResponseAdapter.toJson(writer, response.drawVotes)
        writer.name("message"); nullableStringAdapter.toJson(writer, response.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VotesResponse)"
}
