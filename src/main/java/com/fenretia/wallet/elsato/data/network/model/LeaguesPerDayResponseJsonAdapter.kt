/*
 * Converts a LeaguesPerDayResponse to and from a JSON object whose keys, date and leagues, are
 * both required. fromJson gathers each value into a nullable local as keys arrive, skipping
 * unknown ones, and builds the result only after endObject, once both are known. toJson always
 * emits date first, then leagues. Elements of the leagues array are handled by the adapter Moshi
 * supplies for LeagueResponse.Daily.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class LeaguesPerDayResponseJsonAdapter : JsonAdapter<LeaguesPerDayResponse> {
  /**
   * selectName returns 0 for date and 1 for leagues, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "leagues")

  private val stringAdapter: JsonAdapter<String>

  private val listOfDailyAdapter: JsonAdapter<List<LeagueResponse.Daily>>

  public constructor(moshi: Moshi) {
    val emptySet = emptySet<Annotation>()
    this.stringAdapter = moshi.adapter(String::class.java, emptySet, "date")
    val type = Types.newParameterizedType(List::class.java, LeagueResponse.Daily::class.java)
    this.listOfDailyAdapter = moshi.adapter(type, emptySet, "leagues")
  }

  override fun fromJson(reader: JsonReader): LeaguesPerDayResponse {
    var date: String? = null
    var leagues: List<LeagueResponse.Daily>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A date key set to null throws at once, while a missing date is reported by
        // missingProperty after the loop.
        0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
            "date", reader)
        1 -> leagues = listOfDailyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagues",
            "leagues", reader)
      }
    }
    reader.endObject()
    return LeaguesPerDayResponse(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        leagues = leagues ?: throw Util.missingProperty("leagues", "leagues", reader))
  }

  override fun toJson(writer: JsonWriter, value_: LeaguesPerDayResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    this.stringAdapter.toJson(writer, value_.date)
    writer.name("leagues")
    this.listOfDailyAdapter.toJson(writer, value_.leagues)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 43 is the exact length: 21 prefix characters, 21 for the class name and one
    // parenthesis.
    return buildString(43) {
      append("GeneratedJsonAdapter(").append("LeaguesPerDayResponse").append(')')
    }
  }
}
