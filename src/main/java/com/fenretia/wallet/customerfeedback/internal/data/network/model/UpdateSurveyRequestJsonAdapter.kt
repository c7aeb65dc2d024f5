/*
 * Converts UpdateSurveyRequest to and from JSON with Moshi for a single required
 * additionalFeedback string. fromJson skips every other key and fails if additionalFeedback is
 * absent or null, while toJson writes an object holding only that key.
 */
package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateSurveyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateSurveyRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("additionalFeedback")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
      "additionalFeedback")

  override fun fromJson(reader: JsonReader): UpdateSurveyRequest {
    reader.beginObject()
    var additionalFeedback: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value throws at once, naming both the property and its JSON key.
        0 -> additionalFeedback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "additionalFeedback", "additionalFeedback", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the local is still null and a missing-property error is thrown.
    return UpdateSurveyRequest(
        additionalFeedback = additionalFeedback ?: throw Util.missingProperty("additionalFeedback",
            "additionalFeedback", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateSurveyRequest?) {
    // A null request throws instead of writing JSON null; callers that need null output must wrap
    // the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additionalFeedback")
    stringAdapter.toJson(writer, value.additionalFeedback)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UpdateSurveyRequest").append(')')
    }
}
