/*
 * Reads and writes LeaguesPerDayResponse as a JSON object holding a date string and a list of
 * DailyLeagueResponse. It delegates through two adapters created once from the given Moshi.
 * fromJson collects both values by key in any order, skips unknown keys and builds the result only
 * after the object ends. toJson writes date, then leagues.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.fenretia.wallet.elsato.data.network.model.widget.DailyLeagueResponse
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
   * Index 0 is date and 1 is leagues, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "leagues")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val listOfDailyLeagueResponseAdapter: JsonAdapter<List<DailyLeagueResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DailyLeagueResponse::class.java),
      emptySet(), "leagues")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LeaguesPerDayResponse").append(')') }

  override fun fromJson(reader: JsonReader): LeaguesPerDayResponse {
    var date: String? = null
    var leagues: List<DailyLeagueResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        // An explicit JSON null throws here; an empty array is accepted and gives an empty list.
        1 -> leagues = listOfDailyLeagueResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("leagues", "leagues", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty, with date checked first; for example {"leagues":[]}
    // fails on date.
    return LeaguesPerDayResponse(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        leagues = leagues ?: throw Util.missingProperty("leagues", "leagues", reader)
    )
  }

  /**
   * Null input throws, so nullable values need this adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LeaguesPerDayResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("leagues")
    listOfDailyLeagueResponseAdapter.toJson(writer, value_.leagues)
    writer.endObject()
  }
}
