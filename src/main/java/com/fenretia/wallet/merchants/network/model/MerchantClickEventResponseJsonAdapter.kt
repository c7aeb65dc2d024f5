/*
 * Reads and writes MerchantClickEventResponse JSON, whose only field is the nullable action
 * string. Unknown keys are skipped, a missing action stays null, and toJson always writes the
 * action key, leaving null handling to the string adapter and the writer.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MerchantClickEventResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MerchantClickEventResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "action")

  override fun fromJson(reader: JsonReader): MerchantClickEventResponse {
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> action = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MerchantClickEventResponse(
        action = action
    )
  }

  override fun toJson(writer: JsonWriter, value_: MerchantClickEventResponse?) {
    // A null value throws here, so callers that may pass null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  /**
   * 48 characters: 21 for the prefix, 26 for the class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MerchantClickEventResponse").append(')') }
}
