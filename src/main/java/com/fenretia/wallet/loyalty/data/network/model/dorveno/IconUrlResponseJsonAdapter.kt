/*
 * Reads and writes IconUrlResponse through Moshi's streaming API, using one String adapter for
 * both fields. fromJson fills svg and png from one JSON object, skips any other keys, and throws
 * if either field is null or absent. toJson writes both keys back, svg first.
 */
package com.fenretia.wallet.loyalty.data.network.model.dorveno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class IconUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IconUrlResponse>() {
  /**
   * Index 0 is svg and index 1 is png, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("svg", "png")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "svg")

  public override fun fromJson(reader: JsonReader): IconUrlResponse {
    var svg: String? = null
    var png: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Key order does not matter: in {"png":"b","svg":"a"} each value still lands in its own
        // variable.
        0 -> svg = stringAdapter.fromJson(reader) ?: throw unexpectedNull("svg", "svg", reader)
        1 -> png = stringAdapter.fromJson(reader) ?: throw unexpectedNull("png", "png", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are found only here, so {"svg":"a"} fails on png.
    return IconUrlResponse(
        svg = svg ?: throw missingProperty("svg", "svg", reader),
        png = png ?: throw missingProperty("png", "png", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IconUrlResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("svg")
    stringAdapter.toJson(writer, value_.svg)
    writer.name("png")
    stringAdapter.toJson(writer, value_.png)
    writer.endObject()
  }

  /**
   * 37 is only the builder's initial capacity.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("IconUrlResponse").append(')')
    }
}
