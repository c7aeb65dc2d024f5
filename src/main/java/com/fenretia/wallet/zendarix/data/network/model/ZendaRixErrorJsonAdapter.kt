/*
 * Converts ZendaRixError to and from a JSON object using Moshi adapters resolved once in the
 * constructor. fromJson buffers code and details in locals and validates code only after the
 * object closes. toJson writes both keys in a fixed order.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ZendaRixErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZendaRixError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Builds the adapter from a parameterized List<String> type, which keeps the element type that
   * List::class.java alone would lose to erasure.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "details")

  override fun fromJson(reader: JsonReader): ZendaRixError {
    var code: String? = null
    var details: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // code must be a non-null string: {"code":null} throws unexpectedNull here, while {}
        // throws missingProperty when the object is constructed below.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "code", reader)
        // There is no null check here, so details stays null when the key is absent or when its
        // value reads as null.
        1 -> details = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ZendaRixError(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        details = details
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZendaRixError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("details")
    nullableListOfStringAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ZendaRixError").append(')')
    }
}
