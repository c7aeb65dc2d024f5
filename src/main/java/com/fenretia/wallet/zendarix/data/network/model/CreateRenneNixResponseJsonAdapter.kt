/*
 * Converts CreateRenneNixResponse to and from JSON, reading and writing both fields through one
 * Moshi string adapter. fromJson walks the object's names, matches each against options by index
 * and skips unknown ones. toJson writes clientEventId then eventId and throws on a null value.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CreateRenneNixResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateRenneNixResponse>() {
  /**
   * Positions here fix the selectName results: 0 means clientEventId, 1 means eventId, and -1
   * means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientEventId", "eventId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "clientEventId")

  public override fun toString(): String =
      buildString(51) {
        append("GeneratedJsonAdapter(").append("CreateRenneNixResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): CreateRenneNixResponse {
    // Both start null, so a key absent from the JSON leaves its field null, and a repeated key
    // keeps the last value read.
    var clientEventId: String? = null
    var eventId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> clientEventId = this.nullableStringAdapter.fromJson(reader)
        1 -> eventId = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the unknown value keeps the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateRenneNixResponse(
        clientEventId = clientEventId,
        eventId = eventId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateRenneNixResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientEventId")
    this.nullableStringAdapter.toJson(writer, value_.clientEventId)
    writer.name("eventId")
    this.nullableStringAdapter.toJson(writer, value_.eventId)
    writer.endObject()
  }
}
