/*
 * Reads and writes GetLocalizationsResponse as a JSON object with a required language string and a
 * required localizations object. The string goes through a String adapter. The object goes through
 * a Map<String, String> adapter that Moshi builds from a parameterized type. fromJson takes both
 * keys in any order, skips unknown names, and throws if either value is null or absent. toJson
 * writes language, then localizations.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetLocalizationsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetLocalizationsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("language", "localizations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  /**
   * Types.newParameterizedType keeps the String key and value type arguments, so Moshi supplies an
   * adapter for Map<String, String> rather than one for a raw Map.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "localizations")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): GetLocalizationsResponse {
    var language: String? = null
    var localizations: Map<String, String>? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        1 -> {
          // The map adapter consumes the whole nested object. An empty object {} gives an empty
          // map, which passes the null check.
          localizations = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localizations",
              "localizations", reader)
        }
      }
    }
    reader.endObject()
    return GetLocalizationsResponse(
        language = language ?: throw Util.missingProperty("language", "language", reader),
        localizations = localizations ?: throw Util.missingProperty("localizations", "localizations",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetLocalizationsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("localizations")
    mapOfStringStringAdapter.toJson(writer, value_.localizations)
    writer.endObject()
  }

  /**
   * The capacity of 46 is 21 + 24 + 1 characters.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetLocalizationsResponse").append(')')
      }
}
