/*
 * Reads and writes StandingInfoResponse JSON by hand with Moshi's streaming reader and writer.
 * Reading walks the object's names once and matches each one by index against a fixed option
 * table. Values are kept in local nullable variables, and the response is built only after the
 * object closes, so key order in the JSON does not matter. Writing emits the same nine names in a
 * fixed order. The three delegate adapters are created once in the constructor and reused on every
 * call.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.fenretia.wallet.elsato.data.network.model.common.JerseyResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StandingInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StandingInfoResponse>() {
    /**
     * Each name's position here is the index that selectName returns below. The when branches 0 to
     * 8 depend on this exact order, so reordering this list without renumbering them would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("indicators", "position", "teamName", "wins", "draws", "loss", "points", "contestantId", "jersey")

    /**
     * Parses the indicators array into a list of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "indicators")

    /**
     * One String adapter serves all eight string fields, even though it is requested under the
     * position name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "position")

    /**
     * Typed as nullable because jersey is the only field allowed to be null.
     */
    private val nullableJerseyResponseAdapter: JsonAdapter<JerseyResponse?> = moshi.adapter(JerseyResponse::class.java, emptySet(), "jersey")

    /**
     * A field that appears with a JSON null throws unexpectedNull at once. A field that never
     * appears throws missingProperty only after the whole object is read. Example: an object with
     * a null position fails at that name, while an object with no position key fails at the end.
     */
    override fun fromJson(reader: JsonReader): StandingInfoResponse {
        var indicators: List<String>? = null
        var position: String? = null
        var teamName: String? = null
        var wins: String? = null
        var draws: String? = null
        var loss: String? = null
        var points: String? = null
        var contestantId: String? = null
        var jersey: JerseyResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option index, or -1 for a name that is not in the
            // table.
            when (reader.selectName(options)) {
                0 ->
                    indicators =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "indicators",
                            "indicators",
                            reader,
                        )
                1 ->
                    position =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "position",
                            "position",
                            reader,
                        )
                2 ->
                    teamName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "teamName",
                            "teamName",
                            reader,
                        )
                3 ->
                    wins =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "wins",
                            "wins",
                            reader,
                        )
                4 ->
                    draws =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "draws",
                            "draws",
                            reader,
                        )
                5 ->
                    loss =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "loss",
                            "loss",
                            reader,
                        )
                6 ->
                    points =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "points",
                            "points",
                            reader,
                        )
                7 ->
                    contestantId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "contestantId",
                            "contestantId",
                            reader,
                        )
                // There is no null check here, so a JSON null jersey is kept as null.
                8 -> jersey = nullableJerseyResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped along with their values, so extra fields are
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before construction leaves the reader positioned after it for the
        // caller.
        reader.endObject()
        // If a key appears twice, the later value is used, because each branch overwrites its
        // variable.
        return StandingInfoResponse(
            indicators =
                indicators ?: throw Util.missingProperty(
                    "indicators",
                    "indicators",
                    reader,
                ),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            teamName = teamName ?: throw Util.missingProperty("teamName", "teamName", reader),
            wins = wins ?: throw Util.missingProperty("wins", "wins", reader),
            draws = draws ?: throw Util.missingProperty("draws", "draws", reader),
            loss = loss ?: throw Util.missingProperty("loss", "loss", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader),
            contestantId =
                contestantId ?: throw Util.missingProperty(
                    "contestantId",
                    "contestantId",
                    reader,
                ),
            jersey = jersey,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StandingInfoResponse?,
    ) {
        // Rejects a null object instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the option table's order. Whether a null jersey shows up in the
        // output depends on the writer's null settings.
        writer.beginObject()
        writer.name("indicators")
        listOfStringAdapter.toJson(writer, value_.indicators)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.teamName)
        writer.name("wins")
        stringAdapter.toJson(writer, value_.wins)
        writer.name("draws")
        stringAdapter.toJson(writer, value_.draws)
        writer.name("loss")
        stringAdapter.toJson(writer, value_.loss)
        writer.name("points")
        stringAdapter.toJson(writer, value_.points)
        writer.name("contestantId")
        stringAdapter.toJson(writer, value_.contestantId)
        writer.name("jersey")
        nullableJerseyResponseAdapter.toJson(writer, value_.jersey)
        writer.endObject()
    }

    /**
     * The argument 42 is only the builder's starting capacity; the text returned is fixed.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("StandingInfoResponse").append(')')
        }
}
