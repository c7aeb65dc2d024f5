/*
 * Converts UpdateSurveyRequest to and from a one-key JSON object holding additionalFeedback.
 * fromJson skips any other keys and throws unless additionalFeedback is present and not null.
 * toJson writes that single key.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateSurveyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateSurveyRequest>() {
    /**
     * With a single option, selectName yields 0 for additionalFeedback and -1 for any other key.
     */
    private val options = JsonReader.Options.of("additionalFeedback")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(),
        "additionalFeedback"
    )

    override fun fromJson(reader: JsonReader): UpdateSurveyRequest {
        var additionalFeedback: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If the key appears twice, the later value overwrites the earlier one.
                0 -> additionalFeedback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "additionalFeedback", "additionalFeedback",
                    reader
                )
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with the local still null, so missingProperty is
        // thrown.
        return UpdateSurveyRequest(
            additionalFeedback = additionalFeedback ?: throw Util.missingProperty(
                "additionalFeedback", "additionalFeedback", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateSurveyRequest?) {
        // Null input throws; nullSafe() is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("additionalFeedback")
        stringAdapter.toJson(writer, value.additionalFeedback)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("UpdateSurveyRequest")
            append(")")
        }
    }
}
