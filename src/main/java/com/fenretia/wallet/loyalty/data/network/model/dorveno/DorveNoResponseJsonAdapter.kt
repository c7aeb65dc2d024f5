/*
 * Reads and writes DorveNoResponse through Moshi's streaming API. fromJson walks one object and
 * matches each key against the option table. It sends text to a shared String adapter and both
 * icons to the IconUrlResponse adapter, then builds the result after the closing brace. Any of the
 * five fields being null or absent throws.
 */
package com.fenretia.wallet.loyalty.data.network.model.dorveno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DorveNoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DorveNoResponse>() {
  /**
   * Each name's position is its branch number in fromJson, so reordering names here means
   * renumbering the branches there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "link", "lightIconUrl", "darkIconUrl")

  /**
   * Fetched once at construction and reused for title, description and link.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val iconUrlResponseAdapter: JsonAdapter<IconUrlResponse> =
      moshi.adapter(IconUrlResponse::class.java, emptySet(), "lightIconUrl")

  public override fun fromJson(reader: JsonReader): DorveNoResponse {
    // A value still null after the loop means its key never appeared.
    var title: String? = null
    var description: String? = null
    var link: String? = null
    var lightIconUrl: IconUrlResponse? = null
    var darkIconUrl: IconUrlResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so two title keys keep the second.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
            "description", reader)
        2 -> link = stringAdapter.fromJson(reader) ?: throw unexpectedNull("link", "link", reader)
        3 -> lightIconUrl = iconUrlResponseAdapter.fromJson(reader) ?: throw
            unexpectedNull("lightIconUrl", "lightIconUrl", reader)
        4 -> darkIconUrl = iconUrlResponseAdapter.fromJson(reader) ?: throw
            unexpectedNull("darkIconUrl", "darkIconUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName consumes no name when it returns -1, so both the name and its whole value
          // are skipped. In {"x":[1,2],"link":"a"} the array is passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, once the whole object has been read.
    return DorveNoResponse(
        title = title ?: throw missingProperty("title", "title", reader),
        description = description ?: throw missingProperty("description", "description", reader),
        link = link ?: throw missingProperty("link", "link", reader),
        lightIconUrl = lightIconUrl ?: throw missingProperty("lightIconUrl", "lightIconUrl", reader),
        darkIconUrl = darkIconUrl ?: throw missingProperty("darkIconUrl", "darkIconUrl", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DorveNoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys come out in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("lightIconUrl")
    iconUrlResponseAdapter.toJson(writer, value_.lightIconUrl)
    writer.name("darkIconUrl")
    iconUrlResponseAdapter.toJson(writer, value_.darkIconUrl)
    writer.endObject()
  }

  /**
   * 39 is only the builder's initial capacity.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DorveNoResponse").append(')')
    }
}
