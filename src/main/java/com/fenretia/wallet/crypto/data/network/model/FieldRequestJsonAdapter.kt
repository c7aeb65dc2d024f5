/*
 * Converts FieldRequest to and from a JSON object whose keys field and value must both be present
 * and non-null strings. fromJson matches names against a two-entry option table, skips unknown
 * keys and reads both values through one shared String adapter. It validates the values only after
 * endObject. toJson writes field and then value.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FieldRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FieldRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("field", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "field")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FieldRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): FieldRequest {
    var `field`: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext())  {
      // Index 0 is field and index 1 is value, in the order set in options. An unmatched name
      // gives -1 and is skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> `field` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_", "field", reader)
        // A JSON null here throws immediately, whereas a missing value key is reported only after
        // the object ends.
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    // The field key is checked before value. For example, {} reports field as missing first.
    return FieldRequest(`field` ?: throw Util.missingProperty("field_", "field", reader),
        value_ ?: throw Util.missingProperty("value__", "value", reader))
  }

  override fun toJson(writer: JsonWriter, value_: FieldRequest?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("field")
    stringAdapter.toJson(writer, value_.`field`)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
