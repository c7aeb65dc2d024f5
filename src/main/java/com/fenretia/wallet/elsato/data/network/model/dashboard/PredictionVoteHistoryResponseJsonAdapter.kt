/*
 * Converts between JSON objects and PredictionVoteHistoryResponse using Moshi's streaming API,
 * with one nullable String adapter shared by both keys. Because both properties are nullable,
 * fromJson accepts missing, null or unknown keys and builds the object after endObject. toJson
 * writes value and then outcome.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PredictionVoteHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PredictionVoteHistoryResponse>() {
    /**
     * Index 0 is value and index 1 is outcome, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value",
            "outcome")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): PredictionVoteHistoryResponse {
        var value: String? = null
        var outcome: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> value = this.nullableStringAdapter.fromJson(reader)
                1 -> outcome = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so the loop resumes at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PredictionVoteHistoryResponse(
            value = value,
            outcome = outcome
        )
    }

    override fun toJson(writer: JsonWriter, value_: PredictionVoteHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        this.nullableStringAdapter.toJson(writer, value_.value)
        writer.name("outcome")
        this.nullableStringAdapter.toJson(writer, value_.outcome)
        writer.endObject()
    }

    override fun toString(): String {
        // The output is 51 characters: 21 for the prefix, 29 for the type name and 1 for the
        // closing parenthesis.
        return buildString(51) {
            append("GeneratedJsonAdapter(")
            append("PredictionVoteHistoryResponse")
            append(')')
        }
    }
}
