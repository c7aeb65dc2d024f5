/*
 * Converts FixtureInfoResponse to and from JSON objects with Moshi. The constructor takes one
 * child adapter per field type from the given Moshi. fromJson walks the object's names, passes
 * each known value to its child adapter and skips any other name. It builds the result only after
 * the whole object is read and every field has been seen. toJson writes the three fields in a
 * fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.common.MatchStatusResponse

class FixtureInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FixtureInfoResponse>() {
  /**
   * selectName returns a name's index in this list, 0 to 2, or -1 for any other name, so the when
   * branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fixtureUuid", "status",
      "contestants")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fixtureUuid")

  private val matchStatusResponseAdapter: JsonAdapter<MatchStatusResponse> =
      moshi.adapter(MatchStatusResponse::class.java, emptySet(), "status")

  private val contestantsResponseAdapter: JsonAdapter<ContestantsResponse> =
      moshi.adapter(ContestantsResponse::class.java, emptySet(), "contestants")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FixtureInfoResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FixtureInfoResponse {
    var fixtureUuid: String? = null
    var status: MatchStatusResponse? = null
    var contestants: ContestantsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, while an absent key is caught only after the
          // loop.
          fixtureUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixtureUuid",
              "fixtureUuid", reader)
        }
        1 -> {
          status = matchStatusResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        2 -> {
          contestants = contestantsResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("contestants", "contestants", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key seen more than once keeps its last value; a key never seen throws here, naming the
    // missing property.
    return FixtureInfoResponse(
        fixtureUuid = fixtureUuid ?: throw Util.missingProperty("fixtureUuid", "fixtureUuid", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        contestants = contestants ?: throw Util.missingProperty("contestants", "contestants", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: FixtureInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fixtureUuid")
    stringAdapter.toJson(writer, value_.fixtureUuid)
    writer.name("status")
    matchStatusResponseAdapter.toJson(writer, value_.status)
    writer.name("contestants")
    contestantsResponseAdapter.toJson(writer, value_.contestants)
    writer.endObject()
  }
}
