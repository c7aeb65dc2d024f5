/*
 * Converts VotesHistoryNewResponse to and from JSON, where matches and hasMoreMatches are required
 * and matchViewUrl is optional. The constructor builds three delegates from Moshi: a list adapter
 * whose elements go through the adapter resolved for PredictionMatchNewResponse, a primitive
 * boolean adapter and a String adapter. fromJson throws on a null or missing required key, while
 * matchViewUrl just stays null when it is absent or null. toJson writes the three keys in a fixed
 * order and refuses a null value.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VotesHistoryNewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VotesHistoryNewResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("matches", "hasMoreMatches",
        "matchViewUrl")
    private val listOfPredictionMatchNewResponseAdapter:
        JsonAdapter<List<PredictionMatchNewResponse>>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val stringAdapter: JsonAdapter<String>

    init {
        val emptySet = emptySet<Annotation>()
        // The parameterized List type makes Moshi return a collection adapter that reads a JSON
        // array one element at a time.
        listOfPredictionMatchNewResponseAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
                PredictionMatchNewResponse::class.java), emptySet, "matches")
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet, "hasMoreMatches")
        stringAdapter = moshi.adapter(String::class.java, emptySet, "matchViewUrl")
    }

    override fun fromJson(reader: JsonReader): VotesHistoryNewResponse {
        reader.beginObject()
        var matches: List<PredictionMatchNewResponse>? = null
        var hasMoreMatches: Boolean? = null
        var matchViewUrl: String? = null
        // Keys may come in any order, each value is stored as it arrives, and the last occurrence
        // of a key wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    matches = listOfPredictionMatchNewResponseAdapter.fromJson(reader)
                    if (matches == null) {
                        throw Util.unexpectedNull("matches", "matches", reader)
                    }
                }
                1 -> {
                    hasMoreMatches = booleanAdapter.fromJson(reader)
                    if (hasMoreMatches == null) {
                        throw Util.unexpectedNull("hasMoreMatches", "hasMoreMatches", reader)
                    }
                }
                // There is no null check here, since matchViewUrl is nullable.
                2 -> matchViewUrl = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"matches":[]} passes the first check and then fails because hasMoreMatches
        // is missing.
        if (matches == null) {
            throw Util.missingProperty("matches", "matches", reader)
        } else if (hasMoreMatches == null) {
            throw Util.missingProperty("hasMoreMatches", "hasMoreMatches", reader)
        }
        // The arguments are positional and must follow the constructor order: matches,
        // hasMoreMatches, matchViewUrl.
        return VotesHistoryNewResponse(matches, hasMoreMatches, matchViewUrl)
    }

    override fun toJson(writer: JsonWriter, value_: VotesHistoryNewResponse?) {
        // A null value is refused, and nullSafe() is the route to writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matches")
        listOfPredictionMatchNewResponseAdapter.toJson(writer, value_.matches)
        writer.name("hasMoreMatches")
        booleanAdapter.toJson(writer, value_.hasMoreMatches)
        writer.name("matchViewUrl")
        stringAdapter.toJson(writer, value_.matchViewUrl)
        writer.endObject()
    }

    /**
     * The capacity 45 is 21 + 23 + 1, the exact length of the label.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("VotesHistoryNewResponse")
        append(')')
    }
}
