/*
 * Converts LeagueStandingLegendResponse to and from a JSON object with the required string keys
 * name and type. fromJson reads the keys in any order, skips unknown ones, and fails if either
 * value is null or missing. toJson always writes name first and then type.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeagueStandingLegendResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeagueStandingLegendResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type")

  /**
   * One String adapter serves both fields, since name and type share the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): LeagueStandingLegendResponse {
    var name: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here fails right away with unexpectedNull. It is not treated as a missing
          // key.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked in argument order, so an empty object {} fails with missingProperty
    // for name.
    return LeagueStandingLegendResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LeagueStandingLegendResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * The capacity of 50 is 21 characters for GeneratedJsonAdapter(, 28 for
   * LeagueStandingLegendResponse and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("LeagueStandingLegendResponse").append(')')
  }
}
