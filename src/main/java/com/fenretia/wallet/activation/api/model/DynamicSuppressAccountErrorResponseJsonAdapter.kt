/*
 * Reads and writes the JSON envelope {"error": {...}}. The inner object goes to the
 * DynamicSuppressAccountError adapter obtained from Moshi. Any other top-level key is skipped, and
 * a null or missing error throws.
 */
package com.fenretia.wallet.activation.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DynamicSuppressAccountErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DynamicSuppressAccountErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val dynamicSuppressAccountErrorAdapter:
      JsonAdapter<DynamicSuppressAccountError> =
      moshi.adapter(DynamicSuppressAccountError::class.java, setOf(), "error")

  override fun fromJson(reader: JsonReader): DynamicSuppressAccountErrorResponse {
    var error: DynamicSuppressAccountError? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Exceptions from the nested adapter, such as a missing code inside the error object,
        // propagate out of this call.
        0 -> error = dynamicSuppressAccountErrorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("error", "error", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only one known key, input such as {"status":1} skips status and then fails here,
    // because error was never set.
    return DynamicSuppressAccountErrorResponse(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DynamicSuppressAccountErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    dynamicSuppressAccountErrorAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  /**
   * 57 is the exact length of "GeneratedJsonAdapter(DynamicSuppressAccountErrorResponse)".
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("DynamicSuppressAccountErrorResponse").append(')')
      }
}
