/*
 * Converts LeagueOverviewResponse to and from a JSON object. Each of the four fields is handed to
 * its own adapter, which the shared Moshi instance supplies when the adapter is constructed.
 * fromJson reads the object's keys in a single pass and matches each key against options by index.
 * It keeps the values in local variables and builds the response only after endObject, so the
 * check for missing required fields runs last. toJson writes the same four keys in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LeagueOverviewResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeagueOverviewResponse>() {
  /**
   * The order of these strings sets the indexes used in fromJson: 0 is matches, 1 is
   * leagueInfoStats, 2 is sections and 3 is matchViewUrl. If you reorder them without changing the
   * when branches, values go to the wrong adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("matches", "leagueInfoStats",
      "sections", "matchViewUrl")

  private val overviewMatchResponseAdapter: JsonAdapter<OverviewMatchResponse> =
      moshi.adapter(OverviewMatchResponse::class.java, emptySet(), "matches")

  private val listOfLeagueInfoStatResponseAdapter:
      JsonAdapter<List<LeagueInfoStatResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LeagueInfoStatResponse::class.java), emptySet(), "leagueInfoStats")

  private val listOfLeagueSectionResponseAdapter:
      JsonAdapter<List<LeagueSectionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LeagueSectionResponse::class.java), emptySet(), "sections")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "matchViewUrl")

  override fun fromJson(reader: JsonReader): LeagueOverviewResponse {
    // The locals start as null so a key missing from the object can be told apart from one that is
    // present. If a key appears twice, its last value wins.
    var matches: OverviewMatchResponse? = null
    var leagueInfoStats: List<LeagueInfoStatResponse>? = null
    var sections: List<LeagueSectionResponse>? = null
    var matchViewUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for a key that is not listed.
      when (reader.selectName(options)) {
        0 -> {
          // A required field given an explicit JSON null fails here with unexpectedNull. A key
          // that never appears is caught after the loop by missingProperty instead.
          matches = overviewMatchResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("matches", "matches", reader)
        }
        1 -> {
          leagueInfoStats = listOfLeagueInfoStatResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("leagueInfoStats", "leagueInfoStats", reader)
        }
        2 -> {
          sections = listOfLeagueSectionResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sections", "sections", reader)
        }
        3 -> {
          // matchViewUrl is the only optional field, so a JSON null and a missing key both leave
          // it null without an error.
          matchViewUrl = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared. For example, an
    // object with only sections and matchViewUrl fails on matches first, because the named
    // arguments are evaluated top to bottom.
    return LeagueOverviewResponse(
        matches = matches ?: throw Util.missingProperty("matches", "matches",
            reader),
        leagueInfoStats = leagueInfoStats ?: throw
            Util.missingProperty("leagueInfoStats", "leagueInfoStats", reader),
        sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
        matchViewUrl = matchViewUrl
    )
  }

  /**
   * Keys are written in the same order as options. The name matchViewUrl is always written, even
   * when the value is null, and the null is passed to nullableStringAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: LeagueOverviewResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matches")
    overviewMatchResponseAdapter.toJson(writer, value_.matches)
    writer.name("leagueInfoStats")
    listOfLeagueInfoStatResponseAdapter.toJson(writer, value_.leagueInfoStats)
    writer.name("sections")
    listOfLeagueSectionResponseAdapter.toJson(writer, value_.sections)
    writer.name("matchViewUrl")
    nullableStringAdapter.toJson(writer, value_.matchViewUrl)
    writer.endObject()
  }

  /**
   * The capacity of 44 is the exact length of the result: 21 characters for GeneratedJsonAdapter(,
   * 22 for LeagueOverviewResponse and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("LeagueOverviewResponse").append(')')
  }
}
