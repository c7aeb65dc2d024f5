/*
 * Reads and writes DismissSurveyResponse as a one-key JSON object, taking its BigDecimal
 * conversion from the supplied Moshi instance. Unknown keys are skipped. A null surveyId fails
 * immediately, and an absent one fails once the object ends.
 */
package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class DismissSurveyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DismissSurveyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("surveyId")

  /**
   * The conversion used is whatever BigDecimal adapter the supplied Moshi resolves, so number
   * formatting follows that instance's setup.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "surveyId")

  /**
   * 43 is 21 for the prefix, 21 for "DismissSurveyResponse" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DismissSurveyResponse").append(')') }

  override fun fromJson(reader: JsonReader): DismissSurveyResponse {
    var surveyId: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> surveyId = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surveyId",
            "surveyId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the key and its value must be skipped so that the next hasNext check starts at a
          // fresh name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"extra":1,"surveyId":12345} this yields surveyId 12345, because the extra key was
    // skipped above.
    return DismissSurveyResponse(
        surveyId = surveyId ?: throw Util.missingProperty("surveyId", "surveyId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DismissSurveyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("surveyId")
    bigDecimalAdapter.toJson(writer, value_.surveyId)
    writer.endObject()
  }
}
