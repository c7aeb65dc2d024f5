/*
 * Converts BookieResponse to and from JSON with Moshi, using one shared String adapter for the two
 * required keys and a nullable one for redirectUrl. fromJson reads keys in any order and skips
 * unknown ones. It checks the required keys only after the object closes. toJson always writes all
 * three keys, in the order name, imageUrl, redirectUrl.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookieResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookieResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "imageUrl", "redirectUrl")

  /**
   * One adapter serves both name and imageUrl; the "name" label only identifies the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "redirectUrl")

  /**
   * 36 is the result's exact length: 21 characters of prefix, 14 of type name and one parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BookieResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): BookieResponse {
    var name: String? = null
    var imageUrl: String? = null
    var redirectUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for name or imageUrl fails at once; for example {"name":null} throws before
        // any later key is read.
        0 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> imageUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "imageUrl", "imageUrl", reader)
        2 -> redirectUrl = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Given {"name":"A","redirectUrl":"r"}, this check passes, imageUrl is still null, and the
    // next check throws.
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (imageUrl == null) {
      throw Util.missingProperty("imageUrl", "imageUrl", reader)
    }
    return BookieResponse(
        name = name,
        imageUrl = imageUrl,
        redirectUrl = redirectUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookieResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("imageUrl")
    this.stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("redirectUrl")
    this.nullableStringAdapter.toJson(writer, value_.redirectUrl)
    writer.endObject()
  }
}
