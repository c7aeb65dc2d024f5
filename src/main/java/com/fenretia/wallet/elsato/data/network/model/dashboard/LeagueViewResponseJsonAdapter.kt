/*
 * Converts JSON objects to LeagueViewResponse and back through Moshi, covering two strings, two
 * ints and two lists. The delegate adapters are built once from the supplied Moshi and reused on
 * every call. fromJson matches each key to an index in options and hands its value to the delegate
 * for that type. It builds the response only after the object closes, so every one of the six keys
 * must appear. toJson writes the same six keys in one fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LeagueViewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeagueViewResponse>() {
  /**
   * The position of each name is the index selectName returns, 0 to 5, which the when branches in
   * fromJson depend on, so reordering here means renumbering there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "dateToDisplay",
      "allGames", "liveGames", "leagues", "calendar")

  /**
   * One String adapter serves both date and dateToDisplay.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  /**
   * Shared by allGames and liveGames; a JSON null still reaches the elvis checks below and is
   * rejected there.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "allGames")

  /**
   * Built from a parameterized type so the element type of the list is known to Moshi at runtime.
   */
  private val listOfLeagueMetadataResponseAdapter: JsonAdapter<List<LeagueMetadataResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeagueMetadataResponse::class.java),
      emptySet(), "leagues")

  private val listOfCalendarItemResponseAdapter: JsonAdapter<List<CalendarItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CalendarItemResponse::class.java),
      emptySet(), "calendar")

  /**
   * Capacity 40 is the exact length of the result: 21 characters of prefix, 18 of type name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LeagueViewResponse").append(')') }

  override fun fromJson(reader: JsonReader): LeagueViewResponse {
    // Every local starts as null so that, after the loop, a key that never appeared can be told
    // apart from one that was read.
    var date: String? = null
    var dateToDisplay: String? = null
    var allGames: Int? = null
    var liveGames: Int? = null
    var leagues: List<LeagueMetadataResponse>? = null
    var calendar: List<CalendarItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, separately from the missing-key
        // check after the loop.
        0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> dateToDisplay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateToDisplay",
            "dateToDisplay", reader)
        2 -> allGames = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allGames",
            "allGames", reader)
        3 -> liveGames = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveGames",
            "liveGames", reader)
        4 -> leagues = listOfLeagueMetadataResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagues", "leagues", reader)
        5 -> calendar = listOfCalendarItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calendar", "calendar", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen throws missingProperty, checked in order date through calendar; for
    // {"date":"x"} the error names dateToDisplay.
    return LeagueViewResponse(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        dateToDisplay = dateToDisplay ?: throw Util.missingProperty("dateToDisplay", "dateToDisplay", reader),
        allGames = allGames ?: throw Util.missingProperty("allGames", "allGames", reader),
        liveGames = liveGames ?: throw Util.missingProperty("liveGames", "liveGames", reader),
        leagues = leagues ?: throw Util.missingProperty("leagues", "leagues", reader),
        calendar = calendar ?: throw Util.missingProperty("calendar", "calendar", reader)
    )
  }

  /**
   * Null input throws, so callers writing nullable values must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LeagueViewResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("dateToDisplay")
    stringAdapter.toJson(writer, value_.dateToDisplay)
    writer.name("allGames")
    intAdapter.toJson(writer, value_.allGames)
    writer.name("liveGames")
    intAdapter.toJson(writer, value_.liveGames)
    writer.name("leagues")
    listOfLeagueMetadataResponseAdapter.toJson(writer, value_.leagues)
    writer.name("calendar")
    listOfCalendarItemResponseAdapter.toJson(writer, value_.calendar)
    writer.endObject()
  }
}
