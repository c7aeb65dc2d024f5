/*
 * Converts UpdateSurveyResponse to and from a JSON object whose only known field is surveyId,
 * handing the number itself to a BigDecimal adapter taken from the Moshi instance. Reading
 * requires surveyId to be present and non-null, and writing requires a non-null value.
 */
package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class UpdateSurveyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateSurveyResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("surveyId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "surveyId")

    override fun fromJson(reader: JsonReader): UpdateSurveyResponse {
        var surveyId: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for surveyId and -1 for any other name, so unknown fields are
            // skipped rather than failing the read.
            when (reader.selectName(options)) {
                0 -> surveyId = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("surveyId", "surveyId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An explicit JSON null already failed with unexpectedNull; this throw covers an object
        // that never contained surveyId at all.
        return UpdateSurveyResponse(
            surveyId ?: throw Util.missingProperty("surveyId", "surveyId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateSurveyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surveyId")
        bigDecimalAdapter.toJson(writer, value_.surveyId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdateSurveyResponse").append(')')
    }
}
