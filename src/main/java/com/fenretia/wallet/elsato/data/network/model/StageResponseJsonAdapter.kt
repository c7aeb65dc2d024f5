/*
 * Converts between JSON objects and StageResponse, which holds a name and two lists of matches.
 * Every field is nullable, so decoding never rejects a missing or null key, and an empty object
 * yields a StageResponse with all three properties null. Unknown keys are skipped. Both lists go
 * through a single adapter built for List<MatchResponse>, and encoding writes the three keys in a
 * fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fenretia.wallet.elsato.data.network.model.dashboard.StageResponse

public class StageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "liveMatches",
        "otherMatches")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * One adapter serves both liveMatches and otherMatches because they share the same element
     * type, even though it is created with the liveMatches label.
     */
    private val nullableListOfMatchResponseAdapter: JsonAdapter<List<MatchResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MatchResponse::class.java),
        emptySet(), "liveMatches")

    public override fun fromJson(reader: JsonReader): StageResponse {
        var name: String? = null
        var liveMatches: List<MatchResponse>? = null
        var otherMatches: List<MatchResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> liveMatches = nullableListOfMatchResponseAdapter.fromJson(reader)
                // Option index 2 maps to otherMatches, so reordering the names in options would
                // route values into the wrong list.
                2 -> otherMatches = nullableListOfMatchResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StageResponse(
            name = name,
            liveMatches = liveMatches,
            otherMatches = otherMatches
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("liveMatches")
        nullableListOfMatchResponseAdapter.toJson(writer, value_.liveMatches)
        writer.name("otherMatches")
        nullableListOfMatchResponseAdapter.toJson(writer, value_.otherMatches)
        writer.endObject()
    }

    /**
     * 35 = 21 for "GeneratedJsonAdapter(" + 13 for "StageResponse" + 1 for ')', used as the
     * initial buffer capacity.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StageResponse").append(')') }
}
