/*
 * Converts TeamStandingsResponse to and from a JSON object with four required keys: three strings
 * and a nested standing object. The String and StandingInfoResponse child adapters are fetched
 * once from the Moshi instance at construction and reused for every call. fromJson collects each
 * key into a local and skips unknown keys. It builds the object only after the whole JSON object
 * is consumed. toJson writes the four keys back in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.fenretia.wallet.elsato.data.network.model.StandingInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamStandingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TeamStandingsResponse>() {
  /**
   * The key order here fixes the indexes that selectName returns and that the when branches in
   * fromJson match, from 0 for leagueId to 3 for standing. Reordering one without the other would
   * assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("leagueId", "leagueCountry",
      "leagueName", "standing")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "leagueId")
  private val standingInfoResponseAdapter: JsonAdapter<StandingInfoResponse> =
      moshi.adapter(StandingInfoResponse::class.java, emptySet(), "standing")

  override fun fromJson(reader: JsonReader): TeamStandingsResponse {
    var leagueId: String? = null
    var leagueCountry: String? = null
    var leagueName: String? = null
    var standing: StandingInfoResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value. An explicit JSON null fails at once through
      // unexpectedNull, while an absent key fails only after endObject, through missingProperty.
      when (reader.selectName(options)) {
        0 -> leagueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagueId",
            "leagueId", reader)
        1 -> leagueCountry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "leagueCountry", "leagueCountry", reader)
        2 -> leagueName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagueName",
            "leagueName", reader)
        3 -> standing = standingInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "standing", "standing", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TeamStandingsResponse(
        leagueId = leagueId ?: throw Util.missingProperty("leagueId", "leagueId", reader),
        leagueCountry = leagueCountry ?: throw Util.missingProperty("leagueCountry", "leagueCountry",
            reader),
        leagueName = leagueName ?: throw Util.missingProperty("leagueName", "leagueName", reader),
        standing = standing ?: throw Util.missingProperty("standing", "standing", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TeamStandingsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leagueId")
    stringAdapter.toJson(writer, value.leagueId)
    writer.name("leagueCountry")
    stringAdapter.toJson(writer, value.leagueCountry)
    writer.name("leagueName")
    stringAdapter.toJson(writer, value.leagueName)
    writer.name("standing")
    standingInfoResponseAdapter.toJson(writer, value.standing)
    writer.endObject()
  }

  /**
   * The capacity 43 is the exact length: 21 characters of prefix, 21 of type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TeamStandingsResponse").append(')') }
}
