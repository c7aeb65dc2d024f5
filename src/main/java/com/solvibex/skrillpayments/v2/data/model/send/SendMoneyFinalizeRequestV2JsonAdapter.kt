/*
 * Moshi adapter for SendMoneyFinalizeRequestV2. fromJson skips unknown keys and requires
 * scaDetails to be present and non-null. toJson writes that single key and rejects a null value.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendMoneyFinalizeRequestV2JsonAdapter(moshi: Moshi) :
    JsonAdapter<SendMoneyFinalizeRequestV2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scaDetails")

  private val scaDetailsAdapter: JsonAdapter<ScaDetails> = moshi.adapter(ScaDetails::class.java,
      emptySet(), "scaDetails")

  override fun fromJson(reader: JsonReader): SendMoneyFinalizeRequestV2 {
    var scaDetails: ScaDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws at once; a repeated key keeps the last value read.
          scaDetails = scaDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scaDetails",
              "scaDetails", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The class has no default for scaDetails, so if the key never appeared the parse fails here
    // with a missing-property error.
    return SendMoneyFinalizeRequestV2(
        scaDetails = scaDetails ?: throw Util.missingProperty("scaDetails", "scaDetails", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: SendMoneyFinalizeRequestV2?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scaDetails")
    scaDetailsAdapter.toJson(writer, value.scaDetails)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SendMoneyFinalizeRequestV2").append(')')
   }
}
