/*
 * Converts MatchInfoResponse to and from a JSON object with Moshi. The constructor asks the given
 * Moshi instance for one adapter per field type, and both directions delegate each value to those
 * adapters. fromJson walks the object's keys once and stores each value in a local nullable
 * variable. It checks the required fields only after the closing brace, then builds the result.
 * toJson writes the same four keys in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MatchInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchInfoResponse>() {
  /**
   * selectName returns the position of a key in this list, so 0 is winner, 1 fixtureUuid, 2 status
   * and 3 contestants. Reordering the list without changing the when branches in fromJson would
   * send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "winner",
      "fixtureUuid",
      "status",
      "contestants"
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "winner")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "matchUuid")

  private val matchStatusResponseAdapter: JsonAdapter<MatchStatusResponse> =
      moshi.adapter(MatchStatusResponse::class.java, emptySet(), "status")

  private val contestantsResponseAdapter: JsonAdapter<ContestantsResponse> =
      moshi.adapter(ContestantsResponse::class.java, emptySet(), "contestants")

  public override fun fromJson(reader: JsonReader): MatchInfoResponse {
    var winner: String? = null
    var matchUuid: String? = null
    var status: MatchStatusResponse? = null
    var contestants: ContestantsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // winner accepts an explicit null as well as a missing key; both leave it null.
        0 -> winner = nullableStringAdapter.fromJson(reader)
        // An explicit null here fails at once: {"fixtureUuid":null} throws unexpectedNull. A
        // missing key is caught later, at construction, by missingProperty.
        1 -> matchUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchUuid",
            "fixtureUuid", reader)
        2 -> status = matchStatusResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        3 -> contestants = contestantsResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contestants", "contestants", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object has been read, so a key that appears
    // twice keeps its last value.
    return MatchInfoResponse(
        winner = winner,
        matchUuid = matchUuid ?: throw Util.missingProperty("matchUuid", "fixtureUuid",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        contestants = contestants ?: throw Util.missingProperty("contestants", "contestants",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MatchInfoResponse?) {
    // A null top-level value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("winner")
    nullableStringAdapter.toJson(writer, value_.winner)
    writer.name("fixtureUuid")
    stringAdapter.toJson(writer, value_.matchUuid)
    writer.name("status")
    matchStatusResponseAdapter.toJson(writer, value_.status)
    writer.name("contestants")
    contestantsResponseAdapter.toJson(writer, value_.contestants)
    writer.endObject()
  }

  /**
   * The capacity of 39 is exactly the length of the returned text: 21 + 17 + 1 characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MatchInfoResponse").append(')')
   }
}
