/*
 * Reads and writes DeliveryBoundResponse as a JSON object with a required integer amount and a
 * required string timeUnit. Both values are held in nullable locals while reading, so null means
 * not yet seen. The object is built only after the closing brace, once both have been checked.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeliveryBoundResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryBoundResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "timeUnit")

  /**
   * Asks for the primitive int type; the local in fromJson is a nullable Int only to track whether
   * amount was read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeUnit")

  override fun fromJson(reader: JsonReader): DeliveryBoundResponse {
    var amount: Int? = null
    var timeUnit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null fails here, and a number the int adapter cannot read as an integer, such
          // as 1.5, fails inside fromJson.
          amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
	      }
        1 -> {
          timeUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeUnit",
              "timeUnit", reader)
        }
      }
    }
    reader.endObject()
    return DeliveryBoundResponse(
      amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
      timeUnit = timeUnit ?: throw Util.missingProperty("timeUnit", "timeUnit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryBoundResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("timeUnit")
    stringAdapter.toJson(writer, value_.timeUnit)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
	  append("GeneratedJsonAdapter(").append("DeliveryBoundResponse").append(')')
  }
}
