/*
 * Converts SubmitSurveyRequest to and from a JSON object with a string type and an integer score.
 * fromJson reads keys in any order into nullable locals and skips unknown ones. Once the object
 * ends, it builds the request and throws if either key was absent. toJson writes both keys in a
 * fixed order.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitSurveyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitSurveyRequest>() {
    /**
     * Positions here are the 0 and 1 branches in fromJson; reordering them would swap the two
     * fields.
     */
    private val options = JsonReader.Options.of("type", "score")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(),
        "type"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(),
        "score"
    )

    override fun fromJson(reader: JsonReader): SubmitSurveyRequest {
        var type: String? = null
        var score: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws unexpectedNull immediately, while a missing key
                // throws missingProperty only after endObject.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )

                // intAdapter is requested for the primitive int type, so score must be a JSON
                // number that fits in an Int.
                1 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "score", "score",
                    reader
                )
            }
        }
        reader.endObject()
        return SubmitSurveyRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubmitSurveyRequest?) {
        if (value == null) {
            // Null is rejected rather than written; use nullSafe() when null output is needed.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("SubmitSurveyRequest")
            append(")")
        }
    }
}
