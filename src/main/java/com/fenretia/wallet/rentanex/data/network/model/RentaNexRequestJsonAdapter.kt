/*
 * Converts RentaNexRequest to and from a JSON object with four string fields. All four fields are
 * required and must not be null. fromJson reads keys in any order into locals and builds the
 * request only after the object closes. toJson writes the same four names in a fixed order. A
 * single String adapter from the given Moshi serves every field.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class RentaNexRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RentaNexRequest>() {
    /**
     * selectName returns a name's position in this list, so the order here must match branches 0
     * to 3 in fromJson; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentDate", "language",
        "countryId", "location")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "currentDate")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RentaNexRequest").append(')') }

  override fun fromJson(reader: JsonReader): RentaNexRequest {
    var currentDate: String? = null
    var language: String? = null
    var countryId: String? = null
    var location: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped together with its whole value, nested or not, so extra
          // fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        // A key given as JSON null fails at once; a repeated key overwrites the earlier value.
        0 -> currentDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentDate",
            "currentDate", reader)
        1 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        2 -> countryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryId",
            "countryId", reader)
        3 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
      }
    }
    reader.endObject()
    // Absent keys leave their locals null and fail here, after endObject; arguments are evaluated
    // in order, so the first missing one is reported.
    return RentaNexRequest(
        currentDate = currentDate ?: throw Util.missingProperty("currentDate", "currentDate", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        countryId = countryId ?: throw Util.missingProperty("countryId", "countryId", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RentaNexRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentDate")
    stringAdapter.toJson(writer, value_.currentDate)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("countryId")
    stringAdapter.toJson(writer, value_.countryId)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
