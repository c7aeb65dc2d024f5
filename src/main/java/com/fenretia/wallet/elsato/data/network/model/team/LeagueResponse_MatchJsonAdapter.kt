/*
 * Reads and writes LeagueResponse.Match, where leagueId, leagueName and stages are required and
 * leagueCountry may be absent or null. fromJson gathers fields into nullable locals in any key
 * order. It rejects an explicit null on a required field as soon as that field is read, and checks
 * for absent required fields only after endObject. toJson writes all four names in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.fenretia.wallet.elsato.data.network.model.dashboard.StageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

public class LeagueResponse_MatchJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LeagueResponse.Match>() {
  /**
   * Indices 0 to 3 here drive the when branches in fromJson, so the two lists must stay in the
   * same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("leagueId", "leagueName", "leagueCountry", "stages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "leagueId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "leagueCountry")

  /**
   * Built from List<StageResponse> as a parameterised type, so each element goes through the
   * StageResponse adapter. An empty array gives an empty list.
   */
  private val listOfStageResponseAdapter: JsonAdapter<List<StageResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StageResponse::class.java), emptySet(), "stages")

  public override fun toString(): String = "GeneratedJsonAdapter(${"LeagueResponse.Match"})"

  public override fun fromJson(reader: JsonReader): LeagueResponse.Match {
    var leagueId: String? = null
    var leagueName: String? = null
    var leagueCountry: String? = null
    var stages: List<StageResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> leagueId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("leagueId", "leagueId", reader)
        1 -> leagueName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("leagueName", "leagueName", reader)
        // Unlike the other fields, a null or absent leagueCountry is accepted and left as null.
        2 -> leagueCountry = nullableStringAdapter.fromJson(reader)
        3 -> stages = listOfStageResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("stages", "stages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If stages never appeared, as in an object with only leagueId and leagueName, construction
    // stops with a missing-property error for stages.
    return LeagueResponse.Match(
        leagueId = leagueId ?: throw Util.missingProperty("leagueId", "leagueId", reader),
        leagueName = leagueName ?: throw Util.missingProperty("leagueName", "leagueName", reader),
        leagueCountry = leagueCountry,
        stages = stages ?: throw Util.missingProperty("stages", "stages", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LeagueResponse.Match?): Unit {
    // A null Match cannot be written directly; only its leagueCountry field may be null on output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leagueId")
    stringAdapter.toJson(writer, value_.leagueId)
    writer.name("leagueName")
    stringAdapter.toJson(writer, value_.leagueName)
    writer.name("leagueCountry")
    nullableStringAdapter.toJson(writer, value_.leagueCountry)
    writer.name("stages")
    listOfStageResponseAdapter.toJson(writer, value_.stages)
    writer.endObject()
  }
}
