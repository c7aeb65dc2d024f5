/*
 * Converts AnalyticsConsentRequest to and from a JSON object with one required boolean key,
 * isConsentGiven, using Moshi's streaming reader and writer. Reading matches each name against a
 * prebuilt options table, hands the matched value to Moshi's boolean adapter, and skips any other
 * name along with its value.
 */
package com.fenretia.wallet.belvolio.impl.data.network.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AnalyticsConsentRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsConsentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isConsentGiven")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isConsentGiven")

  override fun fromJson(reader: JsonReader): AnalyticsConsentRequest {
    var consentGiven: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is isConsentGiven's position in options. An explicit JSON null is rejected here
        // rather than treated as absent.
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
    // If the key never appeared, consentGiven is still null and a missing-property error is
    // thrown. If the key appeared twice, the last value wins because each match overwrites it.
    return AnalyticsConsentRequest(
        isConsentGiven = consentGiven ?: throw Util.missingProperty("isConsentGiven", "isConsentGiven",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnalyticsConsentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isConsentGiven")
    booleanAdapter.toJson(writer, value_.isConsentGiven)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("AnalyticsConsentRequest").append(')')
  }
}
