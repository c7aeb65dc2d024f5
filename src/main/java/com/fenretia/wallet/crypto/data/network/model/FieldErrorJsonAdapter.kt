/*
 * Converts FieldError to and from a JSON object with exactly two keys, error and field, and both
 * are required non-null strings. fromJson reads the object in one pass, matching each name against
 * a fixed option table and skipping keys it does not know. It builds the result only after
 * endObject, so a missing key is reported once the whole object has been consumed. toJson always
 * writes both keys in the same order through the one shared String adapter.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FieldErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FieldError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "field")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FieldError").append(')')
  }

  override fun fromJson(reader: JsonReader): FieldError {
    var error: String? = null
    var `field`: String? = null
    reader.beginObject()
    while (reader.hasNext())  {
      // selectName returns the key's index in options (0 for error, 1 for field) or -1 for any
      // other name. If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
        1 -> `field` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_", "field", reader)
      }
    }
    reader.endObject()
    // Absence is checked here and not inside the loop. For example, {"error":"x"} reads cleanly
    // and then throws missingProperty for field.
    return FieldError(error ?: throw Util.missingProperty("error", "error", reader),
        `field` ?: throw Util.missingProperty("field_", "field", reader))
  }

  override fun toJson(writer: JsonWriter, value_: FieldError?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.name("field")
    stringAdapter.toJson(writer, value_.`field`)
    writer.endObject()
  }
}
