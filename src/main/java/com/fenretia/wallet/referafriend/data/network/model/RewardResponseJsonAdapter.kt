/*
 * Converts a single reward JSON object to and from RewardResponse. key is mandatory and details is
 * an optional map of strings. Unknown names are skipped, and toJson writes key then details.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RewardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "details")

  /**
   * Nullable values for key are rejected after reading rather than by this adapter.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "key")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          String::class.java), emptySet(), "details")

  /**
   * The capacity of 36 is 21 prefix characters plus 14 for the class name plus the closing
   * bracket.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RewardResponse").append(')')
   }

  /**
   * A key given as JSON null fails at once. A missing key fails only after endObject, once the
   * whole object has been consumed.
   */
  override fun fromJson(reader: JsonReader): RewardResponse {
    var key: String? = null
    var details: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        // A details map that is null or missing both give null. Each entry is read as a string key
        // with a string value.
        1 -> details = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RewardResponse(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        details = details
    )
  }

  override fun toJson(writer: JsonWriter, value: RewardResponse?) {
    // Refuses to write null, so nullable values need nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("details")
    nullableMapOfStringStringAdapter.toJson(writer, value.details)
    writer.endObject()
  }
}
