/*
 * Converts VotesHistoryResponse to and from JSON with Moshi, using one delegate adapter per field.
 * fromJson walks the object's keys and matches each one against the options table by index. It
 * keeps each decoded value in a local nullable variable and builds the data class only after the
 * object closes. The required fields, matches and hasMoreMatches, throw on an explicit null or
 * when absent, while the other three stay null. toJson writes all five names in declaration order
 * and hands null values to the delegates.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VotesHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VotesHistoryResponse>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so this order
     * must match the when branches 0 to 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "filters", "matches", "hasMoreMatches", "totalVotesByFilter", "matchViewUrl"
    )

    /**
     * Typed as a nullable list, so a JSON null for filters is stored as null instead of being
     * rejected.
     */
    private val nullableListOfPredictionFilterResponseAdapter:
            JsonAdapter<List<PredictionFilterResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PredictionFilterResponse::class.java),
            emptySet(),
            "filters"
        )

    /**
     * Typed as non-null, but fromJson still checks its result and throws if it returns null.
     */
    private val listOfPredictionMatchResponseAdapter:
            JsonAdapter<List<PredictionMatchResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PredictionMatchResponse::class.java),
            emptySet(),
            "matches"
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "hasMoreMatches"
    )

    /**
     * javaObjectType gives the boxed Integer class, which lets the nullable total hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "totalVotesByFilter"
    )


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "matchViewUrl"
    )

    override fun fromJson(reader: JsonReader): VotesHistoryResponse {
        var filters: List<PredictionFilterResponse>? = null
        var matches: List<PredictionMatchResponse>? = null
        var hasMoreMatches: Boolean? = null
        var totalVotesByFilter: Int? = null
        var matchViewUrl: String? = null
        reader.beginObject()
        // A repeated key is decoded again, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filters = nullableListOfPredictionFilterResponseAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit JSON null for matches throws here; Util.unexpectedNull gets the
                    // field names and the reader for the error.
                    matches = listOfPredictionMatchResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "matches",
                        "matches", reader
                    )
                }

                2 -> {
                    hasMoreMatches = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasMoreMatches", "hasMoreMatches", reader
                    )
                }

                3 -> {
                    totalVotesByFilter = nullableIntAdapter.fromJson(reader)
                }

                4 -> {
                    matchViewUrl = nullableStringAdapter.fromJson(reader)
                }

                -1 -> { // Unknown name, skip it.
                    // The whole value is skipped, nested objects included, so keys outside the
                    // options table are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local at null; matches and hasMoreMatches then
        // throw missingProperty, while the optional fields stay null. For example,
        // {"matches":[],"hasMoreMatches":false} yields filters, totalVotesByFilter and
        // matchViewUrl all null.
        return VotesHistoryResponse(
            filters = filters,
            matches = matches ?: throw Util.missingProperty("matches", "matches", reader),
            hasMoreMatches = hasMoreMatches ?: throw Util.missingProperty("hasMoreMatches", "hasMoreMatches", reader),
            totalVotesByFilter = totalVotesByFilter,
            matchViewUrl = matchViewUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: VotesHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        // Writes the name before the value even when filters is null, so how a null is written is
        // left to the writer and delegate.
        nullableListOfPredictionFilterResponseAdapter.toJson(writer, value_.filters)
        writer.name("matches")
        listOfPredictionMatchResponseAdapter.toJson(writer, value_.matches)
        writer.name("hasMoreMatches")
        booleanAdapter.toJson(writer, value_.hasMoreMatches)
        writer.name("totalVotesByFilter")
        nullableIntAdapter.toJson(writer, value_.totalVotesByFilter)
        writer.name("matchViewUrl")
        nullableStringAdapter.toJson(writer, value_.matchViewUrl)
        writer.endObject()
    }

    /**
     * The capacity of 42 matches the text exactly: 21 characters for "GeneratedJsonAdapter(", 20
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("VotesHistoryResponse").append(')')
    }
}
