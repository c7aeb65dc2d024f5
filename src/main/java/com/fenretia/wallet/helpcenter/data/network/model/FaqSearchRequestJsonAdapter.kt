/*
 * Converts a FaqSearchRequest to and from a two-key JSON object, with query as a string and length
 * as an int, each through a delegate adapter looked up once from Moshi. Reading accepts the keys
 * in any order, skips unknown ones and requires both keys with non-null values. Writing always
 * emits query, then length.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FaqSearchRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<FaqSearchRequest>() {
  /**
   * Index 0 is query and index 1 is length in the when branches below, so this list and those
   * branches must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "length")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "length")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FaqSearchRequest").append(')') }

  override fun fromJson(reader: JsonReader): FaqSearchRequest {
    var query: String? = null
    var length: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
            "query", reader)
        1 -> length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length",
            "length", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FaqSearchRequest(
        query = query ?: throw Util.missingProperty("query", "query", reader),
        length = length ?: throw Util.missingProperty("length", "length", reader)
    )
  }

  /**
   * A null request is rejected rather than written as JSON null, so nullable uses need a
   * null-tolerant wrapper around this adapter.
   */
  override fun toJson(writer: JsonWriter, value: FaqSearchRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value.query)
    writer.name("length")
    intAdapter.toJson(writer, value.length)
    writer.endObject()
  }
}
