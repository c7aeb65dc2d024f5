/*
 * Serializes DynamicSuppressAccountRequest as a JSON object with email and language strings, and
 * can parse it back. One shared string adapter handles both fields. fromJson fills a nullable
 * local per field. A JSON null for either field fails as soon as it is read, while a missing field
 * fails only after the object ends. toJson needs a non-null value and writes email before
 * language.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DynamicSuppressAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicSuppressAccountRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "language")

  /**
   * This one adapter serves both string fields, even though it is requested under the name
   * "email".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DynamicSuppressAccountRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DynamicSuppressAccountRequest {
    var email: String? = null
    var language: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Because email is checked first, the error names email when both fields are absent.
    return DynamicSuppressAccountRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DynamicSuppressAccountRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}
