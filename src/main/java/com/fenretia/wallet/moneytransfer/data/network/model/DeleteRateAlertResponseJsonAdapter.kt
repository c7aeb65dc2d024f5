/*
 * Reads and writes DeleteRateAlertResponse as a JSON object whose only key, id, must be present
 * and non-null.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteRateAlertResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteRateAlertResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Unknown keys are skipped. An explicit null for id fails at once with unexpectedNull, a missing
   * id fails after the object ends with missingProperty, and if id appears twice the last value
   * wins.
   */
  override fun fromJson(reader: JsonReader): DeleteRateAlertResponse {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
      }
    }
    reader.endObject()
    return DeleteRateAlertResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * Rejects a null object instead of writing JSON null; callers that want that must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DeleteRateAlertResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
	  append("GeneratedJsonAdapter(").append("DeleteRateAlertResponse").append(')')
  }
}
