/*
 * Reads and writes AnalyticsConsentResponse as a JSON object whose only recognised key is
 * isConsentGiven, with the same shape as the request. fromJson walks the object once, keeps the
 * boolean from the options match, and steps past unknown entries. The reader's endObject runs
 * before construction, so the reader is left positioned after the object even when the build then
 * fails.
 */
package com.fenretia.wallet.belvolio.impl.data.network.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AnalyticsConsentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsConsentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isConsentGiven")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isConsentGiven")

  override fun fromJson(reader: JsonReader): AnalyticsConsentResponse {
    var consentGiven: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null for the key throws unexpectedNull, so the response must carry a real true
        // or false.
        0 -> consentGiven = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isConsentGiven", "isConsentGiven", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty. For a repeated key, only the final occurrence is kept.
    return AnalyticsConsentResponse(
        isConsentGiven = consentGiven ?: throw Util.missingProperty("isConsentGiven", "isConsentGiven",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnalyticsConsentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isConsentGiven")
    booleanAdapter.toJson(writer, value_.isConsentGiven)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("AnalyticsConsentResponse").append(')')
  }
}
