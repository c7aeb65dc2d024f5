/*
 * Converts StageResponse to and from JSON with Moshi. fromJson walks the object key by key,
 * matches each name against a fixed option table and hands the value to a delegate adapter
 * obtained from the Moshi instance at construction. toJson writes the same three keys in a fixed
 * order. No property is required, so a missing key or a JSON null leaves null in the result.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.fenretia.wallet.elsato.data.network.model.common.MatchDataResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class StageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StageResponse>() {

    /**
     * The when branches in fromJson rely on this index order: 0 is name, 1 is liveMatches and 2 is
     * otherMatches. Reordering the names means updating those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "liveMatches",
        "otherMatches",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * One list adapter serves both liveMatches and otherMatches because they share a type. The
     * "liveMatches" argument is passed only as a field name.
     */
    private val nullableListOfMatchDataResponseAdapter: JsonAdapter<List<MatchDataResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MatchDataResponse::class.java
            ), emptySet(), "liveMatches"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): StageResponse {
        var name: String? = null
        var liveMatches: List<MatchDataResponse>? = null
        var otherMatches: List<MatchDataResponse>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options. That key and its value are
            // skipped, so unknown fields do not fail parsing. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> liveMatches = nullableListOfMatchDataResponseAdapter.fromJson(reader)
                2 -> otherMatches = nullableListOfMatchDataResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return StageResponse(name, liveMatches, otherMatches,)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: StageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("liveMatches")
        nullableListOfMatchDataResponseAdapter.toJson(writer, value.liveMatches)
        writer.name("otherMatches")
        nullableListOfMatchDataResponseAdapter.toJson(writer, value.otherMatches)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 35 equals the result's length: 21 characters for
        // "GeneratedJsonAdapter(", 13 for the type name and 1 for ')'.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("StageResponse").append(')')
        }
    }
}
