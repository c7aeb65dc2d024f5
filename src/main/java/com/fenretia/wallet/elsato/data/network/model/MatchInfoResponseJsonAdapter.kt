/*
 * Converts MatchInfoResponse to and from JSON with Moshi. fromJson reads the keys in any order
 * into local variables and checks the required ones only after the object closes. toJson writes
 * all four keys in a fixed order. The JSON key "fixtureUuid" maps to the property matchUuid, so
 * error messages about it name both.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.common.MatchStatusResponse

class MatchInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchInfoResponse>() {
    /**
     * selectName returns a key's position in this list, so the indexes 0 to 3 in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("winner", "fixtureUuid",
            "status", "contestants")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "winner")

    /**
     * This is the same String type as the adapter above. fromJson pairs this one with a null check
     * because matchUuid may not be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "matchUuid")

    private val matchStatusResponseAdapter: JsonAdapter<MatchStatusResponse> =
            moshi.adapter(MatchStatusResponse::class.java, emptySet(), "status")

    private val contestantsResponseAdapter: JsonAdapter<ContestantsResponse> =
            moshi.adapter(ContestantsResponse::class.java, emptySet(), "contestants")

    override fun fromJson(reader: JsonReader): MatchInfoResponse {
        reader.beginObject()
        var winner: String? = null
        var matchUuid: String? = null
        var status: MatchStatusResponse? = null
        var contestants: ContestantsResponse? = null
        while (reader.hasNext()) {
            // Keys may arrive in any order. If a key repeats, the later value wins: "winner":"A"
            // followed by "winner":null leaves winner null.
            when (reader.selectName(options)) {
                0 -> winner = nullableStringAdapter.fromJson(reader)
                // A key that is present with a JSON null fails here with unexpectedNull. A key
                // that never appears fails after the loop with missingProperty.
                1 -> matchUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "matchUuid", "fixtureUuid", reader)
                2 -> status = matchStatusResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader)
                3 -> contestants = contestantsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contestants", "contestants", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // -1 means the key is not in options. selectName leaves that name unread, so
                    // both the name and its value must be skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Whether a key is absent can only be judged after the closing brace, so the required
        // fields are checked here.
        return MatchInfoResponse(
                winner = winner,
                matchUuid = matchUuid ?: throw Util.missingProperty("matchUuid", "fixtureUuid",
                        reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                contestants = contestants ?: throw Util.missingProperty("contestants",
                        "contestants", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: MatchInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("winner")
        nullableStringAdapter.toJson(writer, value.winner)
        writer.name("fixtureUuid")
        stringAdapter.toJson(writer, value.matchUuid)
        writer.name("status")
        matchStatusResponseAdapter.toJson(writer, value.status)
        writer.name("contestants")
        contestantsResponseAdapter.toJson(writer, value.contestants)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of "GeneratedJsonAdapter(MatchInfoResponse)": 21 + 17 +
     * 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MatchInfoResponse").append(')')
    }
}
