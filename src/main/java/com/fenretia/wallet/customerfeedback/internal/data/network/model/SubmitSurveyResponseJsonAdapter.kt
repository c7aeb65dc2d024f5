/*
 * Converts SubmitSurveyResponse to and from JSON with Moshi, where surveyId and secondaryQuestion
 * are both required and non-null. fromJson matches each key against a fixed option list and passes
 * the value to the BigDecimal or String adapter taken from Moshi at construction. It builds the
 * response once the object closes, and toJson writes the same two keys in order.
 */
package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class SubmitSurveyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitSurveyResponse>() {
  /**
   * Option indices follow this order: 0 is surveyId and 1 is secondaryQuestion, matching the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("surveyId", "secondaryQuestion")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet<Annotation>(), "surveyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
      "secondaryQuestion")

  override fun fromJson(reader: JsonReader): SubmitSurveyResponse {
    reader.beginObject()
    var surveyId: BigDecimal? = null
    var secondaryQuestion: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          surveyId = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surveyId",
              "surveyId", reader)
        }
        1 -> {
          secondaryQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "secondaryQuestion", "secondaryQuestion", reader)
        }
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in a response do not
          // make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and throws a missing-property error here;
    // an explicit JSON null has already thrown while reading.
    return SubmitSurveyResponse(
        surveyId = surveyId ?: throw Util.missingProperty("surveyId", "surveyId", reader),
        secondaryQuestion = secondaryQuestion ?: throw Util.missingProperty("secondaryQuestion",
            "secondaryQuestion", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubmitSurveyResponse?) {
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

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SubmitSurveyResponse").append(')')
    }
}
