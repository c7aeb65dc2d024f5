/*
 * Reads and writes ErrorInvalidField as a JSON object with the keys field and error, both required
 * strings. fromJson walks the object once, matching names through options and skipping unknown
 * ones. It then checks that both values were seen.
 */
package com.fenretia.wallet.obrovia.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorInvalidFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorInvalidField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("field", "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "field"
      )

  override fun fromJson(reader: JsonReader): ErrorInvalidField {
    var field: String? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for field, 1 for error and -1 for any other key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          field = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_",
              "field", reader)

        }
        1 -> {
          error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
              "error", reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported here, after endObject; an explicit JSON null was
    // already rejected inside the loop.
    return ErrorInvalidField(
        field = field ?: throw Util.missingProperty("field_", "field", reader),
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorInvalidField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field")
    stringAdapter.toJson(writer, value_.field)
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  /**
   * 39 is the exact length of GeneratedJsonAdapter(ErrorInvalidField): 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(")
      .append("ErrorInvalidField").append(')') }
}
