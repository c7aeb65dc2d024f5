/*
 * Converts a league fixture between JSON and LeagueResponse.Fixture with Moshi's streaming reader
 * and writer. fromJson walks the object's keys once and matches each key against the options
 * table. It hands each value to a property adapter obtained from the Moshi instance. It builds the
 * Fixture only after the closing brace, once all four properties have been seen. toJson writes the
 * same four names in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.dashboard.StageResponse

class LeagueResponse_FixtureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeagueResponse.Fixture>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * branch numbers 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leagueId", "leagueName",
        "isSelected", "stages")

    /**
     * One String adapter serves both leagueId and leagueName; the name argument only labels the
     * property in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "leagueId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    private val listOfStageResponseAdapter: JsonAdapter<List<StageResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StageResponse::class.java),
        emptySet(), "stages")

    /**
     * Capacity 44 is the exact length: 21 characters for the prefix, 22 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LeagueResponse.Fixture").append(')') }

    override fun fromJson(reader: JsonReader): LeagueResponse.Fixture {
        var leagueId: String? = null
        var leagueName: String? = null
        var isSelected: Boolean? = null
        var stages: List<StageResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null throws
                // instead of leaving the property unset.
                0 -> leagueId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("leagueId", "leagueId", reader)
                1 -> leagueName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("leagueName", "leagueName", reader)
                2 -> isSelected = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isSelected", "isSelected", reader)
                3 -> stages = listOfStageResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("stages", "stages", reader)
                -1 -> {
                    // Unknown keys are dropped, name and value both, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LeagueResponse.Fixture(
            leagueId = leagueId ?: throw Util.missingProperty("leagueId", "leagueId", reader),
            leagueName = leagueName ?: throw Util.missingProperty("leagueName", "leagueName",
                reader), isSelected = isSelected ?: throw Util.missingProperty("isSelected",
                "isSelected", reader), stages = stages ?: throw Util.missingProperty("stages",
                "stages", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LeagueResponse.Fixture?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leagueId")
        stringAdapter.toJson(writer, value_.leagueId)
        writer.name("leagueName")
        stringAdapter.toJson(writer, value_.leagueName)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("stages")
        listOfStageResponseAdapter.toJson(writer, value_.stages)
        writer.endObject()
    }
}
