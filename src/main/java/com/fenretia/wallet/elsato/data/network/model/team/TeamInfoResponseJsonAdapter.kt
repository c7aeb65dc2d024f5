/*
 * Converts TeamInfoResponse to and from a JSON object by key name, skipping unknown keys. Team and
 * country names use a non-null String adapter and must be present and non-null. Ranking and
 * isoFlagCode share one nullable String adapter and jersey uses a JerseyResponse adapter, so these
 * three stay null when missing. Writing emits all five names in a fixed order; whether null values
 * appear depends on the writer's serializeNulls setting.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.fenretia.wallet.elsato.data.network.model.common.JerseyResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamInfoResponse>() {
    /**
     * Positions 0 to 4 here are the branch numbers matched in fromJson; this list and the branches
     * must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("teamName", "countryName", "ranking", "jersey", "isoFlagCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "teamName")

    /**
     * Shared by ranking and isoFlagCode, both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ranking")

    private val nullableJerseyResponseAdapter: JsonAdapter<JerseyResponse?> =
        moshi.adapter(JerseyResponse::class.java, emptySet(), "jersey")

    override fun fromJson(reader: JsonReader): TeamInfoResponse {
        var teamName: String? = null
        var countryName: String? = null
        var ranking: String? = null
        var jersey: JerseyResponse? = null
        var isoFlagCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required name throws here, before the loop ends.
                0 -> teamName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("teamName", "teamName", reader)
                1 -> countryName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryName", "countryName", reader)
                // No null check: an explicit JSON null and an absent key both leave ranking null.
                2 -> ranking = nullableStringAdapter.fromJson(reader)
                3 -> jersey = nullableJerseyResponseAdapter.fromJson(reader)
                4 -> isoFlagCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the two required names are checked after the loop; e.g. {"teamName":"A"} fails here
        // on countryName, while the optional fields pass through as null.
        return TeamInfoResponse(
            teamName = teamName ?: throw Util.missingProperty("teamName", "teamName",
                reader),
            countryName = countryName ?: throw Util.missingProperty("countryName",
                "countryName", reader),
            ranking = ranking,
            jersey = jersey,
            isoFlagCode = isoFlagCode,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamInfoResponse?) {
        // Null input is rejected outright; callers needing nullable writes must wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.teamName)
        writer.name("countryName")
        stringAdapter.toJson(writer, value_.countryName)
        writer.name("ranking")
        nullableStringAdapter.toJson(writer, value_.ranking)
        writer.name("jersey")
        nullableJerseyResponseAdapter.toJson(writer, value_.jersey)
        writer.name("isoFlagCode")
        nullableStringAdapter.toJson(writer, value_.isoFlagCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TeamInfoResponse").append(')')
    }
}
