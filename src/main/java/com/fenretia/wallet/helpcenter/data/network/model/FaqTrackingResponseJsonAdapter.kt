/*
 * Reads and writes FaqTrackingResponse as a flat JSON object of three required strings. fromJson
 * loops over the keys, sends each known one by its Options index to the shared String adapter, and
 * skips the rest. After endObject it builds the response and fails with the field name if any code
 * never arrived. toJson writes clickCode, rateCode and externalCode in that order.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class FaqTrackingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FaqTrackingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clickCode", "rateCode",
      "externalCode")

  /**
   * One String adapter serves all three fields, since they share a type and carry no qualifier
   * annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clickCode")

  override fun fromJson(reader: JsonReader): FaqTrackingResponse {
    var clickCode: String? = null
    var rateCode: String? = null
    var externalCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is clickCode, 1 is rateCode and 2 is externalCode, matching the order in options.
      when (reader.selectName(options)) {
        0 -> {
          clickCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickCode",
              "clickCode", reader)
        }
        1 -> {
          rateCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rateCode", "rateCode",
              reader)
        }
        2 -> {
          // An explicit null for any code throws here, before the loop ends, while an empty string
          // is accepted as a value.
          externalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalCode",
              "externalCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A code that appears twice keeps its last value, and a code that never appears fails here.
    return FaqTrackingResponse(
        clickCode = clickCode ?: throw Util.missingProperty("clickCode", "clickCode", reader),
        rateCode = rateCode ?: throw Util.missingProperty("rateCode", "rateCode", reader),
        externalCode = externalCode ?: throw Util.missingProperty("externalCode", "externalCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FaqTrackingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clickCode")
    stringAdapter.toJson(writer, value_.clickCode)
    writer.name("rateCode")
    stringAdapter.toJson(writer, value_.rateCode)
    writer.name("externalCode")
    stringAdapter.toJson(writer, value_.externalCode)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 for the prefix, 19 for FaqTrackingResponse and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FaqTrackingResponse").append(')') }
}
