/*
 * Reads and writes MyCasePaymentOptionResponse JSON with Moshi's streaming API. fromJson collects
 * the two string keys into locals, skips unknown keys and builds the object only after the closing
 * brace. toJson emits both keys in the same order. A single String delegate serves both fields.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyCasePaymentOptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyCasePaymentOptionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("optionName", "thresholdDate")

  /**
   * Looked up under the label optionName but also used for thresholdDate, since both are non-null
   * strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "optionName")

  override fun toString(): String = "GeneratedJsonAdapter(" + "MyCasePaymentOptionResponse" + ")"

  override fun fromJson(reader: JsonReader): MyCasePaymentOptionResponse {
    var optionName: String? = null
    var thresholdDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is optionName and 1 is thresholdDate, following their order in options. A repeated
      // key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          optionName = stringAdapter.fromJson(reader)
          if (optionName == null) {
              throw Util.unexpectedNull("optionName", "optionName", reader)
          }
        }
        1 -> {
          thresholdDate = stringAdapter.fromJson(reader)
          if (thresholdDate == null) {
              throw Util.unexpectedNull("thresholdDate", "thresholdDate", reader)
          }
        }
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here; for example, {"optionName":"x"} fails on thresholdDate. An
    // explicit null has already thrown inside the loop.
    return MyCasePaymentOptionResponse(
        optionName = optionName ?: throw Util.missingProperty("optionName", "optionName",
            reader),
        thresholdDate = thresholdDate ?: throw Util.missingProperty("thresholdDate",
            "thresholdDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyCasePaymentOptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("optionName")
    stringAdapter.toJson(writer, value_.optionName)
    writer.name("thresholdDate")
    stringAdapter.toJson(writer, value_.thresholdDate)
    writer.endObject()
  }
}
