/*
 * Reads and writes ErrorInvalidFields as a JSON object whose fieldErrors array is decoded element
 * by element through the adapter for ErrorInvalidField. The key is required and must not be null;
 * other keys are skipped.
 */
package com.fenretia.wallet.obrovia.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ErrorInvalidFieldsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorInvalidFields>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fieldErrors")

  /**
   * Built from a parameterized List<ErrorInvalidField> type so Moshi resolves the element adapter,
   * which applies the field and error rules to each entry.
   */
  private val listOfErrorInvalidFieldAdapter: JsonAdapter<List<ErrorInvalidField>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ErrorInvalidField::class.java),
      emptySet(), "invalidFields")

  override fun fromJson(reader: JsonReader): ErrorInvalidFields {
    var invalidFields: List<ErrorInvalidField>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          invalidFields = listOfErrorInvalidFieldAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("invalidFields", "fieldErrors", reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty fieldErrors array passes; only a missing key throws here.
    return ErrorInvalidFields(
        invalidFields = invalidFields ?: throw Util.missingProperty("invalidFields",
            "fieldErrors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorInvalidFields?) {
    // Writing a null value throws; callers that want null output must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fieldErrors")
    listOfErrorInvalidFieldAdapter.toJson(writer, value_.invalidFields)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(")
      .append("ErrorInvalidFields").append(')') }
}
