/*
 * Converts between JSON objects and PredictionMatchResponse using Moshi's streaming API. fromJson
 * reads keys in any order and passes each value to a delegate adapter that is obtained once from
 * the Moshi instance. It keeps the results in nullable locals until endObject and only then builds
 * the response, because every property is required. toJson writes the five keys in a fixed order
 * and names the vote property voteHistory on the wire.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PredictionMatchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PredictionMatchResponse>() {
    /**
     * The position of each key is the index selectName returns, so reordering this list would
     * assign values to the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fixtureUuid",
            "status", "home", "away", "voteHistory")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "fixtureUuid")

    private val matchStatusResponseAdapter: JsonAdapter<MatchStatusResponse> =
            moshi.adapter<MatchStatusResponse>(MatchStatusResponse::class.java, emptySet(),
            "status")

    /**
     * One adapter handles both home and away, because both are ContestantResponse.
     */
    private val contestantResponseAdapter: JsonAdapter<ContestantResponse> =
            moshi.adapter<ContestantResponse>(ContestantResponse::class.java, emptySet(), "home")

    /**
     * The last argument is the Kotlin property name vote, while the JSON key is voteHistory.
     */
    private val predictionVoteHistoryResponseAdapter: JsonAdapter<PredictionVoteHistoryResponse> =
            moshi.adapter<PredictionVoteHistoryResponse>(PredictionVoteHistoryResponse::class.java,
            emptySet(), "vote")

    override fun fromJson(reader: JsonReader): PredictionMatchResponse {
        var fixtureUuid: String? = null
        var status: MatchStatusResponse? = null
        var home: ContestantResponse? = null
        var away: ContestantResponse? = null
        var vote: PredictionVoteHistoryResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A key that is present but holds JSON null fails at once with unexpectedNull. A
                // repeated key overwrites the earlier value.
                0 -> fixtureUuid = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fixtureUuid", "fixtureUuid", reader)
                1 -> status = this.matchStatusResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> home = this.contestantResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("home", "home", reader)
                3 -> away = this.contestantResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("away", "away", reader)
                // The error carries both the property name vote and the JSON key voteHistory.
                4 -> vote = this.predictionVoteHistoryResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vote", "voteHistory", reader)
                -1 -> {
                    // Keys outside options are skipped together with their whole value, including
                    // any nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appears leaves its local null, so construction throws missingProperty.
        // For example, a body without away fails here even when the other four keys parsed.
        return PredictionMatchResponse(
            fixtureUuid = fixtureUuid ?: throw Util.missingProperty("fixtureUuid", "fixtureUuid",
                    reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            home = home ?: throw Util.missingProperty("home", "home", reader),
            away = away ?: throw Util.missingProperty("away", "away", reader),
            vote = vote ?: throw Util.missingProperty("vote", "voteHistory", reader)
        )
    }

    /**
     * A null value throws, so a caller that may pass null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PredictionMatchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fixtureUuid")
        this.stringAdapter.toJson(writer, value_.fixtureUuid)
        writer.name("status")
        this.matchStatusResponseAdapter.toJson(writer, value_.status)
        writer.name("home")
        this.contestantResponseAdapter.toJson(writer, value_.home)
        writer.name("away")
        this.contestantResponseAdapter.toJson(writer, value_.away)
        writer.name("voteHistory")
        this.predictionVoteHistoryResponseAdapter.toJson(writer, value_.vote)
        writer.endObject()
    }

    override fun toString(): String {
        // The output is 45 characters: a 21-character prefix, a 23-character type name and the
        // closing parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("PredictionMatchResponse")
            append(')')
        }
    }
}
