/*
 * Reads and writes ConditionResponse JSON with two reused delegate adapters built from the given
 * Moshi instance. fromJson reads the object into nullable locals in any key order. It then checks
 * that key was supplied and builds the model. toJson always writes key and then details.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ConditionResponseJsonAdapter(
  moshi: Moshi,
): JsonAdapter<ConditionResponse>() {
  /**
   * Index 0 maps to key and index 1 to details in the when below. Reordering the list would swap
   * the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "details")

  /**
   * If key is JSON null, unexpectedNull is thrown right away. If key is absent, missingProperty is
   * thrown after endObject. details may be null or absent. Unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): ConditionResponse {
    var key: String? = null
    var details: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        // A JSON null or an absent details key both leave details null.
        1 -> details = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionResponse(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        details = details
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConditionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("details")
    nullableMapOfStringStringAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the output string: 21, plus 17, plus 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ConditionResponse").append(')') }
}
