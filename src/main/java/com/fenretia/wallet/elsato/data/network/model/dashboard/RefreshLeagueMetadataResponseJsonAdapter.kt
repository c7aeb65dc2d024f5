/*
 * Converts RefreshLeagueMetadataResponse to and from JSON, reading leagueId with a String adapter
 * and stages with a list adapter built from a parameterized type. Both keys are required: fromJson
 * throws when either is absent or explicitly null, and unknown keys are skipped.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RefreshLeagueMetadataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshLeagueMetadataResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "leagueId",
            "stages"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "leagueId")

    /**
     * Types.newParameterizedType builds List<RefreshStageResponse> at runtime, since a class
     * literal alone cannot carry the element type lost to erasure.
     */
    private val listOfRefreshStageResponseAdapter: JsonAdapter<List<RefreshStageResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RefreshStageResponse::class.java),
            emptySet(),
            "stages"
        )

    override fun fromJson(reader: JsonReader): RefreshLeagueMetadataResponse {
        var leagueId: String? = null
        var stages: List<RefreshStageResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> leagueId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("leagueId", "leagueId", reader)
                // An empty array still passes this check, because only a null result throws.
                1 -> stages = listOfRefreshStageResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stages", "stages", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example {"leagueId":"a"} reaches here with stages still null and fails with
        // missingProperty for stages.
        return RefreshLeagueMetadataResponse(
            leagueId = leagueId ?: throw Util.missingProperty("leagueId", "leagueId", reader),
            stages = stages ?: throw Util.missingProperty("stages", "stages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RefreshLeagueMetadataResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("leagueId")
        stringAdapter.toJson(writer, value.leagueId)
        writer.name("stages")
        listOfRefreshStageResponseAdapter.toJson(writer, value.stages)
        writer.endObject()
    }

    /**
     * 51 is the exact length: 21 prefix characters, 29 for the type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RefreshLeagueMetadataResponse").append(')')
    }
}
