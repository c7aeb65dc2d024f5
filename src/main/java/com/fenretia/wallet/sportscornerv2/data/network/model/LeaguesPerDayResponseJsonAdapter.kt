/*
 * Converts a LeaguesPerDayResponse to and from a JSON object with the keys "date" and "leagues",
 * where "leagues" fills the leagueResponses field. fromJson reads the object key by key and passes
 * each value to an adapter taken from the Moshi instance. It builds the result only after
 * endObject, and only once both fields have been seen. toJson writes the two keys in a fixed
 * order.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LeaguesPerDayResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeaguesPerDayResponse>() {
  /**
   * selectName returns the index of the key in this list, so 0 means "date" and 1 means "leagues";
   * if the names are reordered here, the when branches must be reordered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "leagues")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "date")

  /**
   * Decoding of each list element is left to whatever adapter Moshi supplies for
   * LeagueResponse.Daily.
   */
  private val listOfDailyAdapter: JsonAdapter<List<LeagueResponse.Daily>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeagueResponse.Daily::class.java),
      emptySet(), "leagueResponses")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LeaguesPerDayResponse").append(')') }

  public override fun fromJson(reader: JsonReader): LeaguesPerDayResponse {
    var date: String? = null
    var leagueResponses: List<LeagueResponse.Daily>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          date = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field throws here at once, instead of waiting for
          // the checks after the loop.
          if (date == null) {
            throw Util.unexpectedNull("date", "date", reader)
          }
        }
        1 -> {
          leagueResponses = listOfDailyAdapter.fromJson(reader)
          if (leagueResponses == null) {
            throw Util.unexpectedNull("leagueResponses", "leagues", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so its absence is reported only after the
    // whole object has been read; a key that appears twice keeps its last value.
    if (date == null) {
      throw Util.missingProperty("date", "date", reader)
    }
    if (leagueResponses == null) {
      throw Util.missingProperty("leagueResponses", "leagues", reader)
    }
    return LeaguesPerDayResponse(
      date = date,
      leagueResponses = leagueResponses
    )
  }

  public override fun toJson(writer: JsonWriter, value: LeaguesPerDayResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("leagues")
    listOfDailyAdapter.toJson(writer, value.leagueResponses)
    writer.endObject()
  }
}
