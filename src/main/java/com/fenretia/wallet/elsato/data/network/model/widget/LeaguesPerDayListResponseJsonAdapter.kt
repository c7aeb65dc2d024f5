/*
 * Maps LeaguesPerDayListResponse to a JSON object with one key, leaguesPerDay, whose array goes
 * through a list adapter Moshi builds for the element type at construction. fromJson skips any
 * unknown keys and throws if leaguesPerDay is missing or null. toJson writes that single key.
 */
package com.fenretia.wallet.elsato.data.network.model.widget

import com.fenretia.wallet.elsato.data.network.model.dashboard.LeaguesPerDayResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LeaguesPerDayListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaguesPerDayListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("leaguesPerDay")
  /**
   * The parameterized List type makes Moshi hand each array element to the LeaguesPerDayResponse
   * adapter. An empty array yields an empty list, which passes both null checks.
   */
  private val leaguesPerDayAdapter: JsonAdapter<List<LeaguesPerDayResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeaguesPerDayResponse::class.java),
      emptySet(), "leaguesPerDay")

  override fun fromJson(reader: JsonReader): LeaguesPerDayListResponse {
    var leaguesPerDay: List<LeaguesPerDayResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> leaguesPerDay = leaguesPerDayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "leaguesPerDay", "leaguesPerDay", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LeaguesPerDayListResponse(
        leaguesPerDay = leaguesPerDay ?: throw Util.missingProperty("leaguesPerDay",
            "leaguesPerDay", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LeaguesPerDayListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leaguesPerDay")
    leaguesPerDayAdapter.toJson(writer, value.leaguesPerDay)
    writer.endObject()
  }

  /**
   * 47 is 21 prefix characters, plus 25 for the type name, plus the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LeaguesPerDayListResponse").append(')') }
}
