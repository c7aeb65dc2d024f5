/*
 * Reads and writes LeagueResponse.Daily as a JSON object with three required fields. fromJson
 * collects each field into a nullable local while scanning keys in any order, and it skips unknown
 * keys. Only after the object closes does it check that all three were seen, building Daily once
 * every value is present.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class LeagueResponse_DailyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LeagueResponse.Daily>() {
  private val options: JsonReader.Options = JsonReader.Options.of("leagueId", "leagueName", "matchCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "leagueId")

  /**
   * Reads matchCount as a primitive int, so a value that is not a whole number fails the read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "matchCount")

  public override fun toString(): String = "GeneratedJsonAdapter(${"LeagueResponse.Daily"})"

  public override fun fromJson(reader: JsonReader): LeagueResponse.Daily {
    var leagueId: String? = null
    var leagueName: String? = null
    var matchCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null fails at once, naming the field and the reader path,
        // instead of waiting for the missing-field check.
        0 -> leagueId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("leagueId", "leagueId", reader)
        1 -> leagueName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("leagueName", "leagueName", reader)
        2 -> matchCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("matchCount", "matchCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed along with their values, so extra server fields are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key never appeared. For example,
    // {"leagueId":"a","leagueName":"b"} throws here for matchCount.
    return LeagueResponse.Daily(
        leagueId = leagueId ?: throw Util.missingProperty("leagueId", "leagueId", reader),
        leagueName = leagueName ?: throw Util.missingProperty("leagueName", "leagueName", reader),
        matchCount = matchCount ?: throw Util.missingProperty("matchCount", "matchCount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LeagueResponse.Daily?): Unit {
    // Writing a null Daily is refused. Callers who need a JSON null must use the nullSafe wrapper
    // that the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leagueId")
    stringAdapter.toJson(writer, value_.leagueId)
    writer.name("leagueName")
    stringAdapter.toJson(writer, value_.leagueName)
    writer.name("matchCount")
    intAdapter.toJson(writer, value_.matchCount)
    writer.endObject()
  }
}
