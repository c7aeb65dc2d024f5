/*
 * Reads and writes ImageResponse as JSON with Moshi, using one string adapter for both theme keys.
 * Reading rejects a missing or null value for either key and skips unknown keys. Writing emits
 * rasterDarkTheme, then rasterLightTheme.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResponse>() {
  /**
   * Index 0 is rasterDarkTheme and 1 is rasterLightTheme, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rasterDarkTheme",
      "rasterLightTheme")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rasterDarkTheme")

  override fun fromJson(reader: JsonReader): ImageResponse {
    var rasterDarkTheme: String? = null
    var rasterLightTheme: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull here, so {"rasterDarkTheme":null} fails before a
        // missing rasterLightTheme would be reported.
        0 -> rasterDarkTheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rasterDarkTheme", "rasterDarkTheme", reader)
        1 -> rasterLightTheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rasterLightTheme", "rasterLightTheme", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The dark-theme check runs first, so if both keys are absent the error names rasterDarkTheme.
    return ImageResponse(
        rasterDarkTheme = rasterDarkTheme ?: throw Util.missingProperty("rasterDarkTheme", "rasterDarkTheme", reader),
        rasterLightTheme = rasterLightTheme ?: throw Util.missingProperty("rasterLightTheme", "rasterLightTheme", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ImageResponse?) {
    // Writing null is rejected; callers that need it must use the nullSafe wrapper that the
    // message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rasterDarkTheme")
    stringAdapter.toJson(writer, value_.rasterDarkTheme)
    writer.name("rasterLightTheme")
    stringAdapter.toJson(writer, value_.rasterLightTheme)
    writer.endObject()
  }

  /**
   * Capacity 35 is the label's length: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ImageResponse").append(')')
  }
}
