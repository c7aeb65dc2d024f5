/*
 * Converts TeamMatchItemResponse.LeagueItemResponse to and from a JSON object whose five string
 * properties are all required. fromJson walks the object's keys and matches each one to an index
 * through options. It reads every value through the one shared String adapter and skips keys it
 * does not know. The object is built only after endObject, so a JSON null fails at once, while an
 * absent key fails only at construction. toJson writes the same five names in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamMatchItemResponse_LeagueItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamMatchItemResponse.LeagueItemResponse>() {
    /**
     * The index that selectName returns follows this order, from leagueId at 0 to type at 4;
     * reordering these names without changing the when branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leagueId",
        "uniqueId", "leagueCountry", "leagueName", "type")

    /**
     * One String adapter serves all five properties, because each of them is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "leagueId")

    override fun fromJson(reader: JsonReader): TeamMatchItemResponse.LeagueItemResponse {
        reader.beginObject()
        // A local that is still null after the loop means that key never appeared; if a key
        // appears twice, the later value overwrites the earlier one.
        var leagueId: String? = null
        var uniqueId: String? = null
        var leagueCountry: String? = null
        var leagueName: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options and leaves that name
            // unconsumed, which is why the -1 branch has to skip it explicitly.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here and names the property, which is a
                    // different error from the missing-key error raised after the loop.
                    leagueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagueId",
                        "leagueId", reader)
                }
                1 -> {
                    uniqueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueId",
                        "uniqueId", reader)
                }
                2 -> {
                    leagueCountry = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("leagueCountry", "leagueCountry", reader)
                }
                3 -> {
                    leagueName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "leagueName", "leagueName", reader)
                }
                4 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                -1 -> {
                    // Skipping the name and then its whole value, including nested arrays or
                    // objects, lets extra server fields pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so if both leagueId and type are absent, the
        // error names leagueId.
        return TeamMatchItemResponse.LeagueItemResponse(leagueId = leagueId ?: throw
        Util.missingProperty("leagueId", "leagueId", reader),
            uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueId", reader),
            leagueCountry = leagueCountry ?: throw Util.missingProperty("leagueCountry",
                "leagueCountry", reader),leagueName = leagueName ?: throw
            Util.missingProperty("leagueName", "leagueName", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader))
    }

    override fun toJson(writer: JsonWriter,
                        value_: TeamMatchItemResponse.LeagueItemResponse?) {
        // A null value is refused here; callers that need null handling must use the nullSafe
        // wrapper instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leagueId")
        stringAdapter.toJson(writer, value_.leagueId)
        writer.name("uniqueId")
        stringAdapter.toJson(writer, value_.uniqueId)
        writer.name("leagueCountry")
        stringAdapter.toJson(writer, value_.leagueCountry)
        writer.name("leagueName")
        stringAdapter.toJson(writer, value_.leagueName)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * The capacity of 62 equals the label's length: 21 for the prefix, plus 40 for the class name,
     * plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("TeamMatchItemResponse.LeagueItemResponse")
            .append(')') }
}
