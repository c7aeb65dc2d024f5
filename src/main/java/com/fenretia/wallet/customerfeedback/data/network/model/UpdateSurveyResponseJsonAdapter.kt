/*
 * Converts UpdateSurveyResponse to and from a JSON object whose only known key is surveyId, stored
 * as a BigDecimal through an adapter taken from the given Moshi. Reading matches each key against
 * a prebuilt options table, skips unknown keys, and fails if surveyId is null or absent; writing
 * emits exactly that one key.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class UpdateSurveyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateSurveyResponse>() {

    /**
     * The position of a name here is the index selectName returns, so surveyId is case 0 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("surveyId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "surveyId")

    override fun fromJson(reader: JsonReader): UpdateSurveyResponse {
        var surveyId: BigDecimal? = null
        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, before the missing-key check is
                // reached.
                0 -> surveyId = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surveyId", "surveyId", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned, so
                    // {"surveyId":5,"x":1} still yields surveyId 5.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with surveyId still null only when the key never appeared, which is reported as
        // a missing property.
        return UpdateSurveyResponse(surveyId = surveyId ?: throw Util.missingProperty("surveyId", "surveyId", reader))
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

    override fun toString(): String = "GeneratedJsonAdapter(UpdateSurveyResponse)"
}
