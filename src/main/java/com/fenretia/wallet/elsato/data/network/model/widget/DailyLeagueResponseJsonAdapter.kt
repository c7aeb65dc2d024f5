/*
 * Reads and writes DailyLeagueResponse as a JSON object with two required strings and a required
 * integer count. One String adapter serves both string keys and one Int adapter serves the count,
 * and both are looked up from Moshi when the adapter is built. fromJson gathers values into
 * nullable locals in any key order and checks for absent ones after the object closes. toJson
 * emits leagueId, leagueName and matchCount in that order.
 */
package com.fenretia.wallet.elsato.data.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyLeagueResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DailyLeagueResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("leagueId", "leagueName",
      "matchCount")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "leagueId")
  /**
   * Reading goes through the reader's integer conversion. A count such as 3000000000, which
   * exceeds Int range, or a fractional one like 2.5 is rejected rather than truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "matchCount")

  override fun fromJson(reader: JsonReader): DailyLeagueResponse {
    var leagueId: String? = null
    var leagueName: String? = null
    var matchCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> leagueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagueId",
            "leagueId", reader)
        1 -> leagueName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagueName",
            "leagueName", reader)
        // A JSON null count throws here instead of defaulting to zero, because matchCount is a
        // non-null Int.
        2 -> matchCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchCount",
            "matchCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DailyLeagueResponse(
        leagueId = leagueId ?: throw Util.missingProperty("leagueId", "leagueId", reader),
        leagueName = leagueName ?: throw Util.missingProperty("leagueName", "leagueName", reader),
        matchCount = matchCount ?: throw Util.missingProperty("matchCount", "matchCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DailyLeagueResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leagueId")
    stringAdapter.toJson(writer, value.leagueId)
    writer.name("leagueName")
    stringAdapter.toJson(writer, value.leagueName)
    writer.name("matchCount")
    intAdapter.toJson(writer, value.matchCount)
    writer.endObject()
  }

  /**
   * 21 prefix characters, plus 19 for the type name, plus one parenthesis give the capacity 41.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DailyLeagueResponse").append(')') }
}
