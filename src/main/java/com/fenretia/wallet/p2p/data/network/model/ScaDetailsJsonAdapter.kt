/*
 * Converts ScaDetails to and from JSON using a non-null String adapter for the two ids and a
 * nullable one for link. fromJson reads keys in any order by option index and skips unknown ones.
 * It throws unexpectedNull when an id is explicitly null and missingProperty when an id is absent.
 * link passes through unchecked. toJson writes eventId, clientEventId and link in that order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ScaDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScaDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eventId", "clientEventId", "link")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "eventId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "link")

  public override fun fromJson(reader: JsonReader): ScaDetails {
    var eventId: String? = null
    var clientEventId: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eventId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("eventId", "eventId", reader
              )

        1 -> clientEventId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("clientEventId", "clientEventId", reader
              )

        // Unlike the ids, a null or absent link is accepted with no check, leaving the local null.
        2 -> link = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // link needs no presence check because the constructor parameter is nullable; only the two ids
    // can fail here.
    return ScaDetails(
        eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
        clientEventId = clientEventId ?: throw Util.missingProperty("clientEventId", "clientEventId",
            reader),
        link = link
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ScaDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventId")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("clientEventId")
    stringAdapter.toJson(writer, value_.clientEventId)
    writer.name("link")
    // A null link goes through nullValue, so whether the "link" name appears in the output depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ScaDetails").append(')')
    }
}
