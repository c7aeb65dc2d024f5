/*
 * Reads and writes DynamicSuppressAccountError as JSON with Moshi. fromJson walks the object and
 * collects code, message and localizedError into nullable locals. It hands the nested
 * localizedError object to a SuppressAccountErrorInfoResponse adapter taken from the Moshi
 * instance. Once the object ends, it requires all three fields before building the result. toJson
 * writes the same three keys in the same order.
 */
package com.fenretia.wallet.activation.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DynamicSuppressAccountErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<DynamicSuppressAccountError>() {
  /**
   * The indices 0, 1 and 2 map to code, message and localizedError and must stay in step with the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "localizedError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "code")

  private val suppressAccountErrorInfoResponseAdapter:
      JsonAdapter<SuppressAccountErrorInfoResponse> =
      moshi.adapter(SuppressAccountErrorInfoResponse::class.java, setOf(), "localizedError")

  override fun fromJson(reader: JsonReader): DynamicSuppressAccountError {
    var code: String? = null
    var message: String? = null
    var localizedError: SuppressAccountErrorInfoResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
            reader)
        // Unlike metadata in Action, localizedError is required, so an explicit null throws here
        // rather than being stored.
        2 -> localizedError = suppressAccountErrorInfoResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("localizedError", "localizedError", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input throws missingProperty here. For example,
    // {"code":"x","message":"y"} fails on localizedError.
    return DynamicSuppressAccountError(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        localizedError = localizedError ?: throw Util.missingProperty("localizedError", "localizedError",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DynamicSuppressAccountError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("localizedError")
    suppressAccountErrorInfoResponseAdapter.toJson(writer, value.localizedError)
    writer.endObject()
  }

  /**
   * 49 is the exact length of "GeneratedJsonAdapter(DynamicSuppressAccountError)".
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DynamicSuppressAccountError").append(')') }
}
