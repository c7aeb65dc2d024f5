/*
 * Reads and writes RefreshStageResponse as a JSON object with four keys. Each key has its own
 * delegate adapter fetched from Moshi, with separate nullable and non-null adapters for the same
 * MatchDataResponse list type. As a result, name and live accept JSON null while recentlyStarted
 * and newOtherMatches reject it. fromJson gathers values into locals while scanning the object and
 * validates the required ones after endObject; toJson emits the four keys in option order.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.fenretia.wallet.elsato.data.network.model.common.MatchDataResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RefreshStageResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RefreshStageResponse>() {
    public override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(")
            append("RefreshStageResponse")
            append(')')
        }

    /**
     * Positions 0 to 3 here are the when branches in fromJson; reordering one without the other
     * would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "live",
            "recentlyStarted", "newOtherMatches")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Same element type as listOfMatchDataResponseAdapter below, but typed as nullable so a JSON
     * null for live passes through as null.
     */
    private val nullableListOfMatchDataResponseAdapter: JsonAdapter<List<MatchDataResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MatchDataResponse::class.java),
            emptySet(), "live")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "recentlyStarted")

    private val listOfMatchDataResponseAdapter: JsonAdapter<List<MatchDataResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MatchDataResponse::class.java),
            emptySet(), "newOtherMatches")

    public override fun fromJson(reader: JsonReader): RefreshStageResponse {
        var name: String? = null
        var live: List<MatchDataResponse>? = null
        var recentlyStarted: List<String>? = null
        var newOtherMatches: List<MatchDataResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here: a null or an absent name both leave the field null, and the
                // same holds for live on the next line.
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> live = nullableListOfMatchDataResponseAdapter.fromJson(reader)
                // A recentlyStarted set to JSON null fails here, while omitting the key fails
                // later in missingProperty.
                2 -> recentlyStarted = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("recentlyStarted", "recentlyStarted", reader)
                3 -> newOtherMatches = listOfMatchDataResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("newOtherMatches", "newOtherMatches", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefreshStageResponse(
            name = name,
            live = live,
            recentlyStarted = recentlyStarted ?: throw Util.missingProperty("recentlyStarted", "recentlyStarted", reader),
            newOtherMatches = newOtherMatches ?: throw Util.missingProperty("newOtherMatches", "newOtherMatches", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RefreshStageResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        // A null name or live is handed to the nullable adapters; whether the key then appears in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("live")
        nullableListOfMatchDataResponseAdapter.toJson(writer, value_.live)
        writer.name("recentlyStarted")
        listOfStringAdapter.toJson(writer, value_.recentlyStarted)
        writer.name("newOtherMatches")
        listOfMatchDataResponseAdapter.toJson(writer, value_.newOtherMatches)
        writer.endObject()
    }
}
