/*
 * Converts CustomerContextResponse to and from JSON. fromJson walks the object's keys and matches
 * each against options, handing the value to the String adapter or the Map adapter; both adapters
 * are built once in the constructor. Unknown keys are skipped, and once the object closes, any
 * field still null makes the read fail. toJson writes both fields in a fixed order and rejects a
 * null value.
 */
package com.fenretia.wallet.taldaria.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CustomerContextResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerContextResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customerId",
      "customerAttributeData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customerId")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "customerAttributeData")

  override fun fromJson(reader: JsonReader): CustomerContextResponse {
    var customerId: String? = null
    var customerAttributeData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 or 1 by position in options, or -1 for any other key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
            "customerId", reader)
        1 -> customerAttributeData = mapOfStringAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerAttributeData", "customerAttributeData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local variable null, so construction throws a
    // missing-property error instead.
    return CustomerContextResponse(
        customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
        customerAttributeData = customerAttributeData ?: throw Util.missingProperty("customerAttributeData", "customerAttributeData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomerContextResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerId")
    stringAdapter.toJson(writer, value_.customerId)
    writer.name("customerAttributeData")
    mapOfStringAnyAdapter.toJson(writer, value_.customerAttributeData)
    writer.endObject()
  }

  /**
   * Capacity 45 is the exact length: 21 for the prefix, 23 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CustomerContextResponse").append(')') }
}
