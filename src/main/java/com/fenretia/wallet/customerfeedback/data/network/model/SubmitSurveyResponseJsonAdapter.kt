/*
 * Converts SubmitSurveyResponse to and from a JSON object holding a decimal surveyId and a
 * secondaryQuestion string. fromJson reads keys in any order, discards unknown ones, and requires
 * both keys to be present and non-null. toJson writes surveyId first, then secondaryQuestion.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SubmitSurveyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitSurveyResponse>() {
    private val options = JsonReader.Options.of("surveyId", "secondaryQuestion")

    /**
     * Moshi has no built-in BigDecimal adapter, so this lookup relies on one registered with the
     * Moshi instance; without it, building this adapter throws.
     */
    private val bigDecimalAdapter = moshi.adapter<BigDecimal>(
        BigDecimal::class.java, emptySet(),
        "surveyId"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(),
        "secondaryQuestion"
    )

    override fun fromJson(reader: JsonReader): SubmitSurveyResponse {
        var surveyId: BigDecimal? = null
        var secondaryQuestion: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null for either key fails at once through unexpectedNull; a missing key is
                // found only after the whole object has been read.
                0 -> surveyId = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "surveyId", "surveyId", reader
                )
                1 -> secondaryQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "secondaryQuestion", "secondaryQuestion", reader
                )
            }
        }
        reader.endObject()
        // Reached only after endObject, so missingProperty can name the required key that never
        // appeared.
        return SubmitSurveyResponse(
            surveyId = surveyId ?: throw Util.missingProperty("surveyId", "surveyId", reader),
            secondaryQuestion = secondaryQuestion ?: throw Util.missingProperty(
                "secondaryQuestion", "secondaryQuestion", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SubmitSurveyResponse?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surveyId")
        bigDecimalAdapter.toJson(writer, value.surveyId)
        writer.name("secondaryQuestion")
        stringAdapter.toJson(writer, value.secondaryQuestion)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("SubmitSurveyResponse")
            append(")")
        }
    }
}
