/*
 * Reads and writes BannerImageResponse as JSON with Moshi, mapping "raster" and "vector" through
 * one shared nullable string adapter. Reading accepts missing, null and unknown keys.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BannerImageResponse>() {
  /**
   * Indexes must match the when branches in fromJson: 0 is raster, 1 is vector.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("raster", "vector")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "raster")

  /**
   * Missing keys leave the locals null, so {} gives BannerImageResponse(null, null); a repeated
   * key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): BannerImageResponse {
    var raster: String? = null
    var vector: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> raster = nullableStringAdapter.fromJson(reader)
        1 -> vector = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BannerImageResponse(
        raster = raster,
        vector = vector
    )
  }

  override fun toJson(writer: JsonWriter, value_: BannerImageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null property still appears as a key depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("raster")
    nullableStringAdapter.toJson(writer, value_.raster)
    writer.name("vector")
    nullableStringAdapter.toJson(writer, value_.vector)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length of the label: 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("BannerImageResponse").append(')')
  }
}
