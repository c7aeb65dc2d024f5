/*
 * Reads and writes TeamMatchItemResponse.MatchItemResponse as a JSON object with five required
 * properties. Two of them, status and contestants, are nested objects whose decoding is handed to
 * adapters that Moshi resolves for MatchStatusResponse and ContestantsResponse. fromJson collects
 * values by option index, skips keys it does not know, and builds the result only after endObject.
 * A JSON null for any property throws during the loop, and a missing key throws at construction.
 * toJson emits all five names in the same fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.fenretia.wallet.elsato.data.network.model.common.ContestantsResponse
import com.fenretia.wallet.elsato.data.network.model.common.MatchStatusResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamMatchItemResponse_MatchItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamMatchItemResponse.MatchItemResponse>() {
    /**
     * selectName maps winner to 0, fixtureUuid to 1, status to 2, contestants to 3 and type to 4;
     * the when branches below rely on exactly these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("winner", "fixtureUuid", "status",
        "contestants", "type")

    /**
     * winner, fixtureUuid and type share this one adapter, because all three are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "winner")

    /**
     * The nested adapters are looked up once, when this adapter is constructed, and are reused for
     * every object it reads or writes.
     */
    private val matchStatusResponseAdapter: JsonAdapter<MatchStatusResponse> =
        moshi.adapter(MatchStatusResponse::class.java, emptySet(), "status")

    private val contestantsResponseAdapter: JsonAdapter<ContestantsResponse> =
        moshi.adapter(ContestantsResponse::class.java, emptySet(), "contestants")

    override fun fromJson(reader: JsonReader): TeamMatchItemResponse.MatchItemResponse {
        reader.beginObject()
        var winner: String? = null
        var fixtureUuid: String? = null
        var status: MatchStatusResponse? = null
        var contestants: ContestantsResponse? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // winner cannot be null, so a JSON object that carries "winner": null is
                    // rejected rather than being read as "no winner yet".
                    winner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winner",
                        "winner", reader)
                }
                1 -> {
                    fixtureUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixtureUuid",
                        "fixtureUuid", reader)
                }
                2 -> {
                    // The nested adapter consumes the whole status object; whatever that adapter
                    // yields as null is treated as an unexpected null.
                    status = matchStatusResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
                }
                3 -> {
                    contestants = contestantsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contestants",
                        "contestants", reader)
                }
                4 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                -1 -> {
                    // An unknown key and its full value are discarded, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run in argument order, so the first absent key in the
        // sequence winner, fixtureUuid, status, contestants, type is the one reported.
        return TeamMatchItemResponse.MatchItemResponse(winner = winner ?: throw
        Util.missingProperty("winner", "winner", reader),
            fixtureUuid = fixtureUuid ?: throw Util.missingProperty("fixtureUuid", "fixtureUuid",
                reader), status = status ?: throw Util.missingProperty("status", "status", reader),
            contestants = contestants ?: throw Util.missingProperty("contestants", "contestants",
                reader), type = type ?: throw Util.missingProperty("type", "type", reader))
    }

    override fun toJson(writer: JsonWriter, value_: TeamMatchItemResponse.MatchItemResponse?) {
        // This adapter never writes a JSON null for the whole object; the nullSafe wrapper
        // provides that behavior.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("winner")
        stringAdapter.toJson(writer, value_.winner)
        writer.name("fixtureUuid")
        stringAdapter.toJson(writer, value_.fixtureUuid)
        writer.name("status")
        matchStatusResponseAdapter.toJson(writer, value_.status)
        writer.name("contestants")
        contestantsResponseAdapter.toJson(writer, value_.contestants)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 61 is the exact label length: 21 for the prefix, plus 39 for the class name, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("TeamMatchItemResponse.MatchItemResponse")
            .append(')') }
}
