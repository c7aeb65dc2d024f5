/*
 * Converts LeagueResponse.Daily to and from a JSON object with leagueId, leagueName and
 * matchCount. Reading walks the object's names and stores each value in a nullable local, then
 * builds the value after the closing brace, so key order in the input does not matter. Writing
 * emits the three names in a fixed order.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LeagueResponse_DailyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeagueResponse.Daily>() {
  /**
   * These names drive the when in fromJson: selectName returns 0, 1 or 2 in this order and -1 for
   * any other key, so reordering this list breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("leagueId", "leagueName",
      "matchCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "leagueId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "matchCount")

  override fun fromJson(reader: JsonReader): LeagueResponse.Daily {
    var leagueId: String? = null
    var leagueName: String? = null
    var matchCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once, and a repeated key overwrites the earlier
        // value.
        0 -> {
          // @Json(name = "leagueId")
          leagueId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("leagueId", "leagueId", reader)
        }
        1 -> {
          // @Json(name = "leagueName")
          leagueName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("leagueName", "leagueName", reader)
        }
        2 -> {
          // @Json(name = "matchCount")
          matchCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("matchCount", "matchCount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws here; for example,
    // {"leagueId":"a","leagueName":"b"} fails on matchCount.
    return LeagueResponse.Daily(
        leagueId = leagueId ?: throw Util.missingProperty("leagueId", "leagueId", reader),
        leagueName = leagueName ?: throw Util.missingProperty("leagueName", "leagueName", reader),
        matchCount = matchCount ?:
            throw Util.missingProperty("matchCount", "matchCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, daily: LeagueResponse.Daily?) {
    if (daily == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leagueId")
    stringAdapter.toJson(writer, daily.leagueId)
    writer.name("leagueName")
    stringAdapter.toJson(writer, daily.leagueName)
    writer.name("matchCount")
    intAdapter.toJson(writer, daily.matchCount)
    writer.endObject()
  }

  /**
   * 42 is the exact length: 21 for the prefix, 20 for LeagueResponse.Daily and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LeagueResponse.Daily").append(')') }
}
