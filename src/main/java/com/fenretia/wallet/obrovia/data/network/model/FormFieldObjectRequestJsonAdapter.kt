/*
 * Maps FormFieldObjectRequest to and from a JSON object with the required string keys key and
 * value. fromJson collects them in any order, skips other names, and throws on a null or missing
 * entry. toJson writes key, then value.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormFieldObjectRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormFieldObjectRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): FormFieldObjectRequest {
    var key: String? = null
    var value_: String? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        }
        1 -> {
          // Errors raised here are labeled with the property name "value__" and the JSON name
          // "value".
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
      }
    }
    reader.endObject()
    // If the same name appears twice, the later value is the one passed to the constructor.
    return FormFieldObjectRequest(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FormFieldObjectRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity of 44 is 21 characters for "GeneratedJsonAdapter(", 22 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FormFieldObjectRequest").append(')')
      }
}
