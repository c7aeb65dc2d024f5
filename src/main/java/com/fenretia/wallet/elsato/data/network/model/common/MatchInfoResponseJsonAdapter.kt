/*
 * Converts a match-info JSON object to and from MatchInfoResponse, reading keys in any order and
 * handing each value to an adapter taken from the shared Moshi instance. The JSON key fixtureUuid
 * maps to the matchUuid property. Reading fails if fixtureUuid, status or contestants is null or
 * absent, while winner may be null or missing, and unrecognised keys are skipped.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MatchInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatchInfoResponse>() {
    /**
     * The index order here drives the branches in fromJson: 0 winner, 1 fixtureUuid, 2 status, 3
     * contestants.
     */
    private val options = JsonReader.Options.of(
        "winner",
        "fixtureUuid",
        "status",
        "contestants",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "winner",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "matchUuid",
    )

    private val matchStatusResponseAdapter = moshi.adapter<MatchStatusResponse>(
        MatchStatusResponse::class.java,
        emptySet(),
        "status",
    )

    private val contestantsResponseAdapter = moshi.adapter<ContestantsResponse>(
        ContestantsResponse::class.java,
        emptySet(),
        "contestants",
    )

    override fun fromJson(reader: JsonReader): MatchInfoResponse {
        reader.beginObject()

        // These stay null until their key is seen, so the checks after the loop can detect a key
        // that never appeared.
        var winner: String? = null
        var matchUuid: String? = null
        var status: MatchStatusResponse? = null
        var contestants: ContestantsResponse? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; skipName and then skipValue discard
            // the pair so the loop can move on.
            when (reader.selectName(options)) {
                0 -> winner = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null throws here, naming both the property and the JSON key; a
                // key that is absent is caught after the loop instead.
                1 -> matchUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("matchUuid", "fixtureUuid", reader)
                2 -> status = matchStatusResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> contestants = contestantsResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contestants", "contestants", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required key that never appeared throws a missing-property error, while winner
        // simply stays null.
        return MatchInfoResponse(
            winner = winner,
            matchUuid = matchUuid ?: throw Util.missingProperty("matchUuid", "fixtureUuid", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            contestants = contestants ?: throw Util.missingProperty("contestants", "contestants", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MatchInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written with the same spelling fromJson accepts, so the output reads
        // back; a null winner is passed through, and the writer's serializeNulls setting decides
        // whether it appears.
        writer.beginObject()
        writer.name("winner")
        nullableStringAdapter.toJson(writer, value_.winner)
        writer.name("fixtureUuid")
        stringAdapter.toJson(writer, value_.matchUuid)
        writer.name("status")
        matchStatusResponseAdapter.toJson(writer, value_.status)
        writer.name("contestants")
        contestantsResponseAdapter.toJson(writer, value_.contestants)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MatchInfoResponse)"
}
