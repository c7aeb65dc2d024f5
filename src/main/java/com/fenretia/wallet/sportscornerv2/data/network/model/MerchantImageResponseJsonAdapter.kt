/*
 * Maps MerchantImageResponse to and from a JSON object with three required string keys. All three
 * fields share one stringAdapter, so in fromJson the keys differ only in which local they fill.
 * fromJson skips unknown keys and throws unexpectedNull as soon as any of the three holds JSON
 * null. After endObject, any key still unset throws missingProperty; the checks run in field
 * order, so the first missing key is the one reported. toJson writes the keys in that same order.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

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

  /**
   * This one adapter, created with the first field's name, also serves rasterLightTheme and
   * vector.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "rasterDarkTheme")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MerchantImageResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MerchantImageResponse {
    var rasterDarkTheme: String? = null
    var rasterLightTheme: String? = null
    var vector: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Key order in the input does not matter; for example,
        // {"vector":"v","rasterDarkTheme":"d","rasterLightTheme":"l","extra":1} hits indices 2, 0
        // and 1, skips "extra" through -1, and passes every final check.
        0 -> {
          rasterDarkTheme = stringAdapter.fromJson(reader)
          if (rasterDarkTheme == null) {
            throw Util.unexpectedNull("rasterDarkTheme", "rasterDarkTheme", reader)
          }
        }
        1 -> {
          rasterLightTheme = stringAdapter.fromJson(reader)
          if (rasterLightTheme == null) {
            throw Util.unexpectedNull("rasterLightTheme", "rasterLightTheme", reader)
          }
        }
        2 -> {
          vector = stringAdapter.fromJson(reader)
          if (vector == null) {
            throw Util.unexpectedNull("vector", "vector", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both raster keys are missing, only rasterDarkTheme is reported, because this check throws
    // first.
    if (rasterDarkTheme == null) {
      throw Util.missingProperty("rasterDarkTheme", "rasterDarkTheme", reader)
    }
    if (rasterLightTheme == null) {
      throw Util.missingProperty("rasterLightTheme", "rasterLightTheme", reader)
    }
    if (vector == null) {
      throw Util.missingProperty("vector", "vector", reader)
    }
    return MerchantImageResponse(
      rasterDarkTheme = rasterDarkTheme,
      rasterLightTheme = rasterLightTheme,
      vector = vector
    )
  }

  /**
   * A null value throws instead of writing JSON null, so a nullable value must go through a
   * null-safe wrapper of this adapter.
   */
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
}
