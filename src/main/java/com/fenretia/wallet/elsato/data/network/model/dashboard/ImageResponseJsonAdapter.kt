/*
 * Converts between a JSON object and ImageResponse with Moshi, matching keys by position in a
 * fixed name table and handing each value to one shared String adapter. fromJson requires both
 * theme strings and rejects a missing or null one, while toJson writes the two keys back in the
 * same order.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the order must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rasterDarkTheme",
      "rasterLightTheme")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "rasterDarkTheme")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ImageResponse {
    var rasterDarkTheme: String? = null
    var rasterLightTheme: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, and a repeated key simply overwrites the earlier
        // value.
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
    // A key that never appeared leaves its local null, which is reported as a missing property
    // rather than as a null value.
    return ImageResponse(
        rasterDarkTheme = rasterDarkTheme ?: throw Util.missingProperty("rasterDarkTheme", "rasterDarkTheme", reader),
        rasterLightTheme = rasterLightTheme ?: throw Util.missingProperty("rasterLightTheme", "rasterLightTheme", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rasterDarkTheme")
    stringAdapter.toJson(writer, value.rasterDarkTheme)
    writer.name("rasterLightTheme")
    stringAdapter.toJson(writer, value.rasterLightTheme)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of GeneratedJsonAdapter(ImageResponse): 21 for the prefix,
   * 13 for the name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ImageResponse").append(')')
    }
}
