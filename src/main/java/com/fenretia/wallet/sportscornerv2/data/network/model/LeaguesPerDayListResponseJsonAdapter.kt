/*
 * Reads and writes LeaguesPerDayListResponse as an object with one required key, leaguesPerDay,
 * and hands the list itself to an adapter for LeaguesPerDayResponse elements. The JSON name
 * differs from the Kotlin property leaguesInfo, so error reports give both names.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LeaguesPerDayListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeaguesPerDayListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("leaguesPerDay")

  private val listOfLeaguesPerDayResponseAdapter:
      JsonAdapter<List<LeaguesPerDayResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeaguesPerDayResponse::class.java),
      emptySet(), "leaguesInfo")

  override fun fromJson(reader: JsonReader): LeaguesPerDayListResponse {
    var leaguesInfo: List<LeaguesPerDayResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null list throws rather than becoming empty, while an empty array [] is accepted as an
        // empty list.
        0 -> {
          // @Json(name = "leaguesPerDay")
          leaguesInfo = listOfLeaguesPerDayResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("leaguesInfo", "leaguesPerDay", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no leaguesPerDay key, such as {}, fails here after every other key has been
    // skipped.
    return LeaguesPerDayListResponse(
        leaguesInfo = leaguesInfo ?:
            throw Util.missingProperty("leaguesInfo", "leaguesPerDay", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: LeaguesPerDayListResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leaguesPerDay")
    listOfLeaguesPerDayResponseAdapter.toJson(writer, response.leaguesInfo)
    writer.endObject()
  }

  /**
   * 47 is 21 for the prefix, plus 25 for LeaguesPerDayListResponse, plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LeaguesPerDayListResponse").append(')') }
}
