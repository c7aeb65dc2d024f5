/*
 * Converts Link to and from a JSON object whose keys href and rel must both be present and
 * non-null. fromJson accepts the keys in any order and skips unknown ones. It then builds the Link
 * directly, since no defaults exist to fall back on.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Link>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href", "rel")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "href")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Link").append(')')
  }

  override fun fromJson(reader: JsonReader): Link = reader.run {
      var href: String? = null
      var rel: String? = null
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          // A JSON null for either key throws at once; a repeated key keeps its last value.
          0 -> href = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("href", "href", this)
          1 -> rel = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("rel", "rel", this)
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // A key that never appeared throws only here, after the whole object has been consumed.
      return@run Link(
        href = href ?: throw Util.missingProperty("href", "href", this),
        rel = rel ?: throw Util.missingProperty("rel", "rel", this)
      )
    }

  /**
   * Writes href then rel; a null Link throws instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: Link?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("href")
      stringAdapter.toJson(writer, value_.href)
      name("rel")
      stringAdapter.toJson(writer, value_.rel)
      endObject()
    }
  }
}
