/*
 * Converts UnauthorizedCustomerContextResponse to and from JSON in the same pattern as the
 * two-field adapter, but with a single key. fromJson reads customerAttributeData through a Map
 * adapter and skips every other key. It throws if that value is null or never appears. toJson
 * writes just that one field.
 */
package com.fenretia.wallet.taldaria.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UnauthorizedCustomerContextResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnauthorizedCustomerContextResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customerAttributeData")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "customerAttributeData")

  override fun fromJson(reader: JsonReader): UnauthorizedCustomerContextResponse {
    var customerAttributeData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // options holds one name, so selectName returns 0 for customerAttributeData and -1 for every
      // other key.
      when (reader.selectName(options)) {
        0 -> customerAttributeData = mapOfStringAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerAttributeData", "customerAttributeData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnauthorizedCustomerContextResponse(
        customerAttributeData = customerAttributeData ?: throw Util.missingProperty("customerAttributeData", "customerAttributeData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnauthorizedCustomerContextResponse?) {
    // A null value is refused here, so callers that need null output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerAttributeData")
    mapOfStringAnyAdapter.toJson(writer, value_.customerAttributeData)
    writer.endObject()
  }

  /**
   * Capacity 57 matches the text: 21 for the prefix, 35 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("UnauthorizedCustomerContextResponse").append(')') }
}
