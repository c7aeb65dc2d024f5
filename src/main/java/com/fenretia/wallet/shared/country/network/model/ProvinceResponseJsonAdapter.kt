/*
 * Reads and writes ProvinceResponse as a JSON object through Moshi. fromJson walks the object's
 * keys, matching each against a fixed options table by index, and fills local slots. It builds the
 * response only after the object closes, so every key is seen first. toJson writes both keys in a
 * fixed order through one shared String adapter.
 */
package com.fenretia.wallet.shared.country.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProvinceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProvinceResponse>() {

  /**
   * Index order here must match the when branches in fromJson: 0 is id, 1 is name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * One String adapter serves both fields, since they share a type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  override fun fromJson(reader: JsonReader): ProvinceResponse {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for id fails at once rather than being treated as absent.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Index -1 marks an unknown key; its name and whole value are skipped, so extra fields
          // do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields still null here never appeared, so a missing key throws instead of building a partial
    // object; with a repeated key the last value wins.
    return ProvinceResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProvinceResponse?) {
    when (value_) {
      // Null is rejected here; callers that need null output must wrap this adapter with nullSafe.
      null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
          "values.")
      else -> value_
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProvinceResponse").append(')') }
}
