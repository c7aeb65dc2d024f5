/*
 * Reads and writes FaqSuggestionsRequest as a JSON object holding one string key, query. Unknown
 * keys are skipped. A null query fails immediately, and an absent one fails after the object
 * closes.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class FaqSuggestionsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FaqSuggestionsRequest>() {
  /**
   * selectName returns 0 for query and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  override fun fromJson(reader: JsonReader): FaqSuggestionsRequest {
    var query: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If query appears twice, the last value wins.
          query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FaqSuggestionsRequest(
        query = query ?: throw Util.missingProperty("query", "query", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FaqSuggestionsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always has exactly one key, because unknown keys seen in fromJson are not kept.
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.endObject()
  }

  /**
   * Capacity 43 equals the full text length: 21 + 21 + 1.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FaqSuggestionsRequest").append(')') }
}
