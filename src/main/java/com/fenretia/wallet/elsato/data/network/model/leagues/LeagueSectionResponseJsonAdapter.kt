/*
 * Converts LeagueSectionResponse to and from a JSON object with three required keys. fromJson
 * collects title, text and expanded in a single pass, skipping unknown keys, and then builds the
 * response. A null or missing value for any of the three keys fails. toJson writes the three keys
 * back in the order they appear in options.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeagueSectionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeagueSectionResponse>() {
  /**
   * Index 0 is title, 1 is text and 2 is expanded. The when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "expanded")

  /**
   * title and text share this one String adapter, because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "expanded")

  override fun fromJson(reader: JsonReader): LeagueSectionResponse {
    var title: String? = null
    var text: String? = null
    var expanded: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with unexpectedNull. A key that never appears is
          // reported after the loop by missingProperty.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        1 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
        }
        2 -> {
          // expanded must be a JSON boolean. A null is rejected here, just like the string fields.
          expanded = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("expanded", "expanded", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null here was never seen in the object. For example,
    // {"title":"A","text":"B"} fails with missingProperty for expanded.
    return LeagueSectionResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        expanded = expanded ?: throw Util.missingProperty("expanded", "expanded", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LeagueSectionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("expanded")
    booleanAdapter.toJson(writer, value_.expanded)
    writer.endObject()
  }

  /**
   * The capacity of 43 is 21 characters for GeneratedJsonAdapter(, 21 for LeagueSectionResponse
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("LeagueSectionResponse").append(')')
  }
}
