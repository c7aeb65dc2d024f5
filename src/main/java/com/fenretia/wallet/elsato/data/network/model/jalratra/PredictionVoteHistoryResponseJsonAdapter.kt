/*
 * Converts PredictionVoteHistoryResponse to and from a JSON object with the keys "value" and
 * "outcome". fromJson walks the object once, filling a local for each matched key and leaving
 * unseen keys null, then builds the response. toJson writes both keys, and a null field is written
 * as JSON null. One nullable-string adapter from the given Moshi instance serves both fields.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The adapter Moshi's code generation makes for [PredictionVoteHistoryResponse]: both keys optional. */
class PredictionVoteHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PredictionVoteHistoryResponse>() {
    /**
     * Indexes follow this order: selectName gives 0 for "value" and 1 for "outcome", matching the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "outcome")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): PredictionVoteHistoryResponse {
        var value: String? = null
        var outcome: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = nullableStringAdapter.fromJson(reader)
                1 -> outcome = nullableStringAdapter.fromJson(reader)
                else -> {
                    // selectName returns -1 without consuming an unmatched name, so the name is
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PredictionVoteHistoryResponse(value = value, outcome = outcome)
    }

    override fun toJson(writer: JsonWriter, value_: PredictionVoteHistoryResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("outcome")
        nullableStringAdapter.toJson(writer, value_.outcome)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PredictionVoteHistoryResponse)"
}
