/*
 * Moshi adapter for PrepaidCardCancellationReasonsResponse, a JSON object whose required reasons
 * key holds an array of FeedbackReason items. A parameterized List adapter, which Moshi builds
 * from its FeedbackReason adapter, parses and writes the list.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.FeedbackReason

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class PrepaidCardCancellationReasonsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardCancellationReasonsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reasons")

    /**
     * Built for the type List<FeedbackReason>, so each array element goes through Moshi's adapter
     * for FeedbackReason.
     */
    private val listOfPrepaidCardCancellationReasonsTypeAdapter:
            JsonAdapter<List<FeedbackReason>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FeedbackReason::class.java), emptySet(), "reasons")

    override fun fromJson(reader: JsonReader): PrepaidCardCancellationReasonsResponse {
        var reasons: List<FeedbackReason>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for reasons is an error, but an empty array is accepted as an
                    // empty list. Unknown keys are skipped.
                    reasons = listOfPrepaidCardCancellationReasonsTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("reasons", "reasons", reader)
                }
            }
        }
        reader.endObject();
        // A missing reasons key is reported only after the whole object has been read.
        return PrepaidCardCancellationReasonsResponse(reasons =
            reasons ?: throw Util.missingProperty("reasons", "reasons", reader))
    }

    /**
     * Takes non-null values only; wrap the adapter with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PrepaidCardCancellationReasonsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("reasons")
            listOfPrepaidCardCancellationReasonsTypeAdapter.toJson(writer, value_.reasons)
            writer.endObject()
        }
    }

    /**
     * The capacity 60 matches the length of
     * GeneratedJsonAdapter(PrepaidCardCancellationReasonsResponse) exactly.
     */
    override fun toString(): String {
        return buildString(60) {
            append("GeneratedJsonAdapter(")
            append("PrepaidCardCancellationReasonsResponse")
            append(')')
        }
    }
}
