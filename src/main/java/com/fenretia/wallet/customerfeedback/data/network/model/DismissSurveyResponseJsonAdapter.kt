/*
 * Converts DismissSurveyResponse to and from JSON with Moshi. fromJson scans the object for
 * surveyId, parses it with the BigDecimal adapter and ignores every other key. It then builds the
 * response or throws if the id was absent. toJson writes a single surveyId field.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("unused")
class DismissSurveyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DismissSurveyResponse>() {
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DismissSurveyResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("surveyId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "surveyId"
    )

    override fun fromJson(reader: JsonReader): DismissSurveyResponse {
        var surveyId: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id throws immediately. If the key appears more than once, the last
                // value wins.
                0 -> surveyId = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("surveyId", "surveyId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without surveyId, for example {}, fails here with missingProperty.
        return DismissSurveyResponse(
            surveyId = surveyId ?: throw Util.missingProperty("surveyId", "surveyId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DismissSurveyResponse?) {
        // A null value is rejected, so callers that need null output must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("surveyId")
        bigDecimalAdapter.toJson(writer, value.surveyId)
        writer.endObject()
    }
}
