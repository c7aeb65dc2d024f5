/*
 * Converts LeagueResponse.Match to and from a JSON object with five keys: leagueId, leagueName,
 * isSelected and stages are required, and leagueCountry may be null or absent. fromJson gathers
 * values in any order, skips keys it does not know, and checks the required fields only after the
 * object closes. Each field type has its own adapter, built once from the Moshi instance. The
 * nullable and non-null string adapters are requested for the same String type, and they differ
 * only in how the Kotlin side uses their results. toJson writes all five keys in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.dashboard.StageResponse

class LeagueResponse_MatchJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeagueResponse.Match>() {

    /**
     * selectName maps these names to 0 through 4 in this order, and the when branches depend on
     * that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "leagueId", "leagueName", "leagueCountry", "isSelected", "stages"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "leagueId")

    /**
     * This adapter is used only for leagueCountry, where a JSON null is a valid value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "leagueCountry")

    /**
     * The adapter is requested for primitive boolean; javaPrimitiveType is never null for Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSelected")

    /**
     * The adapter reads a JSON array whose elements are each read as StageResponse.
     */
    private val listOfStageResponseAdapter:
            JsonAdapter<List<StageResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            StageResponse::class.java
        ), emptySet(), "stages"
    )

    override fun fromJson(reader: JsonReader): LeagueResponse.Match {
        reader.beginObject()
        var leagueId: String? = null
        var leagueName: String? = null
        var leagueCountry: String? = null
        var isSelected: Boolean? = null
        var stages: List<StageResponse>? = null
        while (reader.hasNext()) {
            // A duplicate key keeps its last value, and -1 discards an unknown name along with its
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    leagueId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "leagueId", "leagueId", reader
                        )
                }

                1 -> {
                    leagueName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "leagueName", "leagueName", reader
                        )
                }

                2 -> {
                    // A null value and a missing key both leave leagueCountry null, and neither is
                    // an error.
                    leagueCountry = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isSelected", "isSelected", reader
                        )
                }

                4 -> {
                    // An empty array [] is accepted and gives an empty list; only a JSON null for
                    // stages fails here.
                    stages = listOfStageResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stages", "stages", reader)
                }
            }
        }
        reader.endObject()
        // Checking happens in argument order, so for an object that has only leagueId the error
        // names leagueName, the first required field that is missing.
        return LeagueResponse.Match(
            leagueId = leagueId ?: throw Util.missingProperty("leagueId", "leagueId", reader),
            leagueName = leagueName ?: throw Util.missingProperty("leagueName", "leagueName", reader),
            leagueCountry = leagueCountry,
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "isSelected", reader),
            stages = stages ?: throw Util.missingProperty("stages", "stages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeagueResponse.Match?) {
        // The value itself must not be null; a nullable leagueCountry inside it is allowed.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leagueId")
        stringAdapter.toJson(writer, value_.leagueId)
        writer.name("leagueName")
        stringAdapter.toJson(writer, value_.leagueName)
        writer.name("leagueCountry")
        // A null country still writes its name; the writer's serializeNulls setting decides
        // whether null is emitted or the name is dropped.
        nullableStringAdapter.toJson(writer, value_.leagueCountry)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("stages")
        listOfStageResponseAdapter.toJson(writer, value_.stages)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LeagueResponse.Match)"
    }
}
