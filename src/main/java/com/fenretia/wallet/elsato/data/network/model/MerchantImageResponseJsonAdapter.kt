/*
 * Converts MerchantImageResponse to and from a JSON object whose three keys must all be non-null
 * strings, sharing one String adapter. fromJson reads keys in any order, skips unknown ones, and
 * keeps the last value when a key repeats. toJson writes the three keys in a fixed order and
 * rejects a null value.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MerchantImageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantImageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rasterDarkTheme",
      "rasterLightTheme", "vector")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rasterDarkTheme")

  public override fun fromJson(reader: JsonReader): MerchantImageResponse {
    var rasterDarkTheme: String? = null
    var rasterLightTheme: String? = null
    var vector: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once and names the key, rather than waiting until the end of the
        // object.
        0 -> rasterDarkTheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rasterDarkTheme", "rasterDarkTheme", reader)
        1 -> rasterLightTheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rasterLightTheme", "rasterLightTheme", reader)
        2 -> vector = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vector", "vector", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are detected only here, after the whole object is read, and the first absent
    // one in constructor order is the one reported.
    reader.endObject()
    return MerchantImageResponse(
        rasterDarkTheme = rasterDarkTheme ?: throw Util.missingProperty("rasterDarkTheme",
            "rasterDarkTheme", reader),
        rasterLightTheme = rasterLightTheme ?: throw Util.missingProperty("rasterLightTheme",
            "rasterLightTheme", reader),
        vector = vector ?: throw Util.missingProperty("vector", "vector", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: MerchantImageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rasterDarkTheme")
    stringAdapter.toJson(writer, value.rasterDarkTheme)
    writer.name("rasterLightTheme")
    stringAdapter.toJson(writer, value.rasterLightTheme)
    writer.name("vector")
    stringAdapter.toJson(writer, value.vector)
    writer.endObject()
  }

  /**
   * A capacity of 43 matches the output length: 21 for the prefix, 21 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MerchantImageResponse").append(')') }
}
