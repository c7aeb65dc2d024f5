/*
 * Converts LeagueResponse.Fixture to and from JSON, reading its five keys in any order. The id,
 * name and isSelected fields are required and non-null, while liveMatches and otherMatches share
 * one list adapter and may be null or missing. Values sit in nullable locals until the object
 * closes, and the constructor call then checks the required ones.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LeagueResponse_FixtureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeagueResponse.Fixture>() {
  /**
   * The position of each name here is the index that selectName returns and that branches 0 to 4
   * match; an unknown key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("leagueId", "leagueName",
      "isSelected", "liveMatches", "otherMatches")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "leagueId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  /**
   * One adapter serves both list fields because they share the element type FixtureResponse.
   */
  private val nullableListOfFixtureResponseAdapter:
      JsonAdapter<List<FixtureResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FixtureResponse::class.java),
      emptySet(), "liveMatches")

  override fun fromJson(reader: JsonReader): LeagueResponse.Fixture {
    var leagueId: String? = null
    var leagueName: String? = null
    var isSelected: Boolean? = null
    var liveMatches: List<FixtureResponse>? = null
    var otherMatches: List<FixtureResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
          // @Json(name = "isSelected")
          isSelected = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isSelected", "isSelected", reader)
        }
        // Unlike the fields above, a JSON null here is kept as null rather than rejected.
        3 -> {
          // @Json(name = "liveMatches")
          liveMatches = nullableListOfFixtureResponseAdapter.fromJson(reader)
        }
        4 -> {
          // @Json(name = "otherMatches")
          otherMatches = nullableListOfFixtureResponseAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing lists stay null without error, so
    // {"leagueId":"a","leagueName":"b","isSelected":true} yields a Fixture with both lists null,
    // while a missing isSelected throws.
    return LeagueResponse.Fixture(
        leagueId = leagueId ?: throw Util.missingProperty("leagueId", "leagueId", reader),
        leagueName = leagueName ?: throw Util.missingProperty("leagueName", "leagueName", reader),
        isSelected = isSelected ?:
            throw Util.missingProperty("isSelected", "isSelected", reader),
        liveMatches = liveMatches,
        otherMatches = otherMatches
    )
  }

  /**
   * A null Fixture is rejected outright, and the five names are written in the same order as the
   * options list.
   */
  override fun toJson(writer: JsonWriter, fixture: LeagueResponse.Fixture?) {
    if (fixture == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leagueId")
    stringAdapter.toJson(writer, fixture.leagueId)
    writer.name("leagueName")
    stringAdapter.toJson(writer, fixture.leagueName)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, fixture.isSelected)
    writer.name("liveMatches")
    nullableListOfFixtureResponseAdapter.toJson(writer, fixture.liveMatches)
    writer.name("otherMatches")
    nullableListOfFixtureResponseAdapter.toJson(writer, fixture.otherMatches)
    writer.endObject()
  }

  /**
   * 44 is the exact length: 21 for the prefix, 22 for LeagueResponse.Fixture and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LeagueResponse.Fixture").append(')') }
}
